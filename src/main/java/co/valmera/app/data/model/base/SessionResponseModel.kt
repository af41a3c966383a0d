/*
 * Carries the analytics session token under data; both data and token stay null when the answer
 * omits them.
 */
package co.valmera.app.data.model.base

import com.google.gson.annotations.SerializedName

/** Answer of POST analytics-api/v1/session/token: {"data": {"token"}}. */
class SessionResponseModel {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("token")
        var token: String? = null
    }
}
