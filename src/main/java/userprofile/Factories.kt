/*
 * Every get() builds a new UserProfilePresenterImpl from fresh provider calls, and nothing is
 * cached. V must extend UserProfileView, the same bound the presenter class declares.
 */
package userprofile

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class UserProfilePresenterImpl_Factory<V : userprofile.UserProfileView>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<userprofile.UserProfilePresenterImpl<V>> {
    /**
     * The providers are called in constructor order; if one throws, no presenter is built.
     */
    override fun get(): userprofile.UserProfilePresenterImpl<V> = userprofile.UserProfilePresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // @JvmStatic exposes create() to Java as a static method on the class. The bound on V is
        // checked only at compile time.
        @JvmStatic
        fun <V : userprofile.UserProfileView> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): UserProfilePresenterImpl_Factory<V> = UserProfilePresenterImpl_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
