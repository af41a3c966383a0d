/*
 * Runs RechargePresenterImpl against a Backend with a RecordingView that stores what the presenter
 * reports, and binds one instalment row through InstalmentAdapter. The recharge test asks for SMS
 * details and then for a recharge that the backend refuses. It runs the retry the view was handed
 * to show that the retry repeats the request and is refused again. The instalment test checks a
 * paid, inactive row's status, date label, formatted date and the visible labels.
 */
package co.valmera.app

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.installment.InstalmentAdapter
import co.hodor.lcvsw.R
import co.valmera.app.data.model.liveClasses.LiveStreamResponseModel
import co.valmera.app.data.model.payments.transactions.FeeTransaction
import co.valmera.app.data.model.sms.SmsDetailsModel
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import recharge.RechargePresenterImpl
import recharge.RechargeView

/** SMS recharges through RechargePresenterImpl against the backend stand-in, and instalment rows by payment status. */
@RunWith(RobolectricTestRunner::class)
class GrowFeesTest {

    /**
     * Each callback records its argument in a field so the tests can poll it from awaitMain; the
     * live-stream callbacks are left empty.
     */
    class RecordingView : RechargeView {
        var details: SmsDetailsModel.SmsDetailsData? = null
        var smsRecharged = false
        var error: String? = null
        var retry: Runnable? = null
        override fun showSmsDetails(smsDetailsData: SmsDetailsModel.SmsDetailsData) { details = smsDetailsData }
        override fun onLiveRechargeSuccess() {}
        override fun onSmsRechargeSuccess() { smsRecharged = true }
        override fun showLiveStreamData(response: LiveStreamResponseModel) {}
        override fun showRetryError(message: String, retry: Runnable) { error = message; this.retry = retry }
    }

    /**
     * Logs in as the tutor and stores the token before the presenter exists, then attaches the
     * view so every result has somewhere to go.
     */
    private fun presenter(view: RecordingView): RechargePresenterImpl<RecordingView> {
        val dataManager = backend.connect().getApplicationComponent().dataManager()
        dataManager.setAccessToken(backend.login("9876500001"))
        return RechargePresenterImpl<RecordingView>(dataManager, SchedulerProvider(), CompositeDisposable()).apply { onAttach(view) }
    }

    @Test
    fun theSmsDetailsLoadAndAnUnpaidRechargeIsRefusedWithARetryThatAsksAgain() {
        val view = RecordingView()
        val presenter = presenter(view)
        presenter.getSmsDetails()
        Backend.awaitMain { view.details != null }
        assertNotNull(view.details)

        // The backend answers this recharge as unpaid, so an error with a retry arrives and
        // smsRecharged stays false.
        presenter.rechargeSms("pay-1", 500, 100)
        Backend.awaitMain { view.error != null }
        assertEquals("Payment not received", view.error)
        assertFalse(view.smsRecharged)

        // The error is cleared first, so the wait below can only end on the retry's own error and
        // not on the earlier one.
        view.error = null
        view.retry!!.run()
        Backend.awaitMain { view.error != null }
        assertEquals("Payment not received", view.error)
        assertFalse(view.smsRecharged)
    }

    @Test
    fun aPaidInactiveInstalmentShowsItsReceiptDateAndTheInactiveLabel() {
        val adapter = InstalmentAdapter(3)
        // isActive 0 marks the row inactive, and the receipt date makes it paid. The row therefore
        // labels its date as the receipt date and shows it as day, short month name and year.
        adapter.instalments.add(FeeTransaction(transactionName = "Term 1", discountedAmount = 1500.0, isActive = 0,
                dueDate = "2026-10-01T00:00:00.000Z", receiptDate = "2026-11-05T10:00:00.000Z"))
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        adapter.onBindViewHolder(holder, 0)
        val row = holder.itemView
        assertEquals("PAID", row.findViewById<TextView>(R.id.tv_instalment_status).text.toString())
        assertEquals("Receipt date", row.findViewById<TextView>(R.id.tv_date_label).text.toString())
        assertEquals("05 Nov 2026", row.findViewById<TextView>(R.id.tv_amount_date).text.toString())
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.tv_inactive_label).visibility)
        // The pay-via row stays gone for this paid, inactive instalment.
        assertEquals(View.GONE, row.findViewById<View>(R.id.llPayViaEzCredAvailable).visibility)
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
