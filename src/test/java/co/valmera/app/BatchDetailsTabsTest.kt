/*
 * Opens a tutor's batch details the way a user does, from the launched home screen's Batches tab,
 * and checks the tab bar and what its pages do. tap and openBatch look views up by their text
 * after laying the activity out, climb to a clickable ancestor, click it, and then idle the main
 * looper so the click's effects run before the next step. Screens that a click starts are taken
 * from Robolectric's record of started activities and opened with open, so each step hands its
 * activity to the next. All tests share one backend, so a change one test saves, such as the tab
 * order, stays on it for the rest of the class.
 */
package co.valmera.app

import android.app.Activity
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.DatePicker
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.batch.tabs.BatchTabsAdapter
import co.hodor.lcvsw.R
import co.valmera.app.ui.common.utils.dialogs.DatePickerDialogFragment
import co.valmera.app.ui.tutor.batchTimings.WelmeVanFragment
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.valmera.app.ui.tutor.batchdetails.attendance.TutorAttendanceFragment
import co.valmera.app.ui.tutor.batchdetails.settings.batchTabsSettings.BatchTabsSettingsActivity
import co.valmera.app.ui.tutor.batchdetails.students.BatchStudentFragment
import co.valmera.app.ui.tutor.createclass.CreateClassActivity
import co.valmera.app.ui.tutor.home.HomeActivity
import co.valmera.app.utils.AppConstants
import com.google.android.material.tabs.TabLayout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * Tutor Asha's batch details from the launcher: the batch's tabs in their saved order, the
 * tab-order settings, a class created from the timings tab, and the attendance calendar.
 */
@RunWith(RobolectricTestRunner::class)
class BatchDetailsTabsTest {

    /**
     * Binds the shared launchAs to this class's backend.
     */
    private fun launchAs(mobile: String, type: AppConstants.UserType) = launchAs(backend, mobile, type)

    /** Taps the view that shows [text] (its nearest clickable ancestor) once it is laid out. */
    private fun tap(activity: Activity, text: String, root: View = activity.window.decorView) {
        var view: View? = null
        // The text may appear only after data arrives, so the lookup repeats with a fresh layout
        // until the view exists and is shown.
        Backend.awaitMain { layOut(activity); view = AppStart.viewWithText(root, text); view != null && view!!.isShown }
        // A label is usually a TextView inside a clickable row or tab, so walking up the parents
        // reaches the view that handles the click. Each parent is cast to View, so this fails if
        // there is no clickable ancestor below the window.
        while (!view!!.hasOnClickListeners() && !view!!.isClickable) view = view!!.parent as View
        view!!.performClick()
        // Runs the work the click posted, such as a fragment transaction or an activity start,
        // before returning.
        ShadowLooper.idleMainLooper()
    }

