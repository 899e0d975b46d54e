/* Stand-in for MPAndroidChart 2.x, which no registry here serves: only what the project calls. */
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** What the chart's parts have in common: their text. */
public abstract class ComponentBase {
    private int textColor = Color.BLACK;
    private float textSize = 10f;

    /**
     * Ignored in this stub; in the library, disabling a part stops it being drawn.
     */
    public void setEnabled(boolean enabled) {
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setXOffset(float xOffset) {
    }
}
