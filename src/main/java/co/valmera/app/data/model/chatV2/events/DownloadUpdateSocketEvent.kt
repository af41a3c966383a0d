package co.valmera.app.data.model.chatV2.events

/**
 * Tells the download screens whether the list of offline downloads must be refreshed, and
 * whether a download was deleted.
 */
class DownloadUpdateSocketEvent(val updateRequired: Boolean, val isDeleted: Boolean = false) : BaseSocketEvent
