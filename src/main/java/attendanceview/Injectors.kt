/*
 * Injects a ViewMarkAttendancePresenter, bound to its own view type, into AttendanceFragment.
 */
package attendanceview

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object AttendanceFragmentInjector {
    /**
     * Assigns the field outright, replacing any presenter already set.
     */
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.tutor.attendance.viewmark.AttendanceFragment, value: viewmark.ViewMarkAttendancePresenter<viewmark.ViewMarkAttendanceView>) {
        instance.presenter = value
    }
}
