// Stand-in for MPAndroidChart: only the members the app calls.
package com.github.mikephil.charting.interfaces.datasets;

/** One line's data set as a line chart takes it. */
public interface ILineDataSet {
}
