/* Stand-in for MPAndroidChart 2.x, which no registry here serves: only what the project calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

/**
 * A plain line chart: points joined by lines, each value labelled through the data set's
 * formatter, the left axis's limit lines across, and the marker over a picked point.
 */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private MarkerView markerView;
    private Highlight highlight;
    private OnChartValueSelectedListener listener;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineData getData() {
        return data;
    }

    /** Replaces the data; what was picked before no longer applies. */
    public void setData(LineData data) {
        this.data = data;
        highlight = null;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public MarkerView getMarkerView() {
        return markerView;
    }

    public void setMarkerView(MarkerView markerView) {
        this.markerView = markerView;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    /** Picks the entry at xIndex, as a tap on it does; one that isn't there picks nothing. */
    public void highlightValue(int xIndex, int dataSetIndex) {
        Entry e = data == null ? null : data.getDataSetByIndex(dataSetIndex).getEntryForXIndex(xIndex);
        if (e == null) {
            highlight = null;
            listener.onNothingSelected();
        } else {
            highlight = new Highlight(xIndex);
            markerView.refreshContent(e, highlight);
            listener.onValueSelected(e, dataSetIndex, highlight);
        }
        invalidate();
    }

    /**
     * Does nothing in this stub; in the library it turns drawing of the grid background on or off.
     */
    public void setDrawGridBackground(boolean enabled) {
    }

    /**
     * Ignored in this stub; the library draws this text in a corner of the chart.
     */
    public void setDescription(String description) {
    }

    /**
     * Ignored in this stub; the library shows this text when the chart has no data.
     */
    public void setNoDataTextDescription(String text) {
    }

    /**
     * Touch, drag, scale and pinch switches are ignored in this stub; in the library they turn the
     * matching gestures on or off.
     */
    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    /**
     * No animation in this stub; the library animates the drawing along the x axis over the given
     * milliseconds.
     */
    public void animateX(int durationMillis, Easing.EasingOption option) {
    }

    /**
     * Draws only the first data set, with no axes, grid, legend, description or x labels, all of
     * which the library also draws.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.getDataSetByIndex(0).getYVals().isEmpty()) {
            return;
        }
        LineDataSet set = data.getDataSetByIndex(0);
        List<Entry> entries = set.getYVals();
        List<LimitLine> lines = axisLeft.getLimitLines();
        float min = axisLeft.isStartAtZeroEnabled() ? 0 : Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (Entry e : entries) {
            min = Math.min(min, e.getVal());
            max = Math.max(max, e.getVal());
        }
        for (LimitLine l : lines) {
            min = Math.min(min, l.getLimit());
            max = Math.max(max, l.getLimit());
        }
        float density = getResources().getDisplayMetrics().density;
        float pad = 24 * density;
        float width = getWidth() - 2 * pad;
        float scale = (getHeight() - 2 * pad) / (max > min ? max - min : 1);
        float step = entries.size() > 1 ? width / (entries.size() - 1) : 0;

        for (LimitLine l : lines) {
            float y = pad + (max - l.getLimit()) * scale;
            paint.setColor(l.getLineColor());
            paint.setStrokeWidth(l.getLineWidth() * density);
            canvas.drawLine(pad, y, pad + width, y, paint);
            paint.setColor(l.getTextColor());
            paint.setTextSize(l.getTextSize() * density);
            boolean above = l.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_TOP;
            canvas.drawText(l.getLabel(), pad + width - paint.measureText(l.getLabel()),
                    above ? y - 4 * density : y + paint.getTextSize(), paint);
        }

        paint.setTypeface(set.getValueTypeface());
        paint.setTextSize(set.getValueTextSize() * density);
        int[] circleColors = set.getCircleColors();
        float lastX = 0;
        float lastY = 0;
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            float x = pad + e.getXIndex() * step;
            float y = pad + (max - e.getVal()) * scale;
            if (i > 0) {
                paint.setColor(set.getColor());
                paint.setStrokeWidth(set.getLineWidth() * density);
                canvas.drawLine(lastX, lastY, x, y, paint);
            }
            paint.setColor(circleColors[i % circleColors.length]);
            canvas.drawCircle(x, y, set.getCircleSize() * density, paint);
            paint.setColor(set.getValueTextColor());
            canvas.drawText(set.getValueFormatter().getFormattedValue(e.getVal(), e, 0), x,
                    y - set.getCircleSize() * density - 2 * density, paint);
            if (highlight != null && e.getXIndex() == highlight.getXIndex()) {
                markerView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
                markerView.layout(0, 0, markerView.getMeasuredWidth(), markerView.getMeasuredHeight());
                canvas.save();
                canvas.translate(x, y - markerView.getHeight());
                markerView.draw(canvas);
                canvas.restore();
            }
            lastX = x;
            lastY = y;
        }
    }
}
