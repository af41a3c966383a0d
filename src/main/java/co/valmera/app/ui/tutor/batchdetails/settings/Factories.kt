/*
 * Builds BatchSettingsPresenterImpl instances for the DI component. create() stores three
 * providers, and each get() constructs a new presenter from fresh provider values. V is unbounded
 * here, unlike the homework detail factory.
 */
package co.valmera.app.ui.tutor.batchdetails.settings

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class BatchSettingsPresenterImpl_Factory<V>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<co.valmera.app.ui.tutor.batchdetails.settings.BatchSettingsPresenterImpl<V>> {
    override fun get(): co.valmera.app.ui.tutor.batchdetails.settings.BatchSettingsPresenterImpl<V> = co.valmera.app.ui.tutor.batchdetails.settings.BatchSettingsPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // A static entry point that wraps the given providers in a factory.
        @JvmStatic
        fun <V> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): BatchSettingsPresenterImpl_Factory<V> = BatchSettingsPresenterImpl_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
