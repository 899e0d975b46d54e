/* Stand-in for MPAndroidChart 2.x, which no registry here serves: only what the project calls. */
package com.github.mikephil.charting.components;

public class XAxis extends ComponentBase {
    public enum XAxisPosition { BOTTOM }

    /**
     * Both setters ignore their input, unlike the library.
     */
    public void setAvoidFirstLastClipping(boolean enabled) {
    }

    public void setPosition(XAxisPosition position) {
    }
}
