/*
 * End-to-end tests of a tutor's actions on a student profile, each run against a Backend that
 * launchAs connects the application to. launchAs loads the org settings as the login screen would
 * and waits for them. It then stores the token from the server's login, the user type and the
 * logged-in mode, and only then launches the app, so HomeActivity starts signed in. Tests that
 * change shared data, such as making the student inactive or deleting him, start and stop a
 * Backend of their own; the rest share the companion's one.
 */
package co.valmera.app

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.login.LoginViewModel
import app.ui.pager.TabPagerAdapter
import co.valmera.app.data.DataManager
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseCallbacks
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.common.edituserprofile.EditUserProfile
import co.valmera.app.ui.common.edituserprofile.bottomsheets.OtpVerifyBottomSheet
import androidx.lifecycle.ViewModelProvider
import viewmodel.OtpVerifyViewModel
import co.valmera.app.ui.common.userprofile.UserProfileActivity
import co.valmera.app.ui.common.userprofile.UserProfileFragment
import co.valmera.app.ui.common.userprofile.editparent.AddEditParentActivity
import co.valmera.app.ui.common.userprofile.paymentsfragment.paymentslisting.PaymentsListingActivity
import co.valmera.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity
import co.valmera.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailActivity
import co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentActivity
import co.valmera.app.ui.tutor.home.HomeActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.SchedulerProvider
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import mg.PhoneUtil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * A tutor's actions on a student's profile, from the launcher as tutor Asha: the batch's students
 * tab opens Ravi's profile, where parents, batches and payments are managed, the student is made
 * inactive or deleted from the menu, an instalment group is listed, a course opens and an
 * assignment's submissions are approved; and the tutor edits her own bank details after an OTP.
 */
@RunWith(RobolectricTestRunner::class)
class TutorProfileActionsTest {

    /**
     * Assigned by launchAs from the connected application's component; tests also use it for
     * direct API requests.
     */
    private lateinit var dataManager: DataManager

    private fun launchAs(mobile: String, type: AppConstants.UserType, server: Backend = backend): HomeActivity {
        val app = server.connect()
        dataManager = app.getApplicationComponent().dataManager()
        dataManager.orgId = 1
        // The login screen loaded the org's settings before the user signed in.
        val login = LoginViewModel(dataManager, CompositeDisposable(), SchedulerProvider(), PhoneUtil(),
            BaseCallbacks(dataManager, SchedulerProvider(), app, FirebaseMessaging.getInstance(), CompositeDisposable()))
        login.loadOrgSettings("IN", "Asia/Kolkata", 1, "SUNRISE")
        // Setup goes no further until orgSettings is non-null, so the token and user type are
        // stored only after the settings have loaded.
        Backend.awaitMain { dataManager.orgSettings != null }
        dataManager.setAccessToken(server.login(mobile))
        dataManager.setUserType(type.value)
        dataManager.setLoginMode(AppConstants.SortOrder.MODE_LOGGED_IN)
        val home = AppStart.launch() as HomeActivity
        // Returns only once HomeActivity has built its tabs, so callers can tap them straight
        // away.
        Backend.awaitMain { home.tabs.isNotEmpty() }
        return home
    }

    /** Taps the profile's tab [title] and answers its fragment once it shows [text]. */
    private fun openTab(activity: Activity, title: String, text: String): Fragment {
        tapShown(activity, title, activity.findViewById(R.id.tab_layout))
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        // The fragment is read from the pager's adapter at its current item, which is the tab just
        // tapped. Its view is then searched for the expected text.
        val tab = (pager.adapter as TabPagerAdapter).getItem(pager.currentItem)
        findShown(activity, text, tab.requireView())
        return tab
    }

    @Test
    fun aTutorAddsAParentMakesRaviInactiveInABatchAndRemindsAndRecordsHisFees() {
        // A stand-in of its own: Ravi leaves the batch's current students.
        val own = Backend.start()
        try {
            // The tutor signs in on this test's own backend, and the student later signs in on the
            // same one, so his home screen reflects the inactive state set in the first step.
            addParentInactiveRemindRecord(openRavisProfile(own, launchAs("9876500001", AppConstants.UserType.TUTOR, own)))
            // Inactive in Class 10 Maths, Ravi's live classes card lists only his other batch's class.
            val ravi = launchAs("9876500002", AppConstants.UserType.STUDENT, own)
            findShown(ravi, "Physics live")
            assertNull(AppStart.viewWithText(ravi.window.decorView, "Quadratic equations trial class"))
        } finally { own.stop() }
    }

