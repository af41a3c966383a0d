/*
 * Two providers the DI component uses to build the deep-link and notification-landing presenters.
 * Each create call only stores the three dependency providers; each get pulls a value from every
 * provider and constructs a new implementation, returned as its interface type.
 */
package deeplink

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class DeepLinkPresenterFactory<V>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<deeplink.DeepLinkPresenter<V>> {
    /**
     * Declared to return the interface, so callers cannot reach DeepLinkPresenterImpl members
     * without a cast.
     */
    override fun get(): deeplink.DeepLinkPresenter<V> = deeplink.DeepLinkPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // @JvmStatic lets Java call create as a static method of the class; it is equivalent to
        // calling the constructor directly.
        @JvmStatic
        fun <V> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): DeepLinkPresenterFactory<V> = DeepLinkPresenterFactory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}

class NotificationLandingPresenterFactory<V>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<deeplink.NotificationLandingPresenter<V>> {
    /**
     * Built the same way as the deep-link presenter; each get yields an independent
     * NotificationLandingPresenterImpl.
     */
    override fun get(): deeplink.NotificationLandingPresenter<V> = deeplink.NotificationLandingPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        @JvmStatic
        fun <V> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): NotificationLandingPresenterFactory<V> = NotificationLandingPresenterFactory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
