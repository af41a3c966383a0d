package jasmine

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class JasmineViewModelFactory(
    private val p0: Provider<base.BaseViewModel>,
    private val p1: Provider<DataManager>,
    private val p2: Provider<SchedulerProvider>,
    private val p3: Provider<android.app.Application>
) : Provider<jasmine.JasmineViewModel> {
    override fun get(): jasmine.JasmineViewModel = jasmine.JasmineViewModel(p0.get(), p1.get(), p2.get(), p3.get())

    companion object {
        @JvmStatic
        fun create(p0: Provider<base.BaseViewModel>, p1: Provider<DataManager>, p2: Provider<SchedulerProvider>, p3: Provider<android.app.Application>): JasmineViewModelFactory = JasmineViewModelFactory(p0, p1, p2, p3)
    }
}
