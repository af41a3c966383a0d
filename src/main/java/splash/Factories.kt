package splash

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class SplashPresenterImpl_Factory<V : splash.SplashView>(
    private val p0: Provider<DataManager>,
    private val p1: Provider<SchedulerProvider>,
    private val p2: Provider<CompositeDisposable>
) : Provider<splash.SplashPresenterImpl<V>> {
    override fun get(): splash.SplashPresenterImpl<V> = splash.SplashPresenterImpl<V>(p0.get(), p1.get(), p2.get())

    companion object {
        @JvmStatic
        fun <V : splash.SplashView> create(p0: Provider<DataManager>, p1: Provider<SchedulerProvider>, p2: Provider<CompositeDisposable>): SplashPresenterImpl_Factory<V> = SplashPresenterImpl_Factory(p0, p1, p2)
    }
}