    private fun addParentInactiveRemindRecord(profile: UserProfileActivity) {
        // Info: a new parent is added and listed.
        val info = openTab(profile, "info", "Parents")
        layOut(profile)
        // The Parents section is tapped open only when its Add parent action is not already shown,
        // after layOut, so that isShown reflects a laid-out view.
        if (AppStart.viewWithText(info.requireView(), "Add parent")?.isShown != true) tapShown(profile, "Parents", info.requireView())
        tapShown(profile, "Add parent", info.requireView())
        // nextScreen gives the intent the profile started. returnFrom later hands the parent
        // screen's result back to the profile, after which the new parent must be listed.
        val started = profile.nextScreen()
        val parent = open(started, AddEditParentActivity::class.java)
        parent.findViewById<EditText>(R.id.et_parent_name).setText("Mohan Kumar")
        parent.findViewById<EditText>(R.id.et_parent_mobile).setText("9876500011")
        parent.findViewById<EditText>(R.id.et_parent_email).setText("mohan@sunrise.example")
        parent.findViewById<View>(R.id.btn_save_parent).performClick()
        returnFrom(profile, started, parent)
        findShown(profile, "Mohan Kumar", info.requireView())

        // Batches: Ravi is made inactive in Class 10 Maths.
        val batches = openTab(profile, "batches", "Class 10 Maths")
        val list = batches.requireView().findViewById<RecyclerView>(R.id.rv_batch_progress)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivOptions).performClick()
        tapShown(profile, "Make inactive in batch", dialogRoot())
        tapShown(profile, "Okay", dialogRoot())
        // The first row is looked up again on every check, since the list may rebind it before its
        // inactive label shows.
        Backend.awaitMain { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.tv_inactive_label)?.visibility == View.VISIBLE }

        // Payments: a reminder for the due instalment, and recording a payment asks for its mode.
        val payments = openTab(profile, "payments", "Due")
        val rows = payments.requireView().findViewById<RecyclerView>(R.id.rv_payments)
        // Position 2 is the due instalment row. Tapping it opens a dialog of actions, and the
        // looper is idled so the dialog exists before dialogRoot is read.
        rows.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        dialogRoot().findViewById<View>(R.id.tv_send_reminder).performClick()
        Backend.awaitMain { ShadowToast.getTextOfLatestToast() == "Reminder sent to Ravi Kumar" }
        rows.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        dialogRoot().findViewById<View>(R.id.tv_record_payment).performClick()
        val record = open(profile.nextScreen(), RecordPaymentActivity::class.java)
        record.findViewById<View>(R.id.btn_record_payment).performClick()
        assertEquals("Enter the payment mode", record.findViewById<EditText>(R.id.et_payment_mode).error)
    }

    @Test
    fun theMenuMakesRaviInactiveAndActiveAndDeletesHim() {
        // A stand-in of its own: Ravi is gone at the end.
        val own = Backend.start()
        try {
            val profile = openRavisProfile(own, launchAs("9876500001", AppConstants.UserType.TUTOR, own))
            // One menu item toggles the state. The first click sets the action bar subtitle to
            // Inactive; the second clears it to null.
            shadowOf(profile).clickMenuItem(R.id.action_toggle_active)
            Backend.awaitMain { profile.supportActionBar?.subtitle == "Inactive" }
            shadowOf(profile).clickMenuItem(R.id.action_toggle_active)
            Backend.awaitMain { profile.supportActionBar?.subtitle == null }

            shadowOf(profile).clickMenuItem(R.id.action_delete_student)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            Backend.awaitMain { profile.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(profile).resultCode)
            // Ravi is no longer a user of the org.
            val gone = runCatching { dataManager.getStudentTabs(dataManager.accessToken, 2).blockingFirst() }
            assertEquals(404, (gone.exceptionOrNull() as RetrofitException).statusCode())
        } finally {
            own.stop()
        }
    }

    @Test
    fun aTutorEditsHerBankDetailsAfterVerifyingTheOtp() {
        val home = launchAs("9876500001", AppConstants.UserType.TUTOR)
        tapShown(home, "Profile", home.binding.bottomNav)
        val info = openTab(home, "info", "Bank details")
        tapShown(home, "Bank details", info.requireView())
        tapShown(home, "Edit", info.requireView())
        // The bank details wait for the OTP sent to her number.
        var otp: OtpVerifyBottomSheet? = null
        // The sheet is looked up again on each check, since it may not exist yet. The wait ends
        // only once its view exists and its view model reports OTP generation as SUCCESS, so the
        // code entered next is checked against an OTP that was actually sent.
        Backend.awaitMain {
            otp = info.childFragmentManager.findFragmentByTag("OtpVerifyBottomSheet") as? OtpVerifyBottomSheet
            otp?.view != null && ViewModelProvider(otp!!)[OtpVerifyViewModel::class.java]
                .getGenerateOtpLiveData().value?.status == ResourceStatus.SUCCESS
        }
        val sheet = otp!!.requireView()
        sheet.findViewById<EditText>(R.id.et_enter_otp).setText("1234")
        sheet.findViewById<View>(R.id.ll_verify_otp).performClick()
        var started: Intent? = null
        // A verified OTP starts the edit screen; the started intent is read from the shadow until
        // one appears.
        Backend.awaitMain { started = shadowOf(home).nextStartedActivity; started != null }
        val edit = open(started!!, EditUserProfile::class.java)
        (findShown(edit, "50100012345678") as EditText).setText("50100087654321")
        tapShown(edit, "Save")
        returnFrom(home, started!!, edit)
        findShown(home, "50100087654321", info.requireView())
    }

    @Test
    fun aGroupOfInstalmentsIsListedAndACourseOpensFromTheProfile() {
        val profile = openRavisProfile(backend, launchAs("9876500001", AppConstants.UserType.TUTOR))
        val payments = openTab(profile, "payments", "Paid")
        tapShown(profile, "Paid", payments.requireView())
        // Tapping the Paid group opens a listing whose toolbar title is that group and whose rows
        // show PAID.
        val listing = open(profile.nextScreen(), PaymentsListingActivity::class.java)
        assertEquals("Paid", listing.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title)
        assertEquals("PAID", findShown(listing, "PAID").let { (it as TextView).text.toString() })
        findShown(listing, "Class 10 Maths fee")

        val courses = openTab(profile, "courses", "Class 10 Maths Video Course")
        tapShown(profile, "Class 10 Maths Video Course", courses.requireView())
        val course = open(profile.nextScreen(), OnlineBatchDetailActivity::class.java)
        // The course screen must receive course id 1 under PARAM_COURSE_ID. The default of -1
        // makes a missing extra fail the check.
        assertEquals(1, course.intent.getIntExtra("PARAM_COURSE_ID", -1))
    }

    @Test
    fun anAssignmentsSubmissionsAreApprovedInOneGo() {
        val profile = openRavisProfile(backend, launchAs("9876500001", AppConstants.UserType.TUTOR))
        val assignments = openTab(profile, "assignments", "Quadratic equations worksheet")
        tapShown(profile, "Quadratic equations worksheet", assignments.requireView())
        val submissions = open(profile.nextScreen(), HomeworkDetailActivity::class.java)
        assertEquals("Quadratic equations worksheet", submissions.title)
        tapShown(submissions, "Select all")
        findShown(submissions, "Ravi Kumar")
        tapShown(submissions, "Approve")
        Backend.awaitMain { ShadowToast.getTextOfLatestToast() == "Submissions approved" }
        findShown(submissions, "No submissions waiting for approval")
    }

    @Test
    fun profileDetailsAreSavedOnlyByThoseWhoMayAndWithKnownFields() {
        launchAs("9876500002", AppConstants.UserType.STUDENT)
        // Returns the response status on success, or the RetrofitException's HTTP status on
        // failure, so allowed and refused saves compare as plain numbers.
        fun save(userId: Int, section: Int, key: String, value: String): Int = runCatching {
            val body = JsonObject().apply {
                addProperty("sectionId", section)
                add("subSections", JsonArray().apply { add(JsonObject().apply { addProperty("key", key); addProperty("value", value) }) })
            }
            dataManager.updateUserProfileDetails(userId, body).blockingFirst().status!!
        }.getOrElse { (it as RetrofitException).statusCode() }
        // A student may edit their own basic info, not their tutor's, nor bank details or unknown fields.
        assertEquals(listOf(200, 403, 403, 400, 400),
            listOf(save(2, 1, "bio", "Likes algebra"), save(1, 1, "bio", "x"), save(1, 3, "ifsc", "X"),
                save(2, 1, "password", "x"), save(2, 1, "name", " ")))
    }

    companion object {
        /**
         * Started before any test and stopped after all of them; tests that change data start
         * their own instead.
         */
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
