/* Stand-in for MPAndroidChart 2.x, which no registry here serves: only what the project calls. */
package com.github.mikephil.charting.data;

import java.util.Collections;
import java.util.List;

/** The x labels and the data set of a line chart. */
public class LineData {
    private final List<String> xVals;
    private final List<LineDataSet> dataSets;

    public LineData(List<String> xVals, LineDataSet dataSet) {
        this.xVals = xVals;
        this.dataSets = Collections.singletonList(dataSet);
    }

    public List<String> getXVals() {
        return xVals;
    }

    /**
     * Any index but 0 throws here; the library gives null instead.
     */
    public LineDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }
}
