/*
 * Builds Jonquil presenters. The factory only stores three providers, and each get() reads one
 * value from each and constructs a new presenter.
 */
package jonquil

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class JonquilPresenterFactory<V>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<jonquil.JonquilPresenterImpl<V>> {
    /**
     * Nothing is cached: every call returns a new presenter, with arguments in constructor order,
     * data manager first.
     */
    override fun get(): jonquil.JonquilPresenterImpl<V> = jonquil.JonquilPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // JvmStatic lets Java code call create() on the class without Companion.
        @JvmStatic
        fun <V> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): JonquilPresenterFactory<V> = JonquilPresenterFactory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
