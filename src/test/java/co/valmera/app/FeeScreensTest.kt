/*
 * Opens the student's profile on its payments tab and follows an instalment's sheet into three fee
 * screens: the record's instalments, a tutor recording a payment and the student paying.
 * openPayments signs in with the given mobile and user type, builds the profile activity and waits
 * for the pager and then the payment rows. openInstalment taps the first row under a group header
 * and returns the sheet's content view. tap presses a sheet button and returns the intent that
 * press started, which each test builds into its activity. The backend is shared across the class,
 * so a payment recorded in one test stays recorded for later ones.
 */
package co.valmera.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.ui.pager.TabPagerAdapter
import co.valmera.app.ui.common.userprofile.UserProfileActivity
import co.valmera.app.ui.common.userprofile.UserProfileFragment
import co.valmera.app.ui.student.payfee.PayFeeActivity
import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsActivity
import co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The fee screens the profile's payments tab opens from an instalment's sheet (student Ravi Kumar,
 * user 2, fee record 1): the record's instalments, a tutor recording a payment, the student paying.
 */
@RunWith(RobolectricTestRunner::class)
class FeeScreensTest {

    /** Signs [mobile] in as [userType], opens Ravi's profile on its payments tab and waits for its rows. */
    private fun openPayments(mobile: String, userType: Int): Fragment {
        val app = backend.connect()
        // The session has to be stored before the profile activity is built, since the profile
        // loads its data as it starts.
        app.getApplicationComponent().dataManager().apply {
            accessToken = backend.login(mobile)
            this.userType = userType
            setLoginMode(AppConstants.SortOrder.MODE_LOGGED_IN)
        }
        val intent = Intent(app, UserProfileActivity::class.java).putExtra("EXTRA_USER_ID", 2)
        val activity = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get()
        val profile = activity.supportFragmentManager.findFragmentById(R.id.container) as UserProfileFragment
        // The pager gets its tabs only after the profile data arrives; a missing view, pager or
        // adapter counts as zero.
        Backend.awaitMain { (profile.view?.findViewById<ViewPager>(R.id.view_pager)?.adapter?.count ?: 0) > 0 }
        val pager = profile.requireView().findViewById<ViewPager>(R.id.view_pager)
        val adapter = pager.adapter as TabPagerAdapter
        pager.currentItem = adapter.getTitleIndex("payments")
        // Idling the main looper after changing the page lets the pager create and attach the
        // payments fragment before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = adapter.getItem(pager.currentItem)
        // Rows appear only after the payments request answers.
        Backend.awaitMain { (recycler(fragment, R.id.rv_payments)?.childCount ?: 0) > 0 }
        return fragment
    }

    private fun recycler(fragment: Fragment, id: Int): RecyclerView? = fragment.view?.findViewById(id)

    /**
     * Collects texts depth first, so the first entry of a header row is its group name, such as
     * "Due".
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lays [recycler] out tall enough for every row and answers each row's view. */
    private fun rows(recycler: RecyclerView): List<View> {
        // The 20,000 pixel height lets every row be laid out; findViewHolderForAdapterPosition
        // returns null for a row that is not, and the !! would then throw.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1000, 20_000)
        return (0 until recycler.adapter!!.itemCount).map { recycler.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /** Taps the first instalment of [group] ("Due", "Upcoming", "Paid") and answers its sheet's view. */
    private fun openInstalment(fragment: Fragment, group: String): View {
        val rows = rows(recycler(fragment, R.id.rv_payments)!!)
        // The first instalment of a group is the row after its header: with rows Due, instalment,
        // Upcoming, instalment, the group Upcoming is at index 2 and index 3 is clicked.
        rows[rows.indexOfFirst { texts(it).firstOrNull() == group } + 1].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet is taken as the latest dialog, and its content view is where the button ids
        // are searched.
        return ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.content)
    }

    /** Taps [button] on the sheet and answers the started screen's intent. */
    private fun tap(fragment: Fragment, sheet: View, button: Int): Intent {
        sheet.findViewById<View>(button).performClick()
        // nextStartedActivity removes the recorded intent, so each call returns the next start, or
        // null if the tap started nothing.
        return shadowOf(fragment.requireActivity()).nextStartedActivity
    }

    @Test
    fun viewRecordShowsTheRecordsInstalmentsWithTheirStatus() {
        val fragment = openPayments("9876500001", AppConstants.UserType.TUTOR.value)
        val intent = tap(fragment, openInstalment(fragment, "Paid"), R.id.tv_view_record)
        assertEquals(PaymentsInstallmentsActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(PaymentsInstallmentsActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_instalments)
        // The record is expected to hold three instalments, at least one of them paid.
        Backend.awaitMain { list.adapter?.itemCount == 3 }
        val statuses = rows(list).map { it.findViewById<TextView>(R.id.tv_instalment_status).text.toString() }
        assertTrue(statuses.contains("PAID"))
        assertEquals("Class 10 Maths fee", screen.title)
    }

    @Test
    fun aTutorRecordsAPaymentAndTheInstalmentTurnsPaid() {
        val fragment = openPayments("9876500001", AppConstants.UserType.TUTOR.value)
        val intent = tap(fragment, openInstalment(fragment, "Upcoming"), R.id.tv_record_payment)
        val screen = Robolectric.buildActivity(RecordPaymentActivity::class.java, intent).setup().get()
        screen.findViewById<View>(R.id.btn_record_payment).performClick()
        // Saving with an empty payment mode only sets an error on that field, and the screen stays
        // open.
        assertEquals("Enter the payment mode", screen.findViewById<EditText>(R.id.et_payment_mode).error)

        screen.findViewById<EditText>(R.id.et_payment_mode).setText("Cash")
        screen.findViewById<View>(R.id.btn_record_payment).performClick()
        Backend.awaitMain { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)

        // The fragment's onActivityResult is called directly with request code 4521 and RESULT_OK,
        // as if the record screen had returned; the list must then lose its Upcoming group.
        fragment.onActivityResult(4521, Activity.RESULT_OK, null)
        Backend.awaitMain { rows(recycler(fragment, R.id.rv_payments)!!).none { texts(it).firstOrNull() == "Upcoming" } }
    }

    @Test
    fun aStudentsPaymentIsRefusedWhileTheGatewayAnswersUnpaid() {
        val fragment = openPayments("9876500002", AppConstants.UserType.STUDENT.value)
        val intent = tap(fragment, openInstalment(fragment, "Due"), R.id.tv_pay_fees)
        val screen = Robolectric.buildActivity(PayFeeActivity::class.java, intent).setup().get()
        // The total shows the due instalment's amount as formatted by the pay screen.
        assertEquals("Total: ₹1,500.00", screen.findViewById<TextView>(R.id.tv_total).text.toString())
        screen.findViewById<View>(R.id.btn_pay).performClick()
        // Paying is expected to end in an alert saying the payment was not received, with the pay
        // screen left open.
        Backend.awaitMain { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val message = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!
        assertEquals("Payment not received", message.text.toString())
        assertFalse(screen.isFinishing)
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
