package di.app;

import android.app.Application;

/**
 * The app-wide crash logger, created from the {@link Application}.
 */
public class CrashLogger {

    private final Application application;

    public CrashLogger(Application application) {
        this.application = application;
    }
}
