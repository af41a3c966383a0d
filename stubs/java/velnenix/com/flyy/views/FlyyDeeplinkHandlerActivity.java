package velnenix.com.flyy.views;

/**
 * Stand-in for the rewards SDK's screen that opens a tapped notification's deeplink (the SDK's
 * core is not in the repo).
 */
public class FlyyDeeplinkHandlerActivity extends FlyyBaseActivity {
}
