/*
 * Gson wrapper for the email check. data and exists stay null when absent, so a comparison such as
 * exists == 1 is false then.
 */
package co.valmera.app.data.model.editProfile

import com.google.gson.annotations.SerializedName

/** Answer of GET v3/users/verify/{emailID}: {"message", "data": {"exists": 1|0}}. */
class VerifyEmailResponseModel {
    @SerializedName("message")
    var message: String? = null

    @SerializedName("data")
    var data: Data? = null

    class Data {
        /** 1 when another user of the org already has the email. */
        @SerializedName("exists")
        var exists: Int? = null
    }
}
