/*
 * Loads batches for a BatchListView in pages of 30. fetchBatches requests the page at pageOffset;
 * the response handler moves the offset forward and sets hasMore only when a full page arrives.
 * refresh=true resets the offset to 0 first and tells the view to replace its list instead of
 * appending. loading is true from the request until a response or error is handled. Callers read
 * it together with hasMorePages to decide whether to ask for the next page. Errors go to the base
 * handler with a tag that lets onRetry run a refresh.
 */
package app.batch.list

import android.os.Bundle

import co.valmera.app.data.model.batchV2.BatchesListingModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter

import co.valmera.app.data.DataManager

import io.reactivex.disposables.CompositeDisposable

import co.valmera.app.utils.SchedulerProvider

import javax.inject.Inject

class BatchListPresenter<V : BatchListView> : BasePresenter<V>,
    BatchListPresenterContract<V> {

    private var pageOffset = 0
    private var loading = false
    private var hasMore = false

    @Inject
    constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : super(dataManager, schedulerProvider, compositeDisposable)

    /**
     * A retry always refreshes from the first page with an empty query, an empty order and filter
     * type 0, not with the arguments of the failed call.
     */
    override fun onRetry(bundle: Bundle?, apiTag: String?) {
        when(apiTag){
            "Batch_List_API" -> {
                fetchBatches(true, "", "", 0)
            }
        }
    }
    private fun handleBatchesResponse(boolean: Boolean, model: BatchesListingModel?) {
        if (!isViewAttached()) {
            return
        }

        mvpView.hideLoading()

        val batchList = model?.totalBatches?.batchList
        if (batchList != null) {
            // A full page of 30 sets hasMore and moves the offset from 0 to 30. A page of 12
            // clears hasMore and leaves the offset alone. A null list changes neither.
            if (batchList.size < 30) {
                hasMore = false
            } else {
                hasMore = true
                pageOffset += 30
            }
        }
        loading = false

        // The refresh flag of the request is passed on as shouldRefresh.
        val totalBatches = model?.totalBatches
        if (totalBatches != null) {
            mvpView.showBatches(totalBatches, boolean)
        }
    }

    private fun handleBatchesError(throwable: Throwable?) {
        if (!isViewAttached()) {
            return
        }
        mvpView.hideLoading()
        loading = false
        // Non-Retrofit errors are passed as null; the tag lets onRetry repeat this call.
        handleApiError(throwable as? RetrofitException, null, "Batch_List_API")
    }

    /** No request is sent while no view is attached to show it. */
    private fun isRequestBlocked(): Boolean {
        return !isViewAttached()
    }

    fun hasMorePages(): Boolean {
        return hasMore
    }

    fun isLoading(): Boolean {
        return loading
    }

    /**
     * hasMore is set back to true so paging can go on after a refresh.
     */
    fun resetPaging() {
        pageOffset = 0
        hasMore = true
    }

    /**
     * The page size of 30 here must match the full-page check in the response handler, or the
     * offset will advance wrongly.
     */
    fun fetchBatches(refresh: Boolean, query: String?, order: String?, paidBatchesFilterType: Int) {
        if(isRequestBlocked()) {
            return
        }
        mvpView.showLoading()
        if(refresh) {
            resetPaging()
        }
        loading = true
        // The subscription is added to the composite so it can be disposed with the presenter. The
        // work runs on the io scheduler and the results arrive on the ui scheduler.
        getCompositeDisposable().add(
            getDataManager().getBatchesList(
                getDataManager().getAccessToken(),
                30,
                pageOffset,
                query,
                order,
                null,
                paidBatchesFilterType
            ).subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui()).subscribe({ respone -> handleBatchesResponse(refresh, respone) }, { throwable -> handleBatchesError(throwable) })
        )
    }


    companion object {
    }
}
