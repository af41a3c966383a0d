package co.valmera.app.data.model.attendance

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One class's attendance of a student, with the feedback and rating the student gave it. */
@Parcelize
data class StudentAttendance(
    var attendanceId: Int? = null,
    var feedback: String? = null,
    var rating: Int? = null,
    /** The class's date and time (yyyy-MM-dd'T'HH:mm:ss.SSS'Z'). */
    var date: String? = null,
    /** 1 present, 0 absent. */
    var status: Int? = null
) : Parcelable
