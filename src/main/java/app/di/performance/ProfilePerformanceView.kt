/*
 * Declares the screen callbacks that PerformancePresenter drives. showRefreshing and
 * hideRefreshing have empty default bodies, so an implementer overrides them only if it shows a
 * loading state.
 */
package app.di.performance

import app.mvp.MvpView
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel
import co.valmera.app.data.model.studentprofile.course.CourseModel
import co.valmera.app.data.model.studentprofile.performance.PerformanceResponseModel
import co.valmera.app.ui.common.bottomSheet.MyBottomSheetDTO
import java.util.ArrayList

interface ProfilePerformanceView : MvpView {

    fun showBatchFilterSheet(batchList: List<MyBottomSheetDTO>)

    /**
     * Receives the response list as the presenter got it, with no filtering.
     */
    fun showBatchProgress(batchList: ArrayList<BatchProgressModel>)

    fun showCourses(courses: ArrayList<CourseModel>)

    fun showPerformance(performanceData: PerformanceResponseModel)

    /**
     * Called only by fetchPerformance, when the returned performance list is empty.
     */
    fun showEmptyState()

    /** The tests are being loaded. */
    fun showRefreshing() {}

    /** The tests finished loading. */
    fun hideRefreshing() {}
}
