/*
 * Builds a new AmberViewModel per request from a base view model and the data manager, each read
 * from its own provider.
 */
package amber

import co.valmera.app.data.DataManager
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class AmberViewModelFactory(
    private val baseViewModelProvider: Provider<base.BaseViewModel>,
    private val dataManagerProvider: Provider<DataManager>
) : Provider<amber.AmberViewModel> {
    /**
     * Calls the constructor directly, outside any ViewModelProvider, so nothing here ties the view
     * model to a lifecycle owner's store.
     */
    override fun get(): amber.AmberViewModel = amber.AmberViewModel(baseViewModelProvider.get(), dataManagerProvider.get())

    companion object {
        @JvmStatic
        fun create(baseViewModelProvider: Provider<base.BaseViewModel>, dataManagerProvider: Provider<DataManager>): AmberViewModelFactory = AmberViewModelFactory(baseViewModelProvider, dataManagerProvider)
    }
}
