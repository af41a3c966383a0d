/*
 * Creates an unread notification for the sample tutor through the data manager, signs that tutor
 * in, and opens the notifications panel. Marking everything read on the received tab is checked
 * through the unread and mark-all labels. The scheduled tab's one row, its time and its count in
 * the tab title are checked after that. rowTitles measures and lays out a list so that its rows
 * exist as child views before their titles are read.
 */
package co.valmera.app

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.ui.common.notifications.recieve.NotificationPanelActivity
import co.valmera.app.utils.AppConstants
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The notifications panel's received and scheduled tabs against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class NotificationPanelTest {

    private fun rowTitles(list: RecyclerView): List<String> {
        // A fixed 1080 by 1920 size makes the list create its row views. Only rows that fit in
        // that height become children, so only those titles are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() }
    }

    @Test
    fun theReceivedTabMarksAllReadAndTheScheduledTabShowsItsRow() {
        val dataManager = backend.connect().getApplicationComponent().dataManager()
        // The sample tutor sends a notification that reaches the tutor too, not yet read.
        dataManager.createNotification(backend.login("9876500001"), JsonObject().apply {
            addProperty("title", "Fee paid"); add("receiverIds", JsonArray().apply { add(1) })
        }).execute()
        // The token, user type and login mode are set before the activity is built, so it starts
        // already signed in as the tutor.
        dataManager.setAccessToken(backend.login("9876500001"))
        dataManager.setUserType(AppConstants.UserType.TUTOR.value)
        dataManager.setLoginMode(AppConstants.SortOrder.MODE_LOGGED_IN)

        val activity = Robolectric.buildActivity(NotificationPanelActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // The rows arrive asynchronously after setup.
        Backend.awaitMain { (list.adapter?.itemCount ?: 0) > 0 }
        assertTrue("Fee paid" in rowTitles(list))
        val unread = activity.findViewById<TextView>(R.id.unread_count_text)
        val markAll = activity.findViewById<TextView>(R.id.mark_all_read_text)
        // The notification created above is the one unread.
        assertEquals("1 new notification", unread.text.toString())
        assertEquals("Mark all as read", markAll.text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.empty_state).visibility)

        markAll.performClick()
        // The labels change only once the backend has answered.
        Backend.awaitMain { unread.text.toString() == "No new notifications" }
        assertEquals("All read", markAll.text.toString())

        // The scheduled tab: its one row, no empty text, and its count in the tab's title.
        activity.tabs.getTabAt(2)!!.select()
        // Looked up again after the tab switch, because the scheduled list may be a different view
        // with the same id.
        val scheduled = activity.findViewById<RecyclerView>(R.id.recycler_view)
        Backend.awaitMain { scheduled.adapter?.itemCount == 1 }
        assertEquals(listOf("Holiday"), rowTitles(scheduled))
        // The row shows the scheduled time, formatted with its date and an AM/PM hour.
        assertEquals("20 Dec 2026, 09:00 AM", scheduled.getChildAt(0).findViewById<TextView>(R.id.tv_time).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.empty_state).visibility)
        // The tab title carries the count of scheduled rows.
        assertEquals("Scheduled (1)", activity.tabs.getTabAt(2)!!.text.toString())
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
