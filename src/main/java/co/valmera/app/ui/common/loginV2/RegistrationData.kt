/*
 * A plain holder that carries a login's details into the sign-up. All values are set at
 * construction, except the contact, the user and the country list, which may be replaced
 * afterwards. The Int settings hold the AppConstants.YesNo values they were given, and -1 marks an
 * unset value for the two optional fields that default to it. The properties at the end are
 * read-only aliases that return the constructor values under the names the sign-up's extras use.
 */
package co.valmera.app.ui.common.loginV2

import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.model.login_signup_otp.CountryCodeModel
import com.truecaller.android.sdk.TrueProfile

/**
 * What the sign-up needs from a login that found no signed-up user: the contact and OTP session
 * it verified, the org's sign-up settings (AppConstants.YesNo values) and what the verification
 * returned.
 */
class RegistrationData(
    var enteredMobileNumberOrEmail: String?,
    val otp: String?,
    val sessionId: Long?,
    val emailRequired: Int,
    val parentLoginAvailable: Int,
    /** 0 when the contact is a mobile number, 1 for an email address. */
    val loginVia: Int,
    val retryViaCall: Int,
    val isMobileVerificationRequired: Int,
    val showParentLogin: Int,
    val trueProfile: TrueProfile? = null,
    var user: UserBaseModel? = null,
    var countryResponse: ArrayList<CountryCodeModel>? = null,
    val countryCode: String? = null,
    val saveUserInfoType: Int = -1,
    val isSecondaryVisible: Int = -1,
    /** The OTPless token the login came with, when it came that way. */
    val otplessToken: String? = null
) {
    // The names the sign-up screen's extras are filled from

    val logInType: Int get() = loginVia
    /**
     * Same values as the fields they return; nothing is converted or checked.
     */
    val isRetryViaCall: Int get() = retryViaCall
    val isEmailRequired: Int get() = emailRequired
    val isParentLogin: Int get() = parentLoginAvailable

    /** YES when the verification ran from a guest's session (the guest sheet's login). */
    val isStartedByGuest: Int get() = showParentLogin
    /**
     * Null unless a TrueProfile was passed in at construction.
     */
    val trueCallerProfile: TrueProfile? get() = trueProfile
    /**
     * Returns otplessToken, so it is null whenever the login did not come with that token.
     */
    val whatsappId: String? get() = otplessToken
}
