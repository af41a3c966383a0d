/*
 * Screen contract for course overview: displaying course detail, confirming a purchase, and
 * showing messages.
 */
package course.overview

import app.mvp.MvpView

import co.valmera.app.data.model.videostore.course.CourseDetailModel

interface CourseOverviewMvpView : MvpView {
    fun showCourseDetail(courseDetailModel: CourseDetailModel)

    fun showPurchaseSuccess()

    override fun showMessage(message: String?)
}
