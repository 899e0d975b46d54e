/* Stand-in for MPAndroidChart 2.x, which no registry here serves: only what the project calls. */
package com.github.mikephil.charting.animation;

public class Easing {
    /**
     * Holds only this option, where the library lists many easing curves.
     */
    public enum EasingOption { EaseInOutQuart }
}
