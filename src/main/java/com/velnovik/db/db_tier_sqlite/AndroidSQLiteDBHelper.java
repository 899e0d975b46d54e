package com.velnovik.db.db_tier_sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;

import com.velnovik.activities.GlobalApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * onCreate creates no tables, so the schema has to come from somewhere else, such as
 * copyDataBase() or an existing file. Only upgrades from older versions are handled here.
 */
public class AndroidSQLiteDBHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = GlobalApp.NAME_DB;

    // !!!!!!!!!!!!!!!!!!!!!!!!!!!!  IMPORTANT!!!
    // you must increase database version every time when changing(upgrade) database schema
    private static final int DATABASE_VERSION = 4;

    // Path to the database
    private static final String DB_PATH = "data/com.example.calorieintakecalculator/databases/";
    /**
     * Each constant is a schema version and a case label in onUpgrade(). DATABASE_VERSION must
     * equal the highest one, or the newest case never runs.
     */
    private static final int DBVER_LAUNCH_VERSION = 1;
    private static final int DBVER_STICKY_INFO_GOAL = 2;
    private static final int DBVER_TRACKINGLOG_DATA_ADDITIONS = 3;
    private static final int DBVER_USE_COUNT = 4;

    Context thisContext;

    public AndroidSQLiteDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

        thisContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d("777Debug", "DB onUpgrade() from " + oldVersion + " to " + newVersion);
        // This holds the last version whose step completed. It is used only for the final log
        // line, not to decide anything.
        int upgradeTo = oldVersion;

        String TABLE_SETTINGS = "settings";
        String TABLE_TRACKER_LOG = "tracker_log";
        String COLUMN_GOAL = "goal";
        String COLUMN_VDATA_1 = "vData1";
        String COLUMN_VDATA_2 = "vData2";
        String COLUMN_VDATA_3 = "vData3";

        // Whenever you change the database schema, increment the database version.
        // Below is a switch statement for upgrading the user's database.  Each case upgrades from the version it
        // names and falls through to the next, so the upgrades are cumulative.
        switch (oldVersion) {
            // Version 1 to 2 adds the goal column and three text columns to settings. There is no
            // break, so execution continues into the later cases.
            case DBVER_LAUNCH_VERSION:
                // If any ALTER fails, the rest of this block is skipped and the exception is
                // logged and swallowed. The later cases still run, and onUpgrade still returns
                // normally.
                try {
                    db.execSQL("ALTER TABLE " + TABLE_SETTINGS + " ADD COLUMN " + COLUMN_GOAL + " REAL");
                    db.execSQL("ALTER TABLE " + TABLE_SETTINGS + " ADD COLUMN " + COLUMN_VDATA_1 + " TEXT");
                    db.execSQL("ALTER TABLE " + TABLE_SETTINGS + " ADD COLUMN " + COLUMN_VDATA_2 + " TEXT");
                    db.execSQL("ALTER TABLE " + TABLE_SETTINGS + " ADD COLUMN " + COLUMN_VDATA_3 + " TEXT");
                    upgradeTo = DBVER_STICKY_INFO_GOAL;
                } catch (Exception e) {
                    Log.e("777Debug", "DB Upgrade ISSUE 2 : " + e.getMessage());
                }

            case DBVER_STICKY_INFO_GOAL:
                try {
                    db.execSQL("ALTER TABLE " + TABLE_TRACKER_LOG + " ADD COLUMN " + COLUMN_VDATA_1 + " TEXT");
                    db.execSQL("ALTER TABLE " + TABLE_TRACKER_LOG + " ADD COLUMN " + COLUMN_VDATA_2 + " TEXT");
                    upgradeTo = DBVER_TRACKINGLOG_DATA_ADDITIONS;
                } catch (Exception e) {
                    Log.e("777Debug", "DB Upgrade ISSUE 3 : " + e.getMessage());
                }

            case DBVER_TRACKINGLOG_DATA_ADDITIONS:
                // The variable is reused as the name of the new column, so this step adds
                // useCount, not vData1. It works only because no later case reads the old value.
                COLUMN_VDATA_1 = "useCount";
                try {
                    db.execSQL("ALTER TABLE " + TABLE_SETTINGS + " ADD COLUMN " + COLUMN_VDATA_1 + " INTEGER");
                    upgradeTo = DBVER_USE_COUNT;
                } catch (Exception e) {
                    Log.e("777Debug", "DB Upgrade ISSUE 4 : " + e.getMessage());
                }
        }

        Log.d("777Debug", "DB: after upgrade logic, at version " + upgradeTo);
    }

    /**
     * Backs up the database anytime called
     *
     * @throws IOException
     */
    public void backupDB() throws IOException {
        // Any failure, such as a missing source file or no storage access, reaches the caller as
        // the declared IOException. The streams are closed either way.
        try {
            File sd = Environment.getExternalStorageDirectory();
            File data = Environment.getDataDirectory();

            // This path is relative and is joined onto Environment.getDataDirectory() below. The
            // backup goes to the root of external storage under the same file name.
            String currentDBPath = DB_PATH + DATABASE_NAME;
            String backupDBPath = DATABASE_NAME;
            File backupDB = new File(sd, backupDBPath);
            // FileOutputStream below also creates the file if it is missing, and it truncates an
            // existing backup before writing.
            if (backupDB.exists() == false) {
                backupDB.createNewFile();
            }

            File currentDB = new File(data, currentDBPath);
            try (FileInputStream fis = new FileInputStream(currentDB);
                 OutputStream myOutput = new FileOutputStream(backupDB)) {

                //transfer bytes from the inputfile to the outputfile
                byte[] buffer = new byte[1024];
                int length;
                while ((length = fis.read(buffer)) > 0) {
                    myOutput.write(buffer, 0, length);
                }

                myOutput.flush();
            }
        } catch (Exception e) {
            throw new IOException("Backup of " + DATABASE_NAME + " failed", e);
        }
    }

    /**
     * Opens the database, upgrading an older one. When no settings row can be read, as on the
     * first run, the asset is copied over it first.
     */
    public SQLiteDatabase openDataBase() throws IOException {
        SQLiteDatabase db = getWritableDatabase();
        if (!checkDataBase(db)) {
            close();
            copyDataBase();
            db = getWritableDatabase();
        }
        return db;
    }

    /**
     * Copies the database from the local assets-folder to the just created empty
     * database in the system folder, from where it can be accessed and handled.
     * This is done by transferring the byte stream.
     */
    public void copyDataBase() throws IOException {

        // Path to the just created empty db
        String outFileName = thisContext.getDatabasePath(DATABASE_NAME).getPath();

        //Open your local db as the input stream, and the empty db as the output stream
        try (InputStream myInput = thisContext.getAssets().open(DATABASE_NAME);
             OutputStream myOutput = new FileOutputStream(outFileName)) {

            //transfer bytes from the inputfile to the outputfile
            byte[] buffer = new byte[1024];
            int length;
            // read() returns -1 at end of stream, which ends the loop. The asset replaces whatever is
            // at the database path, byte for byte. IOException from open, read or write reaches the
            // caller, and the streams are closed either way.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }

            myOutput.flush();
        }
    }

    /**
     * This returns false when no settings row can be read, which marks the database as unusable.
     */
    private boolean checkDataBase(SQLiteDatabase db) {
        SettingsDataSource dataSrc = new SettingsDataSource(db);

        // If no settings, something is wrong
        return dataSrc.getSettingsData() != null;
    }


}
