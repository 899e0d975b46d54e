package com.velnovik.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnovik.activities.GlobalApp;
import com.velnovik.activities.HistoryLogActivity;
import com.velnovik.activities.R;
import com.velnovik.db.db_tier_sqlite.DBManager;
import com.velnovik.db.objects.TrackerLog;
import com.velnovik.shared.Measurements;
import com.velnovik.shared.Themes;
import com.velnovik.shared.Utility;
import com.velnovik.shared.charthelpers.CustomDecimalValueFormatter;
import com.velnovik.shared.charthelpers.MyMarkerView;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Fragment for charts.
 */
public class Fragment_Tab_Charts extends Parent_Fragment implements OnChartValueSelectedListener {

    /**
     * The list is loaded in ascending order. Position i in this list is also the chart x index of
     * its entry, and onValueSelected() depends on that match.
     */
    public ArrayList<TrackerLog> historyObjectList;
    public YAxis leftAxis;
    /**
     * Chart Settings, feel free to tweak as needed
     */
    private boolean CHART_START_FROM_ZERO = false;
    private boolean CHART_INVERT_CHART = false;
    private boolean CHART_ALLOW_DECIMAL_NUMBERS = true;
    private boolean CHART_SHOW_MEASUREMENT_ON_XAXIS = false;
    private LineChart mChart;
    protected View rootView;
    TextView txtNotes;
    public OnFragmentInteractionListener mCrossFragCallerListener;

