package co.valmera.app.ui.tutor.couponManagement.couponStudentSelection

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class CouponStudentSelection : BaseActivity() {
    @JvmField var presenter: app.coupon2.CouponPresenter<app.coupon2.CouponView>? = null
}
