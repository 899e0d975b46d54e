/* Stand-in for the analytics SDK, which no registry here serves: it records what it is sent in the log and sends nothing. */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
    private String screenName;

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /** Logs the hit under the screen it was set for. */
    public void send(Map<String, String> hit) {
        // Reads only "&t"; the real tracker sends every key.
        Log.i("Analytics", hit.get("&t") + ": " + screenName);
    }
}
