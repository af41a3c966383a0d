/*
 * Writes non-fatal messages to logcat at warning level; the instance keeps the application, while
 * logging needs no instance.
 */
package di.app;

import android.app.Application;
import android.util.Log;

/**
 * The app-wide crash logger, created from the {@link Application}.
 */
public class CrashLogger {

    private final Application application;

    public CrashLogger(Application application) {
        this.application = application;
    }

    /** Records a non-fatal problem under {@code tag}. */
    public static void log(String tag, String message) {
        Log.w(tag, message);
    }
}
