/*
 * Builds the CouponPresenter of app.coupon2 for the DI component. create keeps the three
 * providers, and get() turns one value from each into a new presenter, typed for the view V chosen
 * at create.
 */
package app.coupon2

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class CouponPresenter_Factory<V : app.coupon2.CouponView>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<app.coupon2.CouponPresenter<V>> {
    /**
     * Each call makes a fresh presenter and nothing is cached here, so two calls give two distinct
     * presenters.
     */
    override fun get(): app.coupon2.CouponPresenter<V> = app.coupon2.CouponPresenter<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        @JvmStatic
        fun <V : app.coupon2.CouponView> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): CouponPresenter_Factory<V> = CouponPresenter_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
