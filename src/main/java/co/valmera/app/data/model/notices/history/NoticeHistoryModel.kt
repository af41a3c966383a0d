package co.valmera.app.data.model.notices.history

/**
 * The notice history (GET v1/announcement/get): the caller's notices, newest first, in sections by
 * the day they were sent.
 */
data class NoticeHistoryModel(
    var data: ArrayList<Section>? = null
) {
    /** One day's notices; [time] is its newest notice's (ISO-8601 UTC), whose day titles it. */
    data class Section(
        var time: String? = null,
        var notices: ArrayList<NoticeHistoryItem>? = null
    )
}
