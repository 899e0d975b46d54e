/*
 * Marker drawn over a picked chart point, showing its value in a TextView of the given layout.
 */
package com.velnovik.shared.charthelpers;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.velnovik.activities.R;

import java.text.DecimalFormat;

/**
 * Shows the picked value over the chart
 */
public class MyMarkerView extends MarkerView {

    private final TextView tvContent;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        // The layout passed in must contain tvContent.
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Groups thousands and keeps at most one decimal, dropping a zero one: 1500 gives "1,500"
        // and 1500.75 gives "1,500.8".
        tvContent.setText(new DecimalFormat("#,##0.#").format(e.getVal()));
    }
}
