/*
 * View model that pages through the global folder list for a set of course ids, an optional parent
 * folder and optional search text, and publishes each result through folderData as a Resource.
 * loadFolders posts a loading state and fetches one page of limit items at currentOffset. On
 * success it posts the page and advances the offset when the page is full. loading records whether
 * a request is in flight, and hasMore records whether a further page may exist.
 */
package app.liveclass

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.mvp.ActivityCallbacks
import app.mvp.ApiError
import app.mvp.Resource
import co.valmera.app.data.model.liveClasses.GlobalFolderDataModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseCallbacks
import co.valmera.app.data.DataManager
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import co.valmera.app.utils.SchedulerProvider

class GlobalFolderViewModel @Inject constructor(
    val dataManager: DataManager,
    val compositeDisposable: CompositeDisposable,
    val schedulerProvider: SchedulerProvider,
    val base: BaseCallbacks,
    application: Application
) : ViewModel(), ActivityCallbacks by base {

    var currentOffset: Int = 0
    var limit: Int = 20
    var loading: Boolean = false
    var hasMore: Boolean = true
    var searchQuery: String? = null

    private val _folderData: MutableLiveData<Resource<GlobalFolderDataModel>> = MutableLiveData()
    val folderData: LiveData<Resource<GlobalFolderDataModel>>
        get() = _folderData

    /**
     * Returns paging to the first page; loadFolders calls this when clear is true, before the
     * request is built.
     */
    fun resetPagination() {
        currentOffset = 0
        hasMore = true
    }

    fun loadFolders(clear: Boolean, courseIds: ArrayList<Int>,parenId: Int?,  search: String?) {
        _folderData.postValue(Resource.loading())
        loading = true
        if (clear) {
            resetPagination()
        }

        // Course ids are sent as the list's text with spaces removed, so a list of 3 and 7 is sent
        // as "[3,7]".
        compositeDisposable.add(
            dataManager.getGlobalFolderList(dataManager.accessToken, courseIds.toString().replace(" ",""), parenId,search, limit, currentOffset)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    loading = false
                    val folderModel = it.data
                    // A null data body posts nothing, which leaves folderData in its loading
                    // state.
                    folderModel?.let { list ->
                        _folderData.postValue(Resource.success(list))
                        // A short page ends paging: with limit 20, a page of 12 folders sets
                        // hasMore to false, and a page of 20 moves currentOffset from 0 to 20. A
                        // null folder list counts as 0.
                        if ((folderModel.folderDetailsResult?.size?:0) < limit) {
                            hasMore = false
                        } else {
                            hasMore = true
                            currentOffset += limit
                        }
                    }
                }, {
                    loading = false
                    // An error that is not a RetrofitException is wrapped as ApiError(null).
                    val error = it as? RetrofitException
                    _folderData.postValue(Resource.error(ApiError(error)))
                })
        )
    }
}
