/*
 * Injects the attendance sheet presenter, bound to AttendanceView, into AttendanceActivity.
 */
package attendance

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object AttendanceActivityInjector {
    /**
     * Assigns the field outright, replacing any presenter already set.
     */
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.tutor.attendance.AttendanceActivity, value: attendance.AttendanceTabPresenter<attendance.AttendanceView>) {
        instance.presenter = value
    }
}
