/*
 * Builds the Iris view model from a data manager provider and a BaseViewModel provider, reading
 * both on every get().
 */
package iris

import co.valmera.app.data.DataManager
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class IrisViewModelFactory(
    private val dataManagerProvider: Provider<DataManager>,
    private val baseViewModelProvider: Provider<base.BaseViewModel>
) : Provider<iris.IrisViewModel> {
    /**
     * Each call makes a new view model. The data manager is read before the base view model.
     */
    override fun get(): iris.IrisViewModel = iris.IrisViewModel(dataManagerProvider.get(), baseViewModelProvider.get())

    companion object {
        @JvmStatic
        fun create(dataManagerProvider: Provider<DataManager>, baseViewModelProvider: Provider<base.BaseViewModel>): IrisViewModelFactory = IrisViewModelFactory(dataManagerProvider, baseViewModelProvider)
    }
}
