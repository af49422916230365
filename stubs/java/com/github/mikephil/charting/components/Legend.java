/*
 * STAND-IN for MPAndroidChart 2.1.x (com.github.PhilJay:MPAndroidChart, not served by any registry). Not the real
 * library: only the members this app calls, with the 2.1 signatures; the chart draws the bars it is given simply
 * on a Canvas.
 */
package com.github.mikephil.charting.components;

/** The legend (this stand-in never draws one). */
public class Legend {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
