/*
 * Extends BaseResponseModel, so message and status arrive beside data, which holds the day's
 * timings, nearby class dates and counts.
 */
package co.valmera.app.data.model.batch.classevents

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.batch.overview.Timing

/**
 * One page of a batch's class events on a day, under data: the classes, the dates around it that
 * have classes, and the batch's student counts.
 */
class ClassEventsResponse : BaseResponseModel() {
    var data: Data? = null

    class Data {
        var timings: ArrayList<Timing>? = null
        var selectedDates: ArrayList<String>? = null
        /**
         * Both counts are nullable and stay null when the answer leaves them out.
         */
        var totalStudentCount: Int? = null
        var totalStudentInBatch: Int? = null
    }
}
