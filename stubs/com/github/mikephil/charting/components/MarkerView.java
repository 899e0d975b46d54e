/* Stand-in for MPAndroidChart 2.x, which no registry here serves: only what the project calls. */
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/** The view drawn over a picked point, inflated from the given layout. */
public abstract class MarkerView extends RelativeLayout {

    /**
     * Only inflates here; the library also measures and lays out the inflated view in its
     * constructor.
     */
    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    /** Called with the picked entry before the marker is drawn. */
    public abstract void refreshContent(Entry e, Highlight highlight);
}
