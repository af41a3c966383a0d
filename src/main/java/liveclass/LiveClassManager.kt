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

    /** The bus the live class's screens tell each other of changes on; also [eventBus]. */
    val eventBus = events.AppEventBus()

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

    /** The chat's messages, oldest first. */
    val messages = CopyOnWriteArrayList<co.valmera.app.data.model.antmedia.Messages>()

    /** Posted when a message is added (true) or removed (false, at [lastRemovedIndex]). */
    val chatListLiveData = MutableLiveData<Boolean>()

    /** The position of the message removed last; -1 when none was. */
    var lastRemovedIndex = -1

    /** True while the class's chat is off. */
    val chatDisabled = java.util.concurrent.atomic.AtomicBoolean(false)

    /** The chat's state as the chat panel's input locks on it. */
    val chatEnabledLiveData = MutableLiveData<Boolean>()

    /** The chat's state as the chat panel's message panel shows it. */
    val chatDisabledLiveData = MutableLiveData<Boolean>()

    private val fragmentSwitchBus = events.AppEventBus()

    /** The bus the session's menu asks on for the panel of a tab (an event.FragmentSwitchEvent). */
    fun getFragmentSwitchBus(): events.AppEventBus = fragmentSwitchBus

    /** How many are in the room, as the menu's room tab counts them. */
    fun getStudentCountLiveData(): MutableLiveData<Int> = participantsCount

    /** True once the chat was opened in this session. */
    var chatOpened: Boolean = false
        private set

    fun onChatOpened() {
        chatOpened = true
    }

    /** Adds [message] to the chat and posts the change. */
    fun addMessage(message: co.valmera.app.data.model.antmedia.Messages) {
        messages.add(message)
        chatListLiveData.postValue(true)
    }

    /** Sends the host's [message] to the whole room, the tutor's class, as a chat message. */
    fun sendMessageToTutor(message: String) {
        HmsManager.sendChatMessage(
            co.valmera.app.data.model.antmedia.Messages("", message, "", ParticipantRequestStatus.OUTGOING_MESSAGE.ordinal, "", false),
            false,
            true
        )
    }

    companion object {
        /** The text typed in the chat and not sent when the chat panel was left. */
        @JvmStatic
        var draftMessage: String = ""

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
