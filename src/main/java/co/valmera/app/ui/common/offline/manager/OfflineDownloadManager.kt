/*
 * Keeps one process-wide instance that holds the application context and reaches the download
 * store through the application's component on every call. download writes a queued record or
 * deletes one by content id. isDownloaded reads the record by stream address. The two setters only
 * store values for other code to read.
 */
package co.valmera.app.ui.common.offline.manager

import android.content.Context
import android.net.Uri
import androidx.fragment.app.FragmentManager
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.offline.Download
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.DataManager
import downloads.DownloadRecord

/**
 * The offline video downloads of course content. A request is recorded in the app's download
 * store (queued, by content id and stream address) and a cancel removes it; the media download
 * service that fetches the stream updates the record's state as it goes.
 */
class OfflineDownloadManager private constructor(private val context: Context) {

    /** Secured-download flag of the content being downloaded (-1 when unknown). */
    var securedDownloads: Int = -1
        private set

    /** Download.STATE_* the manager was last asked to run in. */
    var downloadMode: Int = Download.STATE_QUEUED
        private set

    /**
     * Looked up on each use; the cast throws unless the application is a ValmeraApplication.
     */
    private val dataManager: DataManager
        get() = (context.applicationContext as ValmeraApplication).getApplicationComponent().dataManager()

    /**
     * The property's own setter is private, so this function is how other code changes it.
     */
    fun setSecuredDownloads(value: Int) {
        securedDownloads = value
    }

    fun setDownloadMode(mode: Int) {
        downloadMode = mode
    }

    /** The renderers the player and downloads use; [preferExtensions] prefers extension decoders. */
    fun getRenderersFactory(preferExtensions: Boolean): RenderersFactory =
        DefaultRenderersFactory(context).setExtensionRendererMode(
            if (preferExtensions) DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
            else DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON
        )

    /** True when the stream at [uri] has been downloaded completely. */
    fun isDownloaded(uri: Uri): Boolean =
        dataManager.getDownload(uri.toString())?.state == Download.STATE_COMPLETED

    /**
     * Queues the download of [uri] (content [id] of [courseId]), or removes it when [isCancel].
     */
    fun download(
        fragmentManager: FragmentManager, name: String?, uri: Uri, extension: String,
        renderersFactory: RenderersFactory, isCancel: Boolean, host: String?, id: String,
        courseId: Int, type: Int
    ) {
        // A cancel deletes by content id, not by address, and writes nothing.
        if (isCancel) {
            dataManager.deleteDownload(id)
            return
        }
        // Each request writes a fresh record in the queued state, stamped with the current time in
        // milliseconds as text.
        dataManager.insertDownload(
            DownloadRecord(id, uri.toString(), Download.STATE_QUEUED, System.currentTimeMillis().toString(), 0L)
        )
    }

    /** Same as [download]; [isAutoPlay] asks to play once downloaded. */
    fun startDownload(
        fragmentManager: FragmentManager, name: String?, uri: Uri, extension: String,
        renderersFactory: RenderersFactory, isAutoPlay: Boolean, host: String?, id: String,
        courseId: Int, type: Int
    ) = download(fragmentManager, name, uri, extension, renderersFactory, false, host, id, courseId, type)

    companion object {
        // Volatile, so a thread reading outside the lock sees a fully made instance. getInstance
        // checks again inside the lock, so only one instance is ever created.
        @Volatile
        private var instance: OfflineDownloadManager? = null

        @JvmStatic
        fun getInstance(context: Context): OfflineDownloadManager =
            instance ?: synchronized(this) {
                // The application context is kept, so the instance never holds the caller's
                // activity.
                instance ?: OfflineDownloadManager(context.applicationContext).also { instance = it }
            }
    }
}
