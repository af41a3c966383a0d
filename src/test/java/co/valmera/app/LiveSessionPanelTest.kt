/*
 * Covers the live session panel from both roles. The tutor test checks the class name, the
 * participant count and the People list, then the one-item ⋮ menu. Leaving moves the tutor to the
 * feedback and rating screens, clears HmsManager.sdk and leaves the student alone in the room. The
 * student test opens the class from a deep link, offers the batch's course, answers a poll
 * broadcast before he joined, and leaves through the same end dialog. panel returns whatever
 * fragment currently fills the session's panel container.
 */
package co.valmera.app

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import co.hodor.lcvsw.R
import co.valmera.app.data.model.antmedia.CreatedPollData
import co.valmera.app.data.model.antmedia.OptionData
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.ui.antmedia.ui.session.activities.LiveSessionActivity
import co.valmera.app.ui.antmedia.ui.session.fragments.LiveSessionRoomFragment
import co.valmera.app.ui.antmedia.ui.session.fragments.PollsFragment
import co.valmera.app.ui.antmedia.ui.session.fragments.TrialCourseLiveClassFragment
import co.valmera.app.ui.common.videostore.courseListing.CourseListingActivity
import co.valmera.app.ui.antmedia.ui.session.newLive.DotMenuOptionFragment
import co.valmera.app.ui.antmedia.ui.session.newLive.endSession.EndSessionDialogFragment
import co.valmera.app.ui.antmedia.ui.session.newLive.endSession.RateYourFragment
import co.valmera.app.ui.antmedia.ui.session.newLive.endSession.YourFeedbackFragment
import co.valmera.app.utils.AppConstants
import com.google.gson.Gson
import helpers.DeeplinkNavigator
import hms.HmsManager
import live.hms.video.sdk.HMSSDK
import live.hms.video.sdk.models.HMSPeer
import live.hms.video.sdk.models.role.HMSRole
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The live session panel: tutor Asha goes live from her batch's live tab and sees who is in her
 * room, her ⋮ menu and the end of the class; a student in a class is offered its course and
 * answers the poll sent to it.
 */
@RunWith(RobolectricTestRunner::class)
class LiveSessionPanelTest {

    private fun panel(session: LiveSessionActivity) = session.supportFragmentManager.findFragmentById(R.id.live_session_panel)

    /** The texts of the rows [list] shows with [textId]. */
    private fun rows(list: RecyclerView, textId: Int): List<String> {
        // Lays the list out at a fixed size so that its rows exist as children. Only rows that are
        // attached are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(textId).text.toString() }
    }

    @Test
    fun aTutorGoesLiveSeesWhoIsInTheRoomHerMenuAndEndsTheClassWithTheFeedback() {
        // Ravi is in Asha's room already, as the video SDK would have him.
        val ravi = HMSSDK(emptyList()).apply { join("2", HMSPeer("Ravi Kumar", "2", HMSRole("student"), null)) }
        val session = goLive(backend)

        assertEquals("Quadratic equations trial class", session.findViewById<TextView>(R.id.tvLiveClassName).text.toString())
        assertEquals("2 in class", session.findViewById<TextView>(R.id.tvTotalParticipantCount).text.toString())
        val people = panel(session) as LiveSessionRoomFragment
        // The student who was already in the room is listed before the tutor.
        assertEquals(listOf("Ravi Kumar", "Asha Rao"), rows(people.requireView().findViewById(R.id.rv_participants), R.id.tv_participant_name))

        tapClickable(session, "⋮")
        val menu = session.supportFragmentManager.findFragmentByTag("menu") as DotMenuOptionFragment
        // The tutor's menu holds a single option.
        assertEquals(1, menu.requireView().findViewById<RecyclerView>(R.id.rvMenuOptions).adapter!!.itemCount)
        menu.dismiss()
        // The dismissal is applied at once, so the menu is gone before the leave button is tapped.
        session.supportFragmentManager.executePendingTransactions()

        session.findViewById<View>(R.id.tv_session_leave).performClick()
        session.supportFragmentManager.executePendingTransactions()
        val end = session.supportFragmentManager.findFragmentByTag("end_session") as EndSessionDialogFragment
        // The end dialog shows no detail message in this case.
        assertEquals(View.GONE, end.requireView().findViewById<View>(R.id.tvDetailMessage).visibility)
        tapClickable(session, "Leave", end.requireView())
        assertTrue(panel(session) is YourFeedbackFragment)
        assertTrue(session.supportFragmentManager.findFragmentByTag("rate") is RateYourFragment)
        // Leaving clears HmsManager.sdk, and only the student is still in the room.
        assertNull(HmsManager.sdk)
        assertEquals(listOf("Ravi Kumar"), ravi.peers.map { it.name })
        ravi.leave()
    }

    @Test
    fun aStudentInTheClassIsOfferedItsCourseAndAnswersThePollSentToTheRoom() {
        val asha = HMSSDK(emptyList()).apply {
            join("2", HMSPeer("Asha Rao", "1", HMSRole("host"), null))
            // The poll is broadcast before the student's session exists, so his Polls panel must
            // show a poll sent earlier.
            sendBroadcastMessage(Gson().toJson(CreatedPollData("2 + 2?", listOf(OptionData(2, "5"), OptionData(1, "4")))), LiveSessionActivity.POLL, null)
        }
        val home = launchAs(backend, "9876500002", AppConstants.UserType.STUDENT)
        // The deep link names the live class screen, room "2" and the class name, as the home's
        // card would.
        val link = DeeplinkModel().apply { screen = DeeplinkNavigator.SCREEN_LIVE_CLASS; paramOne = "2"; paramTwo = "Quadratic equations trial class" }
        val session = open(DeeplinkNavigator.getDeeplinkIntent(home, link), LiveSessionActivity::class.java)
        // The go-live button is hidden for a student.
        assertEquals(View.GONE, session.findViewById<View>(R.id.tvGoLive).visibility)

        // The class (live session 2, of the batch "Class 10 Maths") offers its batch's course.
        Backend.awaitMain { panel(session) is TrialCourseLiveClassFragment }
        val offer = (panel(session) as TrialCourseLiveClassFragment).getBinding()
        Backend.awaitMain { offer.tvCourseName.text.toString() == "Class 10 Maths Video Course" }
        offer.enrollButton.performClick()
        // Enrol leads to the course listing screen.
        assertEquals(CourseListingActivity::class.java.name, session.nextScreen().component!!.className)

        tapClickable(session, "Polls")
        val poll = panel(session) as PollsFragment
        assertEquals("Q. 2 + 2?", poll.requireView().findViewById<TextView>(R.id.questionTv).text.toString())
        tapClickable(session, "4", poll.requireView())
        // Tapping "4" sends a single POLL_ANSWER to the tutor: that option with its third field
        // true.
        assertEquals(listOf(OptionData(1, "4", true)), asha.getMessages(LiveSessionActivity.POLL_ANSWER).map { Gson().fromJson(it, OptionData::class.java) })
        asha.leave()
        // The back button opens the same end dialog that the leave button does.
        session.findViewById<View>(R.id.ivBackButton).performClick()
        session.supportFragmentManager.executePendingTransactions()
        val end = session.supportFragmentManager.findFragmentByTag("end_session") as DialogFragment
        assertEquals(View.GONE, end.requireView().findViewById<View>(R.id.tvDetailMessage).visibility)
        tapClickable(session, "Leave", end.requireView())
        assertNull(HmsManager.sdk)
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
