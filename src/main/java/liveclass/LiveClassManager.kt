package liveclass

import androidx.lifecycle.MutableLiveData
import co.valmera.app.data.model.antmedia.RoomParticipants
import handraise.ParticipantRequestStatus
import hms.HmsManager
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The state of the live class in progress, shared by its screens: the participants in the room
 * and how many there are, and the hand-raise answers of the signed-in student.
 */
class LiveClassManager {

    /** The room's participants in list order. */
    val participants = CopyOnWriteArrayList<RoomParticipants>()

    /** How many participants are in the room; posted when the list changes. */
    val participantsCount = MutableLiveData<Int>()

    /** The hand-raise status codes sent for each participant, by connection id, last one kept. */
    val handRaiseStatuses = HashMap<String, Int>()

    /** Replaces the participants with [list] and posts their number. */
    fun setParticipants(list: List<RoomParticipants>) {
        participants.clear()
        participants.addAll(list)
        participantsCount.postValue(participants.size)
    }

    /** Accepts the hand raise of the participant [connectionId]. */
    fun acceptHandRaise(connectionId: String) {
        participants.firstOrNull { it.connectionID == connectionId }
            ?.requestStatus = ParticipantRequestStatus.ACCEPTED.ordinal
        handRaiseStatuses[connectionId] = ParticipantRequestStatus.ACCEPTED.ordinal
    }

    /**
     * Sends the hand-raise status code [status] for the participant [connectionId] (96: an
     * accepted hand raise is ended, 97: a pending one is withdrawn).
     */
    fun updateHandRaiseStatus(connectionId: String, status: Int) {
        handRaiseStatuses[connectionId] = status
        participants.firstOrNull { it.connectionID == connectionId }?.let {
            it.requestStatus = ParticipantRequestStatus.NONE.ordinal
            it.isHandRaiseRequested = false
        }
    }

    private val eventBus = events.AppEventBus()

    /** The bus the live class's screens tell each other of changes on (chat turned on or off). */
    fun eventBus(): events.AppEventBus = eventBus

    /** True while a hybrid class's chat is on. */
    var hybridChatEnabled: Boolean = true
        private set

    fun setHybridChatEnabled(enabled: Boolean) {
        hybridChatEnabled = enabled
    }

    /**
     * Tells the room of a change of state: [code] what changed (98: the chat), [enabled] its new
     * state, [message] the text shown for it. Sent as a "status" message through the room's SDK.
     */
    fun sendStatusMessage(enabled: Boolean, code: Int, message: String) {
        HmsManager.sdk?.sendBroadcastMessage(com.google.gson.Gson().toJson(mapOf("code" to code, "enabled" to enabled, "message" to message)), "status", null)
    }

    companion object {
        /** The one manager of the app. */
        @get:JvmName("sharedInstance")
        @JvmStatic
        val instance = LiveClassManager()

        @JvmStatic
        fun getInstance(): LiveClassManager = instance

        @JvmStatic
        fun instance(): LiveClassManager = instance
    }
}
