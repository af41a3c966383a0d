/*
 * The payload and signature travel together with the gateway code and order id; all four are
 * nullable.
 */
package co.valmera.app.data.model.bundlerecommendation

/**
 * A payment request signed by the server, handed to the payment gateway as is.
 */
class SignedPayloadData {
    var payload: String? = null
    var signature: String? = null
    var gateway: String? = null
    var orderId: String? = null
}
