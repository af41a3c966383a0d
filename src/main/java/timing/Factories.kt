/*
 * Builds TimingPresenterImpl from three providers: create() stores them in a new factory, and
 * every get() pulls one value from each and constructs a separate presenter.
 */
package timing

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class TimingPresenterImpl_Factory<V>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<timing.TimingPresenterImpl<V>> {
    /**
     * No instance is kept, so two calls give two presenters, even if the providers return shared
     * dependencies.
     */
    override fun get(): timing.TimingPresenterImpl<V> = timing.TimingPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // create() needs its own V because companion code cannot use the class's V; @JvmStatic
        // makes it callable from Java as a static.
        @JvmStatic
        fun <V> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): TimingPresenterImpl_Factory<V> = TimingPresenterImpl_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
