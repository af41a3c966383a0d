/*
 * Builds SortPresenterImpl. create() keeps three providers, and get() calls them in constructor
 * order to return a new presenter on each call.
 */
package sort

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class SortPresenterImpl_Factory<V>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<sort.SortPresenterImpl<V>> {
    /**
     * Nothing is cached here, so two get() calls yield two presenters. They share dependencies
     * only if the providers return the same objects.
     */
    override fun get(): sort.SortPresenterImpl<V> = sort.SortPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // Passes its arguments to the constructor unchanged.
        @JvmStatic
        fun <V> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): SortPresenterImpl_Factory<V> = SortPresenterImpl_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
