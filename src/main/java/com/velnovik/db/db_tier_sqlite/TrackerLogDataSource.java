/*
 * Reads the whole tracker log into TrackerLog objects, sorted by date in the requested direction.
 */
package com.velnovik.db.db_tier_sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velnovik.db.objects.TrackerLog;

import java.util.ArrayList;
import java.util.Date;

/**
 * Reads the tracker log table
 */
public class TrackerLogDataSource {

    private final SQLiteDatabase database;

    public TrackerLogDataSource(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * @return every entry by date, oldest first for ASC
     */
    public ArrayList<TrackerLog> getAll(DBManager.ORDER_BY orderBy) {
        ArrayList<TrackerLog> list = new ArrayList<TrackerLog>();
        try (Cursor cursor = database.query("tracker_log", new String[]{"date", "value", "feeling", "notes"},
                null, null, null, null, "date " + orderBy.name())) {
            while (cursor.moveToNext()) {
                // Indices follow the projection above; date holds epoch milliseconds, and a NULL
                // notes column gives null notes. An empty table gives an empty list, and query
                // errors propagate, unlike in the settings read.
                list.add(new TrackerLog(new Date(cursor.getLong(0)), cursor.getDouble(1), cursor.getInt(2), cursor.getString(3)));
            }
        }
        return list;
    }
}
