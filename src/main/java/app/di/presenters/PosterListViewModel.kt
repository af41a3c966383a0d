/*
 * Loads a category's posters page by page, loads the poster filter tags and sends poster status
 * updates. Each is an Rx request run on the io scheduler, observed on the ui scheduler and added
 * to the shared compositeDisposable. Every result is wrapped in a Resource and posted to a
 * LiveData, and posters and tags post loading first. Paging state lives in offset, hasMore and
 * loading: fetchPosters reads it, handlePostersResponse advances it, and a clearing fetch resets
 * it. Failures are also passed to the delegated handleError with an API tag.
 */
package app.di.presenters

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.grow.common.MarketingFilterTag
import co.valmera.app.data.model.grow.common.PosterFilterTagsResponseModel
import co.valmera.app.data.model.grow.posters.PostersModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseCallbacks
import co.hodor.lcvsw.R
import app.mvp.ActivityCallbacks
import app.mvp.ApiError
import app.mvp.Resource
import co.valmera.app.data.DataManager
import javax.inject.Inject
import com.google.gson.JsonObject
import co.valmera.app.utils.SchedulerProvider
import di.payment.ViewUtils

class PosterListViewModel @Inject constructor(
    val dataManager: DataManager,
    private val compositeDisposable: io.reactivex.disposables.CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseCallbacks,
) : ViewModel(), ActivityCallbacks by base {

    /**
     * Number of posters already asked for, sent as the next page's offset: 0 at first, 20 after
     * one full page, then 40.
     */
    private var offset = 0
    private var hasMore = false
    private var loading = false
    /**
     * The latest posters subscription, kept so a clearing fetch can remove it, and so dispose it,
     * before starting again.
     */
    private var postersDisposable: io.reactivex.disposables.Disposable? = null
    var selectedFilterTag: MarketingFilterTag? = null

    val isHasMore: Boolean get() = hasMore
    // Named apart on the JVM from ActivityCallbacks.isLoading(), which reports the screen's
    // blocking progress, not this paging flag.
    @get:JvmName("isPageLoading")
    val isLoading: Boolean get() = loading

    private val postersLiveData = MutableLiveData<Resource<PostersModel>>()
    private val filterTagsLiveData = MutableLiveData<Resource<PosterFilterTagsResponseModel>>()
    private val responseLiveData = MutableLiveData<Resource<BaseResponseModel>>()

    val posters: LiveData<Resource<PostersModel>> get() = postersLiveData
    val filterTags: LiveData<Resource<PosterFilterTagsResponseModel>> get() = filterTagsLiveData

    /**
     * A null model posts the generic error and counts as zero items, so hasMore becomes false.
     * With 20 items, offset moves by PAGE_SIZE (0 to 20). With 7 items, offset stays where it is
     * and paging stops.
     */
    private fun handlePostersResponse(clear: Boolean, postersModel: PostersModel?) {
        postersModel?.setToClear(clear)
        postersModel?.let {
            postersLiveData.postValue(Resource.success(it))
        } ?: postersLiveData.postValue(
            Resource.error(Error(ValmeraApplication.context.getString(R.string.error_occured))),
        )
        // A page shorter than PAGE_SIZE means there is nothing more to load
        if (ViewUtils.isGreater(PAGE_SIZE, postersModel?.data?.size ?: 0)) {
            hasMore = false
        } else {
            hasMore = true
            offset += PAGE_SIZE
        }
        loading = false
    }

    /**
     * A throwable that is not a RetrofitException reaches ApiError as null. Offset and hasMore are
     * left unchanged, so the next fetch asks for the same page again.
     */
    private fun handlePostersError(throwable: Throwable) {
        val error = throwable as? RetrofitException
        handleError(error, null, API_POSTER_LIST)
        loading = false
        postersLiveData.postValue(Resource.error(ApiError(error)))
    }

    private fun handleUpdateResponse(model: BaseResponseModel?) {
        responseLiveData.postValue(Resource.success(model))
    }

    private fun handleUpdateError(throwable: Throwable) {
        val error = throwable as? RetrofitException
        responseLiveData.postValue(Resource.error(ApiError(error)))
    }

    /**
     * A null or empty tag list is posted as failure rather than success.
     */
    private fun handleFilterTagsResponse(model: PosterFilterTagsResponseModel) {
        if (ViewUtils.isGreater(model.marketingFilterTags?.size, 0)) {
            filterTagsLiveData.postValue(Resource.success(model))
        } else {
            filterTagsLiveData.postValue(Resource.failure(Exception("Error Occurred")))
        }
    }

    private fun handleFilterTagsError(throwable: Throwable) {
        val error = throwable as? RetrofitException
        filterTagsLiveData.postValue(
            Resource.error(
                ApiError(error)
            )
        )
        handleError(error, null, API_POSTER_FILTER_TAGS)
    }

    /**
     * Request body for a status update: posterId 5 gives {"posterId":5}.
     */
    fun buildPosterIdRequest(posterId: Int): JsonObject =
        JsonObject().apply { addProperty(POSTER_ID, posterId) }

    /**
     * hasMore is set true so the first page counts as available before any response arrives.
     */
    fun resetPaging() {
        offset = 0
        hasMore = true
    }

    /**
     * Results go only to responseLiveData; paging state and the posters list are untouched.
     */
    fun updatePosterStatus(posterId: Int) {
        compositeDisposable.add(
            dataManager.updatePosterStatus(
                dataManager.getAccessToken(),
                buildPosterIdRequest(posterId)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    handleUpdateResponse(it)
                }, {
                    handleUpdateError(it)
                })
        )
    }

    fun fetchFilterTags() {
        filterTagsLiveData.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.getPosterFilterTags(dataManager.getAccessToken())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    handleFilterTagsResponse(it)
                }, {
                    handleFilterTagsError(it)
                })
        )
    }

    /**
     * loading is set before anything else so the caller can read isPageLoading and avoid starting
     * a second request. With clear, the earlier page request is removed first, so a late reply
     * cannot reach the new list, and offset drops to 0. Without clear, the current offset picks
     * the next page.
     */
    fun fetchPosters(categoryId: Int, clear: Boolean) {
        loading = true
        if (clear) {
            postersDisposable?.let { compositeDisposable.remove(it) }
            resetPaging()
        }
        postersLiveData.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.getPosters(
                dataManager.getAccessToken(),
                categoryId,
                PAGE_SIZE,
                offset
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    handlePostersResponse(clear, it)
                }, {
                    handlePostersError(it)
                })
                .also { postersDisposable = it }
        )
    }

    companion object {
        /**
         * Used both as the page limit sent to the server and as the offset step.
         */
        const val PAGE_SIZE = 20
        private const val POSTER_ID = "posterId"
        private const val API_POSTER_LIST = "API_POSTER_LIST"
        private const val API_POSTER_FILTER_TAGS = "API_POSTER_FILTER_TAGS"
    }
}
