/*
 * Covers going live as a tutor and buying live credits. With no credits left, Start live offers a
 * recharge whose payment is refused. With students on a course, Start live opens live session 2.
 * Without students, an error explains why the session cannot start. A student's long press on a
 * live class opens nothing. Two tests use their own backend, built by changed from an edited copy
 * of the sample data, and stop it in finally so that a failed assertion does not leave it running.
 * startLive waits until the live tab has fully loaded before tapping, and courseStartLive chains
 * the tutor login, the course page and that tap.
 */
package co.valmera.app

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import co.hodor.lcvsw.R
import co.valmera.app.ui.antmedia.ui.session.activities.LiveSessionActivity
import co.valmera.app.ui.common.liveStream.LiveStreamContentFragment
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.valmera.app.ui.tutor.smsrecharge.SmsRechargeActivity
import co.valmera.app.utils.AppConstants
import livestream.LiveStreamPresenterImpl
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Going live from the launcher: with no credits left the sheet's "Recharge now" opens the
 * live-credit recharge, which ends unpaid; a tutor goes live from a course page that has students
 * (and is told why not from one without); a student's long press offers no delete.
 */
@RunWith(RobolectricTestRunner::class)
class LiveRechargeTest {

    /** The stand-in on the sample data with [from] replaced by [to]. */
    private fun changed(from: String, to: String): Backend {
        // The edited copy goes to a temporary file that is removed when the JVM exits.
        val data = File.createTempFile("live", ".json").apply { deleteOnExit() }
        val sample = File("stubs/backend/sample-data.json").readText()
        // check throws if [from] does not occur in the sample, so a test never runs on unedited
        // data while it believes the data was changed.
        data.writeText(sample.replace(from, to).also { check(it != sample) })
        return Backend.start(data.path)
    }

    /** Taps Start live on [screen]'s live tab once its live classes and the live card are in. */
    private fun startLive(screen: Activity, live: () -> LiveStreamContentFragment?) {
        Backend.awaitMain {
            val tab = live()
            // Start live is tapped only when four things hold: the tab's view exists, its
            // presenter has fetched the live card, and both the class list and the start button
            // are visible.
            tab?.view != null && (tab.presenter as LiveStreamPresenterImpl).getLiveCard() != null &&
                tab.requireView().findViewById<View>(R.id.layout_live_classes).visibility == View.VISIBLE &&
                tab.requireView().findViewById<View>(R.id.start_live).visibility == View.VISIBLE
        }
        // The !! holds because the wait above returned only once live() gave a fragment with a
        // view.
        live()!!.requireView().findViewById<View>(R.id.start_live).performClick()
    }

    /** Tutor Asha's course page, its Live classes tab, Start live. */
    private fun courseStartLive(backend: Backend): Activity {
        val page = CheckoutTest.coursePage(backend, "9876500001", AppConstants.UserType.TUTOR).first
        tapClickable(page, "Live classes")
        startLive(page) { page.currentFragment() as? LiveStreamContentFragment }
        return page
    }

    @Test
    fun withNoCreditsTheRechargeShowsTheCreditsAndAPaymentEndsUnpaid() {
        // The sample's five live credits become zero, so Start live leads to the recharge sheet
        // instead of a session.
        val spent = changed("\"liveCredits\": 5", "\"liveCredits\": 0")
        try {
            val home = launchAs(spent, "9876500001", AppConstants.UserType.TUTOR)
            tapShown(home, "Batches", home.binding.bottomNav)
            tapShown(home, "Class 10 Maths")
            val details = open(home.nextScreen(), BatchDetailsActivity::class.java)
            tapClickable(details, "Live")
            startLive(details) { details.currentFragment() as? LiveStreamContentFragment }
            // "Recharge now" is found inside the sheet shown as a dialog, not in the activity's
            // own views.
            tap(details, "Recharge now", dialogRoot())
            val recharge = open(details.nextScreen(), SmsRechargeActivity::class.java)
            shows(recharge, "Live class credits: 0")

            tap(recharge, "Pay")
            // Pay with an empty field only sets this error on the field. The request below is sent
            // only after a number is entered.
            assertEquals("Enter the credits to buy", recharge.findViewById<EditText>(R.id.et_live_credits).error?.toString())
            recharge.findViewById<EditText>(R.id.et_live_credits).setText("3")
            tap(recharge, "Pay")
            var dialog: AlertDialog? = null
            // lastOrNull picks the newest AlertDialog, so a dialog shown earlier cannot satisfy
            // the wait.
            Backend.awaitMain { dialog = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull(); dialog?.isShowing == true }
            assertEquals("Payment not received", dialog!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
            // The backend answers the recharge with 402, which the screen reports as an unpaid
            // payment.
            assert(spent.log().contains("POST /v2/org/liveVideoRecharge HTTP/1.1\" 402"))
            // After the refused payment the balance shown is still zero.
            shows(recharge, "Live class credits: 0")
        } finally {
            spent.stop()
        }
    }

    @Test
    fun aTutorGoesLiveFromACoursePageWithStudents() {
        val page = courseStartLive(backend)
        val started = page.nextScreen()
        // The started intent must target LiveSessionActivity itself, not some other screen.
        assertEquals(LiveSessionActivity::class.java.name, started.component!!.className)
        // The session of the batch that teaches the course: the room its students' card opens.
        assertEquals("2", started.getStringExtra(LiveSessionActivity.PARAM_ROOM_ID))
    }

    @Test
    fun fromACourseNoOneHasTheLiveClassAccessErrorSaysSo() {
        // The edit deletes the record that puts student 2 on course 1, which leaves the course
        // with no students.
        val empty = changed("{\"id\": 1, \"courseId\": 1, \"studentId\": 2}", "")
        try {
            val page = courseStartLive(empty)
            shows(page, "You don't have access to start this live class: it has no students, and you can't add them")
            // No activity was started, so the error replaced the session instead of preceding it.
            assertEquals(null, shadowOf(page).nextStartedActivity)
        } finally {
            empty.stop()
        }
    }

    @Test
    fun aStudentsLongPressOnALiveClassOffersNoDelete() {
        val page = CheckoutTest.coursePage(backend, "9876500002").first
        tapClickable(page, "Live classes")
        val list = (page.currentFragment() as LiveStreamContentFragment).requireView().findViewById<RecyclerView>(R.id.rv_live_classes)
        var row: View? = null
        Backend.awaitMain {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            row = AppStart.viewWithText(list, "Factorisation live")
            row != null
        }
        // The number of dialogs is counted first so the test can show that the long press adds
        // none.
        val shown = ShadowDialog.getShownDialogs().size
        // findContainingItemView climbs from the text view to the row item. performLongClick
        // returns false when no listener consumed the press.
        assertEquals(false, list.findContainingItemView(row!!)!!.performLongClick())
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
