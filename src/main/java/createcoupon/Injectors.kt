/*
 * Gives the CreateCoupon screen a coupon.CouponPresenter: injectPresenter stores one in the
 * screen's field, while presenter() builds one from a DataManager and a SchedulerProvider with a
 * new CompositeDisposable on each call, so no two presenters it builds share one.
 */
package createcoupon

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object CreateCouponInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.tutor.couponManagement.createCoupon.CreateCoupon, value: coupon.CouponPresenter<coupon.CouponView>) {
        instance.presenter = value
    }

    /** The first-commit presenter the screen hosts. */
    @JvmStatic
    fun presenter(dataManager: co.valmera.app.data.DataManager, schedulerProvider: co.valmera.app.utils.SchedulerProvider) =
        coupon.CouponPresenter<coupon.CouponView>(dataManager, schedulerProvider, io.reactivex.disposables.CompositeDisposable())
}
