/*
 * Immutable copy of the settings row read at startup; changing the settings means building a new
 * one.
 */
package com.velnovik.db.objects;

import com.velnovik.shared.Measurements;
import com.velnovik.shared.Themes;

/**
 * The settings row
 */
public class SettingsData {

    private final Themes.THEMES theme;
    private final Measurements.MEASUREMENT_STANDARD measurementStandard;
    private final double goal;

    /**
     * Takes the arguments without checks, so a null theme or standard is returned as given.
     */
    public SettingsData(Themes.THEMES theme, Measurements.MEASUREMENT_STANDARD measurementStandard, double goal) {
        this.theme = theme;
        this.measurementStandard = measurementStandard;
        this.goal = goal;
    }

    public Themes.THEMES getTheme() {
        return theme;
    }

    public Measurements.MEASUREMENT_STANDARD getMeasurementStandard() {
        return measurementStandard;
    }

    /**
     * The goal in Calories, 0 when none is set
     */
    public double getGoal() {
        return goal;
    }
}
