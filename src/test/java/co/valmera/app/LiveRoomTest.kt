/*
 * Drives one live session, room "2", under Robolectric from both sides, with extra SDK instances
 * standing in as the other peers. In the first test the app is the tutor: a student peer joins,
 * chats, raises his hand and leaves, and the tutor pins his message, accepts, ends and rejects his
 * hand, and blocks him from People. In the second test the app is the student: the tutor's
 * broadcasts (chat, METADATA settings with REPLIES, and a poll) change what his screen offers, and
 * his own messages and hand raise reach her. Both tests share one Backend, which the companion
 * starts once for the class and stops after it.
 */
package co.valmera.app

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.hodor.lcvsw.R
import co.valmera.app.data.model.antmedia.CreatedPollData
import co.valmera.app.data.model.antmedia.HandRaiseMessage
import co.valmera.app.data.model.antmedia.Messages
import co.valmera.app.data.model.antmedia.OptionData
import co.valmera.app.data.model.hms.HMSMetaDataValues
import co.valmera.app.ui.antmedia.ui.session.activities.LiveSessionActivity
import co.valmera.app.ui.antmedia.ui.session.fragments.TrialCourseLiveClassFragment
import co.valmera.app.utils.AppConstants
import com.google.gson.Gson
import hms.HmsManager
import live.hms.video.sdk.HMSSDK
import live.hms.video.sdk.models.HMSPeer
import live.hms.video.sdk.models.role.HMSRole
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import viewmodel.LiveSessionViewModel

/**
 * One live room, live session 2, from each side: tutor Asha's class hears Ravi (the video SDK's
 * peer in the room) join, chat, raise his hand and leave, and she answers his hand in People;
 * Ravi's class hears Asha's messages, settings, pin, poll and her answer to his hand.
 */
@RunWith(RobolectricTestRunner::class)
class LiveRoomTest {

    /**
     * Reads the header's participant count, which includes the app's own peer; for example, a
     * tutor and one student read "2 in class".
     */
    private fun inClass(session: LiveSessionActivity) = session.findViewById<TextView>(R.id.tvTotalParticipantCount).text.toString()

    /**
     * A String is passed through as it is, so sending "false" puts false on the wire, where
     * Gson().toJson("false") would add quotes; any other value is turned into Gson JSON.
     */
    private fun json(value: Any) = value as? String ?: Gson().toJson(value)

    /** Ravi's row in the open People panel. */
    private fun raviRow(session: LiveSessionActivity): View {
        // The RecyclerView only has child views after a layout pass, so the panel is laid out
        // before its children are read.
        layOut(session)
        val list = session.findViewById<RecyclerView>(R.id.rv_participants)
        // This only searches the rows that are attached, and first() throws if no row carries the
        // name, which fails the calling test.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_participant_name).text.toString() == "Ravi Kumar" }
    }

