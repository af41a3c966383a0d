/*
 * Verifies an OTP and reports the outcome through one shared LiveData of Resource<AuthResult>.
 * verifyUser posts loading, sends a JSON body from buildVerifyRequest on an IO coroutine, and then
 * branches on the parsed user. A signed-up user is logged in after the current guest session is
 * logged out silently. A new or unsigned user is sent to registration with RegistrationData. Every
 * failure goes through onFailure, and the ActivityCallbacks overrides only forward to
 * BaseCallbacks, which this ViewModel registers with on construction.
 */
package app.mvp

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.login.AuthResult
import app.login.AuthResult.AccessTokenResult
import app.login.AuthResult.RegistrationResult
import app.login.AuthResult.SnackBarResult
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.login_signup_otp.ParentLoginDetails
import co.valmera.app.data.model.login_signup_otp.StudentLoginDetails
import co.valmera.app.data.model.login_signup_otp.TutorLoginDetails
import co.valmera.app.data.model.login_signup_otp.UserLoginDetails
import co.valmera.app.data.model.splash.OrgSettingsResponse
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseCallbacks
import co.valmera.app.ui.common.loginV2.RegistrationData
import co.valmera.app.utils.AppConstants
import co.valmera.app.data.DataManager
import di.payment.isFalse
import di.payment.isTrue
import di.payment.toRetrofitException
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import helpers.AppUtils
import javax.inject.Inject

/**
 * One loginResult lives as long as the ViewModel, so each verifyUser call overwrites the same
 * LiveData that callers of earlier calls may still observe.
 */
