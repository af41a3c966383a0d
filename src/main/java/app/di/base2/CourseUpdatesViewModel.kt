/*
 * Loads a course's updates through the data manager in pages of twenty and publishes them as
 * Resource values on LiveData. The paging state (offset, loading and more) lives between calls.
 * fetchUpdates reads it to choose the next page, and the response handler rewrites it. Every page
 * is added to one model object, and that same object is published again on each success.
 */
package app.di.base2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.mvp.ApiError
import app.mvp.Resource
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.videostore.contentupdates.GetCourseUpdatesModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * A course's recent updates, a page at a time: each fetch asks for the next page and the result
 * holds all updates loaded so far; after the last page a fetch starts again from the first.
 */
class CourseUpdatesViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val schedulerProvider: SchedulerProvider,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    private val pageSize = 20
    private var offset = 0
    private var loading = false
    private var more = true
    private val updates = GetCourseUpdatesModel.CourseUpdateBaseModel()

    private val courseUpdates = MutableLiveData<Resource<GetCourseUpdatesModel.CourseUpdateBaseModel>>()
    private val updateStatus = MutableLiveData<Resource<BaseResponseModel>>()

    fun courseUpdatesResult(): LiveData<Resource<GetCourseUpdatesModel.CourseUpdateBaseModel>> = courseUpdates

    fun updateStatusResult(): LiveData<Resource<BaseResponseModel>> = updateStatus

    fun isLoading(): Boolean = loading

    fun hasMore(): Boolean = more

    /** Course content can be opened by the signed-in user (not a guest). */
    fun isContentEnabled(): Boolean = dataManager.getUserType() != AppConstants.UserType.GUEST.value

    /** Testbook tests open through the live test flow for students. */
    fun isLiveTest(): Boolean = dataManager.getUserType() == AppConstants.UserType.STUDENT.value

    fun userId(): Int = dataManager.getUserId()

    fun fetchUpdates(courseId: Int) {
        // A fetch already in flight makes this call return without doing anything, so the same
        // page is never requested twice at once.
        if (loading) return
        if (!more) {
            offset = 0
            more = true
        }
        loading = true
        courseUpdates.value = Resource.loading()
        // The offset is captured now because the handler needs the page this request asked for,
        // even if offset changes before the response arrives.
        val requested = offset
        compositeDisposable.add(
            dataManager.getCourseUpdates(dataManager.getAccessToken(), courseId, pageSize, requested)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    loading = false
                    val page = response.data
                    val items = page?.contentUpdates ?: ArrayList()
                    // Only a first-page response clears the list. So a reset by retryContent or by
                    // wrap-around replaces the old items instead of appending to them.
                    if (requested == 0) updates.contentUpdates.clear()
                    updates.contentUpdates.addAll(items)
                    updates.metaData = page?.metaData ?: updates.metaData
                    // A short page ends paging. With 45 updates, offset 0 returns 20 and sets
                    // offset 20, and offset 20 returns 20 and sets offset 40. Offset 40 then
                    // returns 5, so more becomes false and offset 45. The next fetch starts again
                    // at 0.
                    more = items.size >= pageSize
                    offset = requested + items.size
                    courseUpdates.value = Resource.success(updates)
                }, { throwable ->
                    loading = false
                    // On failure the updates gathered so far stay as they were. A throwable that
                    // is not a RetrofitException becomes a null inside ApiError.
                    courseUpdates.value = Resource.error(ApiError(throwable as? RetrofitException))
                })
        )
    }

    /** Loads the updates again from the first page. */
    fun retryContent(courseId: Int) {
        offset = 0
        more = true
        fetchUpdates(courseId)
    }

    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }
}
