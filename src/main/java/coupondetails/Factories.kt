/*
 * Supplies CouponDetailsPresenterImpl instances. create() wraps the three providers, and get()
 * pulls one value from each in constructor order and builds a new presenter. The factory caches
 * nothing, so sharing an instance is up to the caller.
 */
package coupondetails

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class CouponDetailsPresenterImpl_Factory<V>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<coupondetails.CouponDetailsPresenterImpl<V>> {
    /**
     * The result is typed as the implementation class; V is erased at runtime and checked only at
     * compile time.
     */
    override fun get(): coupondetails.CouponDetailsPresenterImpl<V> = coupondetails.CouponDetailsPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // This is the static entry point for Java callers; it only wraps the providers and fetches
        // nothing yet.
        @JvmStatic
        fun <V> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): CouponDetailsPresenterImpl_Factory<V> = CouponDetailsPresenterImpl_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
