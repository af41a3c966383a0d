package velnenix.com.flyy;

import android.content.Context;

/**
 * Stand-in for the rewards SDK's entry point (Flyy): initialize() signs the app's user in to the
 * rewards service (the login and set-user work: mobile as the user id, name, referral code), and
 * openReferralHistory starts the SDK's referrals screen.
 */
public final class FlyyNavigation {

    private static Context appContext;

    private FlyyNavigation() {
    }

    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
        app.preferences.AppPreferences prefs = ((co.valmera.app.ValmeraApplication) appContext).getApplicationComponent().appPreferences();
        String mobile = prefs.getCurrentUserMobile();
        String referralCode = prefs.getReferralCode();
        android.preference.PreferenceManager.getDefaultSharedPreferences(appContext).edit().putString(SET_USER_KEY, mobile).apply();
        androidx.work.Data login = new androidx.work.Data.Builder().putString("ext_uid", mobile)
                .putString("user_name", prefs.getUserName()).putString("referral_code", referralCode).build();
        androidx.work.Data setUser = new androidx.work.Data.Builder().putString("key", SET_USER_KEY)
                .putString("ext_uid", mobile).putString("referral_code", referralCode).build();
        velnenix.com.flyy.helpers.FlyyHelper.getWorkManager(appContext)
                .beginWith(new androidx.work.OneTimeWorkRequest.Builder(velnenix.com.flyy.workers.FlyyLoginUserWorker.class).setInputData(login).build())
                .then(new androidx.work.OneTimeWorkRequest.Builder(velnenix.com.flyy.workers.FlyySetUserWorker.class).setInputData(setUser).build())
                .enqueue();
    }

    /** The preference that stays until the service confirms the set user (SetUserCallback removes it). */
    private static final String SET_USER_KEY = "_flyy_pending_set_user";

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

    /** Reloads the kept wallets and the open rewards screen's data from the rewards service. */
    public static void refresh() {
        if (appContext != null) {
            velnenix.com.flyy.helpers.FlyyHelper.onUserSet(appContext);
        }
        velnenix.com.flyy.views.FlyyBaseActivity.reloadOpenScreen();
    }

    public static void openReferralHistory(Context context) {
        context.startActivity(new android.content.Intent(context, velnenix.com.flyy.views.FlyyReferralsActivity.class));
    }

    /** Reads the signed-in rewards user back from the preferences the login/set-user work wrote. */
    public static void onUserUpdated() {
        if (appContext != null) {
            userId = android.preference.PreferenceManager.getDefaultSharedPreferences(appContext).getString("_flyy_user_id", userId);
        }
    }
}
