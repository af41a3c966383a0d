// Stand-in for MPAndroidChart: only the members the app calls.
package com.github.mikephil.charting.components;

/** The description text of a chart. */
public class Description {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
