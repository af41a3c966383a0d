/*
 * Builds UpdateClassPresenterImpl from three providers but hands it out typed as the
 * UpdateClassPresenter interface; each get() reads every provider once and constructs a new
 * presenter.
 */
package updateclass

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class UpdateClassPresenterFactory<V>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<updateclass.UpdateClassPresenter<V>> {
    /**
     * Declaring the interface as the return type keeps the implementation class out of callers'
     * view.
     */
    override fun get(): updateclass.UpdateClassPresenter<V> = updateclass.UpdateClassPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // create() declares its own V because companion code cannot see the class's V; @JvmStatic
        // exposes it to Java as a static.
        @JvmStatic
        fun <V> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): UpdateClassPresenterFactory<V> = UpdateClassPresenterFactory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
