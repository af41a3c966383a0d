/*
 * Loads video templates of a given type page by page and loads the video collateral filters. Each
 * is an Rx request on the io scheduler, observed on the ui scheduler, with its Resource result
 * posted to a LiveData. Paging follows offset, hasMore and loading: fetchTemplates reads them,
 * handleTemplatesResponse advances them, and a clearing fetch resets them. It also reports network
 * state through base and builds a user model from stored session values.
 */
package app.di.presenters

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.model.grow.common.MarketingFilterTag
import co.valmera.app.data.model.grow.videos.VideoCollateralFiltersResponse
import co.valmera.app.data.model.grow.videos.VideoTemplates
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseCallbacks
import app.mvp.ActivityCallbacks
import app.mvp.ApiError
import app.mvp.Resource
import co.valmera.app.data.DataManager
import javax.inject.Inject
import co.valmera.app.utils.SchedulerProvider
import di.payment.ViewUtils

class VideoTemplatesViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val compositeDisposable: io.reactivex.disposables.CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseCallbacks,
) : ViewModel(), ActivityCallbacks by base {
    /**
     * Number of templates already asked for; it grows by pageSize after each full page, as in 0,
     * 20, 40.
     */
    private var offset = 0
    private var hasMore = false
    private var loading = false
    /**
     * The latest templates subscription, removed from compositeDisposable, and so disposed, when a
     * clearing fetch starts.
     */
    private var templatesDisposable: io.reactivex.disposables.Disposable? = null
    var selectedFilterTag: MarketingFilterTag? = null

    val isHasMore : Boolean get() = hasMore
    // Named apart on the JVM from ActivityCallbacks.isLoading(), which reports the screen's
    // blocking progress, not this paging flag.
    @get:JvmName("isPageLoading")
    val isLoading : Boolean get() = loading

    /**
     * Used both as the page limit sent to the server and as the offset step.
     */
    private val pageSize = 20


    private val templatesLiveData = MutableLiveData<Resource<VideoTemplates>>()
    private val filtersLiveData = MutableLiveData<Resource<VideoCollateralFiltersResponse>>()

    val templates: LiveData<Resource<VideoTemplates>> get() = templatesLiveData
    val filters: LiveData<Resource<VideoCollateralFiltersResponse>> get() = filtersLiveData


    /**
     * Posts success only when templateCategories holds at least one entry; a null or empty list
     * posts failure.
     */
    private fun handleFiltersResponse(response: VideoCollateralFiltersResponse) {
        val tags = response.videoFilters.templateCategories

        if (ViewUtils.isGreater(tags?.size, 0)) {
            filtersLiveData.postValue(Resource.success(response))
        } else {
            filtersLiveData.postValue(Resource.failure(Exception("Error Occurred")))
        }
    }

    private fun handleFiltersError(throwable: Throwable?) {
        val error = throwable as? RetrofitException
        filtersLiveData.postValue(Resource.error(ApiError(error)))
        handleError(error, null, API_POSTER_FILTER_TAGS)
    }

    /**
     * The list is posted as success only when status is exactly "success", but paging still
     * follows the list size. 20 items move offset by 20, fewer items stop paging, and a null list
     * counts as 0.
     */
    private fun handleTemplatesResponse(clear: Boolean, videoTemplates: VideoTemplates) {
        videoTemplates.setToClear(clear)
        if (videoTemplates.status == "success") {
            templatesLiveData.postValue(Resource.success(videoTemplates))
        } else {
            templatesLiveData.postValue(Resource.failure(Exception("Error occurred")))
        }
        // A page shorter than pageSize means there is nothing more to load
        if (ViewUtils.isGreater(pageSize, videoTemplates.videoTemplates?.size ?: 0)) {
            hasMore = false
        } else {
            hasMore = true
            offset += pageSize
        }
        loading = false
    }

    /**
     * Offset is left unchanged, so a retry asks for the same page. A non-Retrofit throwable gives
     * ApiError a null error.
     */
    private fun handleTemplatesError(it: Throwable?) {
        val error = it as? RetrofitException
        templatesLiveData.postValue(Resource.error(ApiError(error)))
        handleError(error, null, API_GET_VIDEO_TEMPLATES)
        loading = false
    }

    /** Whether the device is online. */
    fun isNetworkConnected(): Boolean = base.isNetworkAvailable()

    /** The signed-in user as the stored session knows it: id, org and type. */
    val userBaseModel: UserBaseModel
        get() = UserBaseModel().apply {
            // A new model is built on each read, and userId is widened to Long.
            id = dataManager.userId.toLong()
            orgId = dataManager.orgId
            type = dataManager.userType
        }

    fun resetPaging() {
        offset = 0
        hasMore = true
    }

    fun fetchFilters() {
        filtersLiveData.postValue(Resource.loading())
        compositeDisposable.add(dataManager.getVideoCollateralFilters(dataManager.getAccessToken())
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                handleFiltersResponse(it)
            }, {
                handleFiltersError(it)
            }))
    }

    /**
     * loading is set first. With clear, the old request is dropped and offset is reset to 0 before
     * the new page is asked for, so stale replies cannot land in the refreshed list.
     */
    fun fetchTemplates(type: String, clear: Boolean) {
        loading = true
        if (clear) {
            templatesDisposable?.let { compositeDisposable.remove(it) }
            resetPaging()
        }

        templatesLiveData.postValue(Resource.loading())
        // The subscription is saved for the next clearing fetch before it is added to
        // compositeDisposable.
        templatesDisposable = dataManager.getVideoTemplates(
            dataManager.getAccessToken(),
            type,
            pageSize,
            offset
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                handleTemplatesResponse(clear, it)
            }, {
                handleTemplatesError(it)
            }).also { compositeDisposable.add(it) }
    }

    companion object {
        private const val API_POSTER_FILTER_TAGS = "API_POSTER_FILTER_TAGS"
        private const val API_GET_VIDEO_TEMPLATES = "API_GET_VIDEO_TEMPLATES"
    }
}
