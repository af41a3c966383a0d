/*
 * Joins one video room per screen through the SDK, keeps the live connection in the shared
 * HmsManager.sdk, and lets LiveClassManager's singleton carry participants and room callbacks into
 * LiveSessionViewModel. Side panels all go into the single live_session_panel container through
 * showPanel, while tabs asked for on LiveClassManager's fragment-switch bus go into whatever
 * container the event names. The view model drives the rest: leaveRequested tears the room down
 * once, submittedOption is broadcast to the room, and the enroll LiveData opens the store.
 * viewModel.student must be set before joinRoom, because the joined role and the visible controls
 * both depend on it.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import android.hardware.camera2.CameraCharacteristics
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.LiveClassScreenBinding
import co.valmera.app.R
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.ui.antmedia.ui.session.fragments.ChatFragment
import co.valmera.app.ui.antmedia.ui.session.fragments.LiveSessionRoomFragment
import co.valmera.app.ui.antmedia.ui.session.fragments.PollsFragment
import co.valmera.app.ui.antmedia.ui.session.fragments.SessionMenuFragment
import co.valmera.app.ui.antmedia.ui.session.fragments.SettingsFragment
import co.valmera.app.ui.antmedia.ui.session.fragments.TrialCourseLiveClassFragment
import co.valmera.app.ui.antmedia.ui.session.newLive.DotMenuOptionFragment
import co.valmera.app.ui.antmedia.ui.session.newLive.StatsForNerdsFragment
import co.valmera.app.ui.antmedia.ui.session.newLive.endSession.EndSessionDialogFragment
import co.valmera.app.ui.antmedia.ui.session.newLive.endSession.RateYourFragment
import co.valmera.app.ui.antmedia.ui.session.newLive.endSession.YourFeedbackFragment
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.SchedulerProvider
import com.google.gson.Gson
import event.FragmentSwitchEvent
import helpers.AppUtils
import helpers.DeeplinkNavigator
import hms.HmsManager
import io.reactivex.disposables.Disposable
import listeners.CommonMessageDialogListener
import live.hms.video.sdk.HMSSDK
import live.hms.video.sdk.models.HMSPeer
import live.hms.video.sdk.models.role.HMSRole
import liveclass.LiveClassManager
import viewmodel.LiveSessionViewModel

/**
 * A live class, as the LIVE_CLASS deeplink opens it: PARAM_ROOM_ID the room (none: the signed-in
 * tutor's own room), PARAM_SESSION_NAME its name. Joins the room through the video SDK
 * (HmsManager.sdk) as its host (a tutor) or a student, and hosts the session panel's fragments:
 * the people in the room (the count or People), the chat (Chat: the menu of chat, room and settings tabs), the poll sent to the room (Polls), the stream's
 * stats (the network strength), the ⋮ menu, the host's settings (Settings); a student of a live session (PARAM_ROOM_ID its id) is
 * first shown the course the class offers, if any. Leaving (Leave, back) asks with the end-of-session
 * dialog; once left, the feedback panel shows with the rating dialog over it.
 */
class LiveSessionActivity : BaseActivity() {
    @JvmField var activityDependency: SchedulerProvider? = null

    private lateinit var header: LiveClassScreenBinding
    private lateinit var viewModel: LiveSessionViewModel
    /**
     * Set once the room has been left; it keeps leave() from running twice and switches back and
     * destroy handling from asking to finishing.
     */
    private var left = false
    /**
     * The course-offer request, disposed in onDestroy so a late reply does not reach a destroyed
     * screen.
     */
    private var offer: Disposable? = null
    /**
     * Subscription to LiveClassManager's fragment-switch bus, held only so onDestroy can dispose
     * it.
     */
    private var menuSwitch: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Kotlin property reads BaseActivity.getMActivityComponent(), so the component is
        // built here on first use before the screen injects its fields.
        mActivityComponent.injectLiveSessionActivity(this)
        setContentView(R.layout.activity_live_session)
        viewModel = ViewModelProvider(this)[LiveSessionViewModel::class.java]
        // Anyone not of the tutor type counts as a student; the joined role, the Go Live and
        // settings buttons and the course offer all follow this flag, so it is set before
        // joinRoom.
        viewModel.student = dataManager.userType != AppConstants.UserType.TUTOR.value
        viewModel.memberData.userId = dataManager.userId.toLong()
        header = LiveClassScreenBinding(null, findViewById(R.id.live_class_header))
        // Without a session name extra the header shows the default name string.
        header.tvLiveClassName.text = intent.getStringExtra(PARAM_SESSION_NAME) ?: getString(R.string.live_session_default_name)
        header.tvGoLive.visibility = if (viewModel.student) View.GONE else View.VISIBLE
        // With no PARAM_ROOM_ID the room id is built from the user id, e.g. user 42 joins
        // "tutor-42".
        joinRoom(intent.getStringExtra(PARAM_ROOM_ID) ?: "tutor-${dataManager.userId}")

