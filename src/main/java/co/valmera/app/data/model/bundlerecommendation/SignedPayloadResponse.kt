/*
 * Wraps the signed payload under data, null when absent.
 */
package co.valmera.app.data.model.bundlerecommendation

/** Answer of POST v2/course/cart/signedPayload: {"data": <the signed payload>}. */
class SignedPayloadResponse {
    var data: SignedPayloadData? = null
}
