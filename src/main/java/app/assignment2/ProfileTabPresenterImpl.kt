/*
 * Loads the profile tab's courses, batches, assignment tabs and filtered assignments for a user
 * and tab category and pushes the results to the attached ProfileTabView. Each fetch returns early
 * when the view is detached or either id is null, shows loading, runs the DataManager request on
 * the io scheduler, delivers on the ui scheduler and adds the subscription to the shared
 * CompositeDisposable. Results and errors both recheck attachment, since the view may go away
 * while a request runs. HTTP failures other than 406 go to handleApiError with a request-type
 * string and a Bundle of the arguments, and onRetry turns that same pair back into the matching
 * fetch.
 */
package app.assignment2

import android.os.Bundle
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.studentprofile.course.CourseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.DateUtils2
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class ProfileTabPresenterImpl<V : ProfileTabView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
    ProfileTabPresenter<V> {

    /**
     * Both checks compare the stored user type with the enum's value, so a user who is neither
     * gets false from both.
     */
    override fun isTutor(): Boolean = dataManager.getUserType() == co.valmera.app.utils.AppConstants.UserType.TUTOR.value

    override fun isParent(): Boolean = dataManager.getUserType() == co.valmera.app.utils.AppConstants.UserType.PARENT.value


    /**
     * A null userId or tabCategoryId makes this a no-op with no loading or empty state shown, so a
     * retry with a null bundle does nothing.
     */
    override fun fetchCourses(userId: Int?, tabCategoryId: Int?) {
        if (!isViewAttached) return

        if (userId != null && tabCategoryId != null) {
            this.mvpView.showLoading()
            compositeDisposable.add(
                dataManager
                    .getCoursesTab(dataManager.accessToken, userId, tabCategoryId)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                        { coursesTabResponse ->
                            if (!isViewAttached) return@subscribe

                            // hideLoading runs before the result is inspected, so it pairs with
                            // showLoading on both the data and the empty path.
                            mvpView.hideLoading()

                            // Any missing level of the response yields null, which is handled like
                            // an empty list.
                            val courses: ArrayList<CourseModel>? = coursesTabResponse.data?.responseData?.courses

                            if (!courses.isNullOrEmpty()) {
                                mvpView.showCourses(courses)
                            } else {
                                mvpView.showEmptyState()
                            }
                        },
                        { throwable ->
                            if (!isViewAttached) return@subscribe

                            mvpView.hideLoading()

                            // Only RetrofitException is forwarded; any other throwable just hides
                            // loading and leaves the view as it was.
                            if (throwable is RetrofitException) {
                                val e = throwable
                                // A 406 response is ignored; other HTTP errors go to handleApiError
                                // with the request's arguments so onRetry can rerun it.
                                if (e.statusCode != 406) {
                                    val bundle = Bundle()
                                    // userId and tabCategoryId are smart-cast to Int here because
                                    // the outer null check already proved them non-null.
                                    bundle.putInt("EXTRA_USER_ID", userId)
                                    bundle.putInt("EXTRA_TAB_CATEGORY_ID", tabCategoryId)

                                    handleApiError(e, bundle, "API_FETCH_COURSE_DATA")
                                }
                            }
                        }
                    )
            )
        }
    }

    override fun fetchBatches(userId: Int?, tabCategoryId: Int?) {
        if (!isViewAttached) return

        if (userId != null && tabCategoryId != null) {
            this.mvpView.showLoading()
            compositeDisposable.add(
                dataManager
                    .getBatchProgress(dataManager.accessToken, userId, tabCategoryId)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                        { response ->
                            if (!isViewAttached) return@subscribe

                            mvpView.hideLoading()

                            // Unlike the other fetches there is no empty check, so an empty list
                            // is passed to showBatches rather than showEmptyState.
                            mvpView.showBatches(response.data.responseData)

                        },
                        { throwable ->
                            if (!isViewAttached) return@subscribe

                            mvpView.hideLoading()

                            if (throwable is RetrofitException) {
                                val e = throwable
                                // A 406 hides loading but reports nothing further, the same as in
                                // fetchCourses.
                                if (e.statusCode != 406) {
                                    val bundle = Bundle()
                                    bundle.putInt("EXTRA_USER_ID", userId)
                                    bundle.putInt("EXTRA_TAB_CATEGORY_ID", tabCategoryId)

                                    handleApiError(e, bundle, "API_FETCH_BATCHES_DATA")
                                }
                            }
                        }
                    )
            )
        }
    }

    override fun fetchFilteredAssignments(
        userId: Int?,
        tabCategoryId: Int?,
        batchesId: HashSet<Int>,
        coursesId: HashSet<Int>,
        startTime: String?,
        endTime: String?,
        testType: HashSet<Int>,
    ) {
        // The null check comes before the attachment check here, the reverse of the other fetches;
        // either failing returns without showing loading.
        if (userId != null && tabCategoryId != null) {
            if (!isViewAttached) return

            mvpView.showLoading()
            // The three id sets are flattened by DateUtils2.joinIds before the request; startTime
            // and endTime go through unchanged and may be null.
            compositeDisposable.add(
                dataManager
                    .getFilteredAssignments(
                        dataManager.accessToken,
                        userId,
                        tabCategoryId,
                        DateUtils2.joinIds(batchesId),
                        DateUtils2.joinIds(coursesId),
                        startTime,
                        endTime,
                        DateUtils2.joinIds(testType))
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                        {
                            // This log reads the response before the attachment check, so it runs
                            // even when the view has gone.
                            println(" fetch assignment data: " + it.data.responseData.size)
                            if (!isViewAttached) return@subscribe
                            mvpView.hideLoading()
                            // An empty result shows the empty state instead of clearing the list
                            // through showFilteredAssignments.
                            if (it.data.responseData.size > 0) {
                                mvpView.showFilteredAssignments(it.data.responseData)
                            } else {
                                mvpView.showEmptyState()
                            }
                        },
                        {
                            if (!isViewAttached) return@subscribe
                            println(" error has been thrown")
                            mvpView.hideLoading()
                            if (it is RetrofitException) {
                                val e = it
                                if (e.statusCode != 406) {
                                    val bundle = Bundle()
                                    bundle.putInt("EXTRA_USER_ID", userId)
                                    bundle.putInt("EXTRA_TAB_CATEGORY_ID", tabCategoryId)
                                    // The sets are stored as Serializable so onRetry can cast them
                                    // back to HashSet<Int>; HashSet implements Serializable.
                                    bundle.putSerializable("EXTRA_BATCHES_ID", batchesId)
                                    bundle.putSerializable("EXTRA_COURSES_ID", coursesId)
                                    bundle.putString("EXTRA_STARTTIME_ID", startTime)
                                    bundle.putString("EXTRA_ENDTIME_ID", endTime)
                                    bundle.putSerializable("EXTRA_TESTTYPE_ID", testType)
                                    // This request type keys the retry path that reads all seven
                                    // extras.
                                    handleApiError(
                                        e, bundle,
                                        "FETCH_ASSIGNMENT_FILTER_BATCH_DETAIL"
                                    )
                                }
                            }
                        }
                    )

            )
        }
    }

    /**
     * Same flow as fetchCourses, but an empty responseData list goes to showEmptyState.
     */
    override fun fetchAssignmentTabs(userId: Int?, tabCategoryId: Int?) {
        if (!isViewAttached) return

        if (userId != null && tabCategoryId != null) {
            this.mvpView.showLoading()
            compositeDisposable.add(
                dataManager
                    .getAssignmentTabs(dataManager.accessToken, userId, tabCategoryId)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                        { response ->
                            if (!isViewAttached) return@subscribe

                            mvpView.hideLoading()
                            if (response.data.responseData.size > 0) {
                                mvpView.showAssignments(response.data.responseData)
                            } else {
                                mvpView.showEmptyState()
                            }

                        },
                        { throwable ->
                            if (!isViewAttached) return@subscribe

                            mvpView.hideLoading()

                            if (throwable is RetrofitException) {
                                val e = throwable
                                if (e.statusCode != 406) {
                                    val bundle = Bundle()
                                    bundle.putInt("EXTRA_USER_ID", userId)
                                    bundle.putInt("EXTRA_TAB_CATEGORY_ID", tabCategoryId)

                                    handleApiError(
                                        e,
                                        bundle,
                                        "API_FETCH_ASSIGNMENT_TABS"
                                    )
                                }
                            }
                        }
                    )
            )
        }
    }

    /**
     * The request type and bundle come from the handleApiError call that failed; each case rebuilds
     * that call from the same keys.
     */
    override fun onRetry(bundle: Bundle?, requestType: String?) {
        // Each request-type string below must match the one its fetch passes to handleApiError, or
        // the retry falls through the when and does nothing.
        super.onRetry(bundle, requestType)
        // A null requestType skips the retry entirely after the base class's handling.
        if (requestType != null) {
            when (requestType) {
                "API_FETCH_COURSE_DATA" -> {
                    // Bundle.getInt returns 0 for a missing key, so a bundle without these extras
                    // retries with ids of 0 rather than skipping the request.
                    fetchCourses(
                        bundle?.getInt("EXTRA_USER_ID"),
                        bundle?.getInt("EXTRA_TAB_CATEGORY_ID")
                    )
                }

                "API_FETCH_BATCHES_DATA" -> {
                    fetchBatches(
                        bundle?.getInt("EXTRA_USER_ID"),
                        bundle?.getInt("EXTRA_TAB_CATEGORY_ID")
                    )
                }

                "API_FETCH_ASSIGNMENT_TABS" -> {
                    fetchAssignmentTabs(
                        bundle?.getInt("EXTRA_USER_ID"),
                        bundle?.getInt("EXTRA_TAB_CATEGORY_ID")
                    )
                }

                "FETCH_ASSIGNMENT_FILTER_BATCH_DETAIL" -> {
                    // Courses, batches and tabs requests store only the two ids, while this one
                    // also restores the three sets and both time strings saved by
                    // fetchFilteredAssignments.
                    fetchFilteredAssignments(
                        bundle?.getInt("EXTRA_USER_ID"),
                        bundle?.getInt("EXTRA_TAB_CATEGORY_ID"),
                        bundle?.getSerializable("EXTRA_BATCHES_ID") as HashSet<Int>,
                        bundle?.getSerializable("EXTRA_COURSES_ID") as HashSet<Int>,
                        bundle?.getString("EXTRA_STARTTIME_ID"),
                        bundle?.getString("EXTRA_ENDTIME_ID"),
                        bundle?.getSerializable("EXTRA_TESTTYPE_ID") as HashSet<Int>,
                    )
                }

            }
        }
    }
    companion object
}
