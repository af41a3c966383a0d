package tutorattendance

import app.welmevan.BatchClassEventsContract
import app.welmevan.ClassEventsView
import co.valmera.app.ui.tutor.batchdetails.attendance.TutorAttendanceFragment

// Members injectors the activity component calls, written as Dagger generates them: each sets one
// field of the screen.

object TutorAttendanceFragment_MembersInjector {
    /** Sets the fragment's class-events presenter. */
    @JvmStatic
    fun injectPresenter(instance: TutorAttendanceFragment, value: BatchClassEventsContract<ClassEventsView>) {
        instance.presenter = value
    }
}
