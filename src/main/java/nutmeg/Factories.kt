/*
 * Builds NutmegViewModel for the DI component. create() keeps five providers. Each get() draws one
 * value from each provider and passes them in the constructor's order: data manager, disposables,
 * schedulers, base.BaseViewModel, then daisy.DaisyManager.
 */
package nutmeg

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class NutmegViewModelFactory(
    private val dataManagerProvider: Provider<DataManager>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val baseViewModelProvider: Provider<base.BaseViewModel>,
    private val daisyManagerProvider: Provider<daisy.DaisyManager>
) : Provider<nutmeg.NutmegViewModel> {
    /**
     * Every call builds a new NutmegViewModel from new provider lookups.
     */
    override fun get(): nutmeg.NutmegViewModel = nutmeg.NutmegViewModel(dataManagerProvider.get(), compositeDisposableProvider.get(), schedulerProviderProvider.get(), baseViewModelProvider.get(), daisyManagerProvider.get())

    companion object {
        // Takes the providers in the same order as the constructor and only wraps them. Nothing is
        // built until get() is called.
        @JvmStatic
        fun create(dataManagerProvider: Provider<DataManager>, compositeDisposableProvider: Provider<CompositeDisposable>, schedulerProviderProvider: Provider<SchedulerProvider>, baseViewModelProvider: Provider<base.BaseViewModel>, daisyManagerProvider: Provider<daisy.DaisyManager>): NutmegViewModelFactory = NutmegViewModelFactory(dataManagerProvider, compositeDisposableProvider, schedulerProviderProvider, baseViewModelProvider, daisyManagerProvider)
    }
}
