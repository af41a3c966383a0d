/*
 * Follows a tutor from the home screen into a batch's students and checks the screens each step
 * opens. openBatch and tapTab move through the UI by label, and each screen a tap opens is taken
 * from the last started intent with nextScreen and run with open. launchAs also stores the
 * launched app's data manager, which the last test hands to a student details presenter so it can
 * check that presenter's calls to its view directly. checkAddStudentsSheet serves both routes to
 * the add-students sheet, checking its text and its share intent.
 */
package co.valmera.app

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.studentdetails.StudentDetailsDataView
import app.studentdetails.StudentDetailsPresenterFactory
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.tutorStudentdetails.StudentDetails
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import co.valmera.app.ui.common.userprofile.UserProfileActivity
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.valmera.app.ui.tutor.batchdetails.attendance.TutorAttendanceFragment
import co.valmera.app.ui.tutor.batchdetails.students.BatchStudentFragment
import co.valmera.app.ui.tutor.batchdetails.students.bau.AddStudentBottomSheetFragment
import co.valmera.app.ui.tutor.home.HomeActivity
import co.valmera.app.ui.tutor.studentDetails.StudentDetailsActivity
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
 * The students of a batch, from the launcher as tutor Asha: the batch's students tab lists them, a
 * row opens the student's profile and its fee details, and "Add students" (on the tab, and from
 * the attendance tab of a batch without students) opens the add-students sheet.
 */
@RunWith(RobolectricTestRunner::class)
class BatchStudentsTest {

    private lateinit var dataManager: DataManager

    /**
     * Stores the launched app's data manager; the field is lateinit, so a test must launch before
     * it uses the field.
     */
    private fun launchAs(mobile: String, type: AppConstants.UserType) =
        launchAs(backend, mobile, type).also { dataManager = backend.connect().getApplicationComponent().dataManager() }

