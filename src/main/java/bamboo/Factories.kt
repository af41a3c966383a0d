/*
 * Builds BambooViewModel from providers of its five dependencies, among them a BaseViewModel and
 * the Application.
 */
package bamboo

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class BambooViewModelFactory(
    private val dataManagerProvider: Provider<DataManager>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val baseViewModelProvider: Provider<base.BaseViewModel>,
    private val applicationProvider: Provider<android.app.Application>
) : Provider<bamboo.BambooViewModel> {
    /**
     * Asks each provider once per call and constructs a new view model each time, keeping the
     * constructor's order: data manager, disposables, schedulers, BaseViewModel, Application.
     */
    override fun get(): bamboo.BambooViewModel = bamboo.BambooViewModel(dataManagerProvider.get(), compositeDisposableProvider.get(), schedulerProviderProvider.get(), baseViewModelProvider.get(), applicationProvider.get())

    /**
     * Lets Java callers reach create() without going through the companion.
     */
    companion object {
        // Only stores the providers, and the parameter order must match the constructor's, since
        // get() relies on it.
        @JvmStatic
        fun create(dataManagerProvider: Provider<DataManager>, compositeDisposableProvider: Provider<CompositeDisposable>, schedulerProviderProvider: Provider<SchedulerProvider>, baseViewModelProvider: Provider<base.BaseViewModel>, applicationProvider: Provider<android.app.Application>): BambooViewModelFactory = BambooViewModelFactory(dataManagerProvider, compositeDisposableProvider, schedulerProviderProvider, baseViewModelProvider, applicationProvider)
    }
}
