// Stand-in for MPAndroidChart: only the members the app calls.
package com.github.mikephil.charting.formatter;

/** Labels an axis from a list of values, the value's index picking the label. */
public class IndexAxisValueFormatter extends ValueFormatter {
    private String[] values = new String[0];

    public IndexAxisValueFormatter() {
    }

    public IndexAxisValueFormatter(String[] values) {
        if (values != null) {
            this.values = values;
        }
    }

    @Override
    public String getFormattedValue(float value) {
        // Here a value of 1.6 labels index 2; MPAndroidChart gives "" whenever rounding and
        // truncating the value disagree.
        int index = Math.round(value);
        return index >= 0 && index < values.length ? values[index] : "";
    }
}
