/*
 * Callback for a selected gateway payment method or a cancelled payment.
 */
package app.wellenia

import co.valmera.app.data.model.bundlerecommendation.GatewayMethodModel

interface GatewayMethodListener {
    fun onGatewayMethodSelected(gatewayMethodModel: GatewayMethodModel)
    fun onPaymentCancelled()
}
