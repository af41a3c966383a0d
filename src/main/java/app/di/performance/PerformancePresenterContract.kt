/*
 * Declares the calls that PerformancePresenter serves for the profile performance screen: fetches
 * for batches, courses and performance, with or without filters, a batch filter sheet, and checks
 * of the user role.
 */
package app.di.performance

import app.mvp.MvpPresenter
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel
import java.util.HashSet

interface PerformancePresenterContract<V : ProfilePerformanceView> : MvpPresenter<V> {

    fun fetchBatches(studentId: Int?, tabCategoryId: Int?)

    fun fetchCourses(studentId: Int?, tabCategoryId: Int?)

    fun showBatchFilter(model: List<BatchProgressModel>)

    /**
     * The selected tab comes before the tab category, the same order the implementation passes to
     * DataManager.
     */
    fun fetchPerformance(studentId: Int?, tabSelected: Int?, tabCategoryId: Int?)

    /**
     * The id sets and the duration set may be null, and a null set is saved and passed back on
     * retry.
     */
    fun fetchFilteredPerformance(studentId: Int?, tabSelected: Int?, tabCategoryId: Int?, batchIds: HashSet<Int>?, courseIds: HashSet<Int>?, dateFrom: String?, dateTo: String?, duration: HashSet<Int>?)

    /** Whether the signed-in user is a tutor or a parent (else a student). */
    fun isTutor(): Boolean
    fun isParent(): Boolean
}
