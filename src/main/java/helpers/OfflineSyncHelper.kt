/*
 * Goes through a list of stored download records and uses DataManager to mark the failed or
 * stopped ones as queued again. The completion callback runs at the end in every case.
 */
package helpers

import androidx.media3.exoplayer.offline.Download
import co.valmera.app.data.DataManager
import co.valmera.app.ui.common.offline.manager.OfflineDownloadManager
import downloads.DownloadRecord

/** Brings the offline downloads stored on the device in line with what is still to download. */
object OfflineSyncHelper {

    /**
     * Queues again every download among [entities] that stopped before it finished (failed or
     * stopped), for the download service to fetch; with [completedOnly] those are left alone.
     * [onDone] runs at the end.
     */
    @JvmStatic
    fun syncOfflineList(
        dataManager: DataManager,
        manager: OfflineDownloadManager?,
        entities: List<*>,
        completedOnly: Boolean,
        onDone: Runnable?
    ) {
        if (!completedOnly) {
            // Entries that are not DownloadRecord are skipped, so an empty or mismatched list
            // changes nothing.
            entities.filterIsInstance<DownloadRecord>()
                .filter { it.state == Download.STATE_FAILED || it.state == Download.STATE_STOPPED }
                .forEach {
                    // Each re-queued record gets the current time in milliseconds as a string and
                    // keeps the progress it already had.
                    dataManager.updateDownloadState(it.id, Download.STATE_QUEUED, System.currentTimeMillis().toString(), it.progress)
                }
        }
        // Runs even when completedOnly skipped the pass or no record matched.
        onDone?.run()
    }
}
