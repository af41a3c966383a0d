package velnenix.com.flyy.views;

/**
 * Stand-in for the rewards SDK's in-app notification dialog screen (the SDK's core is not in the
 * repo).
 */
public class FlyyDialogActivity extends FlyyBaseActivity {
}
