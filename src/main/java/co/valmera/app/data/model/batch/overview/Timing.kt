package co.valmera.app.data.model.batch.overview

import java.io.Serializable

/**
 * One class slot of a batch on a day of the week.
 */
data class Timing(
    var id: Int = 0,
    var className: String? = null,
    var startTime: String? = null,
    var endTime: String? = null,
    var tutorId: Int = 0,
    var tutorName: String? = null,
    var subjectName: String? = null,
    var day: Int = 0,
    var start: String? = null,
    var end: String? = null,
    var isOneTimeClass: Int? = null,
    var date: String? = null
) : Serializable
