/*
 * STAND-IN for MPAndroidChart 2.1.x (com.github.PhilJay:MPAndroidChart, not served by any registry). Not the real
 * library: only the members this app calls, with the 2.1 signatures; the chart draws the bars it is given simply
 * on a Canvas.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/**
 * Bars drawn across: one row per x label (label on the left), each bar as long as its value against the
 * largest, with its value (through the set's formatter) at its end.
 */
public class HorizontalBarChart extends View {

    private BarData data;
    private String description;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean touchEnabled = true;

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    /**
     * The flag is only stored, because this view handles no touches at all. In MPAndroidChart the
     * flag turns highlighting and touch gestures on or off.
     */
    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    /**
     * This method and the two setters below it are empty, because this chart has no zooming or
     * scaling. MPAndroidChart applies these flags to its pinch, double-tap and scale gestures.
     */
    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    /**
     * The description is kept but never drawn. MPAndroidChart draws the description text in a
     * corner of the chart.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /** Draws at once (no animation in this stand-in). */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    private float sp(float size) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getXVals().isEmpty()) {
            return;
        }
        int rows = data.getXVals().size();
        float rowHeight = getHeight() / (float) rows;
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(sp(xAxis.getTextSize()));
        float labelWidth = 0;
        for (String label : data.getXVals()) {
            labelWidth = Math.max(labelWidth, textPaint.measureText(label == null ? "" : label));
        }
        labelWidth += sp(8);
        float max = 0;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getYVals()) {
                max = Math.max(max, e.getVal());
            }
        }
        float valueRoom = sp(data.getValueTextSize()) * 3;
        float barRoom = Math.max(0, getWidth() - labelWidth - valueRoom);
        for (int i = 0; i < rows; i++) {
            String label = data.getXVals().get(i);
            canvas.drawText(label == null ? "" : label, 0, rowHeight * i + rowHeight / 2 + textPaint.getTextSize() / 3, textPaint);
        }
        int sets = data.getDataSets().size();
        for (int s = 0; s < sets; s++) {
            BarDataSet set = data.getDataSets().get(s);
            barPaint.setColor(set.getColor());
            for (BarEntry e : set.getYVals()) {
                float top = rowHeight * e.getXIndex() + rowHeight * 0.15f + (rowHeight * 0.7f / sets) * s;
                float bottom = top + rowHeight * 0.7f / sets;
                float right = labelWidth + (max <= 0 ? 0 : barRoom * e.getVal() / max);
                canvas.drawRect(labelWidth, top, right, bottom, barPaint);
                String value = set.getValueFormatter() != null
                        ? set.getValueFormatter().getFormattedValue(e.getVal(), e, s) : String.valueOf(e.getVal());
                textPaint.setTextSize(sp(data.getValueTextSize()));
                canvas.drawText(value, right + sp(4), (top + bottom) / 2 + textPaint.getTextSize() / 3, textPaint);
                textPaint.setTextSize(sp(xAxis.getTextSize()));
            }
        }
    }
}
