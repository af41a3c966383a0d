/*
 * Parses a refreshed token; authToken starts as an empty AuthToken, so the wrapper is set even
 * when data is missing.
 */
package co.valmera.app.data.model.base

import com.google.gson.annotations.SerializedName

/** Answer of POST users/refreshAccessToken: {"data": {"token", "tokenExpiryTime"?}}. */
class AuthTokenModel {
    @SerializedName("data")
    var authToken: AuthToken = AuthToken()

    class AuthToken {
        @SerializedName("token")
        var token: String? = null

        // Null when the answer omits the expiry.
        @SerializedName("tokenExpiryTime")
        var tokenExpiryTime: String? = null
    }
}
