/*
 * Base fragment that fills its shared helpers in onAttach, so subclasses may use them only from
 * onAttach on.
 */
package com.velnovik.fragments;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.velnovik.activities.GlobalApp;
import com.velnovik.shared.Logger;
import com.velnovik.shared.Measurements;

/**
 * Base of the fragments: the logger, the application and the measurements in use, set once attached.
 */
public class Parent_Fragment extends Fragment {

    protected Logger LOGGER;
    protected GlobalApp globalApp;
    protected Measurements MEASUREMENTS;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LOGGER = new Logger(context);
        globalApp = (GlobalApp) context.getApplicationContext();
        // Reads the static settings that GlobalApp loads at start, so a settings change shows only
        // in fragments attached after that field is reloaded.
        MEASUREMENTS = new Measurements(GlobalApp.SETTINGS_DATA.getMeasurementStandard());
    }
}
