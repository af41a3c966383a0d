package app.coupon2

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class CouponPresenter_Factory<V : app.coupon2.CouponView>(
    private val p0: Provider<DataManager>,
    private val p1: Provider<SchedulerProvider>,
    private val p2: Provider<CompositeDisposable>
) : Provider<app.coupon2.CouponPresenter<V>> {
    override fun get(): app.coupon2.CouponPresenter<V> = app.coupon2.CouponPresenter<V>(p0.get(), p1.get(), p2.get())

    companion object {
        @JvmStatic
        fun <V : app.coupon2.CouponView> create(p0: Provider<DataManager>, p1: Provider<SchedulerProvider>, p2: Provider<CompositeDisposable>): CouponPresenter_Factory<V> = CouponPresenter_Factory(p0, p1, p2)
    }
}
