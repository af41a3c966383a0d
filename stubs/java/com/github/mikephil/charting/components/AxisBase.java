// Stand-in for MPAndroidChart: only the members the app calls.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** The settings an x or y axis of a chart shares. */
public abstract class AxisBase {
    private boolean enabled = true;
    private boolean granularityEnabled;
    private float granularity = 1f;
    private float axisMinimum;
    private float axisMaximum;
    private int labelCount = 6;
    private float xOffset;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private ValueFormatter valueFormatter;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isGranularityEnabled() {
        return granularityEnabled;
    }

    public void setGranularityEnabled(boolean enabled) {
        this.granularityEnabled = enabled;
    }

    public float getGranularity() {
        return granularity;
    }

    /** Also turns the granularity on, as the library does. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
        this.granularityEnabled = true;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float min) {
        this.axisMinimum = min;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setAxisMaximum(float max) {
        this.axisMaximum = max;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setLabelCount(int count) {
        // Kept as given here; MPAndroidChart clamps the count to between 2 and 25.
        this.labelCount = count;
    }

    public float getXOffset() {
        return xOffset;
    }

    public void setXOffset(float offset) {
        // Kept as given here; MPAndroidChart converts the offset from dp to pixels.
        this.xOffset = offset;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public ValueFormatter getValueFormatter() {
        // Null until one is set here; MPAndroidChart hands back a default formatter instead.
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }
}
