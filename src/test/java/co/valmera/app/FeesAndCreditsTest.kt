/*
 * Works through the tutor's fee structures and credits screens, each opened from a home drawer
 * entry after a signed-in launch. await waits for a view showing a text, laying the activity out
 * on every poll. tap then walks up to the nearest view with a click listener, clicks it and idles
 * the main looper. Both search the activity's decor view unless another root is passed, which the
 * SMS recharge sheet needs. Form results are handed back with receiveResult, and the backend is
 * shared, so the structure added in one test stays for later ones.
 */
package co.valmera.app

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import co.hodor.lcvsw.R
import co.valmera.app.data.DataManager
import co.valmera.app.ui.common.creditmanagement.CreditManagementActivity
import co.valmera.app.ui.common.creditmanagement.SmsRechargeBottomSheet
import co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresSettingsActivity
import co.valmera.app.ui.tutor.feemanagement.structure.FeeStructureActivity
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
 * The tutor's fee structures (listed, one added for a batch) and SMS and live credits (an SMS
 * recharge ends at the payment stand-in's "Payment not received"), each from the launcher's home
 * drawer.
 */
@RunWith(RobolectricTestRunner::class)
class FeesAndCreditsTest {

    /**
     * Assigned only by launchAs, so it is set before any test reads it.
     */
    private lateinit var dataManager: DataManager

    private fun launchAs(mobile: String, type: AppConstants.UserType) =
        launchAs(backend, mobile, type).also { dataManager = backend.connect().getApplicationComponent().dataManager() }

    /** The view that shows [text], once it shows. */
    private fun await(activity: Activity, text: String, root: View = activity.window.decorView): View {
        var view: View? = null
        Backend.awaitMain { layOut(activity); view = AppStart.viewWithText(root, text); view != null }
        return view!!
    }

    /** Taps the view that shows [text] (its nearest clickable ancestor) once it is laid out. */
    private fun tap(activity: Activity, text: String, root: View = activity.window.decorView) {
        var view = await(activity, text, root)
        // A view without a listener passes the click up to its parents until one has a listener; a
        // parent that is not a View makes the cast throw.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun openFeeStructures(): StructuresSettingsActivity {
        val home = launchAs("9876500001", AppConstants.UserType.TUTOR)
        AppStart.openDrawerEntry(home, "Fee structures")
        return open(home.nextScreen(), StructuresSettingsActivity::class.java)
    }

    /**
     * Sets all three fields at once; calling it again overwrites the earlier values, as the
     * validation test does.
     */
    private fun FeeStructureActivity.fill(name: String, fee: String, discount: String) {
        findViewById<EditText>(R.id.et_structure_name).setText(name)
        findViewById<EditText>(R.id.et_fee_amount).setText(fee)
        findViewById<EditText>(R.id.et_discount).setText(discount)
    }

    @Test
    fun aTutorAddsAFeeStructureForABatchAndSeesItListed() {
        val structures = openFeeStructures()
        // One structure is expected at first, listed with its monthly amount.
        await(structures, "1 fee structure")
        await(structures, "Monthly tuition: ₹2,000.00")

        tap(structures, "Add fee structure")
        val intent = structures.nextScreen()
        val form = open(intent, FeeStructureActivity::class.java)
        form.fill("Term fee", "3000", "500")
        // The batch row's own view is clicked here, and the selected-batches label must then name
        // exactly that batch.
        await(form, "Class 10 Science").performClick()
        assertEquals("Class 10 Science", form.findViewById<TextView>(R.id.tv_selected_batches).text.toString())
        tap(form, "Save")
        Backend.awaitMain { form.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)

        // The form result is delivered by hand with the intent that started it, after which the
        // list should count two structures.
        shadowOf(structures).receiveResult(intent, Activity.RESULT_OK, null)
        await(structures, "2 fee structures")
        await(structures, "Term fee: ₹3,000.00")
    }

    @Test
    fun aFeeStructureNeedsABatchAndADiscountNoMoreThanItsFee() {
        val structures = openFeeStructures()
        tap(structures, "Add fee structure")
        val form = open(structures.nextScreen(), FeeStructureActivity::class.java)
        form.fill("Term fee", "3000", "500")
        // Waiting for the batch list means Save is pressed with batches loaded but none chosen,
        // which must show the batch message.
        await(form, "Class 10 Maths")
        tap(form, "Save")
        await(form, "Choose at least one batch")

        // A discount of 4000 on a fee of 3000 is larger than the fee, so saving must show an alert
        // and keep the form open.
        form.fill("Term fee", "3000", "4000")
        await(form, "Class 10 Maths").performClick()
        tap(form, "Save")
        var dialog: AlertDialog? = null
        // Only AlertDialogs are kept and the last one shown is taken, so other dialogs in the
        // shown list do not count.
        Backend.awaitMain { dialog = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull(); dialog?.isShowing == true }
        assertEquals("The discount can't be more than the fee",
            dialog!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertTrue(!form.isFinishing)
    }

    @Test
    fun aTutorSeesTheCreditsAndAnSmsRechargeEndsUnpaid() {
        val home = launchAs("9876500001", AppConstants.UserType.TUTOR)
        AppStart.openDrawerEntry(home, "SMS and live credits")
        val credits = open(home.nextScreen(), CreditManagementActivity::class.java)
        await(credits, "SMS credits: 250")
        await(credits, "Live class credits: 5")

        tap(credits, "Recharge SMS")
        // single() throws unless exactly one recharge sheet is attached.
        val sheet = credits.supportFragmentManager.fragments.filterIsInstance<SmsRechargeBottomSheet>().single()
        // 100 coins at "2/1" buy 200 SMS, as the slider counts them.
        await(credits, "200 SMS", sheet.requireView())
        sheet.requireView().findViewById<View>(R.id.btn_confirm).performClick()
        var dialog: AlertDialog? = null
        Backend.awaitMain { dialog = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull(); dialog?.isShowing == true }
        assertEquals("Payment not received", dialog!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // After the alert is dismissed the SMS balance must still read 250, since the recharge was
        // not paid.
        dialog!!.dismiss()
        await(credits, "SMS credits: 250")
    }

    companion object {
        private lateinit var backend: Backend

        /**
         * Started once before the class's tests and stopped after all of them.
         */
        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
