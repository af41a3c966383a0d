package viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.valmera.app.data.model.antmedia.RoomParticipants
import co.valmera.app.data.model.hms.HMSMetaDataValues
import liveclass.LiveClassManager
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The live class in progress as its screens share it (one per session screen): who takes part
 * and as what, who is blocked, the hand raise in progress, the people count, and the request to
 * leave that the session screen acts on.
 */
class LiveSessionViewModel : ViewModel() {

    /** True when the signed-in user attends as a student, false for the class's teacher. */
    var student: Boolean = true

    /** True when students' media goes over WebRTC (their role is then "studentwebrtc"). */
    var webRtcEnabled: Boolean = false

    /** True while a student's raised hand is accepted; only one is accepted at a time. */
    var handRaiseEnabled: Boolean = false

    /** The room's participants, shared with the live class manager. */
    val participantsList: CopyOnWriteArrayList<RoomParticipants>
        get() = LiveClassManager.instance.participants

    /** The blocked participants, by connection id. */
    val metaDataValues = MutableLiveData<HMSMetaDataValues>()

    /** A participant whose state changed (a hand raise, a mute). */
    val participantUpdates = MutableLiveData<RoomParticipants>()

    /** How many people are in the room. */
    val peopleCount = MutableLiveData<Int?>()

    /** Set to true when the user asks to leave; the value is whether the class ends for everyone. */
    val leaveRequested = MutableLiveData<Boolean>()

    fun isStudent(): Boolean = student

    fun isWebRtcEnabled(): Boolean = webRtcEnabled

    /** True for a teacher alone in the room. */
    val isSingleTeacher: Boolean
        get() = !student && participantsList.size <= 1

    /** True when more than one person is in the room. */
    val hasMultipleParticipants: Boolean
        get() = participantsList.size > 1

    /** True when no raised hand is accepted yet, so one more may be. */
    val isHandRaiseAllowed: Boolean
        get() = !handRaiseEnabled

    /** [count] less [offset] (never below 0); null stays null. */
    fun displayCount(count: Int?, offset: Int): Int? = count?.let { maxOf(it - offset, 0) }

    fun isBlocked(connectionId: String): Boolean =
        metaDataValues.value?.blocked?.contains(connectionId) == true

    /**
     * Blocks the participant [connectionId], or unblocks one who is blocked. [name] is the
     * participant's name, for the log.
     */
    fun setBlockStatus(connectionId: String, name: String?) {
        val values = metaDataValues.value ?: HMSMetaDataValues()
        val blocked = ArrayList(values.blocked.orEmpty())
        if (!blocked.remove(connectionId)) {
            blocked.add(connectionId)
        }
        values.blocked = blocked
        Log.d(TAG, "block status of $name ($connectionId): ${blocked.contains(connectionId)}")
        metaDataValues.value = values
    }

    fun logLeave(tag: String) {
        Log.d(TAG, "leave asked from $tag")
    }

    /** Asks the session screen to leave the class; [endForAll] ends it for everyone. */
    fun leaveSession(endForAll: Boolean) {
        leaveRequested.value = endForAll
    }

    companion object {
        private const val TAG = "LiveSessionViewModel"
    }
}
