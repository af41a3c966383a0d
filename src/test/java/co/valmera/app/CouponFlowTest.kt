/*
 * Checks coupons on a course's page against a backend started with CheckoutTest's notEnrolled
 * data, reusing its coursePage and shows helpers. A student applies the best coupon and removes it
 * through the page's text lines. A tutor's tap on a coupon is refused by the server with 403, and
 * the page still shows the course as owned. The tutor's coupon details refuse a total limit below
 * the coupon's uses and accept a larger one.
 */
package co.valmera.app

import android.view.View
import android.widget.EditText
import android.widget.TextView
import co.hodor.lcvsw.R
import co.valmera.app.CheckoutTest.Companion.coursePage
import co.valmera.app.CheckoutTest.Companion.shows
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListing
import co.valmera.app.ui.tutor.couponManagement.coupondetails.CouponDetails
import co.valmera.app.utils.AppConstants
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Coupons on a course's page: a student sees the course's coupons and the best one, applies and removes one; a tutor only sees them,
 * and sets a coupon's limits from its details. */
@RunWith(RobolectricTestRunner::class)
class CouponFlowTest {

    @Test
    fun aStudentAppliesTheBestCouponAndRemovesIt() {
        // The student sample user; the pair gives the page and its overview fragment, whose view
        // the taps search.
        val (page, overview) = coursePage(backend, "9876500002")
        shows(page, "WELCOME10: Welcome offer, saves 200")
        // Tapping the best-coupon line applies that coupon, and its list line then gains
        // "(applied)".
        tap(page, "Best coupon: FLAT300 saves 300", overview)
        shows(page, "FLAT300: Flat 300 off, saves 300 (applied)")
        tap(page, "Remove coupon", overview)
        shows(page, "FLAT300: Flat 300 off, saves 300")
        // Once removal is handled, the remove button is hidden, not just disabled.
        Backend.awaitMain { overview.findViewById<View>(R.id.btn_remove_coupon).visibility == View.GONE }
    }

    @Test
    fun aTutorSeesTheCoursesCouponsButOnlyAStudentAppliesOne() {
        val (page, overview) = coursePage(backend, "9876500001", AppConstants.UserType.TUTOR)
        tap(page, "FLAT300: Flat 300 off, saves 300", overview)
        // The backend log is read for a 403 reply to the graph-api post the tap made, so the
        // refusal is checked at the server as well as on screen.
        Backend.awaitMain { backend.log().contains("POST /cams/graph-api HTTP/1.1\" 403") }
        // The tutor's page keeps the owned text, and the buy button stays gone.
        Backend.awaitMain { overview.findViewById<TextView>(R.id.tv_course_price).text == "You have this course" }
        assertEquals(View.GONE, overview.findViewById<View>(R.id.btn_buy).visibility)
    }

    @Test
    fun aTutorSetsACouponsTotalLimitButNotBelowItsUses() {
        val home = launchAs(backend, "9876500001", AppConstants.UserType.TUTOR)
        AppStart.openDrawerEntry(home, "Coupons")
        val list = open(home.nextScreen(), CouponListing::class.java)
        tap(list, "Welcome offer")
        val details = open(list.nextScreen(), CouponDetails::class.java)
        val total = details.findViewById<EditText>(R.id.et_coupon_total_limit)
        val perStudent = details.findViewById<EditText>(R.id.et_coupon_user_limit)
        // The details load from the server; the total field reads 100 once they arrive, so edits
        // start only after that.
        Backend.awaitMain { total.text.toString() == "100" }
        total.setText("2")
        tap(details, "Set total limit")
        // 2 is below the 3 uses so far, so the limit is refused with that count in the message.
        shows(details, "Total limit can't be less than 3, the coupon's uses so far")
        total.setText("40")
        // The per-student field is cleared so that its refill to 1 shows the details were loaded
        // again after the change.
        perStudent.setText("")
        tap(details, "Set total limit")
        Backend.awaitMain { perStudent.text.toString() == "1" }  // the details came back after the change
        assertEquals("40", total.text.toString())
    }

    companion object {
        private lateinit var backend: Backend

        /**
         * Starts with CheckoutTest's notEnrolled data, so the student's page offers coupons rather
         * than showing the course as owned.
         */
        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start(CheckoutTest.notEnrolled()) }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
