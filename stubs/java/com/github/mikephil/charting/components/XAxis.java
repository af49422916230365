/*
 * STAND-IN for MPAndroidChart 2.1.x (com.github.PhilJay:MPAndroidChart, not served by any registry). Not the real
 * library: only the members this app calls, with the 2.1 signatures; the chart draws the bars it is given simply
 * on a Canvas.
 */
package com.github.mikephil.charting.components;

/** The axis of the bar labels. */
public class XAxis {

    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }

    private XAxisPosition position = XAxisPosition.TOP;
    private float textSize = 10f;
    private boolean drawGridLines = true;
    private boolean avoidFirstLastClipping;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public void setAvoidFirstLastClipping(boolean avoidFirstLastClipping) {
        this.avoidFirstLastClipping = avoidFirstLastClipping;
    }
}
