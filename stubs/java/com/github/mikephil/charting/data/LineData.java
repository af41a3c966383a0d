// Stand-in for MPAndroidChart: only the members the app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/** The data a line chart shows. */
public class LineData {
    private final List<ILineDataSet> dataSets = new ArrayList<>();

    public LineData(LineDataSet dataSet) {
        this.dataSets.add(dataSet);
    }

    public LineData(List<ILineDataSet> dataSets) {
        this.dataSets.addAll(dataSets);
    }

    /** The first line's data set. */
    public LineDataSet getDataSet() {
        return dataSets.isEmpty() ? null : (LineDataSet) dataSets.get(0);
    }

    public List<ILineDataSet> getDataSets() {
        return dataSets;
    }
}
