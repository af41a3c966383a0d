package co.valmera.app.data.model.chatV2.events

import com.google.gson.JsonObject

/**
 * A change of an offline download's state, with the download record's details.
 */
class DownloadSocketEvent(val state: Int, val details: JsonObject) : BaseSocketEvent {
    /** The download record's id, null when the details carry none. */
    val id: String?
        get() = details.get("id")?.takeIf { !it.isJsonNull }?.asString
}
