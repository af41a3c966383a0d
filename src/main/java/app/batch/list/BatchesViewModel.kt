/*
 * Loads the batch list page by page and the user's guest state, publishing each through LiveData
 * for the screen to observe. fetchBatches and fetchGuestStatus subscribe on the io scheduler,
 * deliver on the ui scheduler and add every subscription to one CompositeDisposable that onCleared
 * empties. Paging state (offset, loading, hasMore) is shared between fetchBatches and
 * onBatchesLoaded. A failed list call hands handleError, from the delegated ActivityCallbacks, a
 * Bundle of its arguments and a tag, and onRetry replays the call from that Bundle.
 */
package app.batch.list

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.mvp.ActivityCallbacks
import app.mvp.Resource
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.batchV2.BatchesListingModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseCallbacks
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.SchedulerProvider
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * The tutor's batches for the home's batches tab, in pages of 30 by search text and sort key (the
 * Boolean of each page tells whether it replaces the list), and the guest's sign-in state.
 */
class BatchesViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseCallbacks
) : ViewModel(), ActivityCallbacks by base {

    /**
     * Each success pairs the page's totals, which may be null, with the refresh flag it was
     * fetched with.
     */
    private val batchesLiveData = MutableLiveData<Resource<Pair<BatchesListingModel.TotalBatchesNew?, Boolean>?>>()
    private val guestStatusLiveData = MutableLiveData<Resource<Boolean?>>()

    /**
     * Count of batches received since the last refresh; it is sent as the offset of the next
     * request.
     */
    private var pageOffset = 0
    /**
     * Set when a list request starts and cleared in both its success and error callbacks.
     */
    private var loading = false
    /**
     * Starts false, so it reports no more items until a refresh sets it to true.
     */
    private var hasMore = false

    init {
        // Runs in init, so base has this instance before fetchBatches can ever reach handleError.
        base.setCallbacks(this)
    }

    fun getBatchesLiveData(): LiveData<Resource<Pair<BatchesListingModel.TotalBatchesNew?, Boolean>?>> = batchesLiveData

    fun getGuestStatusLiveData(): LiveData<Resource<Boolean?>> = guestStatusLiveData

    /**
     * Compares the locally stored user type and makes no network call.
     */
    fun isGuestUser(): Boolean = dataManager.getUserType() == AppConstants.UserType.GUEST.value

    /**
     * Null and empty help video lists both count as disabled.
     */
    fun isHelpVideoEnabled(): Boolean = !dataManager.getHelpVideos().isNullOrEmpty()

    /**
     * Overrides the delegated member with the list request's own state.
     */
    override fun isLoading(): Boolean = loading

    fun hasMoreItems(): Boolean = hasMore

    /**
     * Fetches a page: [refresh] starts again from the first page, otherwise the next page after
     * those already loaded is appended.
     */
    fun fetchBatches(refresh: Boolean, query: String?, sortBy: String?, paidBatchesFilterType: Int) {
        // A refresh rewinds to offset 0; without it a refreshed list would resume after the old
        // pages.
        if (refresh) {
            pageOffset = 0
            hasMore = true
        }
        // fetchBatches does not consult loading or hasMore itself; they are only reported through
        // isLoading and hasMoreItems.
        loading = true
        batchesLiveData.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.getBatchesList(dataManager.getAccessToken(), PAGE_SIZE, pageOffset, query, sortBy, null, paidBatchesFilterType)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ model -> onBatchesLoaded(model, refresh) }, { throwable ->
                    loading = false
                    // pageOffset is left untouched on error, so a retry asks for the same page
                    // again.
                    batchesLiveData.postValue(Resource.error(null))
                    // Saves every argument, so onRetry can repeat exactly this request, including
                    // whether it was a refresh.
                    val bundle = Bundle().apply {
                        putBoolean(PARAM_REFRESH, refresh)
                        putString(PARAM_QUERY, query)
                        putString(PARAM_SORT, sortBy)
                        putInt(PARAM_FILTER, paidBatchesFilterType)
                    }
                    // Errors that are not RetrofitException are passed on as null.
                    handleError(throwable as? RetrofitException, bundle, BATCH_LIST_API)
                })
        )
    }

    /** A page shorter than [PAGE_SIZE] is the last; a full one moves the offset past it. */
    private fun onBatchesLoaded(model: BatchesListingModel?, refresh: Boolean) {
        loading = false
        val batchList = model?.totalBatches?.batchList
        // A null list leaves hasMore and the offset unchanged, yet success is still posted.
        if (batchList != null) {
            // Example: offset 0 and 30 items give hasMore true and offset 30; a next page of 12
            // gives hasMore false and offset 42.
            hasMore = batchList.size >= PAGE_SIZE
            pageOffset += batchList.size
        }
        // postValue coalesces: if the loading value has not yet been dispatched on the main
        // thread, observers see only this one.
        batchesLiveData.postValue(Resource.success(Pair(model?.totalBatches, refresh)))
    }

    /** Asks the backend whether the signed-in user is still a guest (true) or has signed up. */
    fun fetchGuestStatus() {
        // The failure path uses Resource.failure without handleError, so no retry Bundle is saved
        // for this call.
        guestStatusLiveData.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.getUserDetails(dataManager.getAccessToken())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    guestStatusLiveData.postValue(Resource.success(isGuestType(response)))
                }, { throwable ->
                    guestStatusLiveData.postValue(Resource.failure(throwable))
                })
        )
    }

    private fun isGuestType(response: JsonObject?): Boolean {
        // Walks data.user.type; any absent level yields null and ends as false.
        val user = response?.getAsJsonObject("data")?.getAsJsonObject("user")
        val type = user?.get("type")
        // A JSON null type also counts as not a guest.
        return type != null && !type.isJsonNull && type.asInt == AppConstants.UserType.GUEST.value
    }

    /**
     * Only the batch list tag is handled; other tags and a null bundle are ignored.
     */
    override fun onRetry(bundle: Bundle?, tag: String?) {
        when (tag) {
            BATCH_LIST_API -> bundle?.let {
                fetchBatches(it.getBoolean(PARAM_REFRESH), it.getString(PARAM_QUERY), it.getString(PARAM_SORT), it.getInt(PARAM_FILTER))
            }
        }
    }

    override fun onCleared() {
        // clear() disposes in-flight calls so none posts after the view model is gone, while the
        // container stays reusable.
        compositeDisposable.clear()
        super.onCleared()
    }

    companion object {
        /**
         * Public: it is both the request size and the threshold that decides whether more pages
         * exist.
         */
        const val PAGE_SIZE = 30
        /**
         * Tag that ties a saved Bundle to the batch list call in onRetry.
         */
        private const val BATCH_LIST_API = "Batch_List_API"
        private const val PARAM_REFRESH = "PARAM_REFRESH"
        private const val PARAM_QUERY = "PARAM_QUERY"
        private const val PARAM_SORT = "PARAM_SORT"
        private const val PARAM_FILTER = "PARAM_FILTER"
    }
}
