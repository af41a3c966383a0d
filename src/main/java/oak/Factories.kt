/*
 * Builds OakViewModel for the DI component from three providers: a data manager, a
 * base.BaseViewModel and a base.CloverViewModel. Each provider is asked for its value on every
 * get().
 */
package oak

import co.valmera.app.data.DataManager
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class OakViewModelFactory(
    private val dataManagerProvider: Provider<DataManager>,
    private val baseViewModelProvider: Provider<base.BaseViewModel>,
    private val cloverViewModelProvider: Provider<base.CloverViewModel>
) : Provider<oak.OakViewModel> {
    /**
     * The argument order follows OakViewModel's constructor, and each call gives a new instance.
     */
    override fun get(): oak.OakViewModel = oak.OakViewModel(dataManagerProvider.get(), baseViewModelProvider.get(), cloverViewModelProvider.get())

    companion object {
        // create only wraps the providers. Nothing is built until get() is called.
        @JvmStatic
        fun create(dataManagerProvider: Provider<DataManager>, baseViewModelProvider: Provider<base.BaseViewModel>, cloverViewModelProvider: Provider<base.CloverViewModel>): OakViewModelFactory = OakViewModelFactory(dataManagerProvider, baseViewModelProvider, cloverViewModelProvider)
    }
}
