/*
 * Drives the notification composer under Robolectric against one Backend shared by the class. The
 * home's drawer starts the composer, and each child screen is started for a result and built from
 * the intent its click started. Each result is then handed back by hand to the screen that asked
 * for it. At the end the notification panel is opened, and the titles on one tab are read. Order
 * matters: a click must come before the started intent is read from the shadow, and layOut must
 * run before a list has rows to search or read.
 */
package co.valmera.app

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.ui.common.notifications.create.CreateNotificationsActivity
import co.valmera.app.ui.common.notifications.create.NotificationCountInfoSheet
import co.valmera.app.ui.common.notifications.create.notificationRecipients.NotificationRecipientsActivity
import co.valmera.app.ui.common.notifications.create.notificationRecipients.notificationRecipientsDetails.RecipientDetailsActivity
import co.valmera.app.ui.common.notifications.recieve.NotificationPanelActivity
import co.valmera.app.ui.common.utils.dialogs.DatePickerDialogFragment
import co.valmera.app.ui.common.utils.dialogs.TimePickerDialogFragment
import co.valmera.app.ui.tutor.home.HomeActivity
import co.valmera.app.utils.AppConstants
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.Calendar

/**
 * A tutor composes a notification from the home's drawer: picks recipients, writes it, sees its
 * SMS count and sends it now or schedules it; the panel's sent or scheduled tab then lists it.
 */
@RunWith(RobolectricTestRunner::class)
class ComposeNotificationTest {

    /** The home of the sample user with [mobile], opened from the launcher. */
    private fun launchAs(mobile: String, type: AppConstants.UserType) = launchAs(backend, mobile, type)

