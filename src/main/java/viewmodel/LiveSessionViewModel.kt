/*
 * Holds live-class state for the session screens in two forms: plain vars read on demand, and
 * MutableLiveData that the screens observe. The host's settings live in one HMSMetaDataValues
 * inside metaDataValues. liveClassSettings creates it on first use, and setters change it in
 * place. The setters that end in sendMetaData broadcast it to the room as JSON and post it again,
 * so observers refresh. Participants and messages are not stored here; they are read from
 * LiveClassManager on each access. Several getters may set LiveData, so every call belongs on the
 * main thread.
 */
package viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.valmera.app.data.model.antmedia.RoomParticipants
import co.valmera.app.data.model.hms.HMSMetaDataValues
import co.valmera.app.data.model.hms.HMSStudentStats
import co.valmera.app.data.model.antmedia.CreatedPollData
import co.valmera.app.data.model.antmedia.OptionData
import co.valmera.app.data.model.liveClasses.LiveSessionCourseDetails
import timer.TimerState
import liveclass.LiveClassManager
import hms.HmsManager
import com.google.gson.Gson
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

    /** Set when the user asks to leave (true for a host); the screen then leaves the class. */
    val leaveRequested = MutableLiveData<Boolean>()

    fun isStudent(): Boolean = student

    fun isWebRtcEnabled(): Boolean = webRtcEnabled

    /** True when the class may be streamed to students over HLS. */
    var hlsEnabled: Boolean = false

    /** True when this student receives the class as an HLS stream. */
    var hlsStream: Boolean = false

    fun isHlsEnabled(): Boolean = hlsEnabled

    fun isHlsStream(): Boolean = hlsStream

    /** The latest numbers of the stream this student receives, for the stats panel. */
    val statsData = MutableLiveData<HMSStudentStats>()

    /** Set to true when the stats panel is closed. */
    val dismissEvent = MutableLiveData<Boolean>()

    /** The poll on screen; null when there is none. */
    val pollData = MutableLiveData<CreatedPollData?>()

    /** True while the poll fills the panel (no header, no close button), false for the panel. */
    val pollVisibility = MutableLiveData<Boolean>()

    /** The countdown of the poll on screen. */
    val timerState = MutableLiveData<TimerState>()

    /** The option this student answered the poll with, for the session screen to send. */
    val submittedOption = MutableLiveData<OptionData>()

    /** True once a poll has come in this session. */
    var pollReceived: Boolean = false

    /** True while the session is locked; the poll panel then keeps the layout it has. */
    var sessionLocked: Boolean = false

    /**
     * Only records the flag; pollData and pollVisibility are left as they are.
     */
    fun setHasPoll(hasPoll: Boolean) {
        pollReceived = hasPoll
    }

    fun setPollVisible(visible: Boolean) {
        pollVisibility.value = visible
    }

    /** True once the poll's time is over: its answer can no longer change. */
    fun isPollLocked(): Boolean = timerState.value is TimerState.Finished

    fun isSessionLocked(): Boolean = sessionLocked

    /** Answers the poll with [option]; ignored once the poll is locked. */
    fun submitOption(option: OptionData) {
        // A null timer state counts as unlocked, so an answer given before any countdown starts is
        // accepted.
        if (!isPollLocked()) {
            submittedOption.value = option
        }
    }

    /**
     * Only logs the tag; it closes nothing and changes no state.
     */
    fun closePoll(tag: String) {
        Log.d(TAG, "poll closed from $tag")
    }

    /** True when the dots menu offers help and report besides troubleshoot: for a student. */
    fun showAllMenuOptions(): Boolean = student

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

    /**
     * Returns false when no settings or no blocked list exist yet. Matching is by exact connection
     * id.
     */
    fun isBlocked(connectionId: String): Boolean =
        metaDataValues.value?.blocked?.contains(connectionId) == true

    /**
     * Blocks the participant [connectionId], or unblocks one who is blocked. [name] is the
     * participant's name, for the log.
     */
    fun setBlockStatus(connectionId: String, name: String?) {
        // Starts from empty settings when none exist, so the first block creates them.
        val values = metaDataValues.value ?: HMSMetaDataValues()
        // Copies the list so the previous list object is left unchanged, while the settings object
        // itself is changed in place.
        val blocked = ArrayList(values.blocked.orEmpty())
        // remove() both tests and unblocks. With blocked ["a"], id "a" gives [] and id "b" gives
        // ["a", "b"].
        if (!blocked.remove(connectionId)) {
            blocked.add(connectionId)
        }
        values.blocked = blocked
        Log.d(TAG, "block status of $name ($connectionId): ${blocked.contains(connectionId)}")
        // Posting the same settings object again still notifies observers, since setValue always
        // dispatches.
        metaDataValues.value = values
    }

    /**
     * Only logs the tag; it changes no state.
     */
    fun logLeave(tag: String) {
        Log.d(TAG, "leave asked from $tag")
    }

    /** Asks the session screen to leave the class; the class goes on for the others in it. */
    fun leaveSession(endForAll: Boolean) {
        // Observers receive endForAll as the value. LiveData keeps that value, so an observer that
        // attaches later receives it too.
        leaveRequested.value = endForAll
    }

    /** The course a trial class offers, as the session screen loads it. */
    private val courseDetailsLiveData = MutableLiveData<LiveSessionCourseDetails>()

    /** The course the student asks to enrol in, for the session screen to act on. */
    private val enrollLiveData = MutableLiveData<LiveSessionCourseDetails.Course?>()

    /** True while the course offer fills the panel, false while it shows as a card. */
    private val offerVisibilityLiveData = MutableLiveData<Boolean>()

    /**
     * Null until setCourse runs; getCourseDetails returns it as stored.
     */
    private var course: LiveSessionCourseDetails.Course? = null

    /** False once the student chose the trial: the offer is then hidden for the session. */
    private var showOffer: Boolean = true

    /**
     * Returns the MutableLiveData itself, so callers can both observe and set it, and the two
     * getters below do the same.
     */
    fun getCourseDetailsLiveData(): MutableLiveData<LiveSessionCourseDetails> = courseDetailsLiveData

    fun getEnrollLiveData(): MutableLiveData<LiveSessionCourseDetails.Course?> = enrollLiveData

    fun getOfferVisibilityLiveData(): MutableLiveData<Boolean> = offerVisibilityLiveData

    fun setCourse(course: LiveSessionCourseDetails.Course?) {
        this.course = course
    }

    fun getCourseDetails(): LiveSessionCourseDetails.Course? = course

    fun setShowOffer(show: Boolean) {
        showOffer = show
    }

    /**
     * The inverse of showOffer, which starts true, so the offer shows until setShowOffer(false) is
     * called.
     */
    fun isOfferHidden(): Boolean = !showOffer

    /**
     * Only logs the tag; it changes no state.
     */
    fun trackTrialClicked(tag: String) {
        Log.d(TAG, "trial chosen from $tag")
    }

    /** True while the class has a waiting room; private chat is then always on. */
    var waitingRoomEnabled: Boolean = false

    /** True while a hand raise plays the notification sound. */
    private var notificationSound: Boolean = true

    /** Whether the host wants private chat, kept while the chat is off to restore it after. */
    private var privateChatWanted: Boolean = false

    /** The camera facing (CameraCharacteristics.LENS_FACING_*) the host chose in the settings. */
    val cameraFacing = MutableLiveData<Int>()

    /** The host's settings of the class: hand raise, chat and private chat. */
    fun liveClassSettings(): HMSMetaDataValues =
        metaDataValues.value ?: HMSMetaDataValues().also { metaDataValues.value = it }

    /**
     * Returns the room's settings LiveData, metaDataValues, not the metaDataLiveData property
     * declared further down.
     */
    fun metaDataLiveData(): MutableLiveData<HMSMetaDataValues> = metaDataValues

    fun isWaitingRoomEnabled(): Boolean = waitingRoomEnabled

    fun isNotificationSoundEnabled(): Boolean = notificationSound

    /**
     * Only stores the flag; callers that read it decide whether the sound plays.
     */
    fun setNotificationSound(enabled: Boolean) {
        notificationSound = enabled
    }

    /**
     * Reading creates empty settings if none exist, and that posts them to observers.
     */
    fun isPrivateChatEnabled(): Boolean = liveClassSettings().pc

    /**
     * Changes pc in place without broadcasting or notifying anyone; setPrivateChatSetting is the
     * variant that sends the change.
     */
    fun setPrivateChatEnabled(enabled: Boolean) {
        liveClassSettings().pc = enabled
    }

    /** Keeps whether the host wants private chat. */
    fun updatePrivateChat(enabled: Boolean) {
        // Records the wish only; the room's pc setting is left untouched.
        privateChatWanted = enabled
    }

    /** True when the chat is on and the host wanted private chat before it went off. */
    fun canEnablePrivateChat(): Boolean = privateChatWanted && liveClassSettings().chat

    /** Turns private chat on or off for the room. */
    fun setPrivateChatSetting(enabled: Boolean) {
        // Because sendMetaData sends the whole object, this broadcast also carries the current
        // chat, hand-raise, blocked and pin values.
        liveClassSettings().pc = enabled
        sendMetaData()
    }

    /** Ends private chat for the room. */
    fun stopPrivateChat() {
        // The wish is cleared first, so canEnablePrivateChat returns false afterwards; then pc is
        // broadcast as off.
        privateChatWanted = false
        setPrivateChatSetting(false)
    }

    /**
     * Turns the room's chat on or off and broadcasts the change; pc is left as it is.
     */
    fun setRepliesChat(enabled: Boolean) {
        liveClassSettings().chat = enabled
        sendMetaData()
    }

    /**
     * Changes hr locally only. Observers and the room learn of it at the next sendMetaData.
     */
    fun setHandRaiseRequest(enabled: Boolean) {
        liveClassSettings().hr = enabled
    }

    /** Tells the room whether students may raise their hands. */
    fun setHandRaiseRequestStatus(enabled: Boolean) {
        liveClassSettings().hr = enabled
        sendMetaData()
    }

    fun onCameraChanged(cameraType: Int) {
        cameraFacing.value = cameraType
    }

    /** Sends the class's settings to the room ("metadata" message) and to its screens. */
    private fun sendMetaData() {
        // Always sends the whole settings object, so each broadcast carries every setting, not
        // only the one that changed.
        val values = liveClassSettings()
        // With no SDK connected the broadcast is skipped, but the line below still updates
        // observers here.
        HmsManager.sdk?.sendBroadcastMessage(Gson().toJson(values), METADATA, null)
        metaDataValues.value = values
    }

    /** The signed-in member as the chat knows it. */
    class MemberData {
        /**
         * Stays 0 until set. requestHandRaise sends it as the sender id, so an unset id goes out
         * as "0".
         */
        var userId: Long = 0

        /** True once the chat's welcome (first empty state) was shown to this member. */
        var hasSeenWelcome: Boolean = false
    }

    /**
     * One instance per view model, whose fields are changed in place.
     */
    val memberData = MemberData()

    /** The class's settings and pinned message, as the chat reads them. */
    val metaData: HMSMetaDataValues
        get() = liveClassSettings()

    /**
     * Settings for the chat's host-side apply (the tutor's labels); the room's settings reach a
     * student's chat through [sessionMetaDataLiveData] alone, so her chat keeps the student's labels.
     */
    val metaDataLiveData = MutableLiveData<HMSMetaDataValues>()

    /** The class's settings as they come from the room, for a student's chat. */
    val sessionMetaDataLiveData: MutableLiveData<HMSMetaDataValues>
        get() = metaDataValues

    /** The chat's messages. */
    val messages: List<co.valmera.app.data.model.antmedia.Messages>
        get() = LiveClassManager.instance.messages

    /** True while the chat panel is open full size (a student's chat), false while it is collapsed. */
    val chatLayoutLiveData = MutableLiveData<Boolean>()

    /** The hand-raise state of this student, as the chat's hand-raise button shows it. */
    val chatEventsLiveData = MutableLiveData<co.valmera.app.ui.antmedia.ui.session.HandRaiseStatus>()

    /** True to hide the tutor's chat label. */
    val tutorChatLabelLiveData = MutableLiveData<Boolean>()

    /**
     * Set by setHandRaised, and by requestHandRaise, which sets it to the opposite of cancel.
     */
    private var handRaised: Boolean = false
    private var inputActive: Boolean = false
    private var emptyStateVisible: Boolean = false

    /**
     * Uses the same test as isHost; both are true exactly when student is false.
     */
    fun isTutor(): Boolean = !student

    /** True for the room's host (the class's tutor). */
    fun isHost(): Boolean = !student

    fun isHandRaised(): Boolean = handRaised

    fun setHandRaised(raised: Boolean) {
        handRaised = raised
    }

    /** True when private chat is always on: a class with a waiting room. */
    fun isPrivateChatSession(): Boolean = waitingRoomEnabled

    fun setInputActive(active: Boolean) {
        inputActive = active
    }

    /**
     * This and markPanelClosed only log the tag; neither changes state.
     */
    fun onChatTapped(tag: String) {
        Log.d(TAG, "chat tapped from $tag")
    }

    fun markPanelClosed(tag: String) {
        Log.d(TAG, "chat closed from $tag")
    }

    fun setChatPanelOpen(open: Boolean) {
        chatLayoutLiveData.value = open
    }

    /**
     * A null panel state counts as closed.
     */
    fun isChatPanelOpen(): Boolean = chatLayoutLiveData.value == true

    /**
     * Runs the same check as isBlocked, using the user id as the connection id.
     */
    fun isUserBlocked(userId: String): Boolean = isBlocked(userId)

    fun setEmptyStateVisible(visible: Boolean) {
        emptyStateVisible = visible
    }

    /** True while the chat's welcome waits for the member's "Got it". */
    fun isUserAllowed(): Boolean = emptyStateVisible

    /** True for a student while the host lets hands be raised. */
    fun canRaiseHand(): Boolean = student && metaData.hr

    /** Raises this student's hand ([cancel]: withdraws it) and tells the room's host. */
    fun requestHandRaise(cancel: Boolean) {
        // Local state is updated before sending, so the chat's hand-raise button changes even when
        // no host is connected.
        handRaised = !cancel
        chatEventsLiveData.value = if (cancel) co.valmera.app.ui.antmedia.ui.session.HandRaiseStatus.HR_REQ_WITHDRAW else co.valmera.app.ui.antmedia.ui.session.HandRaiseStatus.HR_REQ
        // The status was set on the line above, so it is read back here. Its enum name becomes the
        // message's content, and the user id its sender.
        val message = co.valmera.app.data.model.antmedia.HandRaiseMessage(chatEventsLiveData.value!!.name, memberData.userId.toString())
        // Sends one message to each peer whose role is named "host". With no SDK or no host peer,
        // nothing is sent.
        HmsManager.sdk?.peers?.filter { it.hmsRole.name == "host" }?.forEach { HmsManager.sendHandRaiseMessage(message, it) }
    }

    /** Pins [message] above the room's chat; an empty message unpins. */
    fun pinMessage(message: String) {
        // Replaces any earlier pin and stamps this one with the current epoch milliseconds as
        // text.
        metaData.pin = HMSMetaDataValues.Pin(message, System.currentTimeMillis().toString())
        sendMetaData()
    }

    /** Blocks [userId] from the room's chat, or unblocks one who is blocked. */
    fun blockUser(userId: String, userName: String) {
        // Toggles the block first, then broadcasts the whole settings object, so every chat sees
        // the new blocked list.
        setBlockStatus(userId, userName)
        sendMetaData()
    }

    /** True when the room's count is shown shortened (1.2k). */
    fun shouldFormatCount(): Boolean = (peopleCount.value ?: 0) >= 1000

    /** [count] less [offset], shortened to thousands (1.2k) from 1000 on. */
    fun formatCount(count: Int, offset: Int): String {
        // Clamps at 0 before formatting, so count 3 with offset 5 gives "0".
        val n = maxOf(count - offset, 0)
        // Locale.ENGLISH keeps "." as the separator on every device. Count 1234 with offset 0
        // gives "1.2k", and count 1000 with offset 1 gives "999".
        return if (n >= 1000) String.format(java.util.Locale.ENGLISH, "%.1fk", n / 1000.0) else n.toString()
    }

    companion object {
        /**
         * The log tag that every Log.d call in this class uses.
         */
        private const val TAG = "LiveSessionViewModel"

        /** The type of the room messages that carry the class's settings. */
        const val METADATA = "metadata"
    }
}
