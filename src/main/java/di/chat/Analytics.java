package di.chat;

/**
 * The app-wide analytics object that the application holds; it records nothing yet.
 */
public class Analytics {

    public Analytics() {
    }
}
