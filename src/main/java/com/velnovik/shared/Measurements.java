/*
 * Turns stored values into numbers, text and unit names for the standard chosen at construction;
 * only autoConvertBasedOnType accepts another target standard.
 */
package com.velnovik.shared;

import java.util.Locale;

/**
 * The measurement standard chosen in the settings. Values are stored in Calories; metric shows Kilojoules.
 */
public class Measurements {

    public enum MEASUREMENT_STANDARD { IMPERIAL, METRIC }

    private static final double KILOJOULES_PER_CALORIE = 4.184;

    private final MEASUREMENT_STANDARD measurement_standard;

    public Measurements(MEASUREMENT_STANDARD measurement_standard) {
        this.measurement_standard = measurement_standard;
    }

    public MEASUREMENT_STANDARD getMeasurement_standard() {
        return measurement_standard;
    }

    /**
     * Converts a stored value (Calories) into the given standard
     *
     * @param roundResult When True, rounds to a whole number
     */
    public double autoConvertBasedOnType(double value, MEASUREMENT_STANDARD toStandard, boolean roundResult) {
        // Only METRIC scales the value: 1500 Calories gives 1500 × 4.184 = 6276 Kilojoules.
        // IMPERIAL returns the value as is.
        double result = (toStandard == MEASUREMENT_STANDARD.METRIC) ? value * KILOJOULES_PER_CALORIE : value;
        // Math.round rounds halves up and returns a long, so 2.5 gives 3.0.
        return roundResult ? Math.round(result) : result;
    }

    /**
     * A stored value in the chosen standard, as text: whole when rounding, else with one decimal
     */
    public String autoConvertBasedOnType_DisplayString(double value, boolean roundResult) {
        double result = autoConvertBasedOnType(value, measurement_standard, roundResult);
        // Rounded values print without ".0" because of the long cast, e.g. "6276". Otherwise
        // Locale.ENGLISH keeps a point as the separator, so 1500 imperial gives "1500.0".
        return roundResult ? String.valueOf((long) result) : String.format(Locale.ENGLISH, "%.1f", result);
    }

    /**
     * The unit's full name for a stored value, with a leading space, e.g. " Calories"
     */
    public String getMeasurementResultLabel_Full(double value) {
        String unit = (measurement_standard == MEASUREMENT_STANDARD.METRIC) ? " Kilojoule" : " Calorie";
        // Judged on the unrounded converted value, so the unit is singular only at exactly 1:
        // imperial 1 gives " Calorie", while metric 1 becomes 4.184 and gives " Kilojoules".
        return (autoConvertBasedOnType(value, measurement_standard, false) == 1) ? unit : unit + "s";
    }
}
