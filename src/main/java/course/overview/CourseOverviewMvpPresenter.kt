/*
 * Presenter contract for course overview: loading details, reading the stored course id, and
 * purchasing.
 */
package course.overview

import app.mvp.MvpPresenter
import app.mvp.MvpView

interface CourseOverviewMvpPresenter<V : MvpView> : MvpPresenter<V> {
    fun loadCourseDetail(courseId: Int)

    fun getCourseId(): Int

    fun purchaseCourse(courseId: Int, razorpayTransactionId: String, amount: Long)
}