    /**
     * Measures and lays out the whole window at exactly 1080 by 1920 pixels, so a RecyclerView
     * gets a size and binds rows that searches for row text can then find.
     */
    private fun layOut(activity: Activity) {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    /** Taps [id] on [from], which opens [cls] for a result; that screen, built. */
    private fun <T : Activity> openForResult(from: Activity, id: Int, cls: Class<T>): Pair<T, Intent> {
        // The click must come first: the shadow reports the intent that click started, and that
        // same intent is returned so the result can later be delivered against it.
        from.findViewById<View>(id).performClick()
        val intent = shadowOf(from).nextStartedActivityForResult.intent
        return open(intent, cls) to intent
    }

    /** Hands the finished [screen]'s result, started by [intent], back to [to]. */
    private fun returnResult(screen: Activity, intent: Intent, to: Activity) {
        // The screen must already be finishing; its shadow's recorded result code and data are
        // then passed to the caller's receiveResult, as onActivityResult would get them.
        assertTrue(screen.isFinishing)
        shadowOf(to).receiveResult(intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    private fun composeFromDrawer(): Pair<HomeActivity, CreateNotificationsActivity> {
        // The tutor sample user; the home is also returned so the panel can be opened from it
        // after sending.
        val home = launchAs("9876500001", AppConstants.UserType.TUTOR)
        AppStart.openDrawerEntry(home, "Send a notification")
        // The drawer entry starts the composer without a result, so the plain next started intent
        // is used to build it.
        return home to open(shadowOf(home).nextStartedActivity, CreateNotificationsActivity::class.java)
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** The titles the panel lists on its tab [tab] (0 received, 1 sent, 2 scheduled). */
    private fun panelTitles(home: HomeActivity, tab: Int, expected: String): List<String> {
        // The home's bell starts the panel, whose intent is read from the home's shadow right
        // after the click.
        home.binding.notificationIcon.performClick()
        val opened = Robolectric.buildActivity(NotificationPanelActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        opened.get().tabs.getTabAt(tab)!!.select()
        // Turned, the panel keeps the tab over the list it shows.
        val panel = opened.recreate().get()
        // recreate rebuilds the activity as a configuration change does, so this position comes
        // from saved state, not from the select call above.
        assertEquals(tab, panel.tabs.selectedTabPosition)
        val list = panel.findViewById<RecyclerView>(R.id.recycler_view)
        // Lays out on every try, since rows bind only after the list loads; waiting for [expected]
        // means the list is filled before it is read.
        Backend.awaitMain { layOut(panel); AppStart.viewWithText(list, expected) != null }
        // Only rows bound into children are read, so titles below the laid-out height would not
        // appear in the list returned.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() }
    }

    @Test
    fun aTutorPicksRecipientsWritesAndSendsANotificationThatTheSentTabLists() {
        val (home, compose) = composeFromDrawer()

        // The recipients intent is kept so the final result can be handed back to the composer
        // against it.
        val (recipients, recipientsIntent) = openForResult(compose, R.id.tv_recipients, NotificationRecipientsActivity::class.java)
        // The group line reads 0 of 2 until the students have loaded, so clicks wait for it.
        Backend.awaitMain { text(recipients, R.id.tv_students) == "Students: 0 of 2 selected" }
        recipients.findViewById<View>(R.id.tv_students).performClick()
        val detailsIntent = shadowOf(recipients).nextStartedActivityForResult.intent
        // Built through a controller rather than open, because the pick must survive recreate,
        // which needs the controller.
        val picking = Robolectric.buildActivity(RecipientDetailsActivity::class.java, detailsIntent).setup()
        layOut(picking.get())
        // Laid out first so the student's row exists; tapping it selects one of the two.
        AppStart.viewWithText(picking.get().binding.rvAllRecipients, "Ravi Kumar")!!.performClick()
        // Turned, the screen keeps the pick.
        val details = picking.recreate().get()
        assertEquals("1 of 2 selected", details.binding.tvBatchesLabel.text.toString())
        details.binding.btnDone.performClick()
        // Results travel back one screen at a time: the details to the recipients screen, then the
        // recipients screen to the composer, each against the intent that started it.
        returnResult(details, detailsIntent, recipients)
        assertEquals("Students: 1 of 2 selected", text(recipients, R.id.tv_students))
        recipients.findViewById<Button>(R.id.btn_done).performClick()
        returnResult(recipients, recipientsIntent, compose)
        // One student selected gives the singular "1 recipient" on the composer.
        assertEquals("1 recipient", text(compose, R.id.tv_recipients))

        compose.findViewById<EditText>(R.id.et_title).setText("Exam timetable")
        // 200 plain characters take two SMS.
        compose.findViewById<EditText>(R.id.et_message).setText("a".repeat(200))
        Backend.awaitMain { text(compose, R.id.tv_sms_count) == "200 characters, 2 SMS per recipient" }
        compose.findViewById<View>(R.id.tv_sms_info).performClick()
        // Idling lets the fragment transaction commit before the fragment manager is searched for
        // the info sheet.
        ShadowLooper.idleMainLooper()
        assertTrue(compose.supportFragmentManager.fragments.any { it is NotificationCountInfoSheet })

        compose.findViewById<View>(R.id.btn_send).performClick()
        // The composer finishes only once the send has been handled, so the panel is opened after
        // that.
        Backend.awaitMain { compose.isFinishing }
        // Tab 1 is the sent tab.
        assertTrue("Exam timetable" in panelTitles(home, 1, "Exam timetable"))
    }

    @Test
    fun aPastTimeIsRefusedAndAFutureOneGoesToTheScheduledTab() {
        val (home, compose) = composeFromDrawer()
        // The recipients screen answers the sample parent.
        compose.findViewById<View>(R.id.tv_recipients).performClick()
        // Skips building the recipients screen: the intent it would have started gets RESULT_OK
        // with the selected ids directly.
        shadowOf(compose).receiveResult(shadowOf(compose).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra(NotificationRecipientsActivity.PARAM_SELECTED_IDS, intArrayOf(3)))
        compose.findViewById<EditText>(R.id.et_title).setText("Parents meeting")

        // Runs the schedule picker end to end. The date dialog must be shown and confirmed before
        // the time dialog exists, so the looper idles between the steps.
        fun pick(year: Int) {
            compose.findViewById<View>(R.id.tv_schedule).performClick()
            ShadowLooper.idleMainLooper()
            val date = compose.supportFragmentManager.findFragmentByTag(DatePickerDialogFragment.TAG) as DatePickerDialogFragment
            // Only the year changes, so the pick lands a year before or after today; the time
            // dialog is confirmed as it opens.
            date.selectedYear = year
            date.okButton.performClick()
            ShadowLooper.idleMainLooper()
            (compose.supportFragmentManager.findFragmentByTag(TimePickerDialogFragment.TAG) as TimePickerDialogFragment).okButton.performClick()
            ShadowLooper.idleMainLooper()
        }
        // Taken from the clock so the test holds in any year: in year Y, Y-1 is past and Y+1 is
        // future, whatever time is kept.
        val thisYear = Calendar.getInstance().get(Calendar.YEAR)
        pick(thisYear - 1)
        assertTrue(AppStart.viewWithText(compose.window.decorView, "Pick a time in the future") != null)
        // The button still reads Send, so the refused pick did not turn the send into a schedule.
        assertEquals("Send", text(compose, R.id.btn_send))

        pick(thisYear + 1)
        // The accepted pick is shown on the schedule line.
        assertTrue(text(compose, R.id.tv_schedule).startsWith("Scheduled for"))
        compose.findViewById<View>(R.id.btn_send).performClick()
        Backend.awaitMain { compose.isFinishing }
        // Tab 2 is the scheduled tab.
        assertTrue("Parents meeting" in panelTitles(home, 2, "Parents meeting"))
        // The sent tab is awaited on a title it does list, since the scheduled one must never
        // appear there.
        assertFalse("Parents meeting" in panelTitles(home, 1, "Class moved"))
    }

    companion object {
        private lateinit var backend: Backend

        /**
         * One backend serves every test in the class; it starts before the first test and stops
         * after the last.
         */
        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
