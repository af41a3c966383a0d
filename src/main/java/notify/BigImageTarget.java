/*
 * Glide target that takes the loaded bitmap and reposts its loader's notification under the same
 * id, now with a picture style.
 */
package notify;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class BigImageTarget extends CustomTarget<Bitmap> {
    public final BigImageLoader loader;

    public BigImageTarget(BigImageLoader loader) {
        this.loader = loader;
    }

    /**
     * Left empty, since the target keeps no reference to the bitmap that would need dropping.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    // Reposts the notification with the loaded picture as large icon and expanded image
    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // A null big large icon hides the large icon while the notification is expanded, so the
        // picture does not appear twice.
        loader.builder.setLargeIcon(resource).setStyle(new NotificationCompat.BigPictureStyle().bigPicture(resource).bigLargeIcon((Bitmap) null));
        loader.manager.notify(loader.notificationId, loader.builder.build());
    }
}
