/*
 * Builds SessionPresenterImpl objects from four stored providers, one more than the other
 * presenter factories, with the extra one supplying helper.SessionHelper. Every get() resolves all
 * four.
 */
package session

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class SessionPresenterImpl_Factory<V>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>,
    private val sessionHelperProvider: Provider<helper.SessionHelper>
) : Provider<session.SessionPresenterImpl<V>> {
    /**
     * Arguments follow the constructor: data manager, scheduler provider, composite disposable,
     * then session helper. Each call makes a new presenter.
     */
    override fun get(): session.SessionPresenterImpl<V> = session.SessionPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get(), sessionHelperProvider.get())

    companion object {
        // Adding a constructor parameter means adding a provider here, in create(), and in the
        // get() call.
        @JvmStatic
        fun <V> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>, sessionHelperProvider: Provider<helper.SessionHelper>): SessionPresenterImpl_Factory<V> = SessionPresenterImpl_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider, sessionHelperProvider)
    }
}
