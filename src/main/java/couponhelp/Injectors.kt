/*
 * Hands the CouponHelp screen its presenter from outside.
 */
package couponhelp

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object CouponHelp_MembersInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.tutor.couponManagement.couponHelp.CouponHelp, value: couponhelp.CouponHelpPresenter<Any>) {
        // The presenter is typed with V as Any, so no particular view type is required of it.
        instance.presenter = value
    }
}
