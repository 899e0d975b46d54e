/*
 * Reads the first settings row and turns the stored theme and standard names back into enums.
 */
package com.velnovik.db.db_tier_sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velnovik.db.objects.SettingsData;
import com.velnovik.shared.Measurements;
import com.velnovik.shared.Themes;

/**
 * Reads the settings table
 */
public class SettingsDataSource {

    private final SQLiteDatabase database;

    public SettingsDataSource(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * @return the settings row, or null when none can be read
     */
    public SettingsData getSettingsData() {
        // Ordered by id with limit 1, so only the lowest-id row counts; the cursor closes on every
        // path.
        try (Cursor cursor = database.query("settings", null, null, null, null, null, "id", "1")) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            // valueOf needs the stored text to match an enum name exactly, case included, or it
            // throws.
            return new SettingsData(
                    Themes.THEMES.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("theme"))),
                    Measurements.MEASUREMENT_STANDARD.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("measurement_standard"))),
                    cursor.getDouble(cursor.getColumnIndexOrThrow("goal")));
        } catch (Exception ex) {
            // A missing column, an unknown name or any query failure all give null, the same as an
            // empty table.
            return null;
        }
    }
}
