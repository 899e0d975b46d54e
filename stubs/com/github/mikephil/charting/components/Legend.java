/* Stand-in for MPAndroidChart 2.x, which no registry here serves: only what the project calls. */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendForm { LINE }

    /**
     * Ignored here; the library shapes its legend keys by this form.
     */
    public void setForm(LegendForm form) {
    }
}
