package co.valmera.app.data.model.chatV2.events

/**
 * Tells the download screens whether the list of offline downloads must be refreshed.
 */
class DownloadUpdateSocketEvent(val updateRequired: Boolean) : BaseSocketEvent
