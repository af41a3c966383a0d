/*
 * Receives progress and outcome events, each tied to the DownloadRequest it concerns.
 */
package download

import com.thin.downloadmanager.DownloadRequest

/**
 * Told of one file download's progress and of how it ended.
 */
interface DownloadProgressListener {
    fun onDownloadSuccess(downloadRequest: DownloadRequest)

    fun onProgress(downloadRequest: DownloadRequest, totalBytes: Long, downloadedBytes: Long, progress: Int)

    /**
     * errorMessage is nullable, so implementations must handle a missing message.
     */
    fun onDownloadFailure(downloadRequest: DownloadRequest, errorCode: Int, errorMessage: String?)
}
