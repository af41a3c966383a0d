/*
 * Provides PhloxPresenterImpl to the DI component. create() stores the providers without calling
 * them. get() draws one value from each, in the constructor's data manager, scheduler, disposable
 * order, and returns a new presenter every time.
 */
package phlox

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class PhloxPresenterFactory<V>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<phlox.PhloxPresenterImpl<V>> {
    override fun get(): phlox.PhloxPresenterImpl<V> = phlox.PhloxPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // @JvmStatic makes create() callable as a static method from Java.
        @JvmStatic
        fun <V> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): PhloxPresenterFactory<V> = PhloxPresenterFactory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
