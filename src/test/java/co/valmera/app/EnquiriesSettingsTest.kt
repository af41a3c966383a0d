/*
 * Drives the enquiry, counselling and settings screens end to end: each test launches the app
 * signed in with a mobile and a user type, opens a home drawer entry and builds the activity from
 * the intent that entry started. Screens are driven by visible text. shows lays the activity out
 * and checks that a view with the text is shown. tap waits for the text, climbs to the nearest
 * ancestor with a click listener, clicks it and idles the main looper so posted work runs.
 * dataManager is refreshed on every launch, so the assertions read the same data manager the
 * screens write to.
 */
package co.valmera.app

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import co.valmera.app.data.DataManager
import co.valmera.app.ui.common.counselling.CounsellingActivity
import co.valmera.app.ui.common.settings.SettingsActivity
import co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsActivity
import co.valmera.app.ui.tutor.enquiry.list.EnquiriesActivity
import co.valmera.app.ui.tutor.enquiry.list.filter.EnquiryFilterActivity
import co.valmera.app.ui.tutor.home.HomeActivity
import co.valmera.app.utils.AppConstants
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
 * Enquiries (list, filters, details), counselling and settings, each from the launcher with a
 * signed-in session through the home's drawer, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class EnquiriesSettingsTest {

    /**
     * Assigned only by launchAs; reading it before a launch throws because it is lateinit.
     */
    private lateinit var dataManager: DataManager

    /**
     * Delegates to the shared launchAs with this class's backend, then keeps the data manager from
     * a fresh connect for later assertions.
     */
    private fun launchAs(mobile: String, type: AppConstants.UserType) =
        launchAs(backend, mobile, type).also { dataManager = backend.connect().getApplicationComponent().dataManager() }

    private fun shows(activity: Activity, text: String): Boolean {
        layOut(activity)
        // No matching view gives null and so false; isShown also fails when any ancestor is
        // hidden.
        return AppStart.viewWithText(activity.window.decorView, text)?.isShown == true
    }

    private fun tap(activity: Activity, text: String) {
        var view: View? = null
        // Layout is repeated on every poll because rows only get views once their data has arrived
        // and a layout pass has run.
        Backend.awaitMain { layOut(activity); view = AppStart.viewWithText(activity.window.decorView, text); view != null }
        // Labels inside rows usually carry no listener of their own, so the loop walks up to the
        // clickable row or button; reaching a parent that is not a View makes the cast throw.
        while (!view!!.hasOnClickListeners()) view = view!!.parent as View
        view!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun <T : Activity> openFromDrawer(mobile: String, type: AppConstants.UserType, label: String, cls: Class<T>): T {
        val home = launchAs(mobile, type)
        AppStart.openDrawerEntry(home, label)
        return open(shadowOf(home).nextStartedActivity, cls)
    }

    @Test
    fun aTutorFiltersTheEnquiriesAndWorksOnOne() {
        val list = openFromDrawer("9876500001", AppConstants.UserType.TUTOR, "Enquiries", EnquiriesActivity::class.java)
        Backend.awaitMain { shows(list, "2 enquiries") }
        // The first tap on "Interested" filters the two enquiries down to one, and the second tap
        // clears the filter again.
        tap(list, "Interested")
        Backend.awaitMain { shows(list, "1 enquiry") && shows(list, "Kiran Shah") }
        tap(list, "Interested")
        Backend.awaitMain { shows(list, "2 enquiries") }

        // The filter screen's course: only the Maths enquiry.
        tap(list, "Filters")
        val filters = open(shadowOf(list).nextStartedActivity, EnquiryFilterActivity::class.java)
        tap(filters, "Maths")
        tap(filters, "Apply")
        // The filter screen was built separately, so its result code and data are handed to the
        // list by hand; the intent given only names the filter screen.
        shadowOf(list).receiveResult(Intent(list, EnquiryFilterActivity::class.java), shadowOf(filters).resultCode, shadowOf(filters).resultIntent)
        Backend.awaitMain { shows(list, "1 enquiry") && shows(list, "Meera Iyer") && !shows(list, "Kiran Shah") }

        tap(list, "Meera Iyer")
        val details = open(shadowOf(list).nextStartedActivity, EnquiryDetailsActivity::class.java)
        Backend.awaitMain { shows(details, "Call · 20 Dec 2026 · 10:00 AM") }
        tap(details, "Mark done")
        // Marking the call as done removes its pending line from the details screen.
        Backend.awaitMain { !shows(details, "Call · 20 Dec 2026 · 10:00 AM") }
        // The follow-up fields are filled with setText directly, so no picker is involved; the
        // time is entered as "23:30".
        details.findViewById<EditText>(co.valmera.app.R.id.et_follow_up_type).setText("Demo class")
        details.findViewById<EditText>(co.valmera.app.R.id.et_follow_up_time).setText("23:30")
        tap(details, "Add follow-up")
        // A new pending follow-up brings back a "Mark done" action.
        Backend.awaitMain { shows(details, "Mark done") }
        tap(details, "Change status")
        tap(details, "Closed")
        Backend.awaitMain { shows(details, "Status: Closed") }
        tap(details, "Delete enquiry")
        Backend.awaitMain { details.isFinishing }
    }

    @Test
    fun aStudentSeesTheCounsellors() {
        val screen = openFromDrawer("9876500002", AppConstants.UserType.STUDENT, "Counselling", CounsellingActivity::class.java)
        Backend.awaitMain { shows(screen, "Dr. Latha Menon") }
        assertTrue(shows(screen, "Career counsellor for classes 9 to 12"))
        assertFalse(shows(screen, "No counsellors yet"))
    }

    @Test
    fun settingsSaveASwitchAndRemoveThisDevice() {
        val screen = openFromDrawer("9876500001", AppConstants.UserType.TUTOR, "Settings", SettingsActivity::class.java)
        // The click toggles the switch; the wait then requires the stored SMS preference to be
        // YES, which holds only once the save has gone through.
        screen.findViewById<SwitchCompat>(co.valmera.app.R.id.switch_sms).performClick()
        Backend.awaitMain { dataManager.smsNotification == AppConstants.YesNo.YES.value }
        assertTrue(screen.findViewById<SwitchCompat>(co.valmera.app.R.id.switch_sms).isChecked)
        // A device id is stored so that "Remove this device" has a device to remove and ends in
        // the confirmation text.
        dataManager.preferences.setFcmDeviceId("device-1")
        tap(screen, "Remove this device")
        Backend.awaitMain { shows(screen, "This device will no longer get notifications") }
    }

    @Test
    fun aFailedSettingTurnsItsSwitchBackAndNoDeviceTokenShowsNoLoading() {
        val screen = openFromDrawer("9876500001", AppConstants.UserType.TUTOR, "Settings", SettingsActivity::class.java)
        val group = screen.findViewById<SwitchCompat>(co.valmera.app.R.id.switch_group_study)
        val before = group.isChecked
        // With an "expired" token the save is expected to fail: an error dialog shows, the switch
        // returns to its earlier state and the stored flag stays unchanged.
        dataManager.setAccessToken("expired")
        group.performClick()
        Backend.awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true && group.isChecked == before }
        assertEquals(before, dataManager.isGroupStudyEnabled())

        ShadowDialog.getLatestDialog().dismiss()
        // Clearing Robolectric's dialog record makes the assertNull below see only dialogs shown
        // after this point, so the earlier error dialog cannot satisfy or break it.
        ShadowDialog.reset()
        dataManager.preferences.setFcmDeviceId(null)
        tap(screen, "Remove this device")
        // With no device id the removal shows no dialog at all.
        assertNull(ShadowDialog.getLatestDialog())
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
