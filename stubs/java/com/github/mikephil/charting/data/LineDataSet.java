// Stand-in for MPAndroidChart: only the members the app calls.
package com.github.mikephil.charting.data;

import java.util.List;

/** The points of one line of a line chart. */
public class LineDataSet {
    private final List<Entry> entries;
    private final String label;
    private int color;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
