/*
 * Checks that presenters are injected through the real component graph, and checks
 * ClassTimingPresenter's time validation. The fragment is attached with commitNow before
 * injection, so it already has a host activity when the activity component, built from an
 * ActivityModule around that activity plus the application component, injects it.
 * CreateClassActivity is constructed directly and never launched; only its injected presenter is
 * inspected.
 */
package co.valmera.app

import ag.TimetablePresenter
import androidx.appcompat.app.AppCompatActivity
import app.di.DaggerAppComponent
import app.di.module.ActivityModule
import co.valmera.app.ui.tutor.createclass.CreateClassActivity
import co.valmera.app.ui.tutor.home.timetable.list.TimeTableFragment
import di.DaggerActivityComponent
import io.reactivex.disposables.CompositeDisposable
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import xd.ClassTimingPresenter
import xd.ClassTimingView

/** The timetable and new-class screens get their presenters from the real components; the class time rule. */
@RunWith(RobolectricTestRunner::class)
class TimetableInjectionTest {

    /**
     * A getter, so each use reads the current Robolectric application instead of one captured when
     * the test instance was built.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ValmeraApplication

    @Test
    fun timetableAndCreateClassScreensGetTheirPresentersFromTheComponents() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val timetable = TimeTableFragment()
        activity.supportFragmentManager.beginTransaction().add(timetable, "timetable").commitNow()

        DaggerActivityComponent.ActivityComponentImpl(ActivityModule(activity), app.getApplicationComponent())
            .injectTimeTableFragment(timetable)
        assertTrue(timetable.presenter is TimetablePresenter<*>)
        assertNotNull(timetable.viewModelFactory)

        val createClass = CreateClassActivity()
        DaggerAppComponent.builder()
            .applicationComponent(app.getApplicationComponent())
            .activityModule(ActivityModule(activity))
            .build()
            .injectCreateClassActivity(createClass)
        assertTrue(createClass.presenter is ClassTimingPresenter<*>)
    }

    @Test
    fun aClassTimeChangeIsValidOnlyWhenTheEndIsAfterTheStart() {
        val component = app.getApplicationComponent()
        // Built by hand from the application component's data manager and scheduler with a fresh
        // CompositeDisposable, so no screen is involved.
        val presenter = ClassTimingPresenter<ClassTimingView>(component.dataManager(), component.schedulerProvider(), CompositeDisposable())
        fun valid(start: String, end: String): Boolean {
            presenter.startTime = start
            presenter.endTime = end
            return presenter.hasValidTimeChange()
        }
        // A change is valid only when the end is strictly after the start. Equal times fail, and
        // so does an end that cannot be read as a time.
        assertTrue(valid("09:30", "10:00"))
        assertFalse(valid("10:00", "09:30"))
        assertFalse(valid("10:00", "10:00"))
        assertFalse(valid("10:00", "later"))
    }
}
