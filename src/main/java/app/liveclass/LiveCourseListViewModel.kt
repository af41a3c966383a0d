/*
 * View model that pages through live courses filtered by selected course ids and a sort order. It
 * publishes each result through liveCourseData as a Resource of a pair whose first value is the
 * clear flag of that request. loadCourses stores its paging arguments in the fields, fetches one
 * page, and advances currentOffset when the page is full. A failure other than a 406 posts an
 * error and passes a Bundle of the request's values to handleError under a tag. onRetry reads that
 * Bundle back and calls loadCourses again with the same values.
 */
package app.liveclass

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.mvp.ActivityCallbacks
import app.mvp.ApiError
import app.mvp.Resource
import co.valmera.app.data.model.liveClasses.courseList.CourseListModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseCallbacks
import co.valmera.app.data.DataManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import co.valmera.app.utils.SchedulerProvider

class LiveCourseListViewModel @Inject constructor(
    val dataManager: DataManager,
    val compositeDisposable: CompositeDisposable,
    val schedulerProvider: SchedulerProvider,
    val base: BaseCallbacks
) : ViewModel(), ActivityCallbacks by base {
    var currentOffset: Int = 0
    var limit: Int = 20
    var loading: Boolean = false
    var hasMore: Boolean = true
    var searchQuery: String? = null
    /**
     * Holds the subscription of the latest request so that a clearing load can cancel it.
     */
    private var pendingRequest: Disposable? = null

    private val _liveCourseData: MutableLiveData<Resource<Pair<Boolean, CourseListModel>>> = MutableLiveData()
    val liveCourseData: LiveData<Resource<Pair<Boolean, CourseListModel>>>
        get() = _liveCourseData
    init {
        // Registers this view model with base, the object that this class's ActivityCallbacks
        // members are delegated to.
        base.setCallbacks(this)
    }

    fun resetPagination() {
        currentOffset = 0
        hasMore = true
    }
    /**
     * The defaults reuse the current fields, so a call with only the first three arguments fetches
     * the next page with the same limit and search text.
     */
    fun loadCourses(
        clear: Boolean,
        selectedCourses: ArrayList<Int>,
        sortOrder: Int,
        limit: Int = this.limit,
        offset: Int = this.currentOffset,
        searchQuery: String? = this.searchQuery
    ) {
        // The arguments are written into the fields first, so the request, the paging arithmetic
        // and any retry Bundle all read the same values.
        this.limit = limit
        this.currentOffset = offset
        this.searchQuery = searchQuery

        _liveCourseData.postValue(Resource.loading())
        loading = true
        // Clearing resets currentOffset to 0 even when an offset argument was passed.
        if (clear) {
            resetPagination()
            // Removing a Disposable from a CompositeDisposable also disposes it, so the callbacks
            // of the earlier request no longer run.
            pendingRequest?.let { compositeDisposable.remove(it) }
        }

        compositeDisposable.add(
            dataManager.getLiveCourseList(
                dataManager.accessToken,
                selectedCourses.toString().replace(" ", ""),
                sortOrder, this.limit, this.currentOffset, this.searchQuery
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    loading = false
                    val courseList = it.courseListModel?.liveCourseListModel
                    courseList?.let { list ->
                        if (list.size < this.limit) {
                            hasMore = false
                        } else {
                            hasMore = true
                            currentOffset += this.limit
                        }
                        // The clear flag is posted together with the data so the observer can tell
                        // a fresh first page from a page to append.
                        it.courseListModel?.let { course ->
                            _liveCourseData.postValue(
                                Resource.success(
                                    Pair(
                                        clear,
                                        course
                                    )
                                )
                            )
                        }
                    } ?: run {
                        // When the course list is missing, an error is posted with no ApiError.
                        _liveCourseData.postValue(Resource.error(null))
                    }
                }, {
                    loading = false
                    with(it as? RetrofitException) {
                        // A 406 returns without posting anything, so liveCourseData stays in its
                        // loading state and no retry is set up.
                        if (this != null && this.statusCode() == 406) return@subscribe
                        else {
                            _liveCourseData.postValue(Resource.error(ApiError(this)))
                            val bundle = Bundle().apply {
                                putBoolean("PARAM_TO_CLEAR", clear)
                                putIntegerArrayList("PARAM_SELECTED_COURSES", selectedCourses)
                                putInt("PARAM_SORT_ORDER", sortOrder)
                                // The Bundle stores the field values at failure time, and a failed
                                // request never advances currentOffset, so the saved offset points
                                // at the page that failed.
                                putInt("PARAM_LIMIT", this@LiveCourseListViewModel.limit)
                                putInt("PARAM_OFFSET", this@LiveCourseListViewModel.currentOffset)
                                putString("PARAM_SEARCH", this@LiveCourseListViewModel.searchQuery)
                            }
                            handleError(this, bundle, "API_GET_ALL_COURSE_LIST")
                        }
                    }
                }).also { pendingRequest = it }
        )
    }

    override fun onRetry(bundle: Bundle?, tag: String?) {
        when {
            tag == "API_GET_ALL_COURSE_LIST" -> {
                bundle?.let {
                    val clear = it.getBoolean("PARAM_TO_CLEAR")
                    // The non-null assertion relies on the Bundle built in loadCourses, which
                    // always stores this list.
                    val selectedCourses = it.getIntegerArrayList("PARAM_SELECTED_COURSES")!!
                    val sortOrder = it.getInt("PARAM_SORT_ORDER")
                    val limit = it.getInt("PARAM_LIMIT")
                    val offset = it.getInt("PARAM_OFFSET")
                    val searchQuery = it.getString("PARAM_SEARCH")
                    loadCourses(clear, selectedCourses, sortOrder, limit, offset, searchQuery)
                }
            }
        }
    }

    companion object {
    }
}
