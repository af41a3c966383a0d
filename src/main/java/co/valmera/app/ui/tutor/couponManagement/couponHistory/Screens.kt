/*
 * Declares the coupon history activity with one nullable presenter field whose view type is
 * app.mvp.MvpView; it starts null.
 */
package co.valmera.app.ui.tutor.couponManagement.couponHistory

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class CouponHistory : BaseActivity() {
    @JvmField var presenter: couponhistory.CouponHistoryPresenter<app.mvp.MvpView>? = null
}
