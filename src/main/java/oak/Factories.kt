package oak

import co.valmera.app.data.DataManager
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class OakViewModelFactory(
    private val p0: Provider<DataManager>,
    private val p1: Provider<base.BaseViewModel>,
    private val p2: Provider<base.CloverViewModel>
) : Provider<oak.OakViewModel> {
    override fun get(): oak.OakViewModel = oak.OakViewModel(p0.get(), p1.get(), p2.get())

    companion object {
        @JvmStatic
        fun create(p0: Provider<DataManager>, p1: Provider<base.BaseViewModel>, p2: Provider<base.CloverViewModel>): OakViewModelFactory = OakViewModelFactory(p0, p1, p2)
    }
}
