/*
 * Builds TutorAttendancePresenterImpl from three providers: create() keeps them in a new factory,
 * and each get() reads every provider once and returns a newly constructed presenter.
 */
package tutorattendance

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class TutorAttendancePresenterImpl_Factory<V>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<tutorattendance.TutorAttendancePresenterImpl<V>> {
    /**
     * Arguments are evaluated left to right, so the providers are queried data manager first and
     * disposable last.
     */
    override fun get(): tutorattendance.TutorAttendancePresenterImpl<V> = tutorattendance.TutorAttendancePresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // A companion cannot use the class's V, so create() declares its own; @JvmStatic gives
        // Java callers a static method.
        @JvmStatic
        fun <V> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): TutorAttendancePresenterImpl_Factory<V> = TutorAttendancePresenterImpl_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
