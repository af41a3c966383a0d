/*
 * Loads the batch, course and performance data for a student profile screen and sends the results
 * to the attached view. Each fetch first checks that a view is attached and that its ids are
 * non-null, then subscribes on the io scheduler, observes on the ui scheduler, and adds the
 * subscription to compositeDisposable. Both callbacks check attachment again before they touch the
 * view. On failure the arguments are stored in a Bundle under a tag through handleApiError, and
 * onRetry matches that tag to the same fetch and reads the arguments back.
 */
package app.di.performance

import android.os.Bundle
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.common.bottomSheet.MyBottomSheetDTO
import co.valmera.app.utils.DateUtils2
import co.valmera.app.data.DataManager
import java.util.HashSet
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable
import co.valmera.app.utils.SchedulerProvider

class PerformancePresenter<V : ProfilePerformanceView> @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), PerformancePresenterContract<V> {

    /**
     * Compares the stored user type with the TUTOR constant; isParent does the same with PARENT.
     */
    override fun isTutor(): Boolean = dataManager.getUserType() == co.valmera.app.utils.AppConstants.UserType.TUTOR.value

    override fun isParent(): Boolean = dataManager.getUserType() == co.valmera.app.utils.AppConstants.UserType.PARENT.value

    override fun fetchBatches(studentId: Int?, tabCategoryId: Int?) {
        if (!isViewAttached) {
            return
        }
        // If either id is null, the call does nothing: no spinner and no request.
        if (studentId != null && tabCategoryId!=null) {
            mvpView.showRefreshing()
            compositeDisposable.add(dataManager.getBatchProgress(dataManager.getAccessToken(), studentId, tabCategoryId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    {
                        // The view can detach while the request is in flight, so the result is
                        // dropped in that case.
                        if (!isViewAttached) {
                            return@subscribe
                        }
                        mvpView.hideRefreshing()
                        mvpView.showBatchProgress(it.data.responseData)
                    },
                    {
                        if (!isViewAttached) {
                            return@subscribe
                        }
                        mvpView.hideRefreshing()
                        // The ids are saved under the tag so onRetry can repeat the same
                        // request.
                        handleApiError(it as? RetrofitException, Bundle().apply {
                            putInt("EXTRA_USER_ID", studentId)
                            putInt("EXTRA_TAB_CATEGORY_ID",tabCategoryId)
                        }, "API_FETCH_PERFORMANCE_BATCHES_DATA")
                    }
                )
            )
        }
    }

