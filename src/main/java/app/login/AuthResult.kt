/*
 * Three outcomes of a login check: an access token, sign-up data, or a landing-screen message.
 */
package app.login

import co.valmera.app.ui.common.loginV2.RegistrationData

sealed class AuthResult {
    class AccessTokenResult(val accessToken: String) : AuthResult()
    class RegistrationResult(val registrationData: RegistrationData) : AuthResult()
    class SnackBarResult(val snackBarMessage: String?) : AuthResult()
}
