/*
 * Builds a new BroadcastPresenterImpl from three providers on every get() call. Each provider is
 * read once per call. Their order here is DataManager, SchedulerProvider, CompositeDisposable,
 * which matches the presenter's constructor and differs from the ViewModel factories.
 */
package broadcast

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class BroadcastPresenterImpl_Factory<V : broadcast.BroadcastView>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<broadcast.BroadcastPresenterImpl<V>> {
    override fun get(): broadcast.BroadcastPresenterImpl<V> = broadcast.BroadcastPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // V is fixed by the caller's expected type. Generics are erased, so the factory behaves
        // the same whatever BroadcastView type is chosen.
        @JvmStatic
        fun <V : broadcast.BroadcastView> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): BroadcastPresenterImpl_Factory<V> = BroadcastPresenterImpl_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
