/*
 * Tests live classes against a shared backend, plus a separate backend built from edited sample
 * data for the no-credit case. The helper opens a tutor's batch on its Live tab and waits until
 * the list has two rows and the presenter has a live card. The list is read by measuring and
 * laying out its RecyclerView by hand and collecting each row's name text. Row long presses open
 * an action sheet, and the checks after it find dialogs through ShadowDialog and the confirmation
 * dialog fragment through its tag.
 */
package co.valmera.app

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.hodor.lcvsw.R
import co.valmera.app.ui.antmedia.ui.session.activities.LiveSessionActivity
import co.valmera.app.ui.common.liveStream.LiveStreamContentFragment
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.valmera.app.utils.AppConstants
import livestream.LiveStreamPresenterImpl
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Live classes from the launcher: tutor Asha's batch's live tab lists its live classes, shows
 * one's details and deletes one; going live opens the live session, or, with no credits left,
 * the recharge sheet. A student's course page lists the course's live classes.
 */
@RunWith(RobolectricTestRunner::class)
class LiveClassesTest {

    /** The live tab of the batch "Class 10 Maths", from the home's batches tab. */
    private fun openLiveTab(backend: Backend): Pair<BatchDetailsActivity, LiveStreamContentFragment> {
        val home = launchAs(backend, "9876500001", AppConstants.UserType.TUTOR)
        tap(home, "Batches", home.binding.bottomNav)
        tapClickable(home, "Class 10 Maths", home.findViewById(R.id.rv_batches))
        val details = open(home.nextScreen(), BatchDetailsActivity::class.java)
        tapClickable(details, "Live")
        var live: LiveStreamContentFragment? = null
        Backend.awaitMain { live = details.currentFragment() as? LiveStreamContentFragment; live != null }
        // Waits for both the rows and the presenter's live card, because going live is tried from
        // this tab later.
        Backend.awaitMain { names(live!!).size == 2 && (live!!.presenter as LiveStreamPresenterImpl).getLiveCard() != null }
        return details to live!!
    }

    private fun list(live: LiveStreamContentFragment) = live.requireView().findViewById<RecyclerView>(R.id.rv_live_classes)

    /**
     * Calls names first so that getChildAt sees freshly laid out rows.
     */
    private fun row(live: LiveStreamContentFragment, index: Int): View { names(live); return list(live).getChildAt(index) }

    private fun names(live: LiveStreamContentFragment): List<String> {
        val list = list(live)
        // A RecyclerView only creates child rows when it is measured and laid out, so that is done
        // here on a fixed 1080 by 1920 box; childCount then counts the rows that fit, not the
        // adapter's items.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_content_name).text.toString() }
    }

    @Test
    fun aBatchsLiveTabListsShowsDetailsDeletesAndGoesLive() {
        val (details, live) = openLiveTab(backend)
        assertEquals(listOf("Polynomials doubt session", "Quadratic equations live"), names(live))

        // A long press offers the details and the delete.
        row(live, 1).performLongClick()
        // The latest dialog is the action sheet the long press opened.
        val sheet = ShadowDialog.getLatestDialog()
        tap(details, "View details", sheet.window!!.decorView)
        var info: View? = null
        Backend.awaitMain {
            // The details dialog is picked as the last shown dialog that holds the name view,
            // since the action sheet may still be among the shown dialogs.
            info = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.tv_live_class_name) != null }?.window?.decorView
            info != null
        }
        assertEquals("Quadratic equations live", info!!.findViewById<TextView>(R.id.tv_live_class_name).text.toString())

        row(live, 0).performLongClick()
        tap(details, "Delete live class", ShadowDialog.getLatestDialog().window!!.decorView)
        // Deleting asks for confirmation in a dialog fragment tagged DD on the live fragment's
        // child manager.
        val confirm = live.childFragmentManager.findFragmentByTag("DD") as androidx.fragment.app.DialogFragment
        tap(details, "Yes", confirm.requireView())
        // Deleting the first row leaves only the second class.
        Backend.awaitMain { names(live) == listOf("Quadratic equations live") }

        // The org has credits: going live opens the live class.
        live.requireView().findViewById<View>(R.id.start_live).performClick()
        // With credits, the button starts LiveSessionActivity.
        assertEquals(LiveSessionActivity::class.java.name, details.nextScreen().component!!.className)
    }

    @Test
    fun withNoCreditsLeftGoingLiveOffersTheRecharge() {
        val data = File.createTempFile("live", ".json").apply { deleteOnExit() }
        // Copies the sample data with liveCredits set to 0 and starts a separate backend from that
        // copy; the replace only matches that exact text, and the copy is left unchanged if it is
        // absent.
        data.writeText(File("stubs/backend/sample-data.json").readText().replace("\"liveCredits\": 5", "\"liveCredits\": 0"))
        val spent = Backend.start(data.path)
        try {
            val (details, live) = openLiveTab(spent)
            live.requireView().findViewById<View>(R.id.start_live).performClick()
            val sheet = ShadowDialog.getLatestDialog().window!!.decorView
            assertEquals("Your institute has no live class credits left.", sheet.findViewById<TextView>(R.id.description_tv).text.toString())
            // No screen is started; only the recharge sheet is shown.
            assertTrue(shadowOf(details).nextStartedActivity == null)
        } finally {
            spent.stop()
        }
    }

    @Test
    fun aCoursePagesLiveTabListsTheCoursesLiveClassesToAStudentWithoutGoingLive() {
        // coursePage returns a pair whose first part is the course page.
        val page = CheckoutTest.coursePage(backend, "9876500002").first
        tapClickable(page, "Live classes")
        val live = page.currentFragment() as LiveStreamContentFragment
        Backend.awaitMain { names(live).size == 4 }
        assertEquals(listOf("Surds quiz", "Surds doubt session", "Factorisation live", "Algebra revision on YouTube"), names(live))
        // The student sees the course's four classes in order, but no visible go-live button.
        assertTrue(live.requireView().findViewById<View>(R.id.start_live).visibility != View.VISIBLE)
    }

    companion object {
        /**
         * Set before the class runs and shared by the tests that do not need edited data.
         */
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
