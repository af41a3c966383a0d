package userprofile

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class UserProfilePresenterImpl_Factory<V : userprofile.UserProfileView>(
    private val p0: Provider<DataManager>,
    private val p1: Provider<SchedulerProvider>,
    private val p2: Provider<CompositeDisposable>
) : Provider<userprofile.UserProfilePresenterImpl<V>> {
    override fun get(): userprofile.UserProfilePresenterImpl<V> = userprofile.UserProfilePresenterImpl<V>(p0.get(), p1.get(), p2.get())

    companion object {
        @JvmStatic
        fun <V : userprofile.UserProfileView> create(p0: Provider<DataManager>, p1: Provider<SchedulerProvider>, p2: Provider<CompositeDisposable>): UserProfilePresenterImpl_Factory<V> = UserProfilePresenterImpl_Factory(p0, p1, p2)
    }
}
