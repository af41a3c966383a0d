package co.valmera.app.ui.tutor.couponManagement.couponListing

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class CouponListing : BaseActivity() {
    @JvmField var presenter: couponlisting.CouponListingPresenter<app.mvp.MvpView>? = null
}
