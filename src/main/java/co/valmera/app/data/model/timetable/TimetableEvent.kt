package co.valmera.app.data.model.timetable

import java.io.Serializable

/**
 * One event of the timetable: a class, test or other event on a date.
 */
data class TimetableEvent(
    var id: Int = 0,
    var name: String? = null,
    var eventType: String? = null,
    var date: String? = null,
    var startTime: String? = null,
    var endTime: String? = null,
    var batchId: Int? = null,
    var batchName: String? = null,
    /** The batch test a TEST event opens. */
    var batchTestId: Int? = null
) : Serializable