class BottomSheetBaseActivityViewModel @Inject constructor(
    val base: BaseCallbacks,
    private val application: Application,
    private val dataManager: DataManager
) : ViewModel(), ActivityCallbacks {

    /**
     * These messages are wrapped in plain Exception instances, not RetrofitException, so onFailure
     * always posts them as UnexpectedError with null data and never calls handleError.
     */
    private val loginErrorMessage = "Error while logging in, please try again"
    private val loginErrorMessageFull = "Error while logging in, please try again."
    private val connectionErrorMessage = "Error connecting, please try again"
    private val genericErrorMessage = "Some error occurred, please try again"

    /**
     * The custom getter asks dataManager on every read; nothing is cached here.
     */
    val fingerprint get() = dataManager.getFingerprint()
    init {
        // Registering in init lets base call back into this ViewModel from its first use.
        base.setCallbacks(this)
    }

    /**
     * It is private and mutable, and reaches callers only as the LiveData returned by verifyUser.
     */
    private val loginResult = MutableLiveData<Resource<AuthResult>>()

    /**
     * Posts exactly one error Resource per call. The 404 case is the only one that can still hand
     * the UI a RegistrationResult, and it does so only after a second silent guest logout
     * succeeds.
     */
    private suspend fun onFailure(
        exception: Exception,
        registrationData: RegistrationData
    ) = withContext(Dispatchers.Main) {
        // Non-network failures skip the status-code mapping and base.handleError entirely.
        if (exception !is RetrofitException) {
            loginResult.postValue(Resource.error(UnexpectedError(exception), null))
            return@withContext
        }

        // For example, a 409 posts ValidationError with
        // SnackBarResult(exception.getErrorMessage()), and a 500 calls base.handleError and posts
        // ApiError.
        when (exception.getStatusCode()) {
            404 -> {
                // Log the guest out silently; registration continues only if that worked
                withContext(Dispatchers.IO) { silentLogOutGuest() }.let { isSilentLogoutDone ->
                    if (isSilentLogoutDone) {
                        loginResult.postValue(
                            Resource.error(ValidationError(exception), RegistrationResult(registrationData))
                        )
                    } else {
                        base.handleError(exception, null, null)
                        loginResult.postValue(Resource.error(ApiError(exception), null))
                    }
                }
            }
            409 -> {
                loginResult.postValue(
                    Resource.error(ValidationError(exception), SnackBarResult(exception.getErrorMessage()))
                )
            }
            else -> {
                base.handleError(exception, null, null)
                loginResult.postValue(Resource.error(ApiError(exception), null))
            }
        }
    }

    /**
     * Returns true only when the logout call completes with a 2xx response. Any exception,
     * including a network failure inside the blocking execute(), is logged and gives false, so
     * callers treat it like a rejected logout.
     */
    private suspend fun silentLogOutGuest(): Boolean = withContext(Dispatchers.IO) {
        var result = false
        try {
            val token = dataManager.getAccessToken()
            // execute() runs the call synchronously, which is why the body runs on Dispatchers.IO.
            if (dataManager.logout(token, base.buildLogoutRequest(dataManager.getSessionInfo(), false)).execute().isSuccessful) {
                // The repository reset is skipped without error when the Application is not a
                // ValmeraApplication.
                val application: ValmeraApplication? = application as? ValmeraApplication
                val appRepository = application?.getAppRepository()
                appRepository?.reset()
                // Hides the loading state through base while still on the IO dispatcher.
                setLoading(false, false)

                dataManager.setRetainedSettings(dataManager.getRetainedSettings())
                dataManager.setRetainedConfig(dataManager.getRetainedConfig())
                // Writes back the token read before the logout, so the stored token after a
                // successful call is the same one that was sent with the logout request.
                dataManager.setAccessToken(token)
                result = true
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }

        result
    }

    /**
     * Returns loginResult at once; the outcome arrives later by postValue. verificationType 0
     * sends a mobile number and any other value sends an email (see buildVerifyRequest).
     */
    fun verifyUser(
        enteredMobileNumberOrEmail: String,
        otp: String,
        verificationType: Int,
        sessionId: Long,
        orgId: Int,
        fingerPrint: String,
        viaLiveTrialLink: Boolean,
        dataProvider: () -> OrgSettingsResponse?
    ): LiveData<Resource<AuthResult>> {
        // Loading is set at once (this runs on the main thread), so an observer that the caller
        // adds now sees it rather than the result of an earlier verification; the result is
        // posted from the IO coroutine.
        loginResult.value = Resource.loading(null)

        // Built on first use, so the org settings are read inside the coroutine
        val registrationData by lazy {
            // Each field calls dataProvider again. A provider that returns null yields NO for the
            // first four flags, INVALID for saveUserInfoType and isSecondaryVisible, and a null
            // countryCode.
            RegistrationData(
                enteredMobileNumberOrEmail,
                otp,
                sessionId,
                dataProvider()?.data?.isEmailRequired ?: AppConstants.YesNo.NO.value,
                dataProvider()?.data?.isParentLoginAvailable?: AppConstants.YesNo.NO.value,
                verificationType,
                dataProvider()?.data?.isRetryViaCallEnabled ?: AppConstants.YesNo.NO.value,
                dataProvider()?.data?.isMobileVerificationRequired ?: AppConstants.YesNo.NO.value,
                AppConstants.YesNo.YES.value,
                countryCode = dataProvider()?.data?.countryCode,
                saveUserInfoType = dataProvider()?.data?.saveUserInfoType ?: AppConstants.YesNo.INVALID.value,
                isSecondaryVisible = dataProvider()?.data?.isSecondaryVisible ?: AppConstants.YesNo.INVALID.value
            )
        }

        // The job belongs to viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response =
                    dataManager.verifyUser(
                        buildVerifyRequest(
                            enteredMobileNumberOrEmail,
                            otp,
                            verificationType,
                            sessionId,
                            orgId,
                            fingerPrint,
                            viaLiveTrialLink
                        )
                    ).execute()

                val json = response.body()
                // A non-2xx response or an empty body is turned into a RetrofitException so
                // onFailure can choose by status code.
                if (response.isSuccessful && json != null) {
                    val user = UserLoginDetails.parseUser(json)
                    // If parseUser returns null, the elvis branch reports loginErrorMessage as an
                    // UnexpectedError.
                    user?.let {
                        // Setting user and countryResponse first means every RegistrationResult
                        // posted later carries them, including one from onFailure's 404 branch.
                        registrationData.user = it
                        UserLoginDetails.parseCountryList(json)?.let { countryList ->
                            registrationData.countryResponse = countryList
                        }
                        when {
                            user.exists.isTrue() -> {
                                if (user.signedUp.isTrue()) {
                                    // Signed-up user: log in with the returned details
                                    val userDetails = UserLoginDetails.parseUserDetailsV2(json)
                                    userDetails?.let { details ->
                                        if (silentLogOutGuest()) {
                                            storeLoginDetails(details)
                                            showUserDetails(details)
                                            // The casts rely on parseUserDetailsV2 returning the
                                            // subclass that matches user.type. A mismatch throws
                                            // ClassCastException, which the outer catch reports
                                            // with genericErrorMessage. Other types get only
                                            // showUserDetails.
                                            when (details.user.type) {
                                                AppConstants.UserType.TUTOR.value -> showTutorDetails(
                                                    details as TutorLoginDetails
                                                )
                                                AppConstants.UserType.STUDENT.value -> showStudentDetails(
                                                    details as StudentLoginDetails
                                                )
                                                AppConstants.UserType.PARENT.value -> showParentDetails(
                                                    details as ParentLoginDetails
                                                )
                                            }
                                            withContext(Dispatchers.Main) {
                                                // The token is read after storeLoginDetails. If it
                                                // is null, success is still posted, but with null
                                                // data instead of an AccessTokenResult.
                                                val request = dataManager.getAccessToken()
                                                loginResult.postValue(
                                                    Resource.success(
                                                        request?.let {
                                                            AccessTokenResult(
                                                                accessToken = it
                                                            )
                                                        }
                                                    )
                                                )
                                            }
                                        } else {
                                            // A failed silent logout is reported with a plain
                                            // Exception, so it becomes UnexpectedError rather than
                                            // going through the 404 path.
                                            onFailure(
                                                Exception(connectionErrorMessage),
                                                registrationData
                                            )
                                        }
                                    } ?: onFailure(Exception(loginErrorMessageFull), registrationData)
                                } else if (user.signedUp.isFalse()) {
                                    // Open Registration
                                    if (silentLogOutGuest()) {
                                        withContext(Dispatchers.Main) {
                                            loginResult.postValue(
                                                Resource.success(
                                                    RegistrationResult(
                                                        registrationData
                                                    )
                                                )
                                            )
                                        }
                                    } else {
                                        onFailure(Exception(connectionErrorMessage), registrationData)
                                    }
                                }
                            }
                            else -> {
                                // A user whose exists flag is not true goes to registration the
                                // same way as one who is not signed up, again only after a
                                // successful guest logout.
                                if (silentLogOutGuest()) {
                                    withContext(Dispatchers.Main) {
                                        loginResult.postValue(
                                            Resource.success(
                                                RegistrationResult(
                                                    registrationData
                                                )
                                            )
                                        )
                                    }
                                } else {
                                    onFailure(Exception(connectionErrorMessage), registrationData)
                                }
                            }
                        }
                    } ?: onFailure(Exception(loginErrorMessage), registrationData)
                } else {
                    // toRetrofitException keeps the HTTP status, so 404 and 409 reach their own
                    // branches in onFailure.
                    onFailure(response.toRetrofitException(), registrationData)
                }
            } catch (e: Exception) {
                // This catches failures from the request, JSON parsing and the casts above, and
                // replaces the cause with genericErrorMessage after logging it.
                AppUtils.logException(e)
                onFailure(Exception(genericErrorMessage), registrationData)
            }
        }

        return loginResult
    }

    /**
     * These overrides only delegate to base; they exist so base and silentLogOutGuest can reach
     * the screen through ActivityCallbacks.
     */
    override fun showUserDetails(userDetails: UserLoginDetails?) {
        base.showUserDetails(userDetails)
    }

    override fun setLoading(isLoading: Boolean, cancelable: Boolean) {
        base.setLoading(isLoading, cancelable)
    }

    override fun storeLoginDetails(userDetails: UserLoginDetails?) {
        base.storeLoginDetails(userDetails)
    }

    override fun showParentDetails(userDetails: ParentLoginDetails?) {
        base.showParentDetails(userDetails)
    }

    override fun showStudentDetails(userDetails: StudentLoginDetails?) {
        base.showStudentDetails(userDetails)
    }

    override fun showTutorDetails(userDetails: TutorLoginDetails?) {
        base.showTutorDetails(userDetails)
    }

    override fun handleError(e: RetrofitException?, bundle: Bundle?, log: String?) {
        base.handleError(e, bundle, log)
    }

    override fun saveState(bundle: Bundle?, interruptingState: String?) {
        base.saveState(bundle, interruptingState)
    }

    private fun buildVerifyRequest(
        enteredMobileNumberOrEmail: String,
        otp: String,
        verificationType: Int,
        sessionId: Long,
        orgId: Int,
        fingerPrint: String,
        viaLiveTrialLink: Boolean
    ) = JsonObject().apply {
        addProperty("otp", otp)
        // sessionId and orgId are sent as JSON numbers, and fingerprintId comes from
        // ValmeraApplication rather than from a parameter.
        addProperty("sessionId", sessionId)
        addProperty("orgId", orgId)
        addProperty("fingerprintId", ValmeraApplication.getFingerprintId())
        // The flag is sent as 1 or 0, not as a JSON boolean.
        addProperty("viaLiveTrialLink", if (viaLiveTrialLink) 1 else 0)
        // For example, verificationType 0 adds countryExt "91" and mobile, while 1 adds only email
        // with the entered text.
        if (verificationType == 0) {
            addProperty("countryExt", "91")
            addProperty("mobile", enteredMobileNumberOrEmail)
        } else {
            addProperty("email", enteredMobileNumberOrEmail)
        }
    }
}
