/*
 * Lets a tutor record a payment for one instalment passed in the intent. onCreate attaches the
 * presenter, shows the instalment's name, number and amount with tax, and wires the record button.
 * The button checks the payment mode before asking the presenter to send the payment. The
 * presenter answers through onPaymentRecorded, which returns RESULT_OK and closes the screen.
 */
package co.valmera.app.ui.tutor.feemanagement.recordpayment

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import co.valmera.app.R
import co.valmera.app.data.model.payments.transactions.FeeTransaction
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.utils.CurrencyFormatter
import co.valmera.app.utils.DateUtils2
import java.util.Locale

/** A tutor records a payment received for the instalment "param_fee_transaction"; answers RESULT_OK once recorded. */
class RecordPaymentActivity : BaseActivity(), recordpayment.RecordPaymentView {
    /**
     * A public field with no accessors. It is nullable, so every call goes through ?. and does
     * nothing while it is unset.
     */
    @JvmField var presenter: recordpayment.RecordPaymentPresenter<recordpayment.RecordPaymentView>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_record_payment)
        getMActivityComponent().injectRecordPaymentActivity(this)
        // Attaches before the intent check, so even the early finish path is paired with the
        // detach in onDestroy.
        presenter?.onAttach(this)
        val feeTransaction = intent.getParcelableExtra<FeeTransaction>("param_fee_transaction")
        // Without the instalment there is nothing to record, so the screen closes.
        if (feeTransaction == null) {
            finish()
            return
        }
        title = getString(R.string.profile2_record_payment)
        findViewById<TextView>(R.id.tv_installment).text = String.format(Locale.getDefault(),
            getString(R.string.installment_name_number), feeTransaction.transactionName, feeTransaction.instalmentNumber)
        // Shows the discounted amount with its tax added, as computed by
        // DateUtils2.getAmountWithTax, formatted as currency.
        findViewById<TextView>(R.id.tv_amount).text = CurrencyFormatter.instance.formatAmount(
            DateUtils2.getAmountWithTax(feeTransaction.discountedAmount, feeTransaction.taxType, feeTransaction.taxValue).toString())
        val modeText = findViewById<EditText>(R.id.et_payment_mode)
        val notesText = findViewById<EditText>(R.id.et_notes)
        findViewById<View>(R.id.btn_record_payment).setOnClickListener {
            val mode = modeText.text.toString().trim()
            // An empty or blank mode marks the field with an error and sends nothing.
            if (mode.isEmpty()) {
                modeText.error = getString(R.string.fees2_enter_payment_mode)
            } else {
                // The instalment's userFeeId is sent as the record id and its id as the instalment
                // id; blank notes become null.
                presenter?.recordPayment(feeTransaction.userFeeId, feeTransaction.id, mode,
                    notesText.text.toString().trim().ifEmpty { null })
            }
        }
    }

    override fun onPaymentRecorded(message: String?) {
        showToast(message)
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Pairs with the attach in onCreate.
     */
    override fun onDestroy() {
        presenter?.onDetach()
        super.onDestroy()
    }
}
