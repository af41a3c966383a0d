package co.valmera.app.data.model.chatV2.events

import com.google.gson.JsonObject

/**
 * Progress of an offline download; the payload holds a nested "progress" object.
 */
class OfflineDownloadProgressSocketEvent(val payload: JsonObject) : BaseSocketEvent
