package co.valmera.app.data.model.notices.history

/**
 * One row of the notice history: a notice sent by [tutorName] at [time] (ISO-8601 UTC) with its
 * answer [status] (0 awaiting a yes/no answer, 2 answered), or, when [isOnlyHeader], a section
 * row titled by its [time]. [id] is the notice's own, which its answer names.
 */
data class NoticeHistoryItem(
    var message: String? = null,
    var tutorName: String = "",
    var time: String? = null,
    var status: Int? = null,
    var isOnlyHeader: Boolean = false,
    var id: Int? = null
)
