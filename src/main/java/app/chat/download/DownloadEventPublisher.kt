/*
 * Wraps the DataManager and the app's socket event bus so that download progress, state changes
 * and update flags are sent as socket events. publishProgressEvent builds a nested JSON payload,
 * and publishProgress is a shorter form of it. sendDownloadEvent first writes the new state
 * through DataManager and then reads the record back, so the event carries the stored details. The
 * bus is fetched once, at construction; if it is null, every send is skipped without error.
 */
package app.chat.download

import android.content.Context
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.chatV2.events.DownloadSocketEvent
import co.valmera.app.data.model.chatV2.events.DownloadUpdateSocketEvent
import co.valmera.app.data.model.chatV2.events.OfflineDownloadProgressSocketEvent
import co.valmera.app.data.model.chatV2.events.SocketEventRxBus
import com.google.gson.JsonObject
import co.valmera.app.data.DataManager
import downloads.DownloadRecord
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DownloadEventPublisher @Inject constructor(
    applicationContext: Context,
    manager: DataManager
) {

    private var dataManager: DataManager = manager

    /**
     * The cast requires the injected context to be the ValmeraApplication instance, otherwise
     * construction throws.
     */
    private var eventBus: SocketEventRxBus? = (applicationContext as ValmeraApplication).getSocketEventRxBus()

    fun getDownload(uri: String): DownloadRecord {
        return dataManager.getDownload(uri)
    }

    fun publishProgressEvent(state: Int, url: String, progress: Float? = null, id: String? = null) {
        // Example: state 2, url "u", progress 0.5 and no id give
        // {"progress":{"state":2,"url":"u","progress":0.5}}; a null progress or id leaves its key
        // out.
        val payload = JsonObject().apply {
            add(
                "progress", JsonObject().apply {
                    addProperty("state", state)
                    addProperty("url", url)
                    progress?.let { addProperty("progress", it.toDouble()) }
                    id?.let { addProperty("id", it) }
                }
            )
        }
        val event = OfflineDownloadProgressSocketEvent(
            payload
        )
        eventBus?.send(event)
    }

    fun publishProgress(state: Int, url: String, progress: Float?) {
        publishProgressEvent(state = state, url = url, progress = progress)
    }

    fun sendDownloadEvent(
        id: String,
        state: Int,
        timeStamp: String,
        progress: Long
    ): Int? {
        // The update runs before the lookup below, so the event reports the record as just
        // written; the record is looked up by the same id.
        val result = dataManager.updateDownloadState(
            id,
            state,
            timeStamp,
            progress
        )

        val download = getDownload(id)
        val event = DownloadSocketEvent(state, download.getDetails())
        eventBus?.send(event)
        // The value from updateDownloadState is passed back unchanged, even when no bus is
        // present.
        return result
    }

    fun sendUpdateEvent(updateRequired: Boolean) {
        val event = DownloadUpdateSocketEvent(updateRequired)
        eventBus?.send(event)
    }
}
