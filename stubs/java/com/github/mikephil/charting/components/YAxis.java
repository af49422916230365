/*
 * STAND-IN for MPAndroidChart 2.1.x (com.github.PhilJay:MPAndroidChart, not served by any registry). Not the real
 * library: only the members this app calls, with the 2.1 signatures; the chart draws the bars it is given simply
 * on a Canvas.
 */
package com.github.mikephil.charting.components;

/** A value axis (this stand-in draws none). */
public class YAxis {
    private boolean enabled = true;
    private boolean drawLabels = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDrawLabels(boolean drawLabels) {
        this.drawLabels = drawLabels;
    }
}
