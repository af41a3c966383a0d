/*
 * Runnable that starts an asynchronous Glide bitmap load of one URL and hands the result to a
 * BigImageTarget. It carries the context, builder, manager and notification id that the target
 * reads back to repost the notification.
 */
package notify;

import android.content.Context;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bumptech.glide.Glide;

public final class BigImageLoader implements Runnable {

    public final Context context;
    public final String imageUrl;
    public final NotificationCompat.Builder builder;
    public final NotificationManagerCompat manager;
    public final int notificationId;

    public BigImageLoader(Context context, String imageUrl, NotificationCompat.Builder builder, NotificationManagerCompat manager, int notificationId) {
        this.context = context;
        this.imageUrl = imageUrl;
        this.builder = builder;
        this.manager = manager;
        this.notificationId = notificationId;
    }

    /**
     * Returns at once, and the bitmap arrives later through BigImageTarget.onResourceReady.
     */
    @Override
    public void run() {
        Glide.with(context).asBitmap().load(imageUrl).into(new BigImageTarget(this));
    }
}
