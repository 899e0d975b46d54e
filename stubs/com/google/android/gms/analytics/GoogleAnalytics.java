/* Stand-in for the analytics SDK, which no registry here serves: it records what it is sent in the log and sends nothing. */
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    /**
     * A new object on each call here, not the library's shared instance.
     */
    public static GoogleAnalytics getInstance(Context context) {
        return new GoogleAnalytics();
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker();
    }
}
