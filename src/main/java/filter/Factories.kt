/*
 * Builds FilterPresenterImpl objects for the DI component. create stores the data manager,
 * scheduler provider and disposable container providers. Each get call asks all three for a value
 * and passes them to the presenter constructor in that order.
 */
package filter

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class FilterPresenterImpl_Factory<V>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<filter.FilterPresenterImpl<V>> {
    /**
     * Builds a new presenter per call; whether its arguments are shared depends on the providers.
     */
    override fun get(): filter.FilterPresenterImpl<V> = filter.FilterPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        @JvmStatic
        fun <V> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): FilterPresenterImpl_Factory<V> = FilterPresenterImpl_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
