/*
 * Works out a file path in the app's download folder and starts a download into it, using one
 * ThinDownloadManager that is built the first time it is needed. getDownloadFile uses the external
 * files folder when the device has one and internal storage otherwise, and creates the folder if
 * it is missing. download wraps the caller's DownloadProgressListener in the library's status
 * listener and queues the request. Every request and every cancel goes through the same manager
 * that downloadManager returns, so all of them share one queue.
 */
package helpers

import android.content.Context
import android.net.Uri
import android.os.Environment
import com.thin.downloadmanager.DownloadRequest
import com.thin.downloadmanager.DownloadStatusListenerV1
import com.thin.downloadmanager.ThinDownloadManager
import download.DownloadProgressListener
import java.io.File

/**
 * Downloads files into the app's download folder through one shared download manager.
 */
object DownloadUtils {

    /**
     * Built on the first call to downloadManager or download. After that, every caller gets this
     * same instance.
     */
    private val manager: ThinDownloadManager by lazy { ThinDownloadManager() }

    @JvmStatic
    fun downloadManager(): ThinDownloadManager = manager

    /**
     * The file [fileName] in the app's download folder (its own files folder where no external
     * one is mounted), or null when the folder can't be made.
     */
    @JvmStatic
    fun getDownloadFile(context: Context, fileName: String): File? {
        val folder = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            ?: File(context.filesDir, Environment.DIRECTORY_DOWNLOADS)
        // mkdirs runs only when the folder is missing. If it cannot create the folder, the method
        // returns null rather than a path that cannot be written.
        if (!folder.exists() && !folder.mkdirs()) {
            return null
        }
        return File(folder, fileName)
    }

    /**
     * Starts fetching [url] into [file]; the listener hears progress and the end on the main
     * thread. The returned request's downloadId cancels it through [downloadManager].
     */
    @JvmStatic
    fun download(file: File, url: String, listener: DownloadProgressListener): DownloadRequest {
        // Each callback below passes its arguments unchanged to the matching method of listener.
        val request = DownloadRequest(Uri.parse(url))
            .setDestinationURI(Uri.fromFile(file))
            .setStatusListener(object : DownloadStatusListenerV1 {
                override fun onDownloadComplete(downloadRequest: DownloadRequest) =
                    listener.onDownloadSuccess(downloadRequest)

                override fun onDownloadFailed(downloadRequest: DownloadRequest, errorCode: Int, errorMessage: String?) =
                    listener.onDownloadFailure(downloadRequest, errorCode, errorMessage)

                override fun onProgress(downloadRequest: DownloadRequest, totalBytes: Long, downloadedBytes: Long, progress: Int) =
                    listener.onProgress(downloadRequest, totalBytes, downloadedBytes, progress)
            })
        // The request is queued before it is returned, so the caller gets a request that is
        // already in the manager.
        manager.add(request)
        return request
    }
}
