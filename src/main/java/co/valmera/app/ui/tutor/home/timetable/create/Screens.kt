/*
 * Declares the event-creation screen with a presenter field that @JvmField exposes to Java and
 * that stays null until something assigns it.
 */
package co.valmera.app.ui.tutor.home.timetable.create

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class CreateEventActivity : BaseActivity() {
    @JvmField var presenter: createevent.CreateEventPresenter<createevent.CreateEventView>? = null
}
