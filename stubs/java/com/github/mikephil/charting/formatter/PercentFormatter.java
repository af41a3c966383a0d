// Stand-in for MPAndroidChart: only the members the app calls.
package com.github.mikephil.charting.formatter;

/** Formats a value as a percentage with one decimal. */
public class PercentFormatter {
    public String getFormattedValue(float value) {
        return String.format(java.util.Locale.getDefault(), "%.1f %%", value);
    }
}
