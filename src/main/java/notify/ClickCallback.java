/*
 * The final onClick timestamps each click on the elapsed-realtime clock and calls onSingleClick
 * only for the clicks it lets through.
 */
package notify;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that passes on one click per interval (a second unless told), so a double tap
 * acts only once.
 */
public abstract class ClickCallback implements View.OnClickListener {

    private final long minIntervalMs;

    private long lastClickTime;

    public ClickCallback() {
        this(1000);
    }

    public ClickCallback(long minIntervalMs) {
        this.minIntervalMs = minIntervalMs;
    }

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // A lastClickTime of 0 means no click has passed yet. With 1000 ms, a click at 5000
        // passes, one at 5600 is dropped and one at 6000 passes. A dropped click does not move the
        // window.
        if (lastClickTime != 0 && now - lastClickTime < minIntervalMs) {
            return;
        }
        lastClickTime = now;
        onSingleClick(v);
    }

    public abstract void onSingleClick(View v);
}
