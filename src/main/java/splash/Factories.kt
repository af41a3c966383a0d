/*
 * Builds SplashPresenterImpl for a view type bounded by SplashView. create() stores the providers,
 * and get() calls them and constructs a new presenter.
 */
package splash

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class SplashPresenterImpl_Factory<V : splash.SplashView>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<splash.SplashPresenterImpl<V>> {
    /**
     * Each call asks every provider once, in the order DataManager, SchedulerProvider,
     * CompositeDisposable.
     */
    override fun get(): splash.SplashPresenterImpl<V> = splash.SplashPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // The SplashView bound is repeated here so that the factory it returns satisfies its own
        // class bound.
        @JvmStatic
        fun <V : splash.SplashView> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): SplashPresenterImpl_Factory<V> = SplashPresenterImpl_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
