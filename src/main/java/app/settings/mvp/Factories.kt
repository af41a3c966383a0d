/*
 * Builds SettingsPresenterImpl instances for injection from one javax.inject Provider per
 * constructor argument.
 */
package app.settings.mvp

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class SettingsPresenterImpl_Factory<V : SettingsView>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<app.settings.mvp.SettingsPresenterImpl<V>> {
    /**
     * V is not written at the call. Kotlin infers it from the declared return type
     * SettingsPresenterImpl<V>. Each get() builds a new presenter from fresh provider reads.
     */
    override fun get(): app.settings.mvp.SettingsPresenterImpl<V> = app.settings.mvp.SettingsPresenterImpl(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // @JvmStatic makes create callable from Java as a static method on the factory class.
        @JvmStatic
        fun <V : SettingsView> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): SettingsPresenterImpl_Factory<V> = SettingsPresenterImpl_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
