/*
 * Checks a tutor's coupon screens, each test starting from the launcher through the drawer's
 * "Coupons" list. launchAs also keeps the app's DataManager, so a test can change the signed-in
 * session. shows lays out the window before each look, so list rows are bound when searched.
 * Screens started from the list are built from the list's next intent. Results are passed back by
 * hand where the list must reload.
 */
package co.valmera.app

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import co.hodor.lcvsw.R
import co.valmera.app.data.DataManager
import android.widget.EditText
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListing
import co.valmera.app.ui.tutor.couponManagement.createCoupon.CreateCoupon
import co.valmera.app.ui.tutor.couponManagement.coupondetails.CouponDetails
import co.valmera.app.ui.tutor.home.HomeActivity
import co.valmera.app.utils.AppConstants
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
 * A tutor's coupons, each from the launcher with a signed-in session: the drawer's "Coupons" list
 * and a coupon's menu.
 */
@RunWith(RobolectricTestRunner::class)
class CouponScreensTest {

    /**
     * Set by launchAs from the application component of the backend's connection; only
     * aFailedListTellsTheTutor uses it, to replace the access token.
     */
    private lateinit var dataManager: DataManager

    /** The home of the sample user with [mobile], opened from the launcher. */
    private fun launchAs(mobile: String, type: AppConstants.UserType) =
        launchAs(backend, mobile, type).also { dataManager = backend.connect().getApplicationComponent().dataManager() }

    /**
     * Lays out on every try so rows are bound, then waits until some view in the window shows
     * [text].
     */
    private fun shows(activity: Activity, text: String) =
        Backend.awaitMain { layOut(activity); AppStart.viewWithText(activity.window.decorView, text) != null }

    private fun coupons(): CouponListing {
        val home = launchAs("9876500001", AppConstants.UserType.TUTOR)
        AppStart.openDrawerEntry(home, "Coupons")
        return open(home.nextScreen(), CouponListing::class.java)
    }

    @Test
    fun theDrawersCouponsListsTheOrgsCouponsAndTheMenuDisablesOne() {
        val list = coupons()
        shows(list, "Welcome offer")
        shows(list, "10% off")
        shows(list, "Active")
        // The first row's three-dot button opens an AlertDialog whose list is the coupon's menu.
        list.findViewById<View>(R.id.imgThreeDots).performClick()
        ShadowLooper.idleMainLooper()
        val menu = ShadowDialog.getLatestDialog() as AlertDialog
        // Clicks item 0 through the list view itself; after idling, the row's status reads
        // Inactive.
        menu.listView.performItemClick(menu.listView, 0, 0)
        ShadowLooper.idleMainLooper()
        shows(list, "Inactive")
    }

    @Test
    fun createCouponAddsItToTheList() {
        val list = coupons()
        shows(list, "Welcome offer")
        tap(list, "Create coupon")
        // The intent is kept so the create screen's result can be delivered to the list against
        // it.
        val intent = list.nextScreen()
        val create = open(intent, CreateCoupon::class.java)
        create.findViewById<EditText>(R.id.et_coupon_name).setText("Diwali sale")
        create.findViewById<EditText>(R.id.et_coupon_code).setText("DIWALI50")
        create.findViewById<EditText>(R.id.et_coupon_amount).setText("50")
        create.findViewById<View>(R.id.rb_coupon_flat).performClick()
        create.findViewById<View>(R.id.btn_create_coupon).performClick()
        Backend.awaitMain { create.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(create).resultCode)
        // RESULT_OK is handed to the list by hand; after that, the new coupon is listed.
        shadowOf(list).receiveResult(intent, Activity.RESULT_OK, null)
        shows(list, "Diwali sale")
        shows(list, "\u20b950 off")
    }

    @Test
    fun createCouponRefusesAMissingAmountOrAnEmptyCodeOrName() {
        val list = coupons()
        tap(list, "Create coupon")
        val create = open(list.nextScreen(), CreateCoupon::class.java)
        // Each try sets all three fields again, so exactly one is wrong, and its own message is
        // expected.
        fun tryWith(name: String, code: String, amount: String, error: String) {
            create.findViewById<EditText>(R.id.et_coupon_name).setText(name)
            create.findViewById<EditText>(R.id.et_coupon_code).setText(code)
            create.findViewById<EditText>(R.id.et_coupon_amount).setText(amount)
            create.findViewById<View>(R.id.btn_create_coupon).performClick()
            shows(create, error)
        }
        tryWith("Diwali sale", "DIWALI50", "", "amount is required")
        // A code of a single space is refused as missing, so blank codes count as empty.
        tryWith("Diwali sale", " ", "50", "code is required")
        tryWith("", "DIWALI50", "50", "name is required")
        // No try finished the screen, so none of the three was sent.
        assertTrue(!create.isFinishing)
    }

    @Test
    fun aCouponsDetailsShowItAndItsButtonDisablesOrEnablesIt() {
        val list = coupons()
        tap(list, "Welcome offer")
        val details = open(list.nextScreen(), CouponDetails::class.java)
        // The list opens details with the coupon's code as an extra, WELCOME10 for "Welcome
        // offer".
        assertEquals("WELCOME10", details.intent.getStringExtra(CouponDetails.EXTRA_CODE))
        shows(details, "10% off")
        val status = details.findViewById<TextView>(R.id.tv_coupon_status)
        // The status arrives after the screen opens; reading it earlier would capture an empty
        // text.
        Backend.awaitMain { status.text.isNotEmpty() }
        assertTrue(details.findViewById<TextView>(R.id.tv_coupon_created_by).text.endsWith("(Self)"))
        val before = status.text.toString()
        details.findViewById<View>(R.id.btn_coupon_active).performClick()
        // The button flips whichever state the coupon has, so the test holds whatever an earlier
        // test left on the shared backend.
        Backend.awaitMain { status.text.toString() == (if (before == "Active") "Inactive" else "Active") }
        // The details set RESULT_OK after the change.
        assertEquals(Activity.RESULT_OK, shadowOf(details).resultCode)
    }

    @Test
    fun aFailedListTellsTheTutor() {
        val home = launchAs("9876500001", AppConstants.UserType.TUTOR)
        // The token is replaced after launch, so the list's own request fails, and its message
        // view is shown.
        dataManager.setAccessToken("expired")
        AppStart.openDrawerEntry(home, "Coupons")
        val list = open(home.nextScreen(), CouponListing::class.java)
        Backend.awaitMain { list.findViewById<TextView>(R.id.tv_coupons_message).isShown }
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
