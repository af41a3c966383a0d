package velnenix.com.flyy;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * Stand-in for the rewards SDK's reward displays and notification tracking (the SDK's core is not
 * in the repo): the reward is shown as a plain toast, and tracking, a call to the rewards
 * service, is not available here.
 */
public final class SdkActions {

    private SdkActions() {
    }

    public static void showRewardToast(Context context, String title, String ctaLabel, String deeplink, int duration) {
        Toast.makeText(context, title, Toast.LENGTH_LONG).show();
    }

    public static void showScratchCard(Context context, String title, String message, boolean showConfetti, String refNum) {
        Toast.makeText(context, title + "\n" + message, Toast.LENGTH_LONG).show();
    }

    public static void showRewardPopup(Context context, String title, String message, String deeplink, String ctaLabel, boolean showConfetti) {
        Toast.makeText(context, title + "\n" + message, Toast.LENGTH_LONG).show();
    }

    public static void trackNotificationStatus(int notificationId, int campaignId, String status, String data) {
        Log.w(FlyyNavigation.TAG, "Notification " + notificationId + " not tracked as " + status + ": the rewards service is not available here.");
    }
}
