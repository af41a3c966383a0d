/*
 * Holds the shared state of a live class in one process-wide object: the participant list and its
 * count, hand-raise statuses, the chat's messages and on/off state, and two event buses. Updates
 * from the room's SDK arrive through roomListener, which posts them to the main thread and hands
 * each message to apply by its type. onRoomJoined replays the last stored metadata, replies and
 * poll through apply too. Screens observe the LiveData fields, and status and chat messages go out
 * through HmsManager.
 */
package liveclass

import androidx.lifecycle.MutableLiveData
import co.valmera.app.data.model.antmedia.RoomParticipants
import co.valmera.app.ui.antmedia.ui.session.HandRaiseStatus
import handraise.ParticipantRequestStatus
import hms.HmsManager
import java.util.concurrent.CopyOnWriteArrayList
import live.hms.video.sdk.HMSUpdateListener
import live.hms.video.sdk.models.HMSMessage
import live.hms.video.sdk.models.HMSPeer
import live.hms.video.sdk.models.enums.HMSPeerUpdate

/**
 * The state of the live class in progress, shared by its screens: the participants in the room
 * and how many there are, and the hand-raise answers of the signed-in student. What the room's
 * other peers send and do reaches it through [roomListener].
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
        // postValue lets this run on any thread. Observers get the count later on the main thread,
        // and only the last of several quick posts may arrive.
        participantsCount.postValue(participants.size)
    }

    /** Accepts the hand raise of the participant [connectionId]. */
    fun acceptHandRaise(connectionId: String) {
        // Only the first participant with that connection id is changed. If none matches, the list
        // is left alone, but the map below still records the acceptance.
        participants.firstOrNull { it.connectionID == connectionId }
            ?.requestStatus = ParticipantRequestStatus.ACCEPTED.ordinal
        handRaiseStatuses[connectionId] = ParticipantRequestStatus.ACCEPTED.ordinal
    }

    /**
     * Sends the hand-raise status code [status] for the participant [connectionId] (96: an
     * accepted hand raise is ended, 97: a pending one is withdrawn).
     */
    fun updateHandRaiseStatus(connectionId: String, status: Int) {
        // The raw code is stored as given, while the listed participant is reset to no request
        // whatever the code, so both 96 and 97 clear its hand raise.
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
        // With no SDK set, nothing is sent. The map becomes JSON in key order:
        // sendStatusMessage(false, 98, "Chat off") sends
        // {"code":98,"enabled":false,"message":"Chat off"} with the type "status".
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

    /** Turns the chat on or off for this member, as the host's "replies" message says. */
    fun setChatEnabled(enabled: Boolean) {
        // The atomic flag can be read from any thread. The LiveData setters below use value, which
        // must be set on the main thread.
        chatDisabled.set(!enabled)
        // The chat panel reads both inverted: true locks its input; true shows its message panel.
        chatEnabledLiveData.value = !enabled
        // So setChatEnabled(false) leaves chatDisabled true, chatEnabledLiveData true and
        // chatDisabledLiveData false.
        chatDisabledLiveData.value = enabled
    }

    /** [peer] as the room's participant list shows it. */
    fun participant(peer: HMSPeer): RoomParticipants = RoomParticipants().apply {
        connectionID = peer.customerUserID
        name = peer.name
        hmsPeer = peer
        // Only a role named exactly "host" gets 0; every other role, including studenthandraise,
        // gets 1.
        userType = if (peer.hmsRole.name == "host") 0 else 1
    }

    /** Keeps [status] (a HandRaiseStatus name) as the hand-raise status of the participant [userId]; null when none is. */
    fun setHandRaiseStatus(userId: String?, status: String): RoomParticipants? =
        participants.firstOrNull { it.connectionID == userId }
            ?.apply { studentMetaData = RoomParticipants.StudentMetaData().also { it.handraiseStatus = status } }

    /**
     * Starts the state of a class joined through [sdk]: no chat messages yet and the chat on; then
     * the room's last settings, chat state and poll are applied to it and to [viewModel].
     */
    fun onRoomJoined(sdk: live.hms.video.sdk.HMSSDK, viewModel: viewmodel.LiveSessionViewModel) {
        messages.clear()
        // The chat is reset to on before the replay, so with no stored replies message the class
        // starts with chat on; a stored one then sets the real state.
        if (chatDisabled.get()) setChatEnabled(true)
        // Only the last message of each type is applied, in this order: metadata, then the chat's
        // on/off reply, then the poll.
        listOf(viewmodel.LiveSessionViewModel.METADATA, HmsManager.REPLIES, POLL).forEach { type ->
            sdk.getMessages(type).lastOrNull()?.let { apply(type, it, viewModel) }
        }
    }

    /**
     * What the room's other peers do and send, applied on the main thread to this state and to
     * [viewModel] (the session screen's): peers joining and leaving, a student's hand raised,
     * accepted (a role change to "studenthandraise") or rejected, chat messages, the chat turned on
     * or off, the host's settings (private chat, hand raise, the pinned message) and polls.
     */
    fun roomListener(viewModel: viewmodel.LiveSessionViewModel): HMSUpdateListener = object : HMSUpdateListener {
        // A Handler on the main looper, so every update below runs on the main thread, as setting
        // LiveData with value requires, and in the order the SDK delivered them.
        private val main = android.os.Handler(android.os.Looper.getMainLooper())

        override fun onPeerUpdate(type: HMSPeerUpdate, peer: HMSPeer) {
            main.post {
                when (type) {
                    HMSPeerUpdate.PEER_JOINED -> participants.add(participant(peer))
                    // Compares the stored HMSPeer objects by identity, so only entries made from
                    // that same peer object are removed.
                    HMSPeerUpdate.PEER_LEFT -> participants.removeAll { it.hmsPeer === peer }
                    HMSPeerUpdate.ROLE_CHANGED -> {
                        val accepted = peer.hmsRole.name == "studenthandraise"
                        // Any other role counts as no hand raise, so a student moved back out of
                        // studenthandraise shows HR_NONE.
                        val status = if (accepted) HandRaiseStatus.HR_ACC else HandRaiseStatus.HR_NONE
                        setHandRaiseStatus(peer.customerUserID, status.name)?.let { viewModel.participantUpdates.value = it }
                        // The member's own hand-raise state changes only when the member is a
                        // student and the changed peer's customer user id equals the member's id
                        // as text.
                        if (viewModel.student && peer.customerUserID == viewModel.memberData.userId.toString()) {
                            viewModel.setHandRaised(accepted)
                            viewModel.chatEventsLiveData.value = status
                        }
                    }
                }
                // Set after every peer update, including types not handled above, so the count
                // follows the list.
                participantsCount.value = participants.size
            }
        }

        override fun onMessageReceived(message: HMSMessage) {
            main.post { apply(message.type, message.message, viewModel) }
        }
    }

    /**
     * Parses each type's JSON with Gson into the model that type carries. A type not named in the
     * when is ignored, and malformed JSON makes Gson throw. Used both for live messages and for
     * the stored ones replayed on joining.
     */
    private fun apply(type: String, json: String, viewModel: viewmodel.LiveSessionViewModel) {
        val gson = com.google.gson.Gson()
        when (type) {
            HmsManager.CHAT -> addMessage(gson.fromJson(json, co.valmera.app.data.model.antmedia.Messages::class.java))
            // Kotlin's toBoolean is true only for "true" in any letter case, so "TRUE" turns the
            // chat on and any other text, such as "1", turns it off.
            HmsManager.REPLIES -> setChatEnabled(json.toBoolean())
            viewmodel.LiveSessionViewModel.METADATA ->
                viewModel.metaDataValues.value = gson.fromJson(json, co.valmera.app.data.model.hms.HMSMetaDataValues::class.java)
            POLL -> viewModel.pollData.value = gson.fromJson(json, co.valmera.app.data.model.antmedia.CreatedPollData::class.java)
            HmsManager.HAND_RAISE -> {
                // To the host: a student's request or its withdrawal; to a student: the host's answer.
                val message = gson.fromJson(json, co.valmera.app.data.model.antmedia.HandRaiseMessage::class.java)
                setHandRaiseStatus(message.userId, message.status)?.let { viewModel.participantUpdates.value = it }
                if (viewModel.student) {
                    // For a student, any hand-raise message clears the raised state, and the
                    // status name is turned back into a HandRaiseStatus for the chat events.
                    viewModel.setHandRaised(false)
                    viewModel.chatEventsLiveData.value = HandRaiseStatus.valueOf(message.status)
                }
            }
        }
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
        /** The room messages that carry a poll (a CreatedPollData). */
        const val POLL = "poll"

        /** The text typed in the chat and not sent when the chat panel was left. */
        @JvmStatic
        var draftMessage: String = ""

        /** The one manager of the app. */
        @get:JvmName("sharedInstance")
        @JvmStatic
        val instance = LiveClassManager()

        /**
         * The getter of instance is renamed sharedInstance on the JVM, so this function can take
         * the name getInstance without a clash. It, instance() and sharedInstance() all return the
         * same object.
         */
        @JvmStatic
        fun getInstance(): LiveClassManager = instance

        @JvmStatic
        fun instance(): LiveClassManager = instance
    }
}
