/*
 * Declares the callbacks a presenter uses to drive a purchase screen: the cart or an empty cart,
 * the cart count, the gateway list with its loading state and error, payment results as a URL,
 * signed payload or status, and the batch tab order settings.
 */
package app.course.purchase

import app.mvp.MvpView
import co.valmera.app.data.model.batch.settings.BatchTabsOrderSettings
import co.valmera.app.data.model.bundlerecommendation.DataCart
import co.valmera.app.data.model.bundlerecommendation.GatewaysPayloadResponse
import co.valmera.app.data.model.bundlerecommendation.SignedPayloadData

interface BundleRecommendationView : MvpView {
    fun showBundleRecommendations()
    fun showCart(cart: DataCart)
    fun showCartEmpty()
    fun showCartCount(count: Int?)
    fun showGatewaysLoading()
    fun hideGatewaysLoading()
    fun showGateways(payload: GatewaysPayloadResponse)
    fun showGatewayError()
    fun showPaymentUrl(url: String)
    fun showSignedPayload(data: SignedPayloadData)
    /**
     * orderStatus is nullable, so implementations must handle a missing code.
     */
    fun showPaymentStatus(status: String, orderId: String, orderStatus: Int?)
    fun showPaymentError(message: String?)
    fun setCheckoutEnabled(isChecked: Boolean)
    fun showBatchTabsOrderSettings(batchTabsOrderSettings: BatchTabsOrderSettings?)
    fun saveBatchTabsOrderSettings(settings: BatchTabsOrderSettings)
}
