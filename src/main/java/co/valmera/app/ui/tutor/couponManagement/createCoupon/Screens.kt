package co.valmera.app.ui.tutor.couponManagement.createCoupon

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class CreateCoupon : BaseActivity() {
    @JvmField var presenter: createcoupon.CreateCouponPresenter<createcoupon.CreateCouponView>? = null
}
