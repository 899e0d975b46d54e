/*
 * Opens the one SQLite connection when the app starts and builds data sources that all share it.
 */
package com.velnovik.db.db_tier_sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;

/**
 * Opens the database at start and hands out its data sources.
 */
public class DBManager {

    public enum ORDER_BY { ASC, DESC }

    private final SQLiteDatabase database;

    public DBManager(Context context) {
        try {
            // An IOException from the helper becomes unchecked, so app startup fails rather than
            // running with no database.
            database = new AndroidSQLiteDBHelper(context).openDataBase();
        } catch (IOException ex) {
            throw new IllegalStateException("The database could not be copied from the assets", ex);
        }
    }

    /**
     * Builds a new data source on each call, each on the same connection, so callers needn't keep
     * one.
     */
    public TrackerLogDataSource getTrackerLogDataSource() {
        return new TrackerLogDataSource(database);
    }

    public SettingsDataSource getSettingsDataSource() {
        return new SettingsDataSource(database);
    }
}
