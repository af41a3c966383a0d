/*
 * Builds TulipViewModel from four providers, one of them a BaseViewModel: create() stores them,
 * and each get() pulls one value from each and constructs a new view model.
 */
package tulip

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class TulipViewModelFactory(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>,
    private val baseViewModelProvider: Provider<base.BaseViewModel>
) : Provider<tulip.TulipViewModel> {
    /**
     * get() calls the constructor directly, so nothing here keeps the view model across calls;
     * values are fetched in argument order.
     */
    override fun get(): tulip.TulipViewModel = tulip.TulipViewModel(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get(), baseViewModelProvider.get())

    companion object {
        // The class has no type parameter, so create() is not generic; @JvmStatic makes it a Java
        // static.
        @JvmStatic
        fun create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>, baseViewModelProvider: Provider<base.BaseViewModel>): TulipViewModelFactory = TulipViewModelFactory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider, baseViewModelProvider)
    }
}
