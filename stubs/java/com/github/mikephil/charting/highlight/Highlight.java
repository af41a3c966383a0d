// Stand-in for MPAndroidChart: only the members the app calls.
package com.github.mikephil.charting.highlight;

/** A highlighted value: which entry of the data is selected. */
public class Highlight {
    private final float x;

    public Highlight(float x) {
        this.x = x;
    }

    public float getX() {
        return x;
    }
}
