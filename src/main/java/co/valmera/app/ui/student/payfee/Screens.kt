/*
 * Pays the instalments passed in the intent. onCreate lists each one's taxed amount and the total,
 * and closes at once when there are none. pay() sends the ids and the total for the first
 * instalment's student. On success it shows the server message and returns RESULT_OK, and on
 * failure it offers a retry of the same call. Clearing the disposables in onDestroy keeps a late
 * answer off a finished screen.
 */
package co.valmera.app.ui.student.payfee

import android.os.Bundle
import android.view.View
import android.widget.TextView
import co.valmera.app.R
import co.valmera.app.data.model.payments.transactions.FeeTransaction
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.utils.CurrencyFormatter
import co.valmera.app.utils.DateUtils2
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale

/** A student or parent pays the instalments "PARAM_TRANSACTIONS" online; answers RESULT_OK once paid. */
class PayFeeActivity : BaseActivity() {

    private val compositeDisposable = CompositeDisposable()
    private var transactions: ArrayList<FeeTransaction> = ArrayList(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_fee)
        getMActivityComponent().injectPayFeeActivity(this)
        // A missing extra becomes an empty list, which the next check turns into an immediate
        // finish.
        transactions = intent.getParcelableArrayListExtra("PARAM_TRANSACTIONS") ?: ArrayList(0)
        if (transactions.isEmpty()) {
            finish()
            return
        }
        title = getString(R.string.pay_fees)
        findViewById<TextView>(R.id.tv_transactions).text = transactions.joinToString("\n") {
            String.format(Locale.getDefault(), getString(R.string.installment_name_number), it.transactionName, it.instalmentNumber) +
                ": " + CurrencyFormatter.instance.formatAmount(amountOf(it).toString())
        }
        findViewById<TextView>(R.id.tv_total).text =
            getString(R.string.total_x, CurrencyFormatter.instance.formatAmount(total().toString()))
        findViewById<View>(R.id.btn_pay).setOnClickListener { pay() }
    }

    /**
     * The rows and the total both come from this one helper, so they rest on the same numbers.
     */
    private fun amountOf(t: FeeTransaction) = DateUtils2.getAmountWithTax(t.discountedAmount, t.taxType, t.taxValue)

    private fun total() = transactions.sumOf { amountOf(it) }

    private fun pay() {
        val payload = JsonObject().apply {
            add("transactionIds", JsonArray().apply { transactions.forEach { add(it.id) } })
            // The amount sent is the total shown on screen. For example, rows of 500 and 250 send
            // 750.
            addProperty("amount", total())
        }
        showLoading()
        // The student id comes from the first instalment. Index 0 exists because onCreate ends the
        // screen when the list is empty.
        compositeDisposable.add(
            dataManager.payStudentFees(dataManager.accessToken, transactions[0].student.id, payload)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ answer ->
                    hideLoading()
                    showToast(answer.message)
                    setResult(RESULT_OK)
                    finish()
                }, { error ->
                    hideLoading()
                    // An error that is not a RetrofitException, or that has no message, shows the
                    // generic text. Retry runs pay() again and rebuilds the payload.
                    showRetryError((error as? RetrofitException)?.errorMessage
                        ?: getString(R.string.error_occurred_please_try_again)) { pay() }
                })
        )
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }
}
