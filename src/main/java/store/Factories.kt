/*
 * Builds the two store presenters. Each factory stores three providers at create() and, on every
 * get(), calls them in constructor order and returns a new presenter. The two classes are alike
 * except for the type they build.
 */
package store

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class StorePresenterImpl_Factory<V>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<store.StorePresenterImpl<V>> {
    /**
     * Calls the DataManager, SchedulerProvider and CompositeDisposable providers in that order,
     * matching StorePresenterImpl's constructor.
     */
    override fun get(): store.StorePresenterImpl<V> = store.StorePresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // The caller chooses V, which carries over to the type of the returned presenter.
        @JvmStatic
        fun <V> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): StorePresenterImpl_Factory<V> = StorePresenterImpl_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}

class StoreItemPresenterImpl_Factory<V>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<store.StoreItemPresenterImpl<V>> {
    /**
     * Each call yields a distinct StoreItemPresenterImpl; whether its dependencies are shared
     * depends on what the providers return.
     */
    override fun get(): store.StoreItemPresenterImpl<V> = store.StoreItemPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // It is static for Java callers and stores its arguments without calling them.
        @JvmStatic
        fun <V> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): StoreItemPresenterImpl_Factory<V> = StoreItemPresenterImpl_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
