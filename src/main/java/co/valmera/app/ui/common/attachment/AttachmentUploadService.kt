/*
 * Runs one homework save per start request. updateHomework packs the JSON payload, the picked
 * files and the notification title into an Intent. onStartCommand parses them back and starts a
 * worker thread, which uploads each file in turn with upload, appends the results to the payload's
 * attachments array and hands the payload to the injected presenter. Each request gets its own
 * notification id, so several saves can show side by side, and the service stops itself for that
 * start id once the thread ends.
 */
package co.valmera.app.ui.common.attachment

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import callbacks.UploadCallback
import co.hodor.lcvsw.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.notices.history.Attachment
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.reactivex.disposables.CompositeDisposable
import upload.AttachmentUploadServiceMembersInjector
import upload.ProfileImageUploader
import upload.UploadContract
import upload.UploadPresenterFactory
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger

/**
 * Shows the progress of attachment uploads as notifications; its presenter runs the uploads and
 * reports each one's state (1 processing, 2 success, 3 failure) under the upload's notification id.
 */
class AttachmentUploadService : Service() {

    /**
     * Set by the members injector in onCreate; the uses below are null-safe.
     */
    @JvmField
    var presenter: UploadContract? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        val component = (application as ValmeraApplication).getApplicationComponent()
        AttachmentUploadServiceMembersInjector {
            UploadPresenterFactory.newInstance(component.dataManager(), component.schedulerProvider(), CompositeDisposable())
        }.injectMembers(this)
        presenter?.setService(this)
    }

    /**
     * Uploads the picked files of the request, adds them to its payload's "attachments" and sends
     * it through the presenter, off the main thread as the presenter's synchronous calls need.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val payload = intent?.getStringExtra(EXTRA_PAYLOAD)?.let { JsonParser.parseString(it).asJsonObject }
        // A null intent or a missing payload leaves nothing to send, so this start ends at once.
        if (intent == null || payload == null) {
            stopSelf(startId)
            return START_NOT_STICKY
        }
        val files = intent.getParcelableArrayListExtra<Attachment>(EXTRA_ATTACHMENTS) ?: ArrayList()
        val title = intent.getStringExtra(EXTRA_TITLE)
        // Ids count up from 7001 for the process's first upload, since incrementAndGet returns the
        // increased value.
        val notifId = NEXT_NOTIFICATION_ID.incrementAndGet()
        // upload blocks on a latch until the cloud upload answers, so the whole job must run off
        // the main thread.
        Thread {
            try {
                // Files go one after another; the first failure throws, skipping the remaining
                // files and the save, and lands in the catch below.
                val uploaded = files.map { upload(this, it) }
                // Reuses the payload's attachments array when present, or else adds an empty one,
                // so attachments already on the homework are kept and the new ones appended.
                val list = payload.getAsJsonArray("attachments") ?: JsonArray().also { payload.add("attachments", it) }
                uploaded.forEach { list.add(JsonObject().apply { addProperty("attachment", it.url); addProperty("filename", it.fileName) }) }
                presenter?.updateHomework(notifId, payload, ACTION_HOMEWORK_UPLOADED, title)
            } catch (e: Exception) {
                // State 3 marks the notification as failed and dismissible, with the exception's
                // message as its text.
                updateNotification(3, notifId, title, e.message)
            }
            // stopSelf runs on the main thread; with the start id it stops the service only if no
            // later start has arrived, so a newer request's upload keeps running.
            Handler(Looper.getMainLooper()).post { stopSelf(startId) }
        }.start()
        return START_NOT_STICKY
    }

    /**
     * Posts or replaces the upload's notification: while processing it is ongoing with an
     * indeterminate progress bar; on success or failure it can be dismissed.
     */
    fun updateNotification(state: Int, notifId: Int, title: String?, text: String?) {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A channel must exist before notify on Android 8 and later; creating it again with
            // the same id only updates its name.
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, getString(R.string.upload_channel_name), NotificationManager.IMPORTANCE_LOW))
        }
        val processing = state == STATE_PROCESSING
        // While processing, the notification is ongoing and not auto-cancelled, with an
        // indeterminate bar; setProgress(0, 0, false) removes the bar once the upload ends.
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_upload_gray)
            .setContentTitle(title)
            .setContentText(text)
            .setOngoing(processing)
            .setAutoCancel(!processing)
            .setProgress(0, 0, processing)
            .build()
        // The same notifId replaces the upload's earlier notification rather than adding another.
        manager.notify(notifId, notification)
    }

    companion object {
        private const val CHANNEL_ID = "attachment_uploads"
        private const val STATE_PROCESSING = 1
        private const val EXTRA_PAYLOAD = "EXTRA_PAYLOAD"
        private const val EXTRA_ATTACHMENTS = "EXTRA_ATTACHMENTS"
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private val NEXT_NOTIFICATION_ID = AtomicInteger(7000)

        /** Broadcast locally once a homework and its attachments are saved. */
        const val ACTION_HOMEWORK_UPLOADED = "ACTION_HOMEWORK_UPLOADED"

        /**
         * Uploads one picked file through the cloud upload and waits for its address (so off the
         * main thread): the picked file with its uploaded url.
         */
        @JvmStatic
        fun upload(context: Context, attachment: Attachment): Attachment {
            val file = File(attachment.localPath)
            // A picked document known only by its uri is copied to its local path first.
            if (!file.exists()) attachment.pathUri?.let { uri ->
                context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
            }
            // Turns the uploader's callbacks into a blocking return: either callback counts down
            // once and releases await.
            val done = CountDownLatch(1)
            var result: Attachment? = null
            var failure: Exception? = null
            ProfileImageUploader(file, null).apply {
                setCallback(object : UploadCallback {
                    override fun onProgressChanged(progress: Long) {}
                    override fun onSuccess(attachment: Attachment) { result = attachment; done.countDown() }
                    override fun onFailure(exception: Exception) { failure = exception; done.countDown() }
                })
            }.execute()
            done.await()
            // A failure reported by the callback is rethrown here, on the calling thread.
            failure?.let { throw it }
            // Keeps the picked file's other fields, and only url comes from the upload. An empty
            // filename falls back to the file's name: "" with a localPath ending in notes.pdf
            // gives notes.pdf.
            return attachment.copy(url = result!!.url, fileName = attachment.fileName.ifEmpty { file.name })
        }

        /** Saves homework [payload] (PATCH v2/homeworks/edit) once the picked [files] are uploaded. */
        @JvmStatic
        fun updateHomework(context: Context, payload: JsonObject, files: ArrayList<Attachment>, title: String) {
            // The payload travels as a JSON string, since an Intent can't carry a JsonObject;
            // onStartCommand parses it back.
            context.startService(Intent(context, AttachmentUploadService::class.java)
                .putExtra(EXTRA_PAYLOAD, payload.toString())
                .putParcelableArrayListExtra(EXTRA_ATTACHMENTS, files)
                .putExtra(EXTRA_TITLE, title))
        }
    }
}
