/*
 * Builds UpcomingFeePresenterImpl instances for injection. create() keeps the three providers, and
 * every get() pulls a value from each one and passes the values to the presenter's constructor.
 */
package co.valmera.app.ui.tutor.feemanagement.upcoming

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class UpcomingFeePresenterImpl_Factory<V : upcoming.UpcomingFeeView>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingFeePresenterImpl<V>> {
    /**
     * Each call builds a new presenter; nothing is cached here, so any sharing of dependencies
     * comes from the providers.
     */
    override fun get(): co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingFeePresenterImpl<V> = co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingFeePresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // @JvmStatic exposes create() as a static method on the factory class, for Java callers.
        @JvmStatic
        fun <V : upcoming.UpcomingFeeView> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): UpcomingFeePresenterImpl_Factory<V> = UpcomingFeePresenterImpl_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
