/*
 * Wraps the OTP session under data, which stays null when the answer has no data object.
 */
package co.valmera.app.data.model.login_signup_otp

import com.google.gson.annotations.SerializedName

/** Answer of POST v2/otp/generate: {"data": {"sessionId": n}}. */
class GenerateOtp {
    @SerializedName("data")
    var data: GenerateOtpResponse? = null
}