    /** The batch details that a tap on [label] of the batch [batch] of the home's batches tab opens. */
    private fun openBatch(batch: String, label: String = batch): BatchDetailsActivity {
        // Every call launches the home screen afresh as the tutor, so each openBatch starts from
        // the launcher.
        val home = launchAs("9876500001", AppConstants.UserType.TUTOR)
        tap(home, "Batches", home.binding.bottomNav)
        // The batch list loads from the backend, so the test waits for the batch's name before
        // looking up its row.
        Backend.awaitMain { layOut(home); AppStart.viewWithText(home.window.decorView, batch) != null }
        // The tap is limited to this batch's own row, which matters when label differs from batch,
        // as with "Add students", a text that other rows may show too.
        val row = home.findViewById<RecyclerView>(R.id.rv_batches).let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.first { AppStart.viewWithText(it, batch) != null }
        }
        tap(home, label, row)
        // open turns the recorded start intent into the running BatchDetailsActivity.
        val details = open(shadowOf(home).nextStartedActivity, BatchDetailsActivity::class.java)
        // Returns only once the tabs are built and a page fragment exists, so callers can check
        // the current page at once.
        Backend.awaitMain { titles(details).isNotEmpty() && details.currentFragment() != null }
        return details
    }

    /**
     * Reads the tab titles in their on-screen order.
     */
    private fun titles(details: BatchDetailsActivity): List<String> =
        details.findViewById<TabLayout>(R.id.tab_layout_batch_details).let { tabs ->
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        }

    @Test
    fun aBatchShowsItsTabsInTheSavedOrderAndAddStudentsOpensTheStudentsTab() {
        val details = openBatch("Class 10 Maths")
        // The org has no resources: its tab is left out.
        assertEquals(listOf("Students", "Timings", "Attendance", "Tests", "Homework", "Live"), titles(details))
        // In the saved order Students comes first, so it is the page shown on opening.
        assertTrue(details.currentFragment() is BatchStudentFragment)
        tap(details, "Attendance")
        Backend.awaitMain { details.currentFragment() is TutorAttendanceFragment }

        // A batch without students offers "Add students", which opens its students tab.
        val empty = openBatch("Online Maths Revision", "Add students")
        assertTrue(empty.currentFragment() is BatchStudentFragment)
        // The fragment receives the batch code in its arguments, which shows which batch the tab
        // was opened for.
        assertEquals("SUNOMR", empty.currentFragment()!!.requireArguments().getString(BatchStudentFragment.ARG_BATCH_CODE))
    }

    @Test
    fun theTabOrderIsSavedFromTheBatchSettingsAndShownAfterwards() {
        val details = openBatch("Class 10 Science")
        details.findViewById<View>(R.id.iv_toolbar_settings).performClick()
        // The settings screen is started for a result, and its request is kept so the result can
        // be delivered back to that same request later.
        val request = shadowOf(details).nextStartedActivityForResult.intent
        val settings = open(request, BatchTabsSettingsActivity::class.java)
        val list = settings.findViewById<RecyclerView>(R.id.rv_batch_tabs)
        // Settings list seven tabs, one more than the details screen showed for this org.
        Backend.awaitMain { (list.adapter?.itemCount ?: 0) == 7 }
        layOut(settings)
        // Attendance dragged to the top, Students switched off.
        val adapter = list.adapter as BatchTabsAdapter
        // Moving position 2 (Attendance, in the order Students, Timings, Attendance) to position 0
        // pushes Students to position 1, which is why the switch turned off next sits at position
        // 1.
        adapter.onItemMove(list.findViewHolderForAdapterPosition(2)!!, list.findViewHolderForAdapterPosition(0)!!)
        // Lays the list out again so the view holders match the new order before the next lookup.
        layOut(settings)
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<Switch>(R.id.switch_batch_tab).performClick()
        settings.findViewById<Button>(R.id.btn_save_batch_tabs).performClick()
        // Waiting until the settings screen finishes keeps the result from arriving before the
        // screen has handled its save.
        Backend.awaitMain { settings.isFinishing }

        // Hands RESULT_OK to the details screen as if settings had returned, which makes it
        // rebuild its tabs.
        shadowOf(details).receiveResult(request, Activity.RESULT_OK, null)
        // Five titles remain: the moved Attendance first, Students gone, and the rest in their
        // earlier order.
        Backend.awaitMain { titles(details) == listOf("Attendance", "Timings", "Tests", "Homework", "Live") }
        // The first page is the new order's, not the earlier Students page.
        Backend.awaitMain { details.currentFragment() is TutorAttendanceFragment }
    }

    @Test
    fun theTimingsTabsPlusOpensTheNewClassWithTheBatchsCourse() {
        val details = openBatch("Class 10 Maths")
        tap(details, "Timings")
        Backend.awaitMain { details.currentFragment() is WelmeVanFragment }
        val timings = details.currentFragment() as WelmeVanFragment
        // The timings page shows the empty state's button when it has no times and the floating
        // add button otherwise, so the test waits for either one and clicks whichever is shown.
        Backend.awaitMain { timings.requireView().findViewById<View>(R.id.empty_button).isShown ||
            timings.requireView().findViewById<View>(R.id.fab_add_batch_time).isShown }
        val plus = listOf(R.id.fab_add_batch_time, R.id.empty_button).map { timings.requireView().findViewById<View>(it) }.first { it.isShown }
        plus.performClick()
        val create = open(shadowOf(details).nextStartedActivity, CreateClassActivity::class.java)
        // The new-class screen receives the batch's course id as an extra; for this batch it is 1.
        assertEquals(1, create.intent.getIntExtra("PARAM_COURSE_ID", -1))

        // Saved with no times it asks for them; a range ending before it starts is refused on
        // screen; once valid, a failed POST is told and the range error is gone; its retry adds the class.
        Backend.awaitMain { listOf(R.id.sp_class_subject, R.id.sp_class_faculty).all { (create.findViewById<Spinner>(it).adapter?.count ?: 0) > 0 } }
        val save = create.findViewById<Button>(R.id.btn_save_class)
        save.performClick()
        Backend.awaitMain { layOut(create); AppStart.viewWithText(create.window.decorView, create.getString(R.string.class_time_missing))?.isShown == true }
        // The days list is measured and laid out by hand in a 1080 by 3000 frame, so its rows, and
        // the first day's first time slot, exist as children.
        val days = create.findViewById<RecyclerView>(R.id.rv_class_days).apply { measure(0, 0); layout(0, 0, 1080, 3000) }
        val slot = days.getChildAt(0).findViewById<RecyclerView>(R.id.rv_timing).getChildAt(0)
        // From 17:00 to 16:00 the range ends before it starts, which is the range the screen
        // refuses.
        pickTime(slot.findViewById(R.id.rl_day_from), 17, 0)
        pickTime(slot.findViewById(R.id.rl_day_to), 16, 0)
        save.performClick()
        val rangeError = create.getString(R.string.class_invalid_time_range)
        Backend.awaitMain { layOut(create); AppStart.viewWithText(create.window.decorView, rangeError)?.isShown == true }
        // Moving the end to 17:30 makes the range valid.
        pickTime(slot.findViewById(R.id.rl_day_to), 17, 30)
        val dataManager = backend.connect().getApplicationComponent().dataManager()
        // The working token is kept so it can be put back before the retry; with "expired" set,
        // the save's request is refused.
        val token = dataManager.accessToken
        dataManager.setAccessToken("expired")
        save.performClick()
        var dialog: AlertDialog? = null
        // The failure is shown in an AlertDialog; the last one shown is taken, because earlier
        // dialogs stay in Robolectric's list.
        Backend.awaitMain { dialog = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull(); dialog?.isShowing == true }
        assertEquals("Invalid or expired access token", dialog!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
        Backend.awaitMain { layOut(create); AppStart.viewWithText(create.window.decorView, rangeError)?.isShown != true }
        // Restoring the token before the retry lets the repeated request succeed.
        dataManager.setAccessToken(token)
        // The dialog's positive button repeats the save, and a successful save finishes the screen
        // with RESULT_OK.
        dialog!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Backend.awaitMain { create.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(create).resultCode)
    }

    /** Clicks [view] and sets the time picker it opens to [hour]:[minute]. */
    private fun pickTime(view: View, hour: Int, minute: Int) {
        // The click opens a TimePickerDialog, and taking the latest dialog relies on no other
        // dialog opening after it.
        view.performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
            updateTime(hour, minute)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
    }

    @Test
    fun theAttendanceCalendarPicksAnOlderDayOfTheBatch() {
        val details = openBatch("Class 10 Maths")
        tap(details, "Attendance")
        Backend.awaitMain { details.currentFragment() is TutorAttendanceFragment }
        val attendance = details.currentFragment() as TutorAttendanceFragment
        attendance.requireView().findViewById<View>(R.id.start_date_button).performClick()
        ShadowLooper.idleMainLooper()
        // Idling the looper lets the dialog fragment be added, so it can then be found by its tag
        // in the attendance fragment's child manager.
        val dialog = attendance.childFragmentManager.findFragmentByTag(DatePickerDialogFragment.TAG) as DatePickerDialogFragment
        val picker = dialog.datePicker
        // The picker's allowed range must be a real one, with min not after max, before a day is
        // picked.
        assertTrue(picker.minDate <= picker.maxDate)
        // DatePicker counts months from zero, so 10 here is the eleventh month, which is the month
        // the selected day's date string shows.
        picker.updateDate(2026, 10, 10)
        dialog.okButton.performClick()
        val events = attendance.requireView().findViewById<RecyclerView>(R.id.events_recycler)
        // The events list reloads for the picked day, and the wait ends once a row for that day's
        // class appears.
        Backend.awaitMain {
            layOut(details)
            (0 until events.childCount).map { AppStart.viewWithText(events.getChildAt(it), "Algebra") != null }.any { it }
        }
        assertEquals("2026-11-10", attendance.presenter.getSelectedDay()?.date)
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
