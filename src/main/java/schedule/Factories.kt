/*
 * Builds SchedulePresenterImpl objects for view types bounded by ScheduleView. create() stores
 * three providers, and each get() resolves them and constructs a new presenter.
 */
package schedule

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class SchedulePresenterImpl_Factory<V : schedule.ScheduleView>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<schedule.SchedulePresenterImpl<V>> {
    /**
     * Arguments go in constructor order: data manager, scheduler provider, composite disposable.
     */
    override fun get(): schedule.SchedulePresenterImpl<V> = schedule.SchedulePresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // The bound on V repeats the presenter's own bound, and without it the
        // SchedulePresenterImpl<V> type would not compile.
        @JvmStatic
        fun <V : schedule.ScheduleView> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): SchedulePresenterImpl_Factory<V> = SchedulePresenterImpl_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
