/*
 * Wraps CallbackRequestData under data, null when the answer carries none.
 */
package co.valmera.app.data.model.callnhelp

import com.google.gson.annotations.SerializedName

/** Answer of POST v3/receiveCallBack: {"data": {...}}. */
class CallbackRequestResponse {
    @SerializedName("data")
    var data: CallbackRequestData? = null
}
