/*
 * Builds the notification detail presenter for the DI component. create() stores three providers.
 * Each get() takes one value from each provider and passes them, in constructor order, to a new
 * NotificationDetailPresenterImpl. The factory is typed as a provider of the
 * NotificationDetailPresenter interface, so whoever calls get() never sees the implementation
 * class.
 */
package notificationdetail

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class NotificationDetailPresenterFactory<V : notificationdetail.NotificationDetailView>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<notificationdetail.NotificationDetailPresenter<V>> {
    /**
     * Each call builds a new presenter. The argument order must match
     * NotificationDetailPresenterImpl's constructor: data manager, scheduler provider, then
     * disposables.
     */
    override fun get(): notificationdetail.NotificationDetailPresenter<V> = notificationdetail.NotificationDetailPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // JvmStatic lets Java callers reach create on the class itself rather than through the
        // companion, and V is fixed by the caller.
        @JvmStatic
        fun <V : notificationdetail.NotificationDetailView> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): NotificationDetailPresenterFactory<V> = NotificationDetailPresenterFactory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
