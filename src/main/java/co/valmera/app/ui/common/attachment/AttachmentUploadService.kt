package co.valmera.app.ui.common.attachment

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import co.hodor.lcvsw.R
import upload.UploadContract

/**
 * Shows the progress of attachment uploads as notifications; its presenter runs the uploads and
 * reports each one's state (1 processing, 2 success, 3 failure) under the upload's notification id.
 */
class AttachmentUploadService : Service() {

    @JvmField
    var presenter: UploadContract? = null

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Posts or replaces the upload's notification: while processing it is ongoing with an
     * indeterminate progress bar; on success or failure it can be dismissed.
     */
    fun updateNotification(state: Int, notifId: Int, title: String?, text: String?) {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, getString(R.string.upload_channel_name), NotificationManager.IMPORTANCE_LOW))
        }
        val processing = state == STATE_PROCESSING
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_upload_gray)
            .setContentTitle(title)
            .setContentText(text)
            .setOngoing(processing)
            .setAutoCancel(!processing)
            .setProgress(0, 0, processing)
            .build()
        manager.notify(notifId, notification)
    }

    companion object {
        private const val CHANNEL_ID = "attachment_uploads"
        private const val STATE_PROCESSING = 1
    }
}
