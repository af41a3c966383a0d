/*
 * Declares the selected-courses activity of coupon management with one nullable presenter field,
 * typed with its own view interface, starting null.
 */
package co.valmera.app.ui.tutor.couponManagement.couponSelectedCourses

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class CouponSelectedCourses : BaseActivity() {
    @JvmField var presenter: selectedcourses.CouponSelectedCoursesPresenter<selectedcourses.CouponSelectedCoursesView>? = null
}
