/*
 * Separate methods let the host tell mobile from email verification without needing a parameter.
 */
package callbacks

/** What an OTP sheet tells its host once the OTP is verified. */
interface BottomSheetCallback {
    fun onMobileOtpVerified()

    fun onEmailOtpVerified()
}
