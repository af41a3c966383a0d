package co.valmera.app.ui.tutor.couponManagement.couponUsageDetails

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class CouponUsageDetails : BaseActivity() {
    @JvmField var presenter: couponusage.CouponUsagePresenter<couponusage.CouponUsageView>? = null
}
