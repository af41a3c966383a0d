/*
 * Builds DashboardPresenterImpl instances for the DI component. create() only stores the three
 * providers, and each get() takes one value from each provider and passes them to the constructor
 * in the same order.
 */
package co.valmera.app.ui.tutor.home.dashboard

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class DashboardPresenterImpl_Factory<V : dashboard.DashboardView>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<co.valmera.app.ui.tutor.home.dashboard.DashboardPresenterImpl<V>> {
    /**
     * Returns a new presenter on every call. Whether its three arguments are shared between
     * presenters depends on the providers given to create().
     */
    override fun get(): co.valmera.app.ui.tutor.home.dashboard.DashboardPresenterImpl<V> = co.valmera.app.ui.tutor.home.dashboard.DashboardPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // JvmStatic lets Java code call create() on the class itself rather than through
        // Companion.
        @JvmStatic
        fun <V : dashboard.DashboardView> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): DashboardPresenterImpl_Factory<V> = DashboardPresenterImpl_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