        // The header's participant count and the People button open the same room panel.
        header.tvTotalParticipantCount.setOnClickListener { showPanel(LiveSessionRoomFragment.createInstance()) }
        findViewById<View>(R.id.tv_session_people).setOnClickListener { showPanel(LiveSessionRoomFragment.createInstance()) }
        // The chat opens the session's menu on its Chat tab (a tutor also gets Room and Settings).
        findViewById<View>(R.id.tv_session_chat).setOnClickListener { showPanel(sessionMenu(0)) }
        // Each FragmentSwitchEvent on the shared bus swaps the container it names to a menu tab;
        // the subscription lasts until onDestroy.
        menuSwitch = LiveClassManager.instance.getFragmentSwitchBus().toObservable()
            .ofType(FragmentSwitchEvent::class.java).subscribe { showMenuTab(it) }
        findViewById<View>(R.id.tv_session_polls).setOnClickListener { showPanel(PollsFragment.newInstance()) }
        // Shown as a dialog over the panel instead of replacing it.
        header.ivNetworkStrength.setOnClickListener { StatsForNerdsFragment.newInstance().show(supportFragmentManager, "stats") }
        findViewById<View>(R.id.tv_session_menu).setOnClickListener { DotMenuOptionFragment().show(supportFragmentManager, "menu") }
        // The host's settings of the class: chat, private chat, hand raise, camera and mic.
        findViewById<View>(R.id.tv_session_settings).visibility = if (viewModel.student) View.GONE else View.VISIBLE
        findViewById<View>(R.id.tv_session_settings).setOnClickListener { showSettings() }
        header.ivBackButton.setOnClickListener { askToLeave() }
        findViewById<View>(R.id.tv_session_leave).setOnClickListener { askToLeave() }

