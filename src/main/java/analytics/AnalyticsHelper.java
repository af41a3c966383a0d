/*
 * Offers a static event call that holds no state; its only effect is a debug log line.
 */
package analytics;

/**
 * The analytics helper handed to the player's view models.
 */
public class AnalyticsHelper {

    /**
     * Reports an event of the app; no analytics service is connected, so the event goes to the
     * log only.
     */
    public static void logEvent(String eventName, java.util.Map<String, Object> properties, android.content.Context context) {
        // Example: ("play", {pos=3}) logs "play {pos=3}", and a null map logs "null".
        android.util.Log.d("AnalyticsHelper", eventName + " " + properties);
    }
}
