/*
 * A student's home screen lists live classes on a card, and tapping one starts the live session
 * screen. The session screen hides the go-live button for the student and shows a panel offering
 * the batch's course, which is filled in after the screen opens. A second tap checks the room id
 * another class passes, and the home pager's first page is checked for its number of feed items.
 */
package co.valmera.app

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.pager.TabPagerAdapter
import co.hodor.lcvsw.R
import co.valmera.app.ui.antmedia.ui.session.activities.LiveSessionActivity
import co.valmera.app.ui.antmedia.ui.session.fragments.TrialCourseLiveClassFragment
import co.valmera.app.utils.AppConstants
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A student joins a live class from the home's live classes card. */
@RunWith(RobolectricTestRunner::class)
class LiveJoinTest {

    @Test
    fun aStudentJoinsTheLiveClassFromTheHomesLiveClassesCard() {
        val home = launchAs(backend, "9876500002", AppConstants.UserType.STUDENT)
        tap(home, "Quadratic equations trial class")
        val session = open(home.nextScreen(), LiveSessionActivity::class.java)
        // The go-live button is gone for a student.
        assertEquals(View.GONE, session.findViewById<View>(R.id.tvGoLive).visibility)
        // The class (live session 2, of the batch "Class 10 Maths") offers its batch's course.
        var offer: TrialCourseLiveClassFragment? = null
        // The offer panel is attached and filled after the screen opens, so the test waits until
        // the fragment's view exists and shows the course name.
        Backend.awaitMain {
            offer = session.supportFragmentManager.findFragmentById(R.id.live_session_panel) as? TrialCourseLiveClassFragment
            offer?.view != null && offer!!.getBinding().tvCourseName.text.toString() == "Class 10 Maths Video Course"
        }
        // The open class of his other batch, Class 10 Science (the room its Start live opens), is on the card too.
        tap(home, "Physics live")
        // The other class's start intent carries room id 1 under the session's room id key.
        assertEquals("1", home.nextScreen().getStringExtra(LiveSessionActivity.PARAM_ROOM_ID))
        // His feed (This week, Announcements, Continue learning, Live classes) has no card kept for tutors.
        val feed = (home.binding.viewPager.adapter as TabPagerAdapter).getItem(0).requireView()
        // The first page of the home pager is the feed, and its list must hold exactly four items.
        assertEquals(4, feed.findViewById<RecyclerView>(R.id.rv_wellenia).adapter!!.itemCount)
    }

    companion object {
        /**
         * Set before the class runs and stopped after it.
         */
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