    @Test
    fun ravisMessageAndRaisedHandReachAshaWhoAnswersItInPeople() {
        // The app joins as the tutor, and the student's SDK joins the same room "2" as peer "2"
        // with the student role.
        val session = goLive(backend)
        val ravi = HMSSDK(emptyList()).apply { join("2", HMSPeer("Ravi Kumar", "2", HMSRole("student"), null)) }
        Backend.awaitMain { inClass(session) == "2 in class" }
        // People counts only the other peers, so it shows 1 while the header shows 2.
        assertEquals("People (1)", session.findViewById<TextView>(R.id.tv_people_count).text.toString())

        ravi.sendBroadcastMessage(json(Messages("2", "Is page 42 on the test?", "Ravi Kumar", 1, "0", false)), HmsManager.CHAT, null)
        tapClickable(session, "Chat")
        // Asha pins his message: it shows above her chat and reaches the room.
        (findShown(session, "Is page 42 on the test?").parent as View).performLongClick()
        // Finding the text inside containerPinnedChats, and not just anywhere on screen, is what
        // shows that the message was pinned.
        findShown(session, "Is page 42 on the test?", session.findViewById(R.id.containerPinnedChats))
        // The pin travels as the last METADATA message the student's SDK received; pin!! fails the
        // test if that message has no pin.
        assertEquals("Is page 42 on the test?", Gson().fromJson(ravi.getMessages(LiveSessionViewModel.METADATA).last(), HMSMetaDataValues::class.java).pin!!.m)

        // Ravi raises his hand; People offers to accept it, which gives him the hand-raise role, and
        // ending it takes the role back.
        val raise = { ravi.sendDirectMessage(json(HandRaiseMessage("HR_REQ", "2")), HmsManager.HAND_RAISE, ravi.peers.first { it.hmsRole.name == "host" }, null) }
        raise()
        session.findViewById<View>(R.id.tv_session_people).performClick()
        // The reject icon appearing on the row is the sign that the request has arrived.
        Backend.awaitMain { raviRow(session).findViewById<View>(R.id.iv_hand_raise_reject).isShown }
        // The same accept view is clicked twice: the first click grants the role and the click at
        // 76 ends it.
        raviRow(session).findViewById<View>(R.id.iv_hand_raise_accept_reject).performClick()
        Backend.awaitMain { ravi.localPeer.hmsRole.name == "studenthandraise" && !raviRow(session).findViewById<View>(R.id.iv_hand_raise_reject).isShown }
        raviRow(session).findViewById<View>(R.id.iv_hand_raise_accept_reject).performClick()
        Backend.awaitMain { ravi.localPeer.hmsRole.name == "student" && !raviRow(session).findViewById<View>(R.id.iv_hand_raise_accept_reject).isShown }
        // Raised again and rejected: Ravi is told so.
        raise()
        Backend.awaitMain { raviRow(session).findViewById<View>(R.id.iv_hand_raise_reject).isShown }
        raviRow(session).findViewById<View>(R.id.iv_hand_raise_reject).performClick()
        // Rejecting answers the student directly, and that answer is the last message he received.
        assertEquals("HR_REQ_REJ", Gson().fromJson(ravi.receivedMessages.last().message, HandRaiseMessage::class.java).status)

        // The menu of Ravi's row offers to block him, which Asha confirms.
        raviRow(session).findViewById<View>(R.id.iv_menu_options).performClick()
        // The row's menu is a PopupWindow, which is read through Robolectric's application shadow.
        val menu = shadowOf(session.application).latestPopupWindow
        assertTrue(menu.isShowing)
        assertEquals("Block user", menu.contentView.findViewById<TextView>(R.id.tvBlockUser).text.toString())
        menu.contentView.findViewById<View>(R.id.tvBlockUser).performClick()
        // Runs the queued main-thread work so the confirmation dialog exists before it is tapped.
        ShadowLooper.idleMainLooper()
        tap(session, "Yes, block", dialogRoot())
        Backend.awaitMain { raviRow(session).findViewById<View>(R.id.iv_blocked_status).visibility == View.VISIBLE }

        ravi.leave()
        Backend.awaitMain { inClass(session) == "1 in class" }
        // The app's own SDK connection leaves as well; sdk!! fails if the app never set one.
        HmsManager.sdk!!.leave()
    }