        // leave() is reached only through this observer, so the room is left when the view model
        // emits leaveRequested, not straight from the dialog.
        viewModel.leaveRequested.observe(this) { leave() }
        // A student's answer goes to the room, where the host reads it.
        viewModel.submittedOption.observe(this) { HmsManager.sdk?.sendBroadcastMessage(Gson().toJson(it), POLL_ANSWER, null) }
        // Only on a fresh start; after recreation the fragment manager restores whichever panel
        // was showing.
        if (savedInstanceState == null) showPanel(LiveSessionRoomFragment.createInstance())
        // A student is offered the course of the class (PARAM_ROOM_ID a live session's id);
        // enrolling opens the course store. A class that offers none shows no offer.
        viewModel.getEnrollLiveData().observe(this) {
            // Every value the enroll LiveData emits opens the store screen again; the value itself
            // is not read.
            DeeplinkNavigator.navigate(this, DeeplinkModel().apply { screen = DeeplinkNavigator.SCREEN_STORE })
        }
        if (viewModel.student && savedInstanceState == null) {
            // A room id that is not an integer gives null and loads no offer; a restored screen
            // does not load it again either.
            intent.getStringExtra(PARAM_ROOM_ID)?.toIntOrNull()?.let { loadCourseOffer(it) }
        }
    }

    private fun loadCourseOffer(sessionId: Int) {
        // The request runs on the io scheduler and answers on the ui one; a failure is only
        // logged, so the student stays on the room panel.
        offer = dataManager.getLiveSessionCourseDetails(dataManager.accessToken, sessionId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                // The course goes into the view model first, so TrialCourseLiveClassFragment finds
                // it when commitNow attaches it.
                viewModel.getCourseDetailsLiveData().value = it
                showPanel(TrialCourseLiveClassFragment.newInstance())
            }, { AppUtils.logException(it) })
    }

    /**
     * Joins [roomId] (leaving a room joined before) and shows who is in it; the room's last
     * settings and poll, and from then on what its other peers send and do, reach the class's state.
     */
    private fun joinRoom(roomId: String) {
        // Leaves any room a previous SDK instance joined, including the one kept when this screen
        // was recreated without finishing.
        HmsManager.sdk?.leave()
        // A fresh SDK that knows every role in ROLES.
        val sdk = HMSSDK(ROLES.map { HMSRole(it) })
        val role = if (viewModel.student) "student" else HOST
        // Joins as the signed-in user (an empty name when there is none) under the chosen role;
        // LiveClassManager's listener feeds room events into viewModel.
        sdk.join(roomId, HMSPeer(dataManager.userName ?: "", dataManager.userId.toString(), HMSRole(role), null), LiveClassManager.instance.roomListener(viewModel))
        // Published in the shared holder so leave(), onDestroy and the poll-answer sender reach
        // the same connection.
        HmsManager.sdk = sdk
        // Seeds the participant list from the peers the SDK holds right after join; later changes
        // arrive through the room listener.
        val participants = sdk.peers.map { LiveClassManager.instance.participant(it) }
        LiveClassManager.instance.setParticipants(participants)
        LiveClassManager.instance.onRoomJoined(sdk, viewModel)
        // Each count update goes to the view model and the header, e.g. 5 fills
        // live_session_in_class with 5.
        LiveClassManager.instance.participantsCount.observe(this) {
            viewModel.peopleCount.value = it
            header.tvTotalParticipantCount.text = getString(R.string.live_session_in_class, it)
        }
        // The host's own settings (a pinned message) show in her open chat at once.
        if (!viewModel.student) viewModel.metaDataValues.observe(this) { values ->
            supportFragmentManager.fragments.filterIsInstance<ChatFragment>().forEach { it.postMetaDataUpdate(values) }
        }
    }

    private fun showSettings() {
        showPanel(settingsFragment())
    }

    private fun settingsFragment(): Fragment {
        // The class settings are read each time, so a new settings panel shows the current chat
        // and settings.hr values.
        val settings = viewModel.liveClassSettings()
        // The host flag is !viewModel.student and the lens is the front camera; the other flags
        // are fixed.
        return SettingsFragment.newInstance(settings.chat, viewModel.isNotificationSoundEnabled(), !viewModel.student, false,
            true, settings.hr, CameraCharacteristics.LENS_FACING_FRONT, false)
    }

    /** The session's menu opened on its tab [fragmentId] (0 chat, 1 room, 2 settings). */
    private fun sessionMenu(fragmentId: Int): Fragment = SessionMenuFragment().apply {
        // USER_TYPE 1 marks a student and 0 a tutor; PARAM_STUDENT_COUNT is always true.
        arguments = Bundle().apply {
            putInt("FRAGMENT_ID", fragmentId)
            putInt("USER_TYPE", if (viewModel.student) 1 else 0)
            putBoolean("PARAM_STUDENT_COUNT", true)
        }
    }

    /** Shows the panel of the menu's tab the event asks for in its container. */
    private fun showMenuTab(event: FragmentSwitchEvent) {
        // Positions 0 to 2 map to chat, room and settings; any other position returns without a
        // transaction.
        val fragment = when (event.position) {
            0 -> ChatFragment.createFragment()
            1 -> LiveSessionRoomFragment.createInstance()
            2 -> settingsFragment()
            else -> return
        }
        // commit() is asynchronous, unlike showPanel's commitNow, so the tab is swapped later on
        // the main thread.
        supportFragmentManager.beginTransaction().replace(event.containerId, fragment).commit()
    }

    private fun showPanel(fragment: Fragment) {
        // commitNow runs the replace before returning and adds nothing to the back stack, so each
        // panel simply replaces the last.
        supportFragmentManager.beginTransaction().replace(R.id.live_session_panel, fragment).commitNow()
    }

    private fun askToLeave() {
        val dialog = EndSessionDialogFragment.newInstance(getString(R.string.live_session_stay), getString(R.string.live_session_leave),
            getString(R.string.live_session_leave_question), null)
        dialog.listener = object : CommonMessageDialogListener {
            // Stay only closes the dialog.
            override fun onLeftOptionClicked() = dialog.dismiss()

            override fun onRightOptionClicked() {
                dialog.dismiss()
                // Passes whether this user is the host; the screen itself leaves only when
                // leaveRequested is observed.
                viewModel.leaveSession(!viewModel.student)
            }
        }
        dialog.show(supportFragmentManager, "end_session")
    }

    /** Leaves the room once; the feedback panel and the rating dialog follow. */
    private fun leave() {
        // Repeated leaveRequested emissions after the first do nothing.
        if (left) return
        left = true
        HmsManager.sdk?.leave()
        // Cleared so that onDestroy and the poll-answer sender find no room.
        HmsManager.sdk = null
        // Empties the participant list held by the LiveClassManager singleton, which lives on past
        // this screen.
        LiveClassManager.instance.setParticipants(emptyList())
        showPanel(YourFeedbackFragment())
        // The rating dialog sits over the feedback panel.
        RateYourFragment().show(supportFragmentManager, "rate")
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Before leaving, back asks like the Leave button; after leaving it finishes the screen
        // the normal way.
        if (left) super.onBackPressed() else askToLeave()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops pending results from reaching a destroyed screen.
        offer?.dispose()
        menuSwitch?.dispose()
        // Only a finishing screen that never left drops the room; on a configuration change the
        // connection stays in HmsManager.sdk until the new instance's joinRoom leaves and rejoins.
        if (!left && isFinishing) {
            HmsManager.sdk?.leave()
            HmsManager.sdk = null
        }
    }

    companion object {
        /**
         * Intent extra keys that onCreate reads.
         */
        const val PARAM_ROOM_ID = "PARAM_ROOM_ID"
        const val PARAM_SESSION_NAME = "PARAM_SESSION_NAME"
        private const val HOST = "host"
        /** The room's roles: the host, students (over HLS or WebRTC) and a student whose raised hand is accepted. */
        private val ROLES = listOf(HOST, "student", "studentwebrtc", "studenthandraise")
        /** Room message types: a poll (a CreatedPollData) and a student's answer (an OptionData). */
        const val POLL = LiveClassManager.POLL
        /**
         * Message type under which a student's answer is broadcast.
         */
        const val POLL_ANSWER = "poll_answer"
    }
}
