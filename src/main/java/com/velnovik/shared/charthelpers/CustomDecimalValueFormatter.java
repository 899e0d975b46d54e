/*
 * Formats chart values with a pattern chosen once at construction.
 */
package com.velnovik.shared.charthelpers;

import android.content.Context;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

/**
 * Labels each chart value: the entry's feeling glyph, then the value, decimal or whole, then the given label.
 */
public class CustomDecimalValueFormatter implements ValueFormatter {

    private final DecimalFormat format;
    private final String label;

    public CustomDecimalValueFormatter(boolean allowDecimalNumbers, String label, Context context) {
        // With decimals, 6276 gives "6,276.0"; without, it gives "6,276". DecimalFormat rounds
        // half-even, so 2.5 shown whole gives "2".
        this.format = new DecimalFormat(allowDecimalNumbers ? "#,##0.0" : "#,##0");
        this.label = label;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex) {
        // Entries need their glyph as data, or the text starts with "null". The label follows with
        // no space.
        return entry.getData() + " " + format.format(value) + label;
    }
}
