// Stand-in for MPAndroidChart: only the members the app calls.
package com.github.mikephil.charting.components;

/** A chart's left or right y axis. */
public class YAxis extends AxisBase {
}