    @Test
    fun ashasMessagesSettingsPinAndPollReachRaviAndHerAnswerToHisHand() {
        // Signs in as the student; that screen then opens the trial class in LiveSessionActivity.
        val home = launchAs(backend, "9876500002", AppConstants.UserType.STUDENT)
        tap(home, "Quadratic equations trial class")
        val session = open(home.nextScreen(), LiveSessionActivity::class.java)
        Backend.awaitMain { session.supportFragmentManager.findFragmentById(R.id.live_session_panel) is TrialCourseLiveClassFragment }
        val asha = HMSSDK(emptyList()).apply { join("2", HMSPeer("Asha Rao", "1", HMSRole("host"), null)) }
        val kiran = HMSSDK(emptyList()).apply { join("2", HMSPeer("Kiran Das", "5", HMSRole("student"), null)) }
        // Three in class: this student, the tutor and the second student.
        Backend.awaitMain { inClass(session) == "3 in class" }
        val send = { type: String, value: Any -> asha.sendBroadcastMessage(json(value), type, null) }

        send(HmsManager.CHAT, Messages("1", "Open page 42", "Asha Rao", 1, "0", false))
        tapClickable(session, "Chat")
        findShown(session, "Open page 42")
        // Chat off: Ravi can no longer write.
        send(LiveSessionViewModel.METADATA, HMSMetaDataValues().apply { chat = false })
        send(HmsManager.REPLIES, "false")
        findShown(session, "Chat is turned off")
        assertFalse(session.findViewById<View>(R.id.ibSend).isShown)

        // Chat on with private chat, a pin and no hand raise: his message reaches Asha alone.
        send(LiveSessionViewModel.METADATA, HMSMetaDataValues().apply { pc = true; hr = false; pin = HMSMetaDataValues.Pin("Test on Friday", "0") })
        send(HmsManager.REPLIES, "true")
        findShown(session, "Private chat is on: your messages reach only the tutor")
        findShown(session, "Test on Friday", session.findViewById(R.id.containerPinnedChats))
        val input = session.findViewById<EditText>(R.id.etEmoji)
        input.setText("Is page 42 on it?")
        session.findViewById<View>(R.id.ibSend).performClick()
        assertEquals("Is page 42 on it?", Gson().fromJson(asha.receivedMessages.last().message, Messages::class.java).message)
        // Private chat: the second student's CHAT messages hold only the tutor's broadcast, not
        // this student's question.
        assertEquals(listOf("Open page 42"), kiran.receivedMessages.filter { it.type == HmsManager.CHAT }.map { Gson().fromJson(it.message, Messages::class.java).message })
        session.findViewById<View>(R.id.ibEmoji).performClick()
        // This METADATA set hr = false, and the hand-raise button stays hidden once the emoji
        // panel has been toggled.
        assertFalse(session.findViewById<View>(R.id.ibHandRaise).isShown)

        // Hand raise on: his raised hand reaches Asha, and her accepting it reaches him.
        send(LiveSessionViewModel.METADATA, HMSMetaDataValues().apply { pc = true })
        // Provided from the activity's own store, so this is the same view model instance the
        // screen uses.
        val viewModel = androidx.lifecycle.ViewModelProvider(session)[LiveSessionViewModel::class.java]
        Backend.awaitMain { viewModel.canRaiseHand() }
        input.setText("?")
        // The text is set and then cleared so the input's change handling runs, leaving the field
        // empty before the button is looked for.
        input.setText("")
        val hand = session.findViewById<View>(R.id.ibHandRaise)
        // The layout is run on each check because isShown depends on the current view tree.
        Backend.awaitMain { layOut(session); hand.isShown }
        hand.performClick()
        assertEquals(HandRaiseMessage("HR_REQ", "2"), Gson().fromJson(asha.receivedMessages.last().message, HandRaiseMessage::class.java))
        // Accepting is a role change made by the tutor's SDK; the student's view model should then
        // show an HR_ACC event and a raised hand.
        asha.changeRole(asha.peers.first { it.name == "Ravi Kumar" }, HMSRole("studenthandraise"), true, null)
        Backend.awaitMain { viewModel.chatEventsLiveData.value?.name == "HR_ACC" && viewModel.isHandRaised() }

        // A poll sent after he joined reaches him.
        send(LiveSessionActivity.POLL, CreatedPollData("2 + 2?", listOf(OptionData(1, "4"))))
        tapClickable(session, "Polls")
        // The poll list shows the question with a "Q. " prefix.
        findShown(session, "Q. 2 + 2?")
        kiran.leave()
        asha.leave()
        HmsManager.sdk!!.leave()
    }

    /**
     * One Backend serves every test in the class: it is started before the first test and stopped
     * after the last.
     */
    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
