package co.valmera.app.ui.tutor.couponManagement.coupondetails

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class CouponDetails : BaseActivity() {
    @JvmField var presenter: coupondetails.CouponDetailsPresenterImpl<coupondetails.CouponDetailsView>? = null
}
