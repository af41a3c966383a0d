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
)
