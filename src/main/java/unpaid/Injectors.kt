/*
 * Sets UnpaidFragment's presenter by assignment, typed against UnpaidFeeView; each call replaces
 * the previous presenter.
 */
package unpaid

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object UnpaidFragmentInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidFragment, value: unpaid.UnpaidFeePresenter<unpaid.UnpaidFeeView>) {
        instance.presenter = value
    }
}
