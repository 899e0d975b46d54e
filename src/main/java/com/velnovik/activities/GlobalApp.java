/*
 * Starts the app process: opens the database, reads the settings row once into a static field, and
 * builds the analytics tracker. Screens read DATABASE_TIER and SETTINGS_DATA directly, so both are
 * set before any screen is created.
 */
package com.velnovik.activities;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.velnovik.db.db_tier_sqlite.DBManager;
import com.velnovik.db.objects.SettingsData;

/**
 * The application: this build's switches, the database and the settings row, and analytics.
 */
public class GlobalApp extends Application {

    public static final String NAME_DB = "calorieintake.db";
    public static final boolean SHOW_GOAL = true;
    public static final boolean SHOW_FULL_DATE_TIME = true;

    // Analytics property of this build
    private static final String TRACKING_ID = "UA-00000000-0";

    public static DBManager DATABASE_TIER;
    public static SettingsData SETTINGS_DATA;

    private Tracker tracker;

    @Override
    public void onCreate() {
        super.onCreate();
        DATABASE_TIER = new DBManager(this);
        // Needs DATABASE_TIER from the line above. Holds null when the settings row is missing or
        // unreadable.
        SETTINGS_DATA = DATABASE_TIER.getSettingsDataSource().getSettingsData();
        tracker = GoogleAnalytics.getInstance(this).newTracker(TRACKING_ID);
    }

    /**
     * The screen name stays on the shared tracker for later hits. Callable only once onCreate has
     * built the tracker.
     */
    public void tracker_SendScreenView(String screenName) {
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
