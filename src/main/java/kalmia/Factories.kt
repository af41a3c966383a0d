/*
 * Supplies KalmiaPresenterImpl instances from three dependency providers. create() only stores the
 * providers, and each get() asks every provider once and builds a new presenter from the results.
 */
package kalmia

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class KalmiaPresenterFactory<V>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<kalmia.KalmiaPresenterImpl<V>> {
    /**
     * Builds a new presenter on every call. Whether its three arguments are fresh or shared
     * depends on what each provider returns.
     */
    override fun get(): kalmia.KalmiaPresenterImpl<V> = kalmia.KalmiaPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // Nothing is requested from the providers here; V is fixed at the call site.
        @JvmStatic
        fun <V> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): KalmiaPresenterFactory<V> = KalmiaPresenterFactory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
