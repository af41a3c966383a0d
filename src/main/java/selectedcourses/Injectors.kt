/*
 * Assigns the presenter field of the CouponSelectedCourses screen, typed for
 * CouponSelectedCoursesView.
 */
package selectedcourses

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object CouponSelectedCoursesInjector {
    /**
     * A later call replaces the earlier presenter.
     */
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.tutor.couponManagement.couponSelectedCourses.CouponSelectedCourses, value: selectedcourses.CouponSelectedCoursesPresenter<selectedcourses.CouponSelectedCoursesView>) {
        instance.presenter = value
    }
}
