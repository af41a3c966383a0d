/*
 * Builds AttendanceTabPresenterImpl from providers of its three dependencies and hands it out
 * typed as the AttendanceTabPresenter interface.
 */
package attendance

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class AttendanceTabPresenterFactory<V : attendance.AttendanceView>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<attendance.AttendanceTabPresenter<V>> {
    /**
     * Asks each provider once per call and constructs a new presenter every time, passing the
     * values in BasePresenter's order.
     */
    override fun get(): attendance.AttendanceTabPresenter<V> = attendance.AttendanceTabPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    /**
     * Lets Java callers reach create() without going through the companion.
     */
    companion object {
        // Only stores the providers, and the type bound on V matches the presenter's, so the
        // factory can't be made for any other view.
        @JvmStatic
        fun <V : attendance.AttendanceView> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): AttendanceTabPresenterFactory<V> = AttendanceTabPresenterFactory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
