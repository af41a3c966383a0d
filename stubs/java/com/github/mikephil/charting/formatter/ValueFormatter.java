// Stand-in for MPAndroidChart: only the members the app calls.
package com.github.mikephil.charting.formatter;

/** Turns a chart value into the label drawn for it. */
public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
