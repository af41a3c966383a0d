package co.valmera.app.ui.tutor.attendance

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class AttendanceActivity : BaseActivity() {
    @JvmField var presenter: attendance.AttendanceTabPresenter<*>? = null
}