/*
 * Drives three student flows through the app under Robolectric and checks each against the backend
 * started for the class. The first asks for a call back from a live session's dots menu. The
 * second joins an upcoming live class from a course page. The third opens the track choice in a
 * recording's player. Each test reaches its screen through shared helpers such as launchAs, tap,
 * open and nextScreen. It then asserts on views, toasts, the backend's request log or the intent
 * the screen started. One backend serves every test here: it starts before the first test and
 * stops after the last.
 */
package co.valmera.app

import android.view.View
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView
import co.hodor.lcvsw.R
import co.valmera.app.ui.antmedia.ui.session.activities.LiveSessionActivity
import co.valmera.app.ui.antmedia.ui.session.newLive.DotMenuOptionFragment
import co.valmera.app.ui.antmedia.ui.session.newLive.ReachingOutShortlyFragment
import co.valmera.app.ui.antmedia.ui.session.newLive.RequestACallBackFragment
import co.valmera.app.ui.common.liveStream.LiveStreamContentFragment
import co.valmera.app.ui.common.offline.manager.TrackSelectionDialog
import co.valmera.app.ui.common.offline.player.OnlineExoPlayerActivity
import co.valmera.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity
import co.valmera.app.utils.AppConstants
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * What was left of the live classes: student Ravi asks for a call back from a class's ⋮ menu,
 * joins his course's upcoming live class from its page, and picks the tracks of a recording from
 * the player's settings.
 */
@RunWith(RobolectricTestRunner::class)
class LiveLeftTest {

    /** Ravi's page of "Class 10 Maths Video Course", from the drawer's "Course store". */
    private fun coursePage(): OnlineBatchDetailActivity = CheckoutTest.coursePage(backend, "9876500002").first

    @Test
    fun aStudentInAClassAsksForACallBackFromTheMenusHelp() {
        // Logs in with the same student number that coursePage uses, so both flows act for one
        // account.
        val home = launchAs(backend, "9876500002", AppConstants.UserType.STUDENT)
        tap(home, "Quadratic equations trial class")
        val session = open(home.nextScreen(), LiveSessionActivity::class.java)
        tapClickable(session, "⋮")
        // The cast fails if ⋮ did not show a DotMenuOptionFragment under the tag "menu".
        val menu = session.supportFragmentManager.findFragmentByTag("menu") as DotMenuOptionFragment
        val options = menu.requireView().findViewById<RecyclerView>(R.id.rvMenuOptions)
        // The options list gets an exact 1080×1920 size and is laid out so that its rows exist as
        // child views. Without this the list has no children in which tapClickable could find
        // "Help".
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        options.layout(0, 0, 1080, 1920)
        tapClickable(session, "Help", options)
        // single() fails when Help opened no call-back dialog or more than one.
        val help = menu.childFragmentManager.fragments.filterIsInstance<RequestACallBackFragment>().single()

        tapClickable(session, "Request a call back", help.requireView())
        // The request goes to the backend, so the test waits on the main thread until the
        // confirmation fragment is added.
        Backend.awaitMain { help.childFragmentManager.fragments.any { it is ReachingOutShortlyFragment } }
        // The log line proves the call-back request reached the backend and got a 200 answer.
        assertTrue(backend.log().contains("POST /v3/receiveCallBack HTTP/1.1\" 200"))
        // The request is stored: a second one is refused while it is open.
        tapClickable(session, "Request a call back", help.requireView())
        // The refusal arrives as a toast, so the test waits for the latest toast to carry that
        // text.
        Backend.awaitMain { ShadowToast.getTextOfLatestToast() == "A call back is already requested" }
        // Exactly one confirmation is still present: the refused second request added none.
        assertEquals(1, help.childFragmentManager.fragments.count { it is ReachingOutShortlyFragment })
    }

    @Test
    fun aStudentJoinsAnUpcomingLiveClassFromTheCoursesPage() {
        val page = coursePage()
        tap(page, "Quadratic equations trial class, 10 Jan 2030, 10:00 AM")
        shows(page, "You have joined Quadratic equations trial class")
        // The class is held in live session 2, the room the tutor's Start live and the home's card open.
        assertEquals("2", page.nextScreen().getStringExtra(LiveSessionActivity.PARAM_ROOM_ID))
        // A second tap on the same row must not join again. It must report the earlier join
        // instead.
        tap(page, "Quadratic equations trial class, 10 Jan 2030, 10:00 AM")
        shows(page, "You have already joined this live class")
    }

    @Test
    fun aRecordingsPlayerSettingsOpenTheTrackChoice() {
        val page = coursePage()
        tapClickable(page, "Live classes")
        val live = page.currentFragment() as LiveStreamContentFragment
        val list = live.requireView().findViewById<RecyclerView>(R.id.rv_live_classes)
        var row: View? = null
        // The rows arrive after the data loads, so each poll lays the list out again until a row
        // shows "Factorisation live".
        Backend.awaitMain {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            row = AppStart.viewWithText(list, "Factorisation live")
            row != null
        }
        // viewWithText returns the text view, which need not be clickable. The loop climbs its
        // parents until it reaches the view whose click listener opens the player.
        while (!row!!.hasOnClickListeners()) row = row!!.parent as View
        row!!.performClick()
        val screen = open(page.nextScreen(), OnlineExoPlayerActivity::class.java)
        // The cast assumes the screen's player is an ExoPlayer, since trackSelectionParameters is
        // read from it.
        val player = screen.player as ExoPlayer
        // These parameters are kept so the test can check afterwards that confirming an empty
        // dialog changed nothing.
        val before = player.trackSelectionParameters

        screen.findViewById<View>(R.id.exo_settings).performClick()
        // This runs the pending transaction, so the dialog is added before it is looked up by its
        // TAG.
        screen.supportFragmentManager.executePendingTransactions()
        val dialog = screen.supportFragmentManager.findFragmentByTag(TrackSelectionDialog.TAG) as TrackSelectionDialog
        // Nothing is loaded here, so the stream offers no tracks to choose and no tabs show.
        assertEquals(View.GONE, dialog.requireView().findViewById<View>(R.id.track_selection_dialog_tab_layout).visibility)
        dialog.requireView().findViewById<View>(R.id.track_selection_dialog_ok_button).performClick()
        screen.supportFragmentManager.executePendingTransactions()
        // Pressing OK dismisses the dialog, so its tag no longer resolves to a fragment.
        assertEquals(null, screen.supportFragmentManager.findFragmentByTag(TrackSelectionDialog.TAG))
        assertEquals(before, player.trackSelectionParameters)
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
