/*
 * Asks DateUtils for the span from the given time to the current wall-clock time, with minutes as
 * the smallest unit it reports.
 */
package notify;

import android.content.Context;
import android.text.format.DateUtils;

/**
 * Says how long ago a moment was, for example "5 minutes ago" or "2 days ago".
 */
public final class TimeAgo {

    private TimeAgo() {
    }

    public static String format(long timeMillis, Context context) {
        return DateUtils.getRelativeTimeSpanString(timeMillis, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    }
}
