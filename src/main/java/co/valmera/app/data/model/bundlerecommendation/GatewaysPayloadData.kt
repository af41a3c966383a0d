/*
 * Lists gateways by code and display name; the list and each field are null when the answer omits
 * them.
 */
package co.valmera.app.data.model.bundlerecommendation

import com.google.gson.annotations.SerializedName

/** The payment gateways offered for a checkout. */
class GatewaysPayloadData {
    @SerializedName("gateways")
    var gateways: ArrayList<Gateway>? = null

    class Gateway {
        @SerializedName("code")
        var code: String? = null

        @SerializedName("name")
        var name: String? = null
    }
}
