/*
 * Wraps GatewaysPayloadData under data, which is null when the answer has none.
 */
package co.valmera.app.data.model.bundlerecommendation

import com.google.gson.annotations.SerializedName

/** Answer of the payment gateways address: {"data": {...}}. */
class GatewaysPayloadResponse {
    @SerializedName("data")
    var data: GatewaysPayloadData? = null
}
