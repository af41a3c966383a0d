package app.download

/**
 * Told how a file download ended: the saved file's path, or why it failed.
 */
interface DownloadCallback {
    fun showDownloadFailure(errorMessage: String)

    fun onDownloadError(errorMessage: String)

    fun onDownloadComplete(downloadFilePath: String)
}
