package amber

import co.valmera.app.data.DataManager
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class AmberViewModelFactory(
    private val p0: Provider<base.BaseViewModel>,
    private val p1: Provider<DataManager>
) : Provider<amber.AmberViewModel> {
    override fun get(): amber.AmberViewModel = amber.AmberViewModel(p0.get(), p1.get())

    companion object {
        @JvmStatic
        fun create(p0: Provider<base.BaseViewModel>, p1: Provider<DataManager>): AmberViewModelFactory = AmberViewModelFactory(p0, p1)
    }
}
