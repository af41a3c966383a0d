/*
 * Shows PaymentInstallmentBottomSheet twice on a bare themed activity with the same
 * InstallmentAlert. The first time alertState is 1 and the second time it is 3, and each time the
 * test checks which buttons show and what they say. The listener records every amount handed to
 * onPayInstallment. A purchaseAmount of 499.9 arrives as 499, so the sheet truncates the amount
 * rather than rounding it.
 */
package co.valmera.app

import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.data.model.wellenia.CTAModel
import co.valmera.app.ui.common.videostore.batchdetail.overview.PaymentInstallmentBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class StoreSheetsTest {

    @Test
    fun installmentSheetPaysTheTruncatedAmountOutsideStateThree() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup so the sheet's AppCompat and Material views can inflate.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val alert = GetOverviewModel.InstallmentAlert().apply {
            heading = "Next instalment due"
            alertState = 1
            purchaseText = "Pay now"
            purchaseAmount = 499.9
            buttonModel = CTAModel(text = "Plans")
        }
        val paid = mutableListOf<Long>()
        val sheet = PaymentInstallmentBottomSheet.create(alert, object : PaymentInstallmentBottomSheet.CloseListener {
            override fun onSheetClosed() {}
            override fun onPayInstallment(amount: Long) { paid.add(amount) }
        })
        // show only queues a transaction. executePendingTransactions commits it, and idling the
        // looper lets the dialog finish, so requireView works.
        sheet.show(activity.supportFragmentManager, "installment")
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()
        val view = sheet.requireView()
        val purchase = view.findViewById<Button>(co.valmera.app.R.id.purchase_button)
        assertEquals("Pay now", purchase.text.toString())
        // Outside state 3 the deeplink button stays visible, while the purchase button shows
        // purchaseText.
        assertEquals(View.VISIBLE, view.findViewById<Button>(co.valmera.app.R.id.button).visibility)
        // The click hands purchaseAmount to onPayInstallment as a Long: 499.9 becomes 499.
        purchase.performClick()
        assertEquals(listOf(499L), paid)

        // In state 3 the deeplink button hides and the purchase button takes its text.
        alert.alertState = 3
        // A second sheet gets its own tag, since the first is still added. alertState is changed
        // before create, so the new sheet is built from state 3.
        val second = PaymentInstallmentBottomSheet.create(alert, object : PaymentInstallmentBottomSheet.CloseListener {
            override fun onSheetClosed() {}
            override fun onPayInstallment(amount: Long) { paid.add(amount) }
        })
        second.show(activity.supportFragmentManager, "installment2")
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, second.requireView().findViewById<Button>(co.valmera.app.R.id.button).visibility)
        // In state 3 the purchase button shows buttonModel's text "Plans" instead of purchaseText.
        assertEquals("Plans", second.requireView().findViewById<Button>(co.valmera.app.R.id.purchase_button).text.toString())
    }
}