    /** Taps the batch screen's tab [label] (a tab handles its own click). */
    private fun tapTab(activity: BatchDetailsActivity, label: String) {
        var view: View? = null
        // Searches only inside the tab layout, so a page showing the same label is not matched.
        Backend.awaitMain { layOut(activity); view = AppStart.viewWithText(activity.findViewById(R.id.tab_layout_batch_details), label); view != null }
        // The label is a TextView inside the tab's TabView, which takes the click, so the loop
        // climbs until it reaches that view.
        while (view !is TabLayout.TabView) view = view!!.parent as View
        view!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** The tutor's home, its Batches tab and the batch [name] tapped there. */
    private fun openBatch(name: String): BatchDetailsActivity {
        val home = launchAs("9876500001", AppConstants.UserType.TUTOR)
        tap(home, "Batches", home.binding.bottomNav)
        tap(home, name)
        // nextScreen gives the intent the tap started, and open runs it as the batch screen.
        return open(home.nextScreen(), BatchDetailsActivity::class.java)
    }

    /** The add-students sheet shown on [activity]: it names the batch's code, and its first button shares it. */
    private fun checkAddStudentsSheet(activity: BatchDetailsActivity, code: String) {
        // The sheet is found by the tag it was shown with; the cast fails if no sheet was shown.
        val sheet = activity.supportFragmentManager.findFragmentByTag(BatchStudentFragment.TAG_ADD_STUDENTS) as AddStudentBottomSheetFragment
        val view = sheet.requireView()
        assertTrue(view.findViewById<TextView>(R.id.tv_description).text.toString().contains(code))
        // The share button is looked up by its text inside the sheet only.
        tap(activity, "Share batch code", view)
        val chooser = activity.nextScreen()
        // Sharing goes through a chooser; the actual share intent sits inside it under
        // EXTRA_INTENT and carries the code in its text.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(code))
    }

    @Test
    fun theStudentsTabListsTheBatchsStudentsWithTheirProfileFeeDetailsAndAddStudents() {
        val batch = openBatch("Class 10 Maths")
        tapTab(batch, "Students")
        Backend.awaitMain { batch.currentFragment() is BatchStudentFragment }
        tap(batch, "Ravi Kumar")
        val profile = open(batch.nextScreen(), UserProfileActivity::class.java)
        // The profile screen receives the student's id as a string extra.
        assertEquals("2", profile.intent.getStringExtra("EXTRA_USER_ID"))

        tap(batch, "Fee details")
        val details = open(batch.nextScreen(), StudentDetailsActivity::class.java)
        // The payment detail fills in after the student's details load, so the wait is on that
        // field.
        Backend.awaitMain { details.findViewById<TextView>(R.id.tv_student_payment_detail).text.isNotEmpty() }
        assertEquals("Ravi Kumar", details.findViewById<TextView>(R.id.tv_student_details_name).text.toString())
        assertEquals("Last payment: INR 1500 by Cash", details.findViewById<TextView>(R.id.tv_student_payment_detail).text.toString())
        // Two instalments of the sample are unpaid.
        assertEquals("An instalment in INR is still to be paid.", details.findViewById<TextView>(R.id.tv_student_fee_message).text.toString())

        tap(batch, "Add students")
        checkAddStudentsSheet(batch, "SUN10M")
    }

    @Test
    fun theAttendanceTabOfABatchWithoutStudentsOpensTheAddStudentsSheet() {
        val batch = openBatch("Online Maths Revision")
        tapTab(batch, "Attendance")
        var tab: TutorAttendanceFragment? = null
        // Waits until the attendance page exists and its presenter has stopped loading, so the
        // empty state's button is in place.
        Backend.awaitMain { tab = batch.currentFragment() as? TutorAttendanceFragment; tab != null && !tab!!.presenter.getIsLoading() }
        // With no students, the empty state's action opens a dialog, and that dialog's "Add
        // students" then opens the sheet.
        tab!!.requireView().findViewById<View>(R.id.empty_state_action_button).performClick()
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog()
        // The tap is limited to the dialog's own window.
        tap(batch, "Add students", dialog.window!!.decorView)
        checkAddStudentsSheet(batch, "SUNOMR")
    }

    @Test
    fun aStudentsFeeDetailsNeedTheStudentInTheBatchAndSayWhenNoFeeIsRecorded() {
        launchAs("9876500001", AppConstants.UserType.TUTOR)
        val shown = ArrayList<String?>()
        val view = object : StudentDetailsDataView {
            override fun onLoadStarted() {}
            override fun showStudentDetails(studentDetails: StudentDetails) { shown.add(studentDetails.name) }
            override fun onLoadFinished() { shown.add("done") }
            override fun showFeeStatus(status: String, message: String) { shown.add(status) }
            override fun showPaymentDetail(detail: String) { shown.add(detail) }
            override fun onError(message: String?) { shown.add(message) }
        }
        // The factory builds the presenter on the data manager of the app launched above, so its
        // requests carry the tutor's session.
        val presenter = StudentDetailsPresenterFactory.newInstance<StudentDetailsDataView>(dataManager, SchedulerProvider(), CompositeDisposable())
        presenter.onAttach(view)
        // Ravi is in SUN10S, with no fee recorded for it.
        presenter.fetchStudentDetails(2, "SUN10S")
        Backend.awaitMain { "done" in shown }
        // The view is called in this order: the name, the fee status, the payment detail, and then
        // the end of loading.
        assertEquals(listOf("Ravi Kumar", "No fee recorded", "No payment yet", "done"), shown)
        assertTrue(!presenter.hasPendingFee(3) && presenter.hasPendingFee(1) && presenter.hasPendingFee(2))

        shown.clear()
        presenter.fetchStudentDetails(2, "SUNOMR")
        Backend.awaitMain { "done" in shown }
        // For a batch the student is not in, loading ends first and the error follows, with no
        // details shown.
        assertEquals(listOf("done", "Student not in this batch"), shown)
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
