package basil

import co.valmera.app.data.DataManager
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class BasilViewModelFactory(
    private val p0: Provider<base.BaseViewModel>,
    private val p1: Provider<DataManager>
) : Provider<basil.BasilViewModel> {
    override fun get(): basil.BasilViewModel = basil.BasilViewModel(p0.get(), p1.get())

    companion object {
        @JvmStatic
        fun create(p0: Provider<base.BaseViewModel>, p1: Provider<DataManager>): BasilViewModelFactory = BasilViewModelFactory(p0, p1)
    }
}
