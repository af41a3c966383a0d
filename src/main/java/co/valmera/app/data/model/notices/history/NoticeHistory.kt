package co.valmera.app.data.model.notices.history

/**
 * One announcement sent to a batch: who sent it and when (ISO-8601 UTC).
 */
data class NoticeHistory(
    var tutorName: String? = null,
    var time: String = ""
)
