// Stand-in for MPAndroidChart: only the members the app calls.
package com.github.mikephil.charting.data;

/** The data a line chart shows. */
public class LineData {
    private final LineDataSet dataSet;

    public LineData(LineDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public LineDataSet getDataSet() {
        return dataSet;
    }
}
