/*
 * Two providers that build the guide presenters, one per implementation. create() only stores the
 * data-manager, scheduler and disposable providers; every get() draws one value from each and
 * calls the constructor, so each get() yields a new presenter while the services it receives are
 * as shared as their providers make them.
 */
package guide

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class GuidePresenterImpl_Factory<V>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<guide.GuidePresenterImpl<V>> {
    /**
     * Values must be passed in constructor order: data manager, scheduler provider, then
     * disposable.
     */
    override fun get(): guide.GuidePresenterImpl<V> = guide.GuidePresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // A static entry point for Java callers; it does no work beyond calling the constructor.
        @JvmStatic
        fun <V> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): GuidePresenterImpl_Factory<V> = GuidePresenterImpl_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}

/**
 * Identical to the factory above except for the class it builds.
 */
class GuideDetailPresenterImpl_Factory<V>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<guide.GuideDetailPresenterImpl<V>> {
    /**
     * A new detail presenter on every call; this factory caches nothing.
     */
    override fun get(): guide.GuideDetailPresenterImpl<V> = guide.GuideDetailPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        @JvmStatic
        fun <V> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): GuideDetailPresenterImpl_Factory<V> = GuideDetailPresenterImpl_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
