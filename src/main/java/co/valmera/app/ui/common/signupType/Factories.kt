/*
 * Supplies SignupTypePresenterImpl to the DI component through a Provider built from three other
 * Providers; whoever calls create picks the generic V.
 */
package co.valmera.app.ui.common.signupType

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class SignupTypePresenterImpl_Factory<V : signuptype.SignupTypeView>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<co.valmera.app.ui.common.signupType.SignupTypePresenterImpl<V>> {
    /**
     * Each get() makes a new presenter and calls each provider once, so two calls give two
     * instances that share whatever the providers return.
     */
    override fun get(): co.valmera.app.ui.common.signupType.SignupTypePresenterImpl<V> = co.valmera.app.ui.common.signupType.SignupTypePresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // create only stores the providers; nothing is built until get() is called.
        @JvmStatic
        fun <V : signuptype.SignupTypeView> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): SignupTypePresenterImpl_Factory<V> = SignupTypePresenterImpl_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
