/*
 * Tests a student buying a course from its store page. The Backend starts with sample data that
 * has no course enrolments. coursePage reaches the course through the drawer's Course store and
 * returns the page together with its overview view. shows polls until some text appears in an
 * activity's laid-out window. The first test applies the WELCOME10 coupon, places an order and
 * pays; it ends with an unpaid message and a signed-payload request in the log. The second checks
 * that a locked content item opens a purchase dialog, starts no screen and is missing from
 * Updates.
 */
package co.valmera.app

import android.app.Activity
import android.view.View
import android.widget.TextView
import co.hodor.lcvsw.R
import co.valmera.app.ui.common.utils.CommonOnlinePayActivity
import co.valmera.app.ui.common.videostore.VideoStoreFragment
import co.valmera.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity
import co.valmera.app.ui.common.videostore.batchdetail.overview.OnlineOverviewFragment
import co.valmera.app.ui.common.videostore.courseListing.CourseListingActivity
import co.valmera.app.ui.common.videostore.coursestab.CoursesTabFragment
import co.valmera.app.utils.AppConstants
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A course's checkout from its page's Buy: price with the applied coupon, order, gateway, payment. */
@RunWith(RobolectricTestRunner::class)
class CheckoutTest {

    @Test
    fun aStudentsOrderWithTheAppliedCouponGoesToTheGatewayAndEndsUnpaid() {
        val (page, overview) = coursePage(backend, "9876500002")
        tap(page, "WELCOME10: Welcome offer, saves 200", overview)
        shows(page, "WELCOME10: Welcome offer, saves 200 (applied)")
        tap(page, "Buy now", overview)
        val pay = open(page.nextScreen(), CommonOnlinePayActivity::class.java)
        // The amount to pay comes after the coupon's 200 saving, which the next line shows as
        // -200.
        shows(pay, "To pay: 2,799")
        shows(pay, "Coupon WELCOME10: -200")
        tap(pay, "Place order")
        tap(pay, "Pay with Razorpay")
        val message = pay.findViewById<TextView>(R.id.tv_pay_message)
        // The wait ends once the payment outcome reports order_1 as unpaid.
        Backend.awaitMain { message.text == "Payment not received: order order_1 is unpaid" }
        assertTrue(backend.log().contains("POST /v2/course/cart/signedPayload HTTP/1.1\" 200"))
    }

    @Test
    fun aLockedItemOffersTheCourseToAStudentWithoutItOpensNothingAndIsNotInTheUpdates() {
        val page = coursePage(backend, "9876500002").first
        val folder = CourseContentCheckoutTest.algebraFolder(page)
        tapShown(page, "Linear equations", folder.requireView().findViewById(R.id.rv_content))
        // The locked item opens a dialog whose purchase button is shown, and the tap starts no
        // activity.
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_purchase).isShown)
        assertNull(shadowOf(page).nextStartedActivity)
        // Nor do the updates offer it.
        tapShown(page, "Updates", page.findViewById(R.id.tab_layout_course))
        shows(page, "Algebra practice test")
        // The updates tab lists the course's practice test but not the locked item.
        assertNull(AppStart.viewWithText(page.currentFragment()!!.requireView(), "Linear equations"))
    }

    companion object {
        private lateinit var backend: Backend

        /**
         * Started with the path that notEnrolled returns, so Ravi Kumar does not yet own the
         * course.
         */
        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start(notEnrolled()) }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()

        /** The sample data with no course enrolments, so Ravi Kumar (9876500002) has the course to buy. */
        fun notEnrolled(): String {
            // Reads the sample data relative to the working directory and replaces courseStudents
            // with an empty array. It writes the result to a temporary file that is deleted at JVM
            // exit and returns that file's path.
            val data = JsonParser.parseString(File("stubs/backend/sample-data.json").readText()).asJsonObject
            data.add("courseStudents", JsonArray())
            return File.createTempFile("not-enrolled", ".json").apply { deleteOnExit(); writeText(data.toString()) }.path
        }

        /**
         * Lays the activity out on every poll, so views added since the last pass can be found by
         * their text.
         */
        fun shows(activity: Activity, text: String) =
            Backend.awaitMain { layOut(activity); AppStart.viewWithText(activity.window.decorView, text) != null }

        /** The page of the store's course "Class 10 Maths Video Course" for [mobile]'s user, from the drawer, and its overview. */
        fun coursePage(backend: Backend, mobile: String, type: AppConstants.UserType = AppConstants.UserType.STUDENT): Pair<OnlineBatchDetailActivity, View> {
            val home = launchAs(backend, mobile, type)
            AppStart.openDrawerEntry(home, "Course store")
            val store = open(home.nextScreen(), CourseListingActivity::class.java)
            // The courses tab is a child fragment of the store's VideoStoreFragment and may be
            // added after the store opens. It is looked up again on each poll until it exists and
            // has a view.
            var tab: CoursesTabFragment? = null
            Backend.awaitMain {
                tab = (store.currentFragment() as VideoStoreFragment).childFragmentManager.fragments
                    .filterIsInstance<CoursesTabFragment>().firstOrNull()
                tab?.view != null
            }
            tap(store, "Class 10 Maths Video Course", tab!!.requireView())
            val page = open(store.nextScreen(), OnlineBatchDetailActivity::class.java)
            return page to (page.currentFragment() as OnlineOverviewFragment).requireView()
        }
    }
}
