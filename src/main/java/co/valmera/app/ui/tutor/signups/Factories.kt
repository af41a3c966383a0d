/*
 * Provider-based factory for SignupsPresenterImpl. create() only stores the three providers, and
 * nothing is built until get() is called.
 */
package co.valmera.app.ui.tutor.signups

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class SignupsPresenterImpl_Factory<V : signups.SignupsView>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<co.valmera.app.ui.tutor.signups.SignupsPresenterImpl<V>> {
    /**
     * Each call asks every provider once and returns a new presenter. Whether presenters share
     * dependencies depends only on what the providers return.
     */
    override fun get(): co.valmera.app.ui.tutor.signups.SignupsPresenterImpl<V> = co.valmera.app.ui.tutor.signups.SignupsPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // @JvmStatic lets Java call create() as a static method on the class, without going
        // through Companion.
        @JvmStatic
        fun <V : signups.SignupsView> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): SignupsPresenterImpl_Factory<V> = SignupsPresenterImpl_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
