/*
 * Builds a new AddHomeworkPresenterImpl per request from a data manager, a scheduler provider and
 * a disposable container supplied by providers; it returns the concrete type, not the interface.
 */
package addhomework

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class AddHomeworkPresenterImpl_Factory<V : addhomework.AddHomeworkView>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<addhomework.AddHomeworkPresenterImpl<V>> {
    /**
     * Reads each provider once per call; whether presenters share a dependency depends on how
     * those providers are scoped.
     */
    override fun get(): addhomework.AddHomeworkPresenterImpl<V> = addhomework.AddHomeworkPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // V must be an AddHomeworkView, the same bound the presenter declares; nothing is read
        // here.
        @JvmStatic
        fun <V : addhomework.AddHomeworkView> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): AddHomeworkPresenterImpl_Factory<V> = AddHomeworkPresenterImpl_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
