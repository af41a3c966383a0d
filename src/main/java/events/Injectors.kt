/*
 * Sets the presenter field of CreateEventActivity from the DI graph.
 */
package events

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object CreateEventActivityInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.tutor.home.timetable.create.CreateEventActivity, value: createevent.CreateEventPresenter<createevent.CreateEventView>) {
        // Assigns the given presenter, replacing any set earlier.
        instance.presenter = value
    }
}
