package velnenix.com.flyy;

import android.content.Context;

/**
 * Stand-in for the rewards SDK's entry point (Flyy), whose service can't be reached here:
 * initialize() only keeps the application context the SDK would be set up with.
 */
public final class FlyyNavigation {

    private static Context appContext;

    private FlyyNavigation() {
    }

    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
    }
}
