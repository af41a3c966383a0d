/*
 * Creates a fee structure from a form: the view reports the fee, the discount and the count of
 * selected batches through the FeeStructureView callbacks, and those values are held in fields
 * until saveFeeStructure sends them. loadBatches fetches the tutor's batches and hands each one to
 * the view. A failed batch load is tagged so that onRetry can run it again, while a failed save
 * offers a retry that resubmits the same arguments. Calls must come in order, amounts and batch
 * count first and save last, because the save reads whatever the fields hold at that moment.
 */
package co.valmera.app.ui.tutor.feemanagement.structure

import app.feemanagement.BatchSelectionView
import app.feemanagement.FeeStructureView
import co.valmera.app.R
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.SchedulerProvider
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable

/**
 * A new fee structure: its name, fee and discount, and the batches it is for, chosen from the
 * org's batches.
 */
class FeeStructurePresenter<V : BatchSelectionView>(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), FeeStructureView<V> {

    /**
     * Amount fields in the same units the form reports. Both start at 0, so a save made before any
     * onFeeUpdated sends 0 for the amount and the discount.
     */
    private var totalFee = 0
    private var totalDiscount = 0
    /**
     * The save checks this count, not the list it is given, so the view must report it for every
     * change in the selection.
     */
    private var batchCount = 0

    /** The selected batches' names, joined by ", " ("" when none is selected). */
    override fun joinBatchNames(selectedBatches: ArrayList<BatchBaseModel>): String =
        selectedBatches.filter { it.isSelected }.joinToString(", ") { it.name.orEmpty() }

    /** The form's amounts changed; the structure is saved with its fee and discount. */
    override fun onFeeUpdated(totalPaidAmount: Int, totalFeeAmount: Int, totalDiscount: Int) {
        // The paid amount is ignored; only the fee total and the discount reach the request body.
        totalFee = totalFeeAmount
        this.totalDiscount = totalDiscount
    }

    /** How many batches are selected now. */
    override fun onBatchCountChanged(count: Int) {
        batchCount = count
    }

    /** Shows each of the org's batches, to be chosen. */
    fun loadBatches() {
        // The loader is hidden in both the success and the error branch, but only while a view is
        // attached; a detached view gets no calls at all.
        mvpView.showLoading()
        compositeDisposable.add(dataManager.getTutorBatches()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ model ->
                if (!isViewAttached) return@subscribe
                mvpView.hideLoading()
                // Each batch goes to the view one by one, in the order the response lists them; an
                // empty list shows nothing and raises no error.
                model.data.forEach { mvpView.showBatchDetails(it) }
            }, { error ->
                if (!isViewAttached) return@subscribe
                mvpView.hideLoading()
                // The tag lets a retry from the error UI come back to onRetry, which reloads the
                // batches.
                handleApiError(error as? RetrofitException, null, TAG_BATCHES)
            }))
    }

    /**
     * Saves the structure [name] for the selected [batches] with the fee and discount last given,
     * then runs [saved].
     */
    fun saveFeeStructure(name: String, batches: ArrayList<BatchBaseModel>, saved: () -> Unit) {
        // With no selected batch the save stops at this message, and nothing is sent.
        if (batchCount == 0) return mvpView.showMessage(R.string.fee_structure_choose_batch)
        val body = JsonObject().apply {
            addProperty("name", name)
            addProperty("amount", totalFee)
            addProperty("discount", totalDiscount)
            // Only entries flagged isSelected are sent. For example, batches with ids 4, 9 and 11,
            // of which 4 and 11 are selected, give [4, 11].
            add("batchIds", JsonArray().also { ids -> batches.filter { it.isSelected }.forEach { ids.add(it.id) } })
        }
        mvpView.showLoading()
        compositeDisposable.add(dataManager.createFeeStructure(body)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                if (!isViewAttached) return@subscribe
                mvpView.hideLoading()
                saved()
            }, { error ->
                if (!isViewAttached) return@subscribe
                mvpView.hideLoading()
                // The server's message is used when the error is a RetrofitException that has one;
                // otherwise a generic string is shown. The retry calls this method again with the
                // same name, list and callback.
                mvpView.showRetryError((error as? RetrofitException)?.errorMessage
                    ?: dataManager.context.getString(R.string.error_occurred_please_try_again)) { saveFeeStructure(name, batches, saved) }
            }))
    }

    override fun onRetry(bundle: android.os.Bundle?, tag: String?) {
        // Only the batch load is retried through tags; other tags are ignored.
        if (tag == TAG_BATCHES) loadBatches()
    }

    companion object {
        private const val TAG_BATCHES = "API_FEE_BATCHES"
    }
}
