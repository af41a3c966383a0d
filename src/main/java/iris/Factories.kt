package iris

import co.valmera.app.data.DataManager
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class IrisViewModelFactory(
    private val p0: Provider<DataManager>,
    private val p1: Provider<base.BaseViewModel>
) : Provider<iris.IrisViewModel> {
    override fun get(): iris.IrisViewModel = iris.IrisViewModel(p0.get(), p1.get())

    companion object {
        @JvmStatic
        fun create(p0: Provider<DataManager>, p1: Provider<base.BaseViewModel>): IrisViewModelFactory = IrisViewModelFactory(p0, p1)
    }
}
