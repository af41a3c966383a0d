/*
 * Builds BasilViewModel instances for the DI component from two providers, one for the base view
 * model and one for the data manager; the factory keeps no state beyond them.
 */
package basil

import co.valmera.app.data.DataManager
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class BasilViewModelFactory(
    private val baseViewModelProvider: Provider<base.BaseViewModel>,
    private val dataManagerProvider: Provider<DataManager>
) : Provider<basil.BasilViewModel> {
    /**
     * Each call asks both providers again and passes their values in the constructor's order, base
     * view model first, so every get() returns a newly built view model.
     */
    override fun get(): basil.BasilViewModel = basil.BasilViewModel(baseViewModelProvider.get(), dataManagerProvider.get())

    companion object {
        @JvmStatic
        fun create(baseViewModelProvider: Provider<base.BaseViewModel>, dataManagerProvider: Provider<DataManager>): BasilViewModelFactory = BasilViewModelFactory(baseViewModelProvider, dataManagerProvider)
    }
}
