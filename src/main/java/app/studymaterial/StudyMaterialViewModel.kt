/*
 * Fetches two things for the study material screen and publishes each through its own LiveData
 * wrapped in Resource: the resource status for a key and organisation id, and the tag list. Each
 * fetch first posts loading, then runs its request with the stored token on the io scheduler.
 * Success and error handlers run on the ui scheduler and post the outcome. Errors go through
 * BaseCallbacks with a retry tag, and for resource status also a Bundle of the original arguments.
 * onRetry uses these to repeat the matching request.
 */
package app.studymaterial

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.mvp.ActivityCallbacks
import app.mvp.Resource
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.batch.list.ResourceStatusResponseModel
import co.valmera.app.data.model.freeresources.TagsListModel
import co.valmera.app.data.model.tabs.StudyMaterialTabModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseCallbacks
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class StudyMaterialViewModel @Inject constructor(
        private val dataManager: DataManager,
        private val compositeDisposable: CompositeDisposable,
        private val schedulerProvider: SchedulerProvider,
        private val base: BaseCallbacks
) : ViewModel(), ActivityCallbacks {

    companion object {
        /**
         * Bundle keys under which onResourceStatusError saves the request arguments and onRetry
         * reads them back.
         */
        const val PARAM_YOUTUBE_KEY = "PARAM_YOUTUBE_KEY"
        const val PARAM_ORG_ID = "PARAM_ORG_ID"
    }


    var tagList: ArrayList<NameId>? = null
    var tabOne: StudyMaterialTabModel? = null
    var tabTwo: StudyMaterialTabModel? = null
    var tabThree: StudyMaterialTabModel? = null
    var filterText: String? = null
    var firstLoad: Boolean = true

    /**
     * The mutable holders stay private; observers only get the read-only LiveData returned by the
     * getters below.
     */
    private val resourceStatus = MutableLiveData<Resource<ResourceStatusResponseModel>>()
    private val tagsLiveData = MutableLiveData<Resource<ArrayList<NameId>>>()

    init {
        // Hands this instance to base as its ActivityCallbacks before any fetch can report an
        // error.
        base.setCallbacks(this)
    }

    fun getResourceStatusLiveData(): LiveData<Resource<ResourceStatusResponseModel>> = resourceStatus
    fun getTagsLiveData(): LiveData<Resource<ArrayList<NameId>>> = tagsLiveData

    fun clearFilterText(filterText: String?) {
    }

    private fun onTagsError(error: Throwable) {
        // The error state carries no data. A non-Retrofit error reaches handleError as null
        // through the safe cast.
        tagsLiveData.postValue(Resource.error(null))
        handleError((error as? RetrofitException), null, "GET_TAGS_API")
    }

    private fun onResourceStatusSuccess(key: String?, model: ResourceStatusResponseModel) {
        // With a null key, youtubeKey keeps whatever the response set. Otherwise the requested key
        // overwrites it, so observers see which key the status belongs to.
        key?.let {
            model.youtubeKey = key
        }
        resourceStatus.postValue(Resource.success(model))
    }

    private fun onResourceStatusError(key: String?, orgId: Int, error: Throwable) {
        resourceStatus.postValue(Resource.error(null))
        // Keeps the original arguments so onRetry can repeat the same request; a null key is
        // stored and read back as null.
        val args = Bundle().apply {
            putString(PARAM_YOUTUBE_KEY, key)
            putInt(PARAM_ORG_ID, orgId)
        }

        handleError((error as? RetrofitException), args, "API_RESOURCE_STATUS")
    }

    private fun onTagsSuccess(model: TagsListModel?) {
        // A null model, tagsList or list each yields success with null data rather than an error.
        val list = model?.tagsList?.list
        tagsLiveData.postValue(Resource.success(list))
    }

    fun fetchResourceStatus(key: String?, orgId: Int) {
        // Posted, not set, so when success is posted before this loading value is dispatched,
        // LiveData delivers only the later value.
        resourceStatus.postValue(Resource.loading())
        compositeDisposable.add(dataManager.getResourceStatus(dataManager.getToken(), key, "free", orgId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    onResourceStatusSuccess(key, it)
                }, {
                    onResourceStatusError(key, orgId, it)
                }))
    }

    fun fetchTags() {
        tagsLiveData.postValue(Resource.loading())
        // Tags are requested with the YES value of AppConstants.YesNo and two null arguments.
        compositeDisposable.add(dataManager.getTags(dataManager.getToken(), AppConstants.YesNo.YES.value, null, null)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    onTagsSuccess(it)
                }, {
                    onTagsError(it)
                }))
    }

    override fun handleError(error: RetrofitException?, args: Bundle?, errUrl: String?) {
        base.handleError(error, args, errUrl)
    }

    override fun onRetry(bundle: Bundle?, url: String?) {
        when (url) {
            "GET_TAGS_API" -> fetchTags()
            "API_RESOURCE_STATUS" -> {
                // A null bundle makes the retry a no-op. If PARAM_ORG_ID is absent, getInt returns
                // 0, which is then passed as the organisation id.
                if (bundle != null) {
                    fetchResourceStatus(bundle.getString(PARAM_YOUTUBE_KEY), bundle.getInt(PARAM_ORG_ID))
                }
            }
        }
    }

}
