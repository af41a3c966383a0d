/*
 * Holds a trial class's session id and course id, both null until the answer sets them.
 */
package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.SerializedName

/** A trial live class offered to a student: its session and course. */
class TrialLiveClassData {
    @SerializedName("sessionId")
    var sessionId: String? = null

    @SerializedName("courseId")
    var courseId: Int? = null
}
