/*
 * Stores the presenter in RecommendReceiptActivity's presenter field; the value must be a
 * RecommendReceiptPresenter over RecommendReceiptView, as the factory gives with that argument.
 */
package recommendreceipt

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object RecommendReceiptActivityInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.common.videostore.recommendCourse.selectReceipt.RecommendReceiptActivity, value: recommendreceipt.RecommendReceiptPresenter<recommendreceipt.RecommendReceiptView>) {
        instance.presenter = value
    }
}
