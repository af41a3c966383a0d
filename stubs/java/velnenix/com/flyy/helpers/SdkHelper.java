package velnenix.com.flyy.helpers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Stand-in for the rewards SDK's notification settings (the SDK's core is not in the repo): the
 * app's own icon and one channel for the SDK's notifications.
 */
public final class SdkHelper {

    public static final String CHANNEL_ID = "flyy_notifications";

    private SdkHelper() {
    }

    public static int getNotificationIcon(Context context) {
        return context.getApplicationInfo().icon;
    }

    public static String getNotificationChannelId(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Rewards", NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
        return CHANNEL_ID;
    }
}
