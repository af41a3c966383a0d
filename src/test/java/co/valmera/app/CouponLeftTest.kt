/*
 * Follows a tutor's coupon from the drawer's list into its details, then into the
 * eligible-students screen, which looks the coupon up by its code. One test counts successful
 * graph-api posts in the backend log before and after opening that screen, to see it make its own
 * lookup. The other takes the screen's intent, deletes the coupon, and opens the screen
 * afterwards, so the lookup finds no such coupon.
 */
package co.valmera.app

import android.widget.EditText
import android.widget.TextView
import co.hodor.lcvsw.R
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListing
import co.valmera.app.ui.tutor.couponManagement.couponStudentSelection.CouponStudentSelection
import co.valmera.app.ui.tutor.couponManagement.coupondetails.CouponDetails
import co.valmera.app.utils.AppConstants
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A coupon's eligible students, from its details: the coupon is looked up by its code. */
@RunWith(RobolectricTestRunner::class)
class CouponLeftTest {

    /** The details of the tutor's coupon [name], from the drawer's "Coupons". */
    private fun details(name: String): CouponDetails {
        val home = launchAs(backend, "9876500001", AppConstants.UserType.TUTOR)
        AppStart.openDrawerEntry(home, "Coupons")
        val list = open(home.nextScreen(), CouponListing::class.java)
        tap(list, name)
        // Waits for the total-limit field to fill, so callers act on loaded details.
        return open(list.nextScreen(), CouponDetails::class.java).also { details ->
            Backend.awaitMain { details.findViewById<EditText>(R.id.et_coupon_total_limit).text.isNotEmpty() }
        }
    }

    /**
     * Counts every 200 reply to graph-api in the whole log; only the difference between two counts
     * tells anything.
     */
    private fun lookups() = Regex("POST /cams/graph-api HTTP/1.1\" 200").findAll(backend.log()).count()

    @Test
    fun aCouponsEligibleStudentsLookItUpByItsCode() {
        val details = details("Welcome offer")
        val before = lookups()
        tap(details, "Eligible students")
        val students = open(details.nextScreen(), CouponStudentSelection::class.java)
        shows(students, "WELCOME10")
        // A count above the earlier one shows the new screen sent its own lookup.
        Backend.awaitMain { lookups() > before }
        // Idles once more so the handled reply has set the title before it is read.
        ShadowLooper.idleMainLooper()
        assertEquals("Eligible students", students.findViewById<TextView>(R.id.title_eligible).text.toString())
    }

    @Test
    fun aDeletedCouponsStudentsSayItIsGone() {
        val details = details("Flat 300 off")
        tap(details, "Eligible students")
        // The intent is taken before the delete, so the screen can still be opened for a coupon
        // that no longer exists.
        val intent = details.nextScreen()
        tap(details, "Delete")
        Backend.awaitMain { details.isFinishing }
        val students = open(intent, CouponStudentSelection::class.java)
        Backend.awaitMain { students.findViewById<TextView>(R.id.title_eligible).text.toString() == "No coupon FLAT300" }
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
