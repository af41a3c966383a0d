/*
 * Sets TimeTableFragment's presenter to the given value, typed by the contract and view of package
 * ag; each call overwrites the previous presenter.
 */
package timetable

// Members injectors the activity component calls, written as Dagger generates them: each sets one
// field of the screen.

object TimeTableFragment_MembersInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.tutor.home.timetable.list.TimeTableFragment, value: ag.TimetablePresenterContract<ag.TimetableView>) {
        instance.presenter = value
    }
}
