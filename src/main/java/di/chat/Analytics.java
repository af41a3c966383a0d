/*
 * Keeps no state; sendEvent writes each event to logcat at debug level.
 */
package di.chat;

/**
 * The app-wide analytics object that the application holds; it records nothing yet.
 */
public class Analytics {

    public Analytics() {
    }

    /**
     * Sends an event of the app; no analytics service is connected, so the event goes to the log
     * only.
     */
    public static void sendEvent(String eventName, java.util.Map<String, Object> properties, android.content.Context context) {
        // The map prints through its toString, and a null map prints as null.
        android.util.Log.d("Analytics", eventName + " " + properties);
    }
}
