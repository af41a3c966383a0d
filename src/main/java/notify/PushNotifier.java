/*
 * Turns a push data map into user-visible output. It reads string fields into locals, then, if a
 * reward popup JSON is present and reward_won is true, fires a reward_won UI event and shows a
 * toast, scratch card or popup. After that, when both title and message are non-empty, it can post
 * a tray notification, open an in-app dialog activity, or both, and it reports the notification as
 * received. A tray notification with an image is posted first as text only, and BigImageLoader
 * then reposts it on the main looper with the picture.
 */
package notify;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Date;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import velnenix.com.flyy.SdkActions;
import velnenix.com.flyy.helpers.SdkHelper;
import velnenix.com.flyy.model.FlyyUIEvent;
import velnenix.com.flyy.views.FlyyDeeplinkHandlerActivity;
import velnenix.com.flyy.views.FlyyDialogActivity;

public class PushNotifier {

    /**
     * Any numeric field that is not a valid integer makes Integer.parseInt throw
     * NumberFormatException, which leaves this method, because only JSONException is caught below.
     */
    public static void showNotification(Context applicationContext, Map<String, String> data, Intent intent, Integer iconResId) {
        String contentTitle = "";
        String contentText = "";
        String bigImageUrl = "";
        String deepLinkUrl = "";
        int campaignId = 0;
        int notificationId = 0;
        boolean showInTray = true;
        boolean showInApp = false;

        if (data.containsKey("notification_id") && data.get("notification_id") != null) {
            notificationId = Integer.parseInt(data.get("notification_id"));
        }
        if (data.containsKey("campaign_id") && data.get("campaign_id") != null) {
            campaignId = Integer.parseInt(data.get("campaign_id"));
        }
        if (data.containsKey("title")) {
            contentTitle = data.get("title");
        }
        if (data.containsKey("message")) {
            contentText = data.get("message");
        }
        if (data.containsKey("big_image")) {
            bigImageUrl = data.get("big_image");
        }
        if (data.containsKey("deeplink")) {
            deepLinkUrl = data.get("deeplink");
        }
        // An absent show_tray defaults to "true", but parseBoolean returns true only for "true" in
        // any letter case, so "yes", "1" or a null value hide the tray notification.
        showInTray = Boolean.parseBoolean(data.containsKey("show_tray") ? data.get("show_tray") : "true");
        if (Boolean.parseBoolean(data.containsKey("show_inapp") ? data.get("show_inapp") : "false")) {
            showInApp = true;
        }

        String  refNum, deeplink, title, message;
        boolean showConfetti, isScratchable, isToast, rewardWon = false;
        int toastDuration = 0;
        JSONObject rewardData = null;
        // ref_num is only passed to the scratch card.
        refNum = data.containsKey("ref_num") ? data.get("ref_num") : null;
        deeplink = null;
        title = null;
        message = null;
        showConfetti = false;
        isScratchable = false;
        isToast = false;
        rewardWon = Boolean.parseBoolean(data.containsKey("reward_won") ? data.get("reward_won") : "false");
        try {
            // Malformed JSON, or a non-boolean flag read by getBoolean, jumps to the catch and
            // skips the rest of the reward handling, including the UI event, while the tray and
            // in-app steps still run.
            if(data.containsKey("reward_popup_data") && data.get("reward_popup_data")!=null)
                rewardData = new JSONObject(data.get("reward_popup_data"));
            if(rewardData!=null){
                title = rewardData.has("title") ? rewardData.getString("title") : null;
                message = rewardData.has("message") ? rewardData.getString("message") : null;
                String ctaLabel = rewardData.has("button_text") ? rewardData.getString("button_text") : null;
                deeplink = rewardData.has("deeplink") ? rewardData.getString("deeplink") : null;
                showConfetti = rewardData.has("show_confetti") && rewardData.getBoolean("show_confetti");
                isScratchable = rewardData.has("is_scratchable") && rewardData.getBoolean("is_scratchable");
                isToast = rewardData.has("show_toast") && rewardData.getBoolean("show_toast");
                // optInt yields 0 when toast_duration is present but not numeric.
                toastDuration = rewardData.has("toast_duration") ? rewardData.optInt("toast_duration", 0) : 0;
                if(rewardWon){
                    FlyyUIEvent flyyUIEvent = new FlyyUIEvent("reward_won");
                    flyyUIEvent.sendCallback();
                    // Missing popup fields fall back to the notification's own values
                    if(title == null) title = contentTitle;
                    if(message == null) message = contentText;
                    if(deeplink == null) deeplink = deepLinkUrl;
                    if(ctaLabel == null) ctaLabel = "Scratch Now";
                    // Toast takes precedence over scratch card, which takes precedence over popup,
                    // so show_toast=true and is_scratchable=true still gives only a toast.
                    if(isToast) SdkActions.showRewardToast(applicationContext, title, ctaLabel, deeplink, toastDuration);
                    else if(isScratchable)  SdkActions.showScratchCard(applicationContext, title, message, showConfetti, refNum);
                    else SdkActions.showRewardPopup(applicationContext, title, message, deeplink, ctaLabel, showConfetti);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // If the title or message is empty, nothing is posted, shown or tracked, but a reward
        // popup above may already have appeared.
        if (contentTitle != null && contentTitle.length() > 0 && contentText != null && contentText.length() > 0) {
            if (showInTray) {
                // Only the default intent gets flyy_notification_id, and a caller-supplied intent
                // is used without it.
                if (intent == null) {
                    intent = new Intent(applicationContext, FlyyDeeplinkHandlerActivity.class);
                    intent.putExtra("flyy_notification_id", notificationId);
                }
                intent.putExtra("flyy_offer_id", campaignId);
                intent.putExtra("flyy_deeplink", deepLinkUrl);
                // CLEAR_TASK together with NEW_TASK starts the target activity as the root of a
                // fresh task when the notification is tapped.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                PendingIntent pIntent = null;
                // From Android 12 a PendingIntent must declare its mutability. A random request
                // code keeps each notification's PendingIntent distinct instead of matching an
                // earlier one with an equal intent.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pIntent = android.app.PendingIntent.getActivity(applicationContext, new Random().nextInt(), intent, PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pIntent = android.app.PendingIntent.getActivity(applicationContext, new Random().nextInt(), intent, 0);
                }
                if (iconResId == null) {
                    iconResId = SdkHelper.getNotificationIcon(applicationContext);
                }

                NotificationCompat.Builder builder = new NotificationCompat.Builder(applicationContext, SdkHelper.getNotificationChannelId(applicationContext))
                        .setContentTitle(contentTitle)
                        .setContentText(contentText)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(contentText))
                        .setSmallIcon(iconResId)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setContentIntent(pIntent)
                        .setAutoCancel(true);

                // The tray id comes from the clock, not from notification_id, and the cast keeps
                // the low 32 bits, so 1,000,000,000,000 ms becomes -727,379,968.
                int random = (int) new Date().getTime();
                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(applicationContext);
                notificationManager.notify(random, builder.build());

                // The image is fetched after posting so the text notification shows at once, and
                // the repost reuses the same builder and id so it replaces that entry.
                if (bigImageUrl != null && bigImageUrl.length() > 0) {
                    new Handler(Looper.getMainLooper()).post(new BigImageLoader(applicationContext, bigImageUrl, builder, notificationManager, random));
                }
            }
            // This runs independently of showInTray, so both flags true give a tray entry and a
            // dialog.
            if (showInApp) {
                Intent i = new Intent(applicationContext, FlyyDialogActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("flyy_notification_id", notificationId);
                i.putExtra("flyy_notification_title", contentTitle);
                i.putExtra("flyy_notification_message", contentText);
                i.putExtra("flyy_notification_big_image", bigImageUrl);
                i.putExtra("flyy_notification_deeplink", deepLinkUrl);
                i.putExtra("flyy_offer_id", campaignId);
                applicationContext.startActivity(i);
            }
            SdkActions.trackNotificationStatus(notificationId, campaignId, "received", "");
        }
    }

    /**
     * Only the data payload is forwarded, so any notification payload in the RemoteMessage is not
     * used.
     */
    public static void showRemoteMessage(Context applicationContext, RemoteMessage message, Intent intent, Integer iconResId) {
        showNotification(applicationContext, message.getData(), intent, iconResId);
    }
}
