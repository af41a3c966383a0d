/*
 * Gives the injector DeleteUserPresenterImpl objects: create captures three providers, and get
 * reads one value from each to build the presenter.
 */
package co.valmera.app.ui.tutor.deleteuser

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class DeleteUserPresenterImpl_Factory<V : deleteuser.DeleteUserView>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<co.valmera.app.ui.tutor.deleteuser.DeleteUserPresenterImpl<V>> {
    /**
     * A new presenter is made on every call rather than kept and reused.
     */
    override fun get(): co.valmera.app.ui.tutor.deleteuser.DeleteUserPresenterImpl<V> = co.valmera.app.ui.tutor.deleteuser.DeleteUserPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // @JvmStatic exposes create as a static method to Java callers of this factory.
        @JvmStatic
        fun <V : deleteuser.DeleteUserView> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): DeleteUserPresenterImpl_Factory<V> = DeleteUserPresenterImpl_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