    public static Fragment_Tab_Charts newInstance() {
        return new Fragment_Tab_Charts();
    }

    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(HistoryLogActivity.AttachedFragments fromFragment);
    }

    /**
     * Default constructor
     */
    public Fragment_Tab_Charts() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        try {
            rootView = inflater.inflate(R.layout.fragment_history_charts, container, false);

            LOGGER.Log_Info("!! Fragment Tag Chart Loading !!");

            // Google Measurement Analytics
            globalApp.tracker_SendScreenView(getString(R.string.app_name) + ": Tab Charts");

            // This needs rootView, so it must run after inflation. It also loads the data and the
            // limit lines.
            initChart();

            txtNotes = rootView.findViewById(R.id.btnFragment_chart_notes);
            txtNotes.setText(getString(R.string.coreString_No_Notes));

        } catch (Exception ex) {
            // If inflation failed, the error is shown here and the method still returns rootView,
            // which may be null.
            LOGGER.ShowErrorMessage("There was a fatal error trying to initialize the history CHART tab.  Error Code: 601",
                    "History Tabs (fragment tab chart) : Loading Error", ex, true);
        }

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Initilization of the chart itself.  This also calls methods to populate the tracking data + inline limit lines
     */
    private void initChart() {
        mChart = rootView.findViewById(R.id.fragment_tab_control_chart);
        mChart.setOnChartValueSelectedListener(this);

        mChart.setDrawGridBackground(false);
        // no description text
        mChart.setDescription("");
        mChart.setNoDataTextDescription("No Data To Display!");
        mChart.setTouchEnabled(true);
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);

        if (CHART_START_FROM_ZERO == false) {
            // This flips the axis's current start-at-zero flag rather than setting false. The
            // result is false only if the flag is on at this point.
            mChart.getAxisLeft().setStartAtZero(!mChart.getAxisLeft().isStartAtZeroEnabled());
            mChart.getAxisRight().setStartAtZero(!mChart.getAxisRight().isStartAtZeroEnabled());
        }

        // enable pinch zoom
        mChart.setPinchZoom(true);

        // Marker shown on a selected point
        MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_charts_marker_view);
        mChart.setMarkerView(mv);  // set the marker to the chart

        // X-Axis Style
        XAxis xAxis = mChart.getXAxis();
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // Y-Axis Style
        leftAxis = mChart.getAxisLeft();
        leftAxis.setXOffset(10);

        if (CHART_INVERT_CHART) {
            leftAxis.setInverted(true);
        }

        // The right axis is enabled but given transparent labels, so it takes up space without
        // visible text. In the dark theme, the block below changes these labels to white.
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setTextColor(Color.TRANSPARENT);

        // Data must be set before the legend is read below. The limit lines are added afterwards,
        // so the left axis they attach to is already styled.
        loadHistoryLog(false);

        mChart.animateX(2500, Easing.EasingOption.EaseInOutQuart);

        // Get the legend (only possible after setting data)
        Legend l = mChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);

        if (GlobalApp.SETTINGS_DATA.getTheme() == Themes.THEMES.THEME_DARK) {
            rightAxis.setTextColor(Color.WHITE);
            leftAxis.setTextColor(Color.WHITE);
            mChart.getXAxis().setTextColor(Color.WHITE);
            mChart.getLegend().setTextColor(Color.WHITE);
        }

        // This will add the limit lines to the chart
        setChartLines(false);
        // Re-draw
        mChart.invalidate();
    }

    /**
     * Loads the tracking data into the chart
     *
     * @param fullReload When True, redraws the chart after loading
     */
    public void loadHistoryLog(boolean fullReload) {
        Log.d("777Debug", "--Loading Charts Tab Data");

        // Get our information from SQLite
        historyObjectList = GlobalApp.DATABASE_TIER.getTrackerLogDataSource().getAll(DBManager.ORDER_BY.ASC);

        // Used for special builds
        doSpecialBuilds();

        // After the loop this holds the label of the last entry. If the list is empty, it stays
        // empty.
        String measurementLabel = "";
        // There is one circle color per entry, filled by position _count.
        int[] circleColors = new int[historyObjectList.size()];

        // Format for showing the dates
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
        // Labels are day-level, so two entries on the same day show the same label. Each entry
        // still has its own x index.
        ArrayList<String> xVals = new ArrayList<String>();

        // This is the actual measured values
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        int _count = 0;

        // Parse through our object list values and input as "Entry"s
        for (TrackerLog objEntry : historyObjectList) {

            // Add measurements to the Y axis, X is implicit from the array position
            measurementLabel = MEASUREMENTS.getMeasurementResultLabel_Full(objEntry.getValue());
            circleColors[_count] = objEntry.getFeelingColor();

            // Add the label to the x axis.  This needs array because some data may be repeated due to format as MM/dd/yyyy
            xVals.add(format.format(objEntry.getDate()));

            double v = objEntry.getValue();
            // The plotted values convert with the third argument true, while setChartLines()
            // converts the start value and goal with false.
            if (MEASUREMENTS.getMeasurement_standard() == Measurements.MEASUREMENT_STANDARD.METRIC) {
                v = MEASUREMENTS.autoConvertBasedOnType(v, Measurements.MEASUREMENT_STANDARD.METRIC, true);
            }
            // The feeling image is stored as the entry's data object, next to the value, at x
            // index _count.
            yVals1.add(new Entry((float) v, _count, objEntry.getFeelingImage()));

            // Increment count
            _count++;
        }

        // X-Y axis label
        LineDataSet set1 = new LineDataSet(yVals1, measurementLabel);

        if (GlobalApp.SETTINGS_DATA.getTheme() == Themes.THEMES.THEME_DARK) {
            set1.setValueTextColor(Color.WHITE);
        }

        set1.setColor(ContextCompat.getColor(getContext(), R.color.color_chart_line));
        set1.setFillColor(ContextCompat.getColor(getContext(), R.color.color_chart_area_fill));
        set1.setLineWidth(2.5f);
        set1.setDrawFilled(true);
        set1.setCircleSize(5f);
        set1.setValueTextSize(11f);

        // The thresholds stack. With 200 entries the fill is off and the width stays 2.5. With 350
        // entries the fill is off and the width is 1.5.
        if (historyObjectList.size() > 150) {
            // Can be slow in the chart
            set1.setDrawFilled(false);
        }

        if (historyObjectList.size() > 300) {
            // Can be slow in the chart
            set1.setLineWidth(1.5f);
        }

        set1.setCircleColors(circleColors);

        // The value labels are drawn in this font asset, so feeling glyphs render as icons. The
        // asset must be present in the package.
        Typeface mTf = Typeface.createFromAsset(getActivity().getAssets(), "android-iconify-fontawesome.ttf");
        set1.setValueTypeface(mTf);
        // The measurement label is passed to the formatter only when
        // CHART_SHOW_MEASUREMENT_ON_XAXIS is true. Otherwise an empty string is passed.
        set1.setValueFormatter(new CustomDecimalValueFormatter(CHART_ALLOW_DECIMAL_NUMBERS,
                (CHART_SHOW_MEASUREMENT_ON_XAXIS == true) ? measurementLabel : "", getActivity()));

        // create a data object with the datasets
        LineData data = new LineData(xVals, set1);

        // This replaces any previous data. Without an invalidate, the chart keeps showing the old
        // drawing.
        mChart.setData(data);

        // If refreshing update the chart view
        if (fullReload) {
            mChart.invalidate();
        }
    }

    /**
     * Selection on a chart point listener
     *
     * @param e
     * @param dataSetIndex
     * @param h
     */
    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {

        // The highlight's x index is used as a list position. This holds only while
        // historyObjectList is the same list the chart data was built from.
        try {
            LOGGER.Log_Info("Entry Selected: " + e.toString());

            // The entries are formatted with an x position
            int index = h.getXIndex();

            // Get from our object list array
            TrackerLog obj = historyObjectList.get(index);

            // Reset the position of the scroll
            txtNotes.setMovementMethod(new ScrollingMovementMethod());
            // The scroll is reset so each newly selected entry's notes start at the top.
            txtNotes.scrollTo(0, 0);

            // Date + Time
            String dateDisplay = DateFormat.getDateInstance().format(obj.getDate());
            if (GlobalApp.SHOW_FULL_DATE_TIME == true) {
                dateDisplay += " " + DateFormat.getTimeInstance(DateFormat.SHORT).format(obj.getDate());
            }

            // Entry total
            String result = MEASUREMENTS.autoConvertBasedOnType_DisplayString(obj.getValue(), true) + MEASUREMENTS.getMeasurementResultLabel_Full(obj.getValue());

            // Notes
            String notes = obj.getNotes();
            // A null notes value throws here and is reported through the error 602 path below.
            if (notes.trim().isEmpty()) {
                notes = getString(R.string.coreString_No_Notes);
            }

            // Render the information
            txtNotes.setText(obj.getFeelingImage() + " - " + dateDisplay + "\n" +
                    result + "\n" +
                    notes);

        } catch (Exception ex) {

            LOGGER.ShowErrorMessage("There was a fatal error trying to load these notes.  Error Code: 602",
                    "History Tabs (fragment tab chart) : Loading Error", ex, true);
        }
    }

    @Override
    public void onNothingSelected() {
        LOGGER.Log_Info("Nothing selected.");
    }

    /**
     * This method is used to set the horizontal limit lines.  If no goal is shown the method does nothing.
     *
     * @param callInvalidateNow When True, will call for the chart to render itself otherwise it's assumed you are
     *                          handling rendering elsewhere.
     */
    public void setChartLines(boolean callInvalidateNow) {
        // When the goal is off, or is not positive, the old limit lines are removed and no new
        // ones are added.
        try {
            // Resets all lines
            leftAxis.removeAllLimitLines();

            // Determine if showing the goal limit lines
            if (GlobalApp.SHOW_GOAL && GlobalApp.SETTINGS_DATA.getGoal() > 0) {
                String limitLineLabelUpper = getString(R.string.charts_upperlimit);
                int limitLineColorUpper = ContextCompat.getColor(getContext(), R.color.color_yellow);
                String limitLineLabelLower = getString(R.string.charts_lowerlimit);
                int limitLineColorLower = ContextCompat.getColor(getContext(), R.color.color_green);

                double upperLimit = 0;
                double lowerLimit = 0;

                // Calculator this build renders the lines for
                String calculatorName = "calculator_calorie_intake";

                // calculatorName is fixed, so in this build only the default branch runs.
                switch (calculatorName) {
                    // Today's total is found by matching entries on the formatted MM/dd/yyyy date.
                    // Time of day is ignored.
                    case "calculator_exercise":
                        // For exercises, the limit lines are the goal and today's total
                        upperLimit = GlobalApp.SETTINGS_DATA.getGoal();
                        limitLineColorUpper = ContextCompat.getColor(getContext(), R.color.color_green);

                        // Sum of today's entries to measure vs upperLimit
                        double entryTot = 0;
                        String dateToday = Utility.Date_ToStringFormat(new Date(), "MM/dd/yyyy");

                        for (TrackerLog objEntry : historyObjectList) {
                            String dateParsed = Utility.Date_ToStringFormat(objEntry.getDate(), "MM/dd/yyyy");

                            if (dateParsed.equals(dateToday)) {
                                // Total today
                                entryTot = entryTot + objEntry.getValue();
                            }
                        }

                        lowerLimit = entryTot;
                        limitLineColorLower = ContextCompat.getColor(getContext(), R.color.color_yellow);
                        break;
                    // The average covers the first five entries at most, which are the oldest ones
                    // under ascending order. For example, 2000, 2100 and 2200 give 2100.
                    // itemCount is a double, so the division is floating point.
                    case "calculator_tdee":
                        // For TDEE, the limit lines are the goal and the average values of TDEE
                        upperLimit = GlobalApp.SETTINGS_DATA.getGoal();
                        limitLineColorUpper = ContextCompat.getColor(getContext(), R.color.color_green);

                        // The average of the first 5 entries
                        double itemTot = 0;
                        double itemCount = 0;
                        for (TrackerLog objEntry : historyObjectList) {
                            // Break on the 5 day
                            if (itemCount == 5) {
                                break;
                            }

                            itemTot = itemTot + objEntry.getValue();
                            itemCount++;
                        }

                        lowerLimit = itemTot / itemCount;
                        limitLineColorLower = ContextCompat.getColor(getContext(), R.color.color_yellow);
                        break;
                    case "tracker_weight_loss":
                        // In weight tracker loss the range would be first date measurement to goal
                    default:
                        // The initial measurement is the upper limit and the goal is the lower
                        if (historyObjectList.size() > 0) {
                            // With ascending order, index 0 is the earliest measurement, so the
                            // upper line marks the starting value.
                            TrackerLog first = historyObjectList.get(0);

                            // Lets check if we are looking at Metric values
                            double v = first.getValue();
                            if (MEASUREMENTS.getMeasurement_standard() == Measurements.MEASUREMENT_STANDARD.METRIC) {
                                v = MEASUREMENTS.autoConvertBasedOnType(v, Measurements.MEASUREMENT_STANDARD.METRIC, false);
                            }

                            upperLimit = v;
                        }
                        // The goal becomes the lower line even if it is above the starting value.
                        lowerLimit = GlobalApp.SETTINGS_DATA.getGoal();

                        // Lets check if we are looking at Metric values
                        if (MEASUREMENTS.getMeasurement_standard() == Measurements.MEASUREMENT_STANDARD.METRIC) {
                            lowerLimit = MEASUREMENTS.autoConvertBasedOnType(lowerLimit, Measurements.MEASUREMENT_STANDARD.METRIC, false);
                        }
                        break;
                }

                // Lines at zero are not drawn
                if (upperLimit != 0) {
                    // This dashed line uses 10 on and 10 off, with its label at the top right. A
                    // limit of exactly 0 adds no line.
                    LimitLine upperLimitLine = new LimitLine((float) upperLimit, limitLineLabelUpper);
                    upperLimitLine.setLineWidth(2f);
                    upperLimitLine.enableDashedLine(10f, 10f, 0f);
                    upperLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
                    upperLimitLine.setTextSize(11f);
                    upperLimitLine.setLineColor(limitLineColorUpper);
                    if (GlobalApp.SETTINGS_DATA.getTheme() == Themes.THEMES.THEME_DARK) {
                        upperLimitLine.setTextColor(Color.WHITE);
                    }
                    leftAxis.addLimitLine(upperLimitLine);
                }

                // Lines at zero are not drawn
                if (lowerLimit != 0) {
                    // This matches the upper line, except the label sits at the bottom right.
                    LimitLine lowerLimitLine = new LimitLine((float) lowerLimit, limitLineLabelLower);
                    lowerLimitLine.setLineWidth(2f);
                    lowerLimitLine.enableDashedLine(10f, 10f, 0f);
                    lowerLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
                    lowerLimitLine.setTextSize(11f);
                    lowerLimitLine.setLineColor(limitLineColorLower);
                    if (GlobalApp.SETTINGS_DATA.getTheme() == Themes.THEMES.THEME_DARK) {
                        lowerLimitLine.setTextColor(Color.WHITE);
                    }
                    leftAxis.addLimitLine(lowerLimitLine);
                }

                // Callers that are already redrawing, such as initChart(), pass false to avoid a
                // second invalidate.
                if (callInvalidateNow == true) {
                    mChart.invalidate();
                }
            }
        } catch ( Exception ex) {
            LOGGER.ShowErrorMessage_DebugOnly("Chart Lines Broke", ex, true);
        }
    }


    public void showSnackMessage(String text) {
        Snackbar.make(rootView, text, Snackbar.LENGTH_LONG)
                .setAction("Action", null).show();
    }

    /**
     * Keeps the attached activity as the cross fragment listener
     *
     * @param context
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement OnFragmentInteractionListener. Otherwise attaching
            // fails with a ClassCastException that names the context.
            mCrossFragCallerListener = (OnFragmentInteractionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Hook for special builds
     */
    public void doSpecialBuilds() {
    }


}
