/*
 * Builds HomeScreensViewModel from five javax Providers. create only stores the providers; each
 * get call takes a value from every provider and builds a new view model.
 */
package home

import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BaseCallbacks
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class HomeScreensViewModelFactory(
    private val dataManagerProvider: Provider<DataManager>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val baseCallbacksProvider: Provider<BaseCallbacks>,
    private val applicationProvider: Provider<android.app.Application>
) : Provider<home.HomeScreensViewModel> {
    /**
     * The arguments follow the view model's constructor order: data manager, composite disposable,
     * scheduler provider, callbacks, application. Note that the disposable comes before the
     * scheduler here, the reverse of the presenter factories, so the two kinds must not be
     * swapped.
     */
    override fun get(): home.HomeScreensViewModel = home.HomeScreensViewModel(dataManagerProvider.get(), compositeDisposableProvider.get(), schedulerProviderProvider.get(), baseCallbacksProvider.get(), applicationProvider.get())

    companion object {
        @JvmStatic
        fun create(dataManagerProvider: Provider<DataManager>, compositeDisposableProvider: Provider<CompositeDisposable>, schedulerProviderProvider: Provider<SchedulerProvider>, baseCallbacksProvider: Provider<BaseCallbacks>, applicationProvider: Provider<android.app.Application>): HomeScreensViewModelFactory = HomeScreensViewModelFactory(dataManagerProvider, compositeDisposableProvider, schedulerProviderProvider, baseCallbacksProvider, applicationProvider)
    }
}
