/*
 * Builds the offline download presenter for the DI component. create() keeps three providers, and
 * get() passes one value from each, in constructor order, to a new OfflineDownloadPresenterImpl.
 * The factory is typed by the presenter interface, so callers see only OfflineDownloadPresenter.
 */
package offlinedownload

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class OfflineDownloadPresenterFactory<V : offlinedownload.OfflineDownloadView>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<offlinedownload.OfflineDownloadPresenter<V>> {
    /**
     * Each call builds a new presenter. The argument order matches the implementation's
     * constructor.
     */
    override fun get(): offlinedownload.OfflineDownloadPresenter<V> = offlinedownload.OfflineDownloadPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // V must be an OfflineDownloadView, the same bound the presenter interface sets.
        @JvmStatic
        fun <V : offlinedownload.OfflineDownloadView> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): OfflineDownloadPresenterFactory<V> = OfflineDownloadPresenterFactory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
