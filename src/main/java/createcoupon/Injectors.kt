package createcoupon

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object CreateCouponInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.tutor.couponManagement.createCoupon.CreateCoupon, value: createcoupon.CreateCouponPresenter<createcoupon.CreateCouponView>) {
        instance.presenter = value
    }
}
