/*
 * Builds the Jasmine view model from four providers, including the Android Application, reading
 * each one once per get().
 */
package jasmine

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class JasmineViewModelFactory(
    private val baseViewModelProvider: Provider<base.BaseViewModel>,
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val applicationProvider: Provider<android.app.Application>
) : Provider<jasmine.JasmineViewModel> {
    /**
     * Arguments follow the view model's constructor order: base view model, data manager,
     * scheduler provider, application. Each call creates a new view model.
     */
    override fun get(): jasmine.JasmineViewModel = jasmine.JasmineViewModel(baseViewModelProvider.get(), dataManagerProvider.get(), schedulerProviderProvider.get(), applicationProvider.get())

    companion object {
        // JvmStatic lets Java callers reach create() as JasmineViewModelFactory.create(...).
        @JvmStatic
        fun create(baseViewModelProvider: Provider<base.BaseViewModel>, dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, applicationProvider: Provider<android.app.Application>): JasmineViewModelFactory = JasmineViewModelFactory(baseViewModelProvider, dataManagerProvider, schedulerProviderProvider, applicationProvider)
    }
}
