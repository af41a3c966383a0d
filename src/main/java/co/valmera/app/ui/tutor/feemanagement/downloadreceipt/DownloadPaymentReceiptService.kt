/*
 * Starts one receipt download for each start command and stops itself with that command's start id
 * when the download succeeds or fails. Because stopSelf(startId) only stops the service for the
 * latest start, an earlier download finishing does not end the service while a newer one runs.
 */
package co.valmera.app.ui.tutor.feemanagement.downloadreceipt

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.thin.downloadmanager.DownloadRequest
import download.DownloadProgressListener
import helpers.DownloadUtils

/**
 * Downloads a payment receipt into the app's download folder: the address comes in the
 * "param_bundle" extra under "param_download_url". The service stops when the download ends.
 */
class DownloadPaymentReceiptService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val url = intent?.getBundleExtra("param_bundle")?.getString("param_download_url")
        // The file name is the last path segment with any query dropped; e.g. "/r/12.pdf?t=1"
        // gives "12.pdf".
        val file = url?.let { DownloadUtils.getDownloadFile(this, it.substringBefore('?').substringAfterLast('/')) }
        if (url == null || file == null) {
            stopSelf(startId)
            return START_NOT_STICKY
        }
        DownloadUtils.download(file, url, object : DownloadProgressListener {
            override fun onDownloadSuccess(downloadRequest: DownloadRequest) = stopSelf(startId)

            override fun onProgress(downloadRequest: DownloadRequest, totalBytes: Long, downloadedBytes: Long, progress: Int) {}

            override fun onDownloadFailure(downloadRequest: DownloadRequest, errorCode: Int, errorMessage: String?) = stopSelf(startId)
        })
        // With START_NOT_STICKY, a killed service is not restarted, so an interrupted download is
        // not resumed.
        return START_NOT_STICKY
    }
}
