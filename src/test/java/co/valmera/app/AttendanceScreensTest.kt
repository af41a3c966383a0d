/*
 * Runs attendance, parent-editing and student batch flows end to end against one backend process
 * that the whole class shares; @BeforeClass starts it and @AfterClass stops it. Each test signs a
 * user in with a real token from the backend, builds activities with Robolectric, and waits with
 * Backend.awaitMain for answers to reach the main thread. Because one process serves every test,
 * saved attendance and parents remain in its data for the tests that run after them.
 */
package co.valmera.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.ui.pager.TabPagerAdapter
import co.valmera.app.data.model.calendarview.VerticalDayModelSelected
import co.valmera.app.ui.common.userprofile.UserProfileActivity
import co.valmera.app.ui.common.userprofile.UserProfileFragment
import co.valmera.app.ui.common.userprofile.editparent.AddEditParentActivity
import co.valmera.app.ui.common.userprofile.infofragment.InfoFragment
import co.valmera.app.ui.common.userprofile.batchprogress.BatchProgressFragment
import co.valmera.app.ui.student.batchdetails.StudentBatchDetailsActivity
import co.valmera.app.ui.tutor.attendance.AttendanceActivity
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.valmera.app.ui.tutor.batchdetails.attendance.TutorAttendanceFragment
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Tutor Asha marks a class's attendance from the batch's attendance tab, and adds or edits student
 * Ravi's parent from his profile's info tab; Ravi opens a batch of his profile. Against the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AttendanceScreensTest {

    /** Signs in tutor Asha (user 1), or student Ravi (user 2) with [student]. */
    private fun signInTutor(student: Boolean = false) {
        // connect() also points the app's base URL at this backend, so sign-in must come before
        // any screen is built.
        backend.connect().getApplicationComponent().dataManager().apply {
            // Gets a real token from the backend for the chosen user's mobile number, so that the
            // app's later requests run as that user.
            accessToken = backend.login(if (student) "9876500002" else "9876500001")
            userType = (if (student) AppConstants.UserType.STUDENT else AppConstants.UserType.TUTOR).value
            setLoginMode(AppConstants.SortOrder.MODE_LOGGED_IN)
            // The current user id must agree with the number signed in: 1 for the tutor, 2 for the
            // student.
            preferences.setCurrentUserId(if (student) 2 else 1)
        }
    }

    /**
     * measure(0, 0) passes UNSPECIFIED specs, and the tall 5000-pixel layout leaves room for the
     * rows to become children, so getChildAt(i) reaches row i.
     */
    private fun laidOut(list: RecyclerView): RecyclerView = list.apply { measure(0, 0); layout(0, 0, 1080, 5000) }

    /** The attendance screen opened with [intent]: its student rows once loaded. */
    private fun openSheet(intent: Intent): Pair<AttendanceActivity, RecyclerView> {
        val screen = Robolectric.buildActivity(AttendanceActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_attendance_students)
        // Waits until student rows have come from the backend; a sheet that stays empty fails
        // after the 30 s default.
        Backend.awaitMain { (list.adapter?.itemCount ?: 0) > 0 }
        return screen to laidOut(list)
    }

    /**
     * Valid only after laidOut, because rows exist as RecyclerView children only once they are
     * laid out.
     */
    private fun present(list: RecyclerView, row: Int) = list.getChildAt(row).findViewById<CheckBox>(R.id.cb_present)

    @Test
    fun aClassOfTheAttendanceTabIsMarkedAndShowsItsMarksAgain() {
        signInTutor()
        // The intent extras open the batch straight onto its attendance tab.
        val batch = Robolectric.buildActivity(BatchDetailsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), BatchDetailsActivity::class.java)
                .putExtra("PARAM_BATCH_CODE", "SUN10M").putExtra("param_open_tab", "ATTENDANCE")).setup().get()
        Backend.awaitMain { batch.currentFragment() is TutorAttendanceFragment }
        val tab = batch.currentFragment() as TutorAttendanceFragment
        // Fixes the selected day, so the events list is for one known date rather than for today.
        tab.presenter.setSelectedDay(VerticalDayModelSelected("Tue", 10, "2026-11-10", false))
        tab.onPermissionsRevoked()
        val events = tab.requireView().findViewById<RecyclerView>(R.id.events_recycler)
        Backend.awaitMain { (events.adapter?.itemCount ?: 0) > 0 }
        laidOut(events).getChildAt(0).performClick()
        // Robolectric records the start for result instead of running it; the test then builds the
        // activity itself from the recorded intent.
        val started = shadowOf(batch).nextStartedActivityForResult
        assertEquals(AttendanceActivity::class.java.name, started.intent.component!!.className)

        val (screen, list) = openSheet(started.intent)
        // The sheet opened from a class event is titled with that event's class name.
        assertEquals("Algebra", screen.findViewById<TextView>(R.id.tv_attendance_title).text.toString())
        assertEquals("Ravi Kumar", list.getChildAt(0).findViewById<TextView>(R.id.tv_student_name).text.toString())
        // The student starts unmarked, so the click below marks them present.
        assertFalse(present(list, 0).isChecked)
        present(list, 0).performClick()
        screen.findViewById<Button>(R.id.btn_save_attendance).performClick()
        // Waits for the save's answer, after which the screen finishes with RESULT_OK.
        Backend.awaitMain { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)

        // Reopening with the same intent loads the saved marks again: the student now shows as
        // checked and the button offers an update.
        val (again, rows) = openSheet(started.intent)
        assertTrue(present(rows, 0).isChecked)
        assertEquals("Update attendance", again.findViewById<Button>(R.id.btn_save_attendance).text.toString())
    }

    @Test
    fun aMarkedDayIsChangedAndAScreenWithoutPermissionOnlyShowsIt() {
        signInTutor()
        val batch = Robolectric.buildActivity(BatchDetailsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), BatchDetailsActivity::class.java)
                .putExtra("PARAM_BATCH_CODE", "SUN10M")).setup().get()
        // The loaded batch details are needed as an extra of the intent below, so they must arrive
        // first.
        Backend.awaitMain { batch.getBatchDetails() != null }
        // The day's attendance without a class, as the tab's empty state opens it; the sample
        // marked Ravi present on it.
        val intent = Intent(batch, AttendanceActivity::class.java).putExtra("PARAM_NO_EVENT_ATTENDANCE", true)
            .putExtra("PARAM_DATE", "2026-11-10").putExtra("param_batch_details", batch.getBatchDetails())
            .putExtra("PARAM_CAN_TAKE_ATTENDANCE", true)
        // With a date and no class event, the sheet is titled with the batch name instead of a
        // class name.
        val (screen, list) = openSheet(intent)
        assertEquals("Class 10 Maths", screen.findViewById<TextView>(R.id.tv_attendance_title).text.toString())
        assertTrue(present(list, 0).isChecked)
        // Unchecks the present mark and saves, so the student is now absent for that day.
        present(list, 0).performClick()
        screen.findViewById<Button>(R.id.btn_save_attendance).performClick()
        Backend.awaitMain { screen.isFinishing }

        // putExtra changes the same intent, so only the permission flag differs from the first
        // open. Without permission the checkbox is disabled and the save button is hidden.
        val (readOnly, rows) = openSheet(intent.putExtra("PARAM_CAN_TAKE_ATTENDANCE", false))
        // An unchecked box here confirms that the save above reached the backend.
        assertFalse(present(rows, 0).isChecked)
        assertFalse(present(rows, 0).isEnabled)
        assertEquals(View.GONE, readOnly.findViewById<Button>(R.id.btn_save_attendance).visibility)
    }

    /** Ravi's profile (user 2) on its tab [title], as tutor Asha (or Ravi, with [student]) opens it. */
    private fun openProfileTab(title: String, student: Boolean = false): Pair<UserProfileActivity, Fragment> {
        signInTutor(student)
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(UserProfileActivity::class.java,
            Intent(app, UserProfileActivity::class.java).putExtra("EXTRA_USER_ID", 2)).setup().get()
        // The profile fragment sits in the activity's container, and its pager gets tabs only once
        // the profile has loaded.
        val profile = activity.supportFragmentManager.findFragmentById(R.id.container) as UserProfileFragment
        val pager = profile.requireView().findViewById<ViewPager>(R.id.view_pager)
        Backend.awaitMain { (pager.adapter?.count ?: 0) > 0 }
        val adapter = pager.adapter as TabPagerAdapter
        // Switches to the named tab and idles the looper, so the pager creates that tab's
        // fragment.
        pager.currentItem = adapter.getTitleIndex(title)
        shadowOf(Looper.getMainLooper()).idle()
        return activity to adapter.getItem(adapter.getTitleIndex(title))
    }

    private fun enter(screen: Activity, name: String, mobile: String) {
        screen.findViewById<EditText>(R.id.et_parent_name).setText(name)
        screen.findViewById<EditText>(R.id.et_parent_mobile).setText(mobile)
    }

    @Test
    fun aParentAddedFromTheInfoTabIsListedThere() {
        val (activity, tab) = openProfileTab("info")
        val info = tab as InfoFragment
        // Calls the tab's add-parent action directly instead of tapping its button.
        info.onAddParentClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AddEditParentActivity::class.java.name, started.intent.component!!.className)

        val screen = Robolectric.buildActivity(AddEditParentActivity::class.java, started.intent).setup().get()
        assertEquals("Add parent", screen.findViewById<TextView>(R.id.tv_parent_title).text.toString())
        enter(screen, "Suresh Kumar", "9876500010")
        screen.findViewById<Button>(R.id.btn_save_parent).performClick()
        Backend.awaitMain { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)

        // Robolectric does not deliver the result to the fragment on its own, so the test calls
        // onActivityResult itself.
        info.onActivityResult(101, Activity.RESULT_OK, null)
        val list = info.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The list reloads from the backend, and the wait ends once the new parent's name appears
        // in any row's text.
        Backend.awaitMain { texts(laidOut(list)).contains("Suresh Kumar") }
    }

    @Test
    fun aSignedUpParentKeepsTheNumberAndABadNumberIsNotSent() {
        // Extras for editing an existing parent of student 2 who has already signed up.
        val intent = Intent(RuntimeEnvironment.getApplication(), AddEditParentActivity::class.java)
            .putExtra("EXTRA_STUDENT_ID", 2).putExtra("EXTRA_PARENT_ID", 3).putExtra("EXTRA_USER_NAME", "Meena Kumar")
            .putExtra("EXTRA_USER_NUMBER", "9876500003").putExtra("SIGNED_UP_KEY", 1)
        signInTutor()
        val screen = Robolectric.buildActivity(AddEditParentActivity::class.java, intent).setup().get()
        assertEquals("Edit parent", screen.findViewById<TextView>(R.id.tv_parent_title).text.toString())
        // A signed-up parent's number is locked, so only the name is changed.
        assertFalse(screen.findViewById<EditText>(R.id.et_parent_mobile).isEnabled)
        screen.findViewById<EditText>(R.id.et_parent_name).setText("Meena R Kumar")
        screen.findViewById<Button>(R.id.btn_save_parent).performClick()
        Backend.awaitMain { screen.isFinishing }

        val added = Robolectric.buildActivity(AddEditParentActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AddEditParentActivity::class.java).putExtra("EXTRA_STUDENT_ID", 2)).setup().get()
        // Counts the parents requests logged so far; any request sent by the rejected save below
        // would raise this count.
        val sent = backend.log().lines().count { "/parents" in it }
        // A five-digit number is rejected on the screen itself, so the screen stays open and no
        // parents request is logged.
        enter(added, "Suresh Kumar", "98765")
        added.findViewById<Button>(R.id.btn_save_parent).performClick()
        // Idles once instead of awaiting, since nothing is expected to finish; the two checks
        // below confirm that.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(added.isFinishing)
        assertEquals(sent, backend.log().lines().count { "/parents" in it })
    }

    @Test
    fun aStudentOpensABatchOfTheirProfileAndSeesItsDetails() {
        val (activity, batches) = openProfileTab("batches", student = true)
        // The profile's tabs arrive here before its pager is first laid out, so the first tab is
        // started before it is attached; the student pulls the list to refresh.
        (batches as BatchProgressFragment).onInviteSent()
        // Looks the list up again on each pass, because the fragment's view may not exist yet.
        Backend.awaitMain { (batches.view?.findViewById<RecyclerView>(R.id.rv_batch_progress)?.adapter?.itemCount ?: 0) > 0 }
        val list = batches.requireView().findViewById<RecyclerView>(R.id.rv_batch_progress)
        laidOut(list).getChildAt(0).performClick()
        // A plain start, not for result, recorded by Robolectric on the profile activity.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(StudentBatchDetailsActivity::class.java.name, started.component!!.className)

        val screen = Robolectric.buildActivity(StudentBatchDetailsActivity::class.java, started).setup().get()
        val name = screen.findViewById<TextView>(R.id.tv_batch_name)
        // The name view stays empty until the batch details arrive.
        Backend.awaitMain { name.text.isNotEmpty() }
        assertEquals("Class 10 Maths", name.text.toString())
        assertEquals("SUN10M", screen.findViewById<TextView>(R.id.tv_batch_code).text.toString())
    }

    /**
     * Collects TextView texts depth-first through nested groups; views of other kinds add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        /**
         * Set once in startBackend and shared by every test, so all of them talk to the same
         * process and its data.
         */
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
