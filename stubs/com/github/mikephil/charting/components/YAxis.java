/* Stand-in for MPAndroidChart 2.x, which no registry here serves: only what the project calls. */
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

/** A value axis and its limit lines. It starts at zero until told otherwise. */
public class YAxis extends ComponentBase {
    private boolean startAtZero = true;
    private final List<LimitLine> limitLines = new ArrayList<LimitLine>();

    public boolean isStartAtZeroEnabled() {
        return startAtZero;
    }

    public void setStartAtZero(boolean startAtZero) {
        this.startAtZero = startAtZero;
    }

    /**
     * Ignored here; the library keeps the flag and draws the axis flipped.
     */
    public void setInverted(boolean inverted) {
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }

    public void addLimitLine(LimitLine limitLine) {
        limitLines.add(limitLine);
    }

    public void removeAllLimitLines() {
        limitLines.clear();
    }
}
