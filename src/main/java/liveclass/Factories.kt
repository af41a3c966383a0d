/*
 * Builds LiveClassPresenterImpl objects for the DI component. create() keeps the three providers,
 * and get() takes one value from each, in constructor order, for a new presenter.
 */
package liveclass

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class LiveClassPresenterImpl_Factory<V : liveclass.LiveClassView>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<liveclass.LiveClassPresenterImpl<V>> {
    /**
     * V must be a LiveClassView, the same bound the presenter carries, so the factory repeats it.
     * Every call returns a new presenter.
     */
    override fun get(): liveclass.LiveClassPresenterImpl<V> = liveclass.LiveClassPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // Static, so Java callers reach it on the class.
        @JvmStatic
        fun <V : liveclass.LiveClassView> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): LiveClassPresenterImpl_Factory<V> = LiveClassPresenterImpl_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
