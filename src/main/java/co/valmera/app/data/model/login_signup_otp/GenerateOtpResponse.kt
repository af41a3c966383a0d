/*
 * sessionId defaults to 0, so an answer without it yields 0 rather than null.
 */
package co.valmera.app.data.model.login_signup_otp

import com.google.gson.annotations.SerializedName

/** The OTP session a generated OTP belongs to; the verify request sends its id back. */
class GenerateOtpResponse {
    @SerializedName("sessionId")
    var sessionId: Long = 0
}
