/*
 * Immutable log entry that also maps its feeling to a glyph and a colour for the chart.
 */
package com.velnovik.db.objects;

import android.graphics.Color;

import java.util.Date;

/**
 * One entry of the tracker log: its date, value in Calories, feeling and notes.
 */
public class TrackerLog {

    // By feeling (0 good, 1 so-so, 2 bad): the FontAwesome glyphs smile-o, meh-o, frown-o and their colours
    private static final String[] FEELING_IMAGES = {"\uf118", "\uf11a", "\uf119"};
    /**
     * Uses the same index order as the glyphs: green, amber, red.
     */
    private static final int[] FEELING_COLORS = {Color.rgb(67, 160, 71), Color.rgb(251, 192, 45), Color.rgb(229, 57, 53)};

    private final Date date;
    private final double value;
    /**
     * Must be 0, 1 or 2: the constructor takes any int, but another value makes both feeling
     * getters throw ArrayIndexOutOfBoundsException.
     */
    private final int feeling;
    /**
     * Null when the stored notes are NULL.
     */
    private final String notes;

    public TrackerLog(Date date, double value, int feeling, String notes) {
        this.date = date;
        this.value = value;
        this.feeling = feeling;
        this.notes = notes;
    }

    public Date getDate() {
        return date;
    }

    public double getValue() {
        return value;
    }

    public String getNotes() {
        return notes;
    }

    public String getFeelingImage() {
        return FEELING_IMAGES[feeling];
    }

    public int getFeelingColor() {
        return FEELING_COLORS[feeling];
    }
}
