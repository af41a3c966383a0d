/*
 * Offers a builder-style front to DownloadUtils.download: download() fixes the url and target
 * file, build() freezes them into a Request, and enqueue() passes both to DownloadUtils with a
 * listener that reports only success or failure to a DownloadCallback.
 */
package downloader

import download.DownloadProgressListener
import helpers.DownloadUtils
import java.io.File

/** One file to fetch: [download] names it, build() makes the request, enqueue starts it. */
object FileDownloader {

    /**
     * The target is File(dir, fileName); constructing it touches no file on disk.
     */
    @JvmStatic
    fun download(url: String, dir: File, fileName: String): Builder = Builder(url, File(dir, fileName))

    class Builder(private val url: String, private val file: File) {
        fun build(): Request = Request(url, file)
    }

    class Request(private val url: String, private val file: File) {
        /** Fetches the file through the app's download manager; [callback] hears the end. */
        fun enqueue(callback: DownloadCallback) {
            DownloadUtils.download(file, url, object : DownloadProgressListener {
                override fun onDownloadSuccess(downloadRequest: com.thin.downloadmanager.DownloadRequest) = callback.onComplete()

                // Progress reports are dropped, so DownloadCallback hears nothing until the
                // download ends.
                override fun onProgress(downloadRequest: com.thin.downloadmanager.DownloadRequest, totalBytes: Long, downloadedBytes: Long, progress: Int) {}

                // The manager's error code and possibly null message pass through unchanged in a
                // DownloadError.
                override fun onDownloadFailure(downloadRequest: com.thin.downloadmanager.DownloadRequest, errorCode: Int, errorMessage: String?) =
                    callback.onError(DownloadError(errorCode, errorMessage))
            })
        }
    }
}

/** Told how a file download ended. */
interface DownloadCallback {
    fun onError(error: DownloadError)

    fun onComplete()
}

/** Why a download failed: the download manager's code and message. */
class DownloadError(val code: Int, val message: String?)
