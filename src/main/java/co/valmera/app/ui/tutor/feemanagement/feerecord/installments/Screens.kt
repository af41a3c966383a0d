/*
 * Shows one fee record's instalments as a single list in three sections. onCreate reads the record
 * from the intent, stacks three InstalmentAdapter sections in a ConcatAdapter and calls
 * fetchRecord, which requests the record by id. On success each section's list is replaced through
 * show; on failure a retry prompt calls fetchRecord again with the same id. The request lives in
 * compositeDisposable, which onDestroy clears.
 */
package co.valmera.app.ui.tutor.feemanagement.feerecord.installments

import android.os.Bundle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.installment.InstalmentAdapter
import co.valmera.app.R
import co.valmera.app.data.model.payments.feerecord.FeeRecord
import co.valmera.app.data.model.payments.transactions.FeeTransaction
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity
import io.reactivex.disposables.CompositeDisposable

/** The instalments of the fee record "param_fee_record": unpaid (due), upcoming, then paid. */
class PaymentsInstallmentsActivity : BaseActivity() {

    /**
     * Holds the record request so that onDestroy can dispose it and no answer arrives after the
     * screen is gone.
     */
    private val compositeDisposable = CompositeDisposable()

    // 1 = unpaid, 2 = upcoming, 3 = paid
    private val dueAdapter = InstalmentAdapter(1)
    private val upcomingAdapter = InstalmentAdapter(2)
    private val paidAdapter = InstalmentAdapter(3)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payments_installments)
        getMActivityComponent().injectPaymentsInstallmentsActivity(this)
        val feeRecord = intent.getParcelableExtra<FeeRecord>("param_fee_record")
        // Without the record there is no id to load, so the screen closes at once.
        if (feeRecord == null) {
            finish()
            return
        }
        title = getString(R.string.fees2_instalments)
        val recycler = findViewById<RecyclerView>(R.id.rv_instalments)
        recycler.layoutManager = LinearLayoutManager(this)
        // ConcatAdapter shows the adapters' rows in the order given. With 2 due, 0 upcoming and 3
        // paid instalments the list has 5 rows, due first, and the empty section adds none.
        recycler.adapter = ConcatAdapter(dueAdapter, upcomingAdapter, paidAdapter)
        fetchRecord(feeRecord.id)
    }

    private fun fetchRecord(recordId: Int) {
        showLoading()
        compositeDisposable.add(
            dataManager.getFeeRecord(dataManager.accessToken, recordId, dataManager.userId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ record ->
                    hideLoading()
                    val data = record.data
                    // The server's name replaces the generic title only when it is present.
                    if (data?.name != null) title = data.name
                    show(dueAdapter, data?.instalmentData?.dueInstalments)
                    show(upcomingAdapter, data?.instalmentData?.upcomingInstalments)
                    show(paidAdapter, data?.instalmentData?.paidInstalments)
                }, { error ->
                    hideLoading()
                    // Uses the message carried by a RetrofitException. Any other error, or one
                    // with no message, shows the generic text, and the retry action reloads the
                    // same record id.
                    showRetryError((error as? RetrofitException)?.errorMessage
                        ?: getString(R.string.error_occurred_please_try_again)) { fetchRecord(recordId) }
                })
        )
    }

    private fun show(adapter: InstalmentAdapter, instalments: List<FeeTransaction>?) {
        // Clearing first means a reload, such as one after a retry, replaces the earlier rows
        // instead of appending to them. A null list leaves the section empty.
        adapter.instalments.clear()
        adapter.instalments.addAll(instalments ?: emptyList())
        adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }
}
