/*
 * Launcher activity that hosts the chart fragment in one container and acts as its listener, so
 * the fragment can ask for a reload.
 */
package com.velnovik.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.velnovik.fragments.Fragment_Tab_Charts;
import com.velnovik.shared.Themes;

/**
 * The launcher: shows the history chart tab.
 */
public class HistoryLogActivity extends AppCompatActivity implements Fragment_Tab_Charts.OnFragmentInteractionListener {

    public enum AttachedFragments { TAB_CHARTS }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView, or the layout inflates
        // with the default theme.
        if (GlobalApp.SETTINGS_DATA.getTheme() == Themes.THEMES.THEME_DARK) {
            setTheme(R.style.AppTheme_Dark);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_log);

        // After recreation the fragment manager restores the fragment itself; adding it again
        // would stack a second chart.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.history_container, Fragment_Tab_Charts.newInstance()).commit();
        }
    }

    /**
     * Refreshes the chart tab with what the tracker log holds now
     */
    @Override
    public void onFragmentInteraction(AttachedFragments fromFragment) {
        // Assumes the container holds the chart fragment. The log reloads before the lines are
        // rebuilt from it.
        Fragment_Tab_Charts charts = (Fragment_Tab_Charts) getSupportFragmentManager().findFragmentById(R.id.history_container);
        charts.loadHistoryLog(true);
        charts.setChartLines(true);
    }
}
