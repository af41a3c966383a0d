/*
 * Callbacks the coupon presenter uses to return course pages, filter options, coupon mutation
 * results and server error messages to the screen.
 */
package coupon

import co.valmera.app.data.model.videostore.course.CourseListModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel
import filters.CourseFiltersResponse
import app.mvp.MvpView

interface CouponView : MvpView {
    /**
     * reset is true when the page starts a new list instead of extending one.
     */
    fun onCoursesLoaded(reset: Boolean, courseListModel: CourseListModel)

    fun onFiltersLoaded(genericFiltersModel: CourseFiltersResponse)

    fun onCouponCreated(like: CouponBaseModel?)

    fun onCouponValidated(like: CouponBaseModel?)

    /** A request's error message from the server. */
    fun showError(message: String)
}
