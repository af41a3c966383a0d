/*
 * Sets the screen's presenter field from outside, for the DI component to call once the screen
 * object exists.
 */
package app.course.purchase

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object OnlineBatchDetailActivityInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity, value: app.course.purchase.OnlineBatchDetailPresenterImpl<app.course.purchase.OnlineBatchDetailView>) {
        instance.presenter = value
    }
}
