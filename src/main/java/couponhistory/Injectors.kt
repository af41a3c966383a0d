/*
 * Sets the presenter of the CouponHistory screen from outside it.
 */
package couponhistory

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object CouponHistory_MembersInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.tutor.couponManagement.couponHistory.CouponHistory, value: couponhistory.CouponHistoryPresenter<app.mvp.MvpView>) {
        // V here is MvpView, the widest view type, so any view can be paired with this presenter.
        instance.presenter = value
    }
}
