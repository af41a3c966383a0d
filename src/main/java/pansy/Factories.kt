/*
 * Supplies PansyViewModel to the DI component. The companion's create() wraps four providers
 * without calling them. Only get() resolves each provider, once per call, and hands the values to
 * a new view model in constructor order. Two get() calls therefore never return the same view
 * model.
 */
package pansy

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class PansyViewModelFactory(
    private val dataManagerProvider: Provider<DataManager>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val baseViewModelProvider: Provider<base.BaseViewModel>
) : Provider<pansy.PansyViewModel> {
    /**
     * The constructor order is data manager, disposable, scheduler provider, base view model; the
     * scheduler and disposable are swapped relative to the presenter factories.
     */
    override fun get(): pansy.PansyViewModel = pansy.PansyViewModel(dataManagerProvider.get(), compositeDisposableProvider.get(), schedulerProviderProvider.get(), baseViewModelProvider.get())

    companion object {
        // Static for Java callers; it does nothing but call the constructor.
        @JvmStatic
        fun create(dataManagerProvider: Provider<DataManager>, compositeDisposableProvider: Provider<CompositeDisposable>, schedulerProviderProvider: Provider<SchedulerProvider>, baseViewModelProvider: Provider<base.BaseViewModel>): PansyViewModelFactory = PansyViewModelFactory(dataManagerProvider, compositeDisposableProvider, schedulerProviderProvider, baseViewModelProvider)
    }
}
