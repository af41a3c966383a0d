package co.valmera.app.data.model.batch.overview

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One class slot of a batch on a day of the week.
 */
@Parcelize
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
) : Parcelable
