/*
 * Builds ViewMarkAttendancePresenterImpl instances for the DI component. create only stores the
 * three providers. Each get() pulls a data manager, a scheduler provider and a composite
 * disposable from them and constructs a new presenter.
 */
package co.valmera.app.ui.tutor.attendance.viewmark

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class ViewMarkAttendancePresenterImpl_Factory<V : viewmark.ViewMarkAttendanceView>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<co.valmera.app.ui.tutor.attendance.viewmark.ViewMarkAttendancePresenterImpl<V>> {
    /**
     * The providers are read in constructor order: data manager, schedulers, disposable.
     */
    override fun get(): co.valmera.app.ui.tutor.attendance.viewmark.ViewMarkAttendancePresenterImpl<V> = co.valmera.app.ui.tutor.attendance.viewmark.ViewMarkAttendancePresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // @JvmStatic lets Java callers reach create on the class itself.
        @JvmStatic
        fun <V : viewmark.ViewMarkAttendanceView> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): ViewMarkAttendancePresenterImpl_Factory<V> = ViewMarkAttendancePresenterImpl_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