    override fun fetchCourses(studentId: Int?, tabCategoryId: Int?) {
        if (!isViewAttached) {
            return
        }
        if (studentId != null && tabCategoryId!=null) {
            mvpView.showRefreshing()
            compositeDisposable.add(
                dataManager.getCoursesTab(dataManager.getAccessToken(), studentId, tabCategoryId)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                        {
                            if (!isViewAttached) {
                                return@subscribe
                            }
                            mvpView.hideRefreshing()
                            // If data, responseData or courses is null, showCourses is skipped,
                            // but the spinner has already been hidden.
                            it.data?.responseData?.courses?.let { courseresponse -> mvpView.showCourses(courseresponse) }
                        },
                        {
                            if (!isViewAttached) {
                                return@subscribe
                            }
                            mvpView.hideRefreshing()
                            // A failure that is not a RetrofitException reaches handleApiError as
                            // null through the safe cast.
                            handleApiError(it as? RetrofitException, Bundle().apply {
                                putInt("EXTRA_USER_ID", studentId)
                                putInt("EXTRA_TAB_CATEGORY_ID",tabCategoryId)
                            }, "API_FETCH_PERFORMANCE_COURSE_DATA")
                        }
                    )
            )
        }
    }
    /**
     * Keeps the model order and maps each batch to a sheet entry holding its name, a null second
     * field and its batchId.
     */
    override fun showBatchFilter(model: List<BatchProgressModel>) {
       val myBottomSheetDTOList = model.map {
            MyBottomSheetDTO(
                it.name,
                null,
                it.batchId
            )
        }
        mvpView.showBatchFilterSheet(myBottomSheetDTOList)
    }
    override fun fetchPerformance(studentId: Int?, tabSelected: Int?, tabCategoryId: Int?) {
        if (!isViewAttached) {
            return
        }
        // All three ids are required; any null means no request is made.
        if (studentId != null && tabCategoryId!=null&&tabSelected!=null) {
            // Unlike fetchBatches and fetchCourses, this method never calls showRefreshing, but it
            // still hides the spinner when it finishes.
            compositeDisposable.add(
                dataManager.getPerformance(dataManager.getAccessToken(), studentId, tabSelected, tabCategoryId)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        if (!isViewAttached) {
                            return@subscribe
                        }
                            mvpView.hideRefreshing()
                                // An empty performance list goes to showEmptyState instead of
                                // showPerformance.
                                if (it.data.performanceData.size > 0) {
                                    mvpView.showPerformance(it)
                                } else {
                                    mvpView.showEmptyState()
                                }
                    }, {
                        if (!isViewAttached) {
                            return@subscribe
                        }
                        mvpView.hideRefreshing()
                        // 406 responses are not reported
                        if(it is RetrofitException
                            && it.getStatusCode() != 406){
                            handleApiError(it,Bundle().apply{
                                putInt("EXTRA_USER_ID",studentId)
                                // Keys are shifted: the selected tab is stored under the
                                // tab-category key and the category under the sub-tab key, and
                                // onRetry reads them back in the same order.
                                putInt("EXTRA_TAB_CATEGORY_ID",tabSelected)
                                putInt("EXTRA_SUB_TAB_CATEGORY_ID",tabCategoryId)
                            },"API_FETCH_PERFORMANCE_TABS")
                        }
                    })
            )
        }
    }

    override fun fetchFilteredPerformance(studentId: Int?,tab:Int?,tabCategoryId: Int?,batches: HashSet<Int>?, courses: HashSet<Int>?,dateStart:String?,dateEnd:String?,duration:HashSet<Int>?) {
        if (!isViewAttached) {
            return
        }
        if (studentId != null && tabCategoryId!=null && tab!=null) {
            compositeDisposable.add(
                dataManager.getFilteredPerformance(dataManager.getAccessToken(), studentId, tab,tabCategoryId,DateUtils2.joinIds(batches),DateUtils2.joinIds(courses),dateStart,dateEnd,DateUtils2.joinIds(duration))
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        if (!isViewAttached) {
                            return@subscribe
                        }
                            mvpView.hideRefreshing()
                            // There is no empty-list check here, so an empty filtered result still
                            // goes to showPerformance.
                            mvpView.showPerformance(it)
                    }, {
                        if (!isViewAttached) {
                            return@subscribe
                        }
                        mvpView.hideRefreshing()
                        if(it is RetrofitException
                            && it.getStatusCode() != 406){
                            handleApiError(it,Bundle().apply{
                                putInt("EXTRA_USER_ID",studentId)
                                putInt("EXTRA_TAB_CATEGORY_ID",tab)
                                putInt("EXTRA_SUB_TAB_CATEGORY_ID",tabCategoryId)
                                // A null filter set is stored as null, and onRetry passes that
                                // null back on.
                                putSerializable("EXTRA_BATCHES_ID",batches)
                                putSerializable("EXTRA_COURSES_ID",courses)
                                putString("EXTRA_STARTTIME_ID",dateStart)
                                putString("EXTRA_ENDTIME_ID",dateEnd)
                                putSerializable("EXTRA_TESTTYPE_ID",duration)
                            },"FETCH_PERFORMANCE_FILTER_BATCH_DETAIL")
                        }
                    })
            )
        }
    }
    override fun onRetry(bundle: Bundle?, tag: String?) {
        // The base class handles the retry first, and then the matching request below is repeated.
        super.onRetry(bundle, tag)
        // A null tag, or a tag not listed below, triggers only the base retry.
        tag?.let {
            when(it){
                "API_FETCH_PERFORMANCE_TABS" -> {
                    // Example: fetchPerformance(7, 3, 5) stored 7, 3 and 5 under the user,
                    // tab-category and sub-tab keys, and this line calls fetchPerformance(7, 3, 5)
                    // again. A null bundle gives null ids, so the fetch does nothing, and a
                    // missing key reads as 0.
                    fetchPerformance(bundle?.getInt("EXTRA_USER_ID"),bundle?.getInt("EXTRA_TAB_CATEGORY_ID"),bundle?.getInt("EXTRA_SUB_TAB_CATEGORY_ID"))
                }
                "FETCH_PERFORMANCE_FILTER_BATCH_DETAIL" -> {
                    // The casts accept a filter set that was saved as null and pass it on as
                    // null.
                    fetchFilteredPerformance(bundle?.getInt("EXTRA_USER_ID"),bundle?.getInt("EXTRA_TAB_CATEGORY_ID"),bundle?.getInt("EXTRA_SUB_TAB_CATEGORY_ID"),bundle?.getSerializable("EXTRA_BATCHES_ID") as HashSet<Int>?,bundle?.getSerializable("EXTRA_COURSES_ID") as HashSet<Int>?,bundle?.getString("EXTRA_STARTTIME_ID"),bundle?.getString("EXTRA_ENDTIME_ID"),bundle?.getSerializable("EXTRA_TESTTYPE_ID") as HashSet<Int>?)
                }
                "API_FETCH_PERFORMANCE_COURSE_DATA" -> {
                    // Reads the same two keys that fetchCourses wrote on failure.
                    fetchCourses(bundle?.getInt("EXTRA_USER_ID"),bundle?.getInt("EXTRA_TAB_CATEGORY_ID"))
                }
                "API_FETCH_PERFORMANCE_BATCHES_DATA" -> {
                    // Reads the same two keys that fetchBatches wrote on failure.
                    fetchBatches(bundle?.getInt("EXTRA_USER_ID"),bundle?.getInt("EXTRA_TAB_CATEGORY_ID"))
                }
            }}
    }
}
