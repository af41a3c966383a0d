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

    public static final String TAG = "Flyy";
    public static String userId;
    public static boolean callbackEnabled;
    public static notify.UiEventCallback uiCallback;
    public static notify.TwoStringCallback loginCallback;
    public static notify.CompletionListener completionListener;

    /** Set by the host app: whether redeeming needs the SDK's login, and where to go instead. */
    public static Boolean loginRequired;
    public static String redirectUrl;
    public static OfferListener offerListener;

    /** Told whether the check-in offer is live, or why it could not be loaded. */
    public interface OfferListener {
        void onLiveStatus(boolean live);

        void onError(String message);
    }

    private static android.app.ProgressDialog progress;

    public static void showProgress(Context context) {
        hideProgress();
        progress = android.app.ProgressDialog.show(context, null, "Please wait");
    }

    public static void hideProgress() {
        if (progress != null) {
            progress.dismiss();
            progress = null;
        }
    }

    /** The SDK reloads its open screens' data from the rewards service, which is not available here. */
    public static void refresh() {
    }

    /** The SDK's referral history screen lists referrals from the rewards service. */
    public static void openReferralHistory(Context context) {
        android.widget.Toast.makeText(context, velnenix.com.flyy.helpers.FlyyApiClient.NOT_AVAILABLE, android.widget.Toast.LENGTH_SHORT).show();
    }

    /** Reads the signed-in rewards user back from the preferences the login/set-user work wrote. */
    public static void onUserUpdated() {
        if (appContext != null) {
            userId = android.preference.PreferenceManager.getDefaultSharedPreferences(appContext).getString("_flyy_user_id", userId);
        }
    }
}
