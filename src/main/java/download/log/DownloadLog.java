/*
 * Puts android.util.Log output behind the shared static enabled flag, which is off by default.
 * While the flag is false, every method returns 0 without logging.
 */
package download.log;

import android.util.Log;

public final class DownloadLog {
    public static String tag = "ThinDownloadManager";
    public static boolean enabled = false;

    private DownloadLog() {
    }

    public static int debug(String msg) {
        if (enabled)
            return Log.d(tag, msg);
        else
            return 0;

    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static int verbose(String message) {
        if (enabled)
            return Log.v(tag, message);
        else
            return 0;
    }

    /**
     * The tag parameter hides the static field, so this message goes out under the caller's tag.
     */
    public static int verboseWithTag(String tag, String message) {
        if (enabled)
            return Log.v(tag, message);
        else
            return 0;
    }

}
