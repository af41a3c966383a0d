/*
 * Checks the notice history screen through the two ways the home reaches it: the drawer's Notices
 * entry and the holiday card on the home. The tap and rowTypes helpers lay the screen out on each
 * try and wait until some text shows before acting or reading. The adapter's view types are
 * compared as a list, in order, to check how the notices are sectioned. The yes/no answer is
 * expected to survive opening the same intent again, so the backend has to keep it between
 * screens.
 */
package co.valmera.app

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.notices.history.NoticeHistoryActivity
import app.notices.history.NoticeHistoryAdapter
import co.hodor.lcvsw.R
import co.valmera.app.data.DataManager
import co.valmera.app.ui.common.notifications.create.CreateNotificationsActivity
import co.valmera.app.ui.tutor.home.HomeActivity
import co.valmera.app.utils.AppConstants
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The notice history from the launcher: the home's drawer opens it with the stand-in's notices, a
 * yes/no notice is answered and stays answered, its header opens the compose screen, and the
 * home's "Holiday on 25 December" card opens it, with that header for a tutor only.
 */
@RunWith(RobolectricTestRunner::class)
class NoticeHistoryTest {

    /**
     * Reassigned from a fresh connection every time launchAs runs.
     */
    private lateinit var dataManager: DataManager

    /** The home of the sample user with [mobile], opened from the launcher. */
    private fun launchAs(mobile: String, type: AppConstants.UserType) =
        launchAs(backend, mobile, type).also { dataManager = backend.connect().getApplicationComponent().dataManager() }

    /** Taps the view that shows [text] (its nearest clickable ancestor) once it is laid out. */
    private fun tap(activity: Activity, text: String) {
        var view: View? = null
        // Views exist only after layout, so every attempt lays the screen out before searching it
        // for the text.
        Backend.awaitMain { layOut(activity); view = AppStart.viewWithText(activity.window.decorView, text); view != null }
        // Climbs from the text's view up to the nearest parent that has a click listener, because
        // the listener usually sits on a row rather than on its label.
        while (!view!!.hasOnClickListeners()) view = view!!.parent as View
        view!!.performClick()
        // Runs the work the click posted to the main looper before returning.
        ShadowLooper.idleMainLooper()
    }

    /** The list's row types once [text] shows in it. */
    private fun rowTypes(notices: NoticeHistoryActivity, text: String): List<Int> {
        // The text showing means the list is bound, so the item count read below is the loaded
        // one.
        Backend.awaitMain { layOut(notices); AppStart.viewWithText(notices.window.decorView, text) != null }
        val adapter = notices.findViewById<RecyclerView>(R.id.notice_history_list).adapter!!
        // One view type per adapter position, in order.
        return (0 until adapter.itemCount).map(adapter::getItemViewType)
    }

    @Test
    fun theDrawerOpensTheNoticesWhereAYesNoNoticeIsAnswered() {
        val home = launchAs("9876500001", AppConstants.UserType.TUTOR)
        AppStart.openDrawerEntry(home, "Notices")
        // Kept so the same screen can be opened a second time, to check the answer was saved.
        val intent = home.nextScreen()
        val notices = open(intent, NoticeHistoryActivity::class.java)
        // Newest first, a section for each day: the yes/no notice of the 21st, the holiday of the 20th.
        assertEquals(listOf(NoticeHistoryAdapter.VIEW_TYPE_HEADER, NoticeHistoryAdapter.VIEW_TYPE_SECTION,
            NoticeHistoryAdapter.VIEW_TYPE_SELECTION, NoticeHistoryAdapter.VIEW_TYPE_SECTION, NoticeHistoryAdapter.VIEW_TYPE_ITEM),
            rowTypes(notices, "Holiday on 25 December"))
        // The newer day's section label is shown.
        assertNotNull(AppStart.viewWithText(notices.window.decorView, "21 Dec 2026"))
        val subtitle = notices.findViewById<android.widget.TextView>(R.id.notice_subtitle_text).text.toString()
        // The subtitle joins the sender's name with the time, as one string.
        assertEquals("By Asha Rao at 20 Dec 2026", subtitle)

        notices.findViewById<View>(R.id.yes_button).performClick()
        // The yes button disappearing means the row was rebound as answered.
        Backend.awaitMain { layOut(notices); notices.findViewById<View>(R.id.yes_button) == null }
        // The stand-in keeps the answer: the screen opened again shows the notice answered.
        val again = open(intent, NoticeHistoryActivity::class.java)
        // Position 2, which held the selection row, now holds a status row.
        assertEquals(NoticeHistoryAdapter.VIEW_TYPE_STATUS, rowTypes(again, "Holiday on 25 December")[2])
        assertNull(again.findViewById<View>(R.id.yes_button))

        again.findViewById<View>(R.id.create_notice_button).performClick()
        ShadowLooper.idleMainLooper()
        // The header's create button starts the compose screen.
        assertEquals(CreateNotificationsActivity::class.java.name, again.nextScreen().component!!.className)
    }

    @Test
    fun theHolidayCardOpensTheNoticesWhoseCreateHeaderOnlyATutorGets() {
        // Each user type gets its own sign-in and its own home, launched from the launcher.
        for (type in listOf(AppConstants.UserType.TUTOR, AppConstants.UserType.STUDENT)) {
            val home = launchAs(if (type == AppConstants.UserType.TUTOR) "9876500001" else "9876500002", type)
            tap(home, "Holiday on 25 December")
            val notices = open(home.nextScreen(), NoticeHistoryActivity::class.java)
            // The first row is the compose header only for a tutor. For a student, the list starts
            // with something else.
            assertEquals(type == AppConstants.UserType.TUTOR, rowTypes(notices, "Holiday on 25 December")[0] == NoticeHistoryAdapter.VIEW_TYPE_HEADER)
        }
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
