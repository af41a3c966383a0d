/*
 * Loads one store tab's courses a page at a time: each fetchCourses call sends the current offset
 * with PAGE_SIZE, and the response advances offset, records totalCount and passes the page to
 * showCourses. Offset, totalCount, the tab, the search, the loading flag and a request counter
 * persist between calls; isLoading and hasMore expose that state.
 */
package courses

import app.mvp.MvpView
import co.hodor.lcvsw.R
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.videostore.course.CourseBaseModel
import co.valmera.app.data.model.videostore.course.CourseListModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/** One store tab's course list. */
interface CoursesTabView : MvpView {
    /** A page of courses arrived; [clear] when it starts the list over. */
    fun showCourses(clear: Boolean, courseList: CourseListModel.CourseList)

    fun showError(message: String)
}

/** A tap on a course of the store's lists. */
interface CourseListListener {
    fun onCourseClicked(course: CourseBaseModel)
}

/** Loads a store tab's courses page by page (GET v2/courses), with its sort, filters and categories. */
class CoursesTabPresenter<V : CoursesTabView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable) {

    companion object {
        const val PAGE_SIZE = 10
        private const val TAB_PURCHASED = "PURCHASED"
    }

    private var loading = false
    private var offset = 0
    private var totalCount = 0
    private var tabCategory: String? = null
    private var search: String? = null
    private var requestId = 0

    /** Loads the next page of [tabCategory]'s courses matching [search] (the last one given), or page one when [clear]. */
    fun fetchCourses(clear: Boolean, tabCategory: String?, sortId: Int? = null,
                     filterIds: Set<Int>? = null, categoryIds: Set<Int>? = null, search: String? = this.search) {
        // A new tab or an explicit clear restarts at offset 0; a changed search alone does not
        // reset it.
        if (clear || tabCategory != this.tabCategory) offset = 0
        this.tabCategory = tabCategory
        // Blank search text is stored as null, and the default argument reuses the last stored
        // search.
        this.search = search?.takeIf { it.isNotBlank() }
        val startOver = offset == 0
        loading = true
        // Each call bumps requestId, and a response whose id is no longer current is dropped; for
        // example, request 1 for tab A arriving after request 2 for tab B is ignored.
        val request = ++requestId
        compositeDisposable.add(
            dataManager.getCourseList(tabCategory, this.search, sortId, filterIds?.joinIds(), categoryIds?.joinIds(), PAGE_SIZE, offset)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (request != requestId) return@subscribe
                    val list = response.data ?: CourseListModel.CourseList()
                    // For example, offset 20 plus a page of 10 gives 30, while a restart that
                    // returns 10 courses gives 10.
                    offset = (if (startOver) 0 else offset) + list.courses.size
                    totalCount = list.totalCount
                    // With the view attached, loading stays true here, so after a success only
                    // setLoading(false) clears it.
                    if (isViewAttached) mvpView.showCourses(startOver, list) else loading = false
                }, { error ->
                    if (request != requestId) return@subscribe
                    loading = false
                    if (isViewAttached) mvpView.showError((error as? RetrofitException)?.errorMessage
                            ?: dataManager.context.getString(R.string.error_occurred_please_try_again))
                })
        )
    }

    /**
     * An empty set becomes null; otherwise the ids are sorted, so {5, 2, 9} always sends "2,5,9".
     */
    private fun Set<Int>.joinIds(): String? = if (isEmpty()) null else sorted().joinToString(",")

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun isLoading(): Boolean = loading

    /** More courses remain past those loaded. */
    fun hasMore(): Boolean = offset < totalCount

    fun isPurchasedTab(): Boolean = tabCategory == TAB_PURCHASED

    fun onDestroy() = onDetach()
}
