/*
 * Robolectric tests of the chart tab against the asset-backed database opened at app start. Each
 * test writes settings and log rows through its own writable connection, then starts the activity
 * or fires onFragmentInteraction, since the fragment reads the log only then. It then checks chart
 * data, limit lines, note text, dialogs, upgrade, backup and analytics.
 */
package com.velnovik.activities;

import android.app.AlertDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.data.LineDataSet;
import com.velnovik.db.db_tier_sqlite.AndroidSQLiteDBHelper;
import com.velnovik.fragments.Fragment_Tab_Charts;
import com.velnovik.shared.Themes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.text.DateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HistoryLogActivityTest {

    private GlobalApp app;
    private SQLiteDatabase db;
    private HistoryLogActivity activity;

    /**
     * The runner builds a new GlobalApp before each test, so DATABASE_TIER and SETTINGS_DATA
     * already hold what its onCreate read.
     */
    @Before
    public void setUp() {
        app = (GlobalApp) RuntimeEnvironment.getApplication();
        db = new AndroidSQLiteDBHelper(app).getWritableDatabase();
    }

    /**
     * Gives 12:30 local time, day days after the start of a fixed year. GregorianCalendar counts
     * months from 0, so day(2) is the year's third day.
     */
    private static Date day(int day) {
        return new GregorianCalendar(2026, 0, 1 + day, 12, 30).getTime();
    }

    /**
     * The date goes in as epoch milliseconds, the form getAll reads back with getLong.
     */
    private void log(int day, double value, int feeling, String notes) {
        db.execSQL("INSERT INTO tracker_log (date, value, feeling, notes) VALUES (?, ?, ?, ?)",
                new Object[]{day(day).getTime(), value, feeling, notes});
    }

    /** Saves the settings and reloads them, as the app does at start */
    private void settings(String theme, String standard, double goal) {
        // Has no WHERE clause, so every settings row changes. The reload is needed because the app
        // reads settings only at start.
        db.execSQL("UPDATE settings SET theme = ?, measurement_standard = ?, goal = ?", new Object[]{theme, standard, goal});
        GlobalApp.SETTINGS_DATA = GlobalApp.DATABASE_TIER.getSettingsDataSource().getSettingsData();
    }

    /**
     * setup() runs create, start and resume, so the fragment transaction has committed and the
     * chart exists when this returns.
     */
    private Fragment_Tab_Charts start() {
        activity = Robolectric.buildActivity(HistoryLogActivity.class).setup().get();
        return (Fragment_Tab_Charts) activity.getSupportFragmentManager().findFragmentById(R.id.history_container);
    }

    private LineChart chart() {
        return activity.findViewById(R.id.fragment_tab_control_chart);
    }

    private String notesText() {
        return ((TextView) activity.findViewById(R.id.btnFragment_chart_notes)).getText().toString();
    }

    @Test
    public void firstStartCopiesTheAssetAndShowsTheChartTab() {
        // The database opened at app start is on disk. The fresh asset holds the light theme and
        // an empty log, hence the no-notes text.
        assertTrue(app.getDatabasePath(GlobalApp.NAME_DB).exists());
        assertEquals(Themes.THEMES.THEME_LIGHT, GlobalApp.SETTINGS_DATA.getTheme());
        start();
        assertEquals(app.getString(R.string.coreString_No_Notes), notesText());
    }

    @Test
    public void chartPlotsTheLogOldestFirstInKilojoulesWhenMetric() {
        // Rows go in newest first to show that the chart sorts them by date.
        settings("THEME_DARK", "METRIC", 0);
        log(2, 2000, 2, "late");
        log(0, 1500, 0, "early");
        start();
        LineDataSet set = chart().getData().getDataSetByIndex(0);
        assertEquals(Arrays.asList("01/01/2026", "01/03/2026"), chart().getData().getXVals());
        // 1500 × 4.184 = 6276 and 2000 × 4.184 = 8368 Kilojoules.
        assertEquals(6276f, set.getYVals().get(0).getVal(), 0f);
        assertEquals(8368f, set.getYVals().get(1).getVal(), 0f);
        // Circle colours follow feelings 0 and 2: green, then red.
        assertArrayEquals(new int[]{Color.rgb(67, 160, 71), Color.rgb(229, 57, 53)}, set.getCircleColors());
        assertEquals(" Kilojoules", set.getLabel());
        // The formatter's label is empty here, so the unit shows only in the set's label.
        assertEquals("\uf118 6,276.0", set.getValueFormatter().getFormattedValue(6276f, set.getYVals().get(0), 0));
        assertTrue(set.isDrawFilledEnabled());
        assertFalse(chart().getAxisLeft().isStartAtZeroEnabled());
        // The dark theme turns value and axis text white.
        assertEquals(Color.WHITE, set.getValueTextColor());
        assertEquals(Color.WHITE, chart().getAxisLeft().getTextColor());
    }

    @Test
    public void refreshBringsInNewEntriesAndLightensABusyChart() {
        log(0, 1500, 0, "");
        start();
        // These rows are added after start, so they reach the chart only through the refresh
        // below.
        for (int i = 1; i <= 151; i++) {
            log(i, 1500 + i, 1, "");
        }
        activity.onFragmentInteraction(HistoryLogActivity.AttachedFragments.TAB_CHARTS);
        LineDataSet set = chart().getData().getDataSetByIndex(0);
        // 152 entries pass the count at which the fragment drops the fill and draws a 2.5 line.
        assertEquals(152, set.getYVals().size());
        assertFalse(set.isDrawFilledEnabled());
        assertEquals(2.5f, set.getLineWidth(), 0f);

        for (int i = 152; i <= 301; i++) {
            log(i, 1500, 1, "");
        }
        activity.onFragmentInteraction(HistoryLogActivity.AttachedFragments.TAB_CHARTS);
        // 302 entries thin the line further, to 1.5.
        assertEquals(1.5f, chart().getData().getDataSetByIndex(0).getLineWidth(), 0f);
    }

    @Test
    public void goalLinesRunFromTheFirstEntryToTheGoal() {
        settings("THEME_LIGHT", "METRIC", 1800);
        log(0, 2500, 1, "");
        log(1, 2200, 1, "");
        start();
        List<LimitLine> lines = chart().getAxisLeft().getLimitLines();
        assertEquals(2, lines.size());
        // The upper line sits at the first entry, 2500 × 4.184 = 10460; the lower sits at the
        // goal, 1800 × 4.184 = 7531.2 Kilojoules.
        assertEquals(10460f, lines.get(0).getLimit(), 0.01f);
        assertEquals(app.getString(R.string.charts_upperlimit), lines.get(0).getLabel());
        assertEquals(7531.2f, lines.get(1).getLimit(), 0.01f);
        assertEquals(app.getString(R.string.charts_lowerlimit), lines.get(1).getLabel());
    }

    @Test
    public void noGoalLineWithoutAGoalNorAtZero() {
        log(0, 2500, 1, "");
        start();
        // The fresh settings' goal of 0 draws no goal line.
        assertTrue(chart().getAxisLeft().getLimitLines().isEmpty());

        db.execSQL("DELETE FROM tracker_log");
        settings("THEME_LIGHT", "IMPERIAL", 1800);
        activity.onFragmentInteraction(HistoryLogActivity.AttachedFragments.TAB_CHARTS);
        List<LimitLine> lines = chart().getAxisLeft().getLimitLines();
        // An empty log leaves no first entry, so only the goal line shows, at 1800 unconverted in
        // IMPERIAL.
        assertEquals(1, lines.size());
        assertEquals(1800f, lines.get(0).getLimit(), 0f);
    }

    @Test
    public void pickingAPointShowsItsNotesOrTheirLack() {
        log(0, 1500, 0, "Pasta night");
        // Whitespace-only notes count as none, and NULL notes lead to an error dialog with code
        // 602.
        log(1, 1600, 1, "  ");
        log(2, 1700, 2, null);
        start();

        chart().highlightValue(0, 0);
        // The date uses the default medium style plus a short time, as the notes text shows it
        // after the glyph.
        String date = DateFormat.getDateInstance().format(day(0)) + " "
                + DateFormat.getTimeInstance(DateFormat.SHORT).format(day(0));
        assertEquals("\uf118 - " + date + "\n1500 Calories\nPasta night", notesText());
        // The marker drops the zero decimal and groups thousands.
        assertEquals("1,500", ((TextView) chart().getMarkerView().findViewById(R.id.tvContent)).getText().toString());

        chart().highlightValue(1, 0);
        assertTrue(notesText().endsWith("\n1600 Calories\n" + app.getString(R.string.coreString_No_Notes)));

        chart().highlightValue(2, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("Error Code: 602"));
    }

    @Test
    public void snackMessageShowsOverTheTab() {
        start().showSnackMessage("Entry saved");
        // The snackbar shows through a message posted on the main looper; idling the looper runs
        // that message.
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = activity.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("Entry saved", text.getText().toString());
    }

    @Test
    public void olderDatabaseIsUpgradedOnOpen() throws Exception {
        File file = app.getDatabasePath(GlobalApp.NAME_DB);
        SQLiteDatabase.deleteDatabase(file);
        // Builds a version-1 file by hand: settings without goal, and both tables without the
        // vData columns.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE settings (id INTEGER PRIMARY KEY, theme TEXT, measurement_standard TEXT)");
        old.execSQL("INSERT INTO settings (theme, measurement_standard) VALUES ('THEME_DARK', 'METRIC')");
        old.execSQL("CREATE TABLE tracker_log (id INTEGER PRIMARY KEY, date INTEGER, value REAL, feeling INTEGER, notes TEXT)");
        old.setVersion(1);
        old.close();

        SQLiteDatabase upgraded = new AndroidSQLiteDBHelper(app).openDataBase();
        // Opening runs the upgrades up to version 4 and keeps the existing rows.
        assertEquals(4, upgraded.getVersion());
        Cursor settings = upgraded.rawQuery("SELECT theme, goal, vData1, vData2, vData3, useCount FROM settings", null);
        assertTrue(settings.moveToFirst());
        assertEquals("THEME_DARK", settings.getString(0));
        settings.close();
        // The query is only compiled, which throws if either vData column is missing.
        upgraded.rawQuery("SELECT vData1, vData2 FROM tracker_log", null).close();
    }

    @Test
    public void backupCopiesTheDatabaseToExternalStorage() throws Exception {
        // As on a device, /data/data/<package> is the app's own data folder
        File appData = new File(Environment.getDataDirectory(), "data/" + app.getPackageName());
        appData.getParentFile().mkdirs();
        Files.deleteIfExists(appData.toPath());
        // The link makes the device-style path under Environment.getDataDirectory() lead to
        // Robolectric's own data folder, where the database really is.
        Files.createSymbolicLink(appData.toPath(), new File(app.getApplicationInfo().dataDir).toPath());
        log(0, 1500, 0, "");

        new AndroidSQLiteDBHelper(app).backupDB();
        File backup = new File(Environment.getExternalStorageDirectory(), GlobalApp.NAME_DB);
        assertArrayEquals(Files.readAllBytes(app.getDatabasePath(GlobalApp.NAME_DB).toPath()), Files.readAllBytes(backup.toPath()));
    }

    @Test
    public void eachOpeningOfTheTabSendsOneScreenView() {
        // Each start builds a new activity and fragment, and each opening logs one screen view
        // under the Analytics tag.
        start();
        start();
        List<ShadowLog.LogItem> views = ShadowLog.getLogsForTag("Analytics");
        assertEquals(2, views.size());
        assertEquals("screenview: " + app.getString(R.string.app_name) + ": Tab Charts", views.get(0).msg);
    }
}
