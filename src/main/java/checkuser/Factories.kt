/*
 * Builds the CheckUserPresenterImpl from the common check-user UI package out of three providers,
 * for the DI component. V must be a CheckUserView. create() wraps the constructor, and every get()
 * returns a new presenter built from new provider reads.
 */
package checkuser

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class CheckUserPresenterFactory<V : checkuser.CheckUserView>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<co.valmera.app.ui.common.checkUser.CheckUserPresenterImpl<V>> {
    /**
     * Each provider is read once, in constructor order; an exception from any of them ends the
     * call without a presenter.
     */
    override fun get(): co.valmera.app.ui.common.checkUser.CheckUserPresenterImpl<V> = co.valmera.app.ui.common.checkUser.CheckUserPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        @JvmStatic
        fun <V : checkuser.CheckUserView> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): CheckUserPresenterFactory<V> = CheckUserPresenterFactory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
