/*
 * Runs the sign-in screen's network work: org settings, a force-update check, login details for an
 * org, and an OTP-less user check that can lead to registration or to an OTP request. Each call is
 * an Rx chain subscribed on the io scheduler and observed on the ui scheduler. Each subscription
 * goes into the shared CompositeDisposable. Each result is routed to a private handler that posts
 * a Resource or Event to LiveData. In the OTP path, sendVerificationOtp calls checkUser, then
 * handleUserCheckResponse either stores the login, asks for registration or calls requestOtp, and
 * every outcome lands in the single otpStateLiveData.
 */
package app.login

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.mvp.ActivityCallbacks
import app.mvp.Resource
import app.verification.OtpCallbackHolder
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.ForceUpdateModel
import co.valmera.app.data.model.login_signup_otp.GuestLoginDetails
import co.valmera.app.data.model.login_signup_otp.ParentLoginDetails
import co.valmera.app.data.model.login_signup_otp.StudentLoginDetails
import co.valmera.app.data.model.login_signup_otp.TutorLoginDetails
import co.valmera.app.data.model.login_signup_otp.UserLoginDetails
import co.valmera.app.data.model.splash.OrgSettingsResponse
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseCallbacks
import co.valmera.app.ui.base.BaseCallbacks.Events
import co.valmera.app.ui.common.loginV2.RegistrationData
import co.valmera.app.utils.AppConstants.SortOrder
import co.valmera.app.utils.AppConstants.UserType
import co.valmera.app.utils.AppConstants.YesNo
import co.hodor.lcvsw.R
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.truecaller.android.sdk.TrueProfile
import di.payment.ViewUtils
import javax.inject.Inject
import mg.PhoneUtil
import co.valmera.app.data.DataManager
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import co.valmera.app.utils.SchedulerProvider
import wg.Event

/**
 * Implements ActivityCallbacks by delegating to base, and base is given this instance back in
 * init, so the two refer to each other for the life of the view model.
 */
class LoginViewModel @Inject constructor(
    val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val phoneUtil: PhoneUtil,
    val base: BaseCallbacks
) : ViewModel(), ActivityCallbacks by base {

    /**
     * Set to loading at the start of loadUserLoginDetails, then to success with the parsed details
     * or to an error carrying a generic message.
     */
    private val _loginLiveData = MutableLiveData<Resource<UserLoginDetails>>()
    val loginLiveData: LiveData<Resource<UserLoginDetails>>
        get() = _loginLiveData

    /**
     * Set to loading by loadOrgSettings, then to success with the fetched settings or to an error
     * with a generic message.
     */
    private val _orgSettingsLiveData = MutableLiveData<Resource<OrgSettingsResponse>>()
    val orgSettingsLiveData: LiveData<Resource<OrgSettingsResponse>>
        get() = _orgSettingsLiveData
    /**
     * Receives Event(true, forceUpdate) when the check succeeds and Event(false, null) when it
     * fails; no loading value is ever posted here.
     */
    private var _forceUpdateLiveData: MutableLiveData<Event<ForceUpdateModel.ForceUpdate>> =
        MutableLiveData()
    val forceUpdateLiveData: LiveData<Event<ForceUpdateModel.ForceUpdate>>
        get() = _forceUpdateLiveData
    /**
     * One instance serves every sendVerificationOtp call, so an observer of an earlier returned
     * LiveData also sees the results of later calls.
     */
    private val otpStateLiveData = MutableLiveData<Resource<AuthResult>>()
    var isRegistering: Boolean = false

    init {
        base.setCallbacks(this)
    }


    /**
     * Compares the stored login mode with the type value of MODE_LOGGED_IN; any other stored mode
     * counts as not logged in.
     */
    fun isUserLoggedIn(): Boolean {
        return dataManager.loginMode == SortOrder.MODE_LOGGED_IN.type
    }

    /** The signed-in user is a student. */
    fun isStudent(): Boolean = dataManager.userType == UserType.STUDENT.value

    /** The signed-in user is a parent. */
    val isParent: Boolean
        get() = dataManager.userType == UserType.PARENT.value

    /**
     * The failed Event is posted before handleError runs. handleError gets the org code and
     * version in a bundle plus the "API_FORCE_UPDATE" tag. A throwable that is not a
     * RetrofitException reaches it as null.
     */
    private fun handleForceUpdateError(orgCode: String?, versionName: String?, e: Throwable) {
        val bundle = Bundle()
        bundle.putString("PARAM_ORG_CODE", orgCode)
        bundle.putString("PARAM_VERSION_NAME", versionName)
        val requestError = e as? RetrofitException
        _forceUpdateLiveData.value = Event(false, null)
        handleError(requestError, bundle, "API_FORCE_UPDATE")
    }

    /**
     * Parses the OTP response into login details, stores and shows them, then posts the token. If
     * parsing fails, it shows an error through base and returns without posting to
     * otpStateLiveData.
     */
    private fun handleLoginSuccess(payload: JsonObject) {
        val loginDetails = UserLoginDetails.parseUserDetailsV2(payload)
        if (loginDetails == null) {
            base.showError(ValmeraApplication.appContext.getString(R.string.error_logging_in))
            return
        }
        storeLoginDetails(loginDetails)
        showUserDetails(loginDetails)
        // Each cast assumes parseUserDetailsV2 returns the subclass that matches user.type; a type
        // outside tutor, student and parent gets no extra step.
        when {
            loginDetails.user.type == UserType.TUTOR.value -> {
                showTutorDetails(loginDetails as TutorLoginDetails)
            }
            loginDetails.user.type == UserType.STUDENT.value -> {
                showStudentDetails(loginDetails as StudentLoginDetails)
            }
            loginDetails.user.type == UserType.PARENT.value -> {
                showParentDetails(loginDetails as ParentLoginDetails)
            }
        }
        val accessToken = loginDetails.token
        otpStateLiveData.value = Resource.success(AuthResult.AccessTokenResult(accessToken))
    }

    /**
     * The error state is posted first in every case. A 400 flagged as an invalid OTP becomes a
     * snackbar message; any other failure, including a throwable that is not a RetrofitException,
     * goes to handleError with no bundle or tag.
     */
    private fun handleOtpError(e: Throwable) {
        val requestError: RetrofitException? = e as? RetrofitException
        otpStateLiveData.value = Resource.error(null)

        if (requestError != null && requestError.statusCode == 400 && requestError.isInvalidOtp) {
            base.sendEvent(
                Events.Snackbar.Message(
                    ValmeraApplication.appContext.getString(R.string.invalid_otp_try_again)
                )
            )
        } else {
            handleError(requestError, null, null)
        }
    }

    /**
     * Settings are saved before the LiveData is updated, so an observer that calls getOrgSettings
     * on success reads the new values.
     */
    private fun handleOrgSettingsSuccess(data: OrgSettingsResponse?) {
        dataManager.saveOrgSettings(data)
        _orgSettingsLiveData.value = Resource.success(data)
    }

    /**
     * The throwable is not inspected; every failure gives the same generic message.
     */
    private fun handleOrgSettingsError(e: Throwable) {
        _orgSettingsLiveData.value = Resource.error(
            Error(
                ValmeraApplication.instance.getString(
                    R.string.error_occured
                )
            )
        )
    }

    /**
     * Unlike handleLoginSuccess, this path reports through loginLiveData, and only the guest type
     * gets an extra display step.
     */
    private fun handleUserLoginSuccess(payload: JsonObject) {
        val loginDetails = UserLoginDetails.parseUserDetailsV2(payload)
        if (loginDetails == null) {
            _loginLiveData.value = Resource.error(
                Error(
                    ValmeraApplication.instance.getString(R.string.error_occured)
                )
            )
            return
        }
        storeLoginDetails(loginDetails)
        showUserDetails(loginDetails)
        if (loginDetails.user.type == UserType.GUEST.value) {
            showGuestDetails(loginDetails as GuestLoginDetails)
        }
        _loginLiveData.value = Resource.success(loginDetails)
    }

    private fun handleUserLoginError(e: Throwable) {
        _loginLiveData.value = Resource.error(
            Error(
                ValmeraApplication.instance.getString(R.string.error_occured)
            )
        )
    }

    /**
     * Example: exists is YES and signedUp is true, so the details are stored and an
     * AccessTokenResult is posted. Exists is YES, signedUp is false, the org requires email and
     * the user's email is blank, so a RegistrationResult is posted. With exists not YES, or no
     * parsable user, a RegistrationResult is also posted. Any other case calls requestOtp.
     */
    private fun handleUserCheckResponse(
        trueProfile: TrueProfile?,
        extras: OtpCallbackHolder?,
        fingerprintId: String,
        registrationData: Lazy<RegistrationData>,
        jsonPayload: JsonObject
    ) {
        // Reading registrationData.value here builds the lazy RegistrationData on first use, so
        // org settings are read at response time, not when the request was sent.
        val user = UserLoginDetails.parseUser(jsonPayload)
        if (user != null) {
            registrationData.value.user = user
            // With an OTP present, the entered number is the user's full mobile with a leading
            // "91" removed, e.g. "919876543210" becomes "9876543210"; a number without that prefix
            // is kept unchanged.
            if (extras?.otp != null) {
                registrationData.value.enteredMobileNumberOrEmail =
                    user.fullMobileNo.removePrefix("91")
            }
        }
        // The parsed country list replaces the one in the registration data only when parsing
        // returns a value.
        val countryCodes = UserLoginDetails.parseCountryList(jsonPayload)
        if (countryCodes != null) {
            registrationData.value.countryResponse = countryCodes
        }
        // A null user makes this comparison false, so the flow falls to registration.
        if (user?.exists == YesNo.YES.value) {
            if (ViewUtils.isTrue(user.signedUp)) {
                val loginDetails = UserLoginDetails.parseUserDetailsV2(jsonPayload)
                storeLoginDetails(loginDetails)
                showUserDetails(loginDetails)
                when (loginDetails.user.type) {
                    UserType.TUTOR.value -> {
                        showTutorDetails(loginDetails as TutorLoginDetails)
                    }
                    UserType.STUDENT.value -> {
                        showStudentDetails(loginDetails as StudentLoginDetails)
                    }
                    UserType.PARENT.value -> {
                        showParentDetails(loginDetails as ParentLoginDetails)
                    }
                }
                val accessToken = loginDetails.token
                otpStateLiveData.value = Resource.success(AuthResult.AccessTokenResult(accessToken))
            } else {
                // An existing user who has not signed up goes to registration only when the org
                // requires email and the user has none. Otherwise an OTP is requested with
                // the stored details.
                val orgSettings = getOrgSettings()
                // Email counts as required when isEmailRequired is neither null nor zero.
                if (!ViewUtils.isNullOrZero(orgSettings?.data?.isEmailRequired) && ViewUtils.isBlank(user.email)) {
                    otpStateLiveData.value =
                        Resource.success(AuthResult.RegistrationResult(registrationData.value))
                } else {
                    // The OTP from extras is sent as whatsappId. The outcome reaches
                    // otpStateLiveData through handleLoginSuccess or handleOtpError.
                    requestOtp(
                        user.type,
                        user.name,
                        getOrgSettings()?.data?.countryISO ?: "",
                        registrationData.value.enteredMobileNumberOrEmail,
                        user.email,
                        trueProfile,
                        extras?.otp,
                        fingerprintId
                    )
                }
            }
        } else {
            otpStateLiveData.value =
                Resource.success(AuthResult.RegistrationResult(registrationData.value))
        }
    }

    /**
     * A 404 means the user is unknown and leads to registration; a 409 is shown as a snackbar with
     * the server's message. Anything else posts an error and goes to handleError.
     */
    private fun handleUserCheckError(registrationData: Lazy<RegistrationData>, e: Throwable) {
        val requestError: RetrofitException? = (e as? RetrofitException)
        if (requestError != null && requestError.statusCode == 404) {
            otpStateLiveData.value =
                Resource.success(AuthResult.RegistrationResult(registrationData.value))
        } else if (requestError != null && requestError.statusCode == 409) {
            otpStateLiveData.value =
                Resource.success(AuthResult.SnackBarResult(requestError.errorMessage))
        } else {
            otpStateLiveData.value = Resource.error(null)
            handleError(requestError, null, null)
        }
    }


    /**
     * The request body carries only orgId; the response goes through handleUserLoginSuccess or
     * handleUserLoginError.
     */
    fun loadUserLoginDetails(orgId: Int) {
        _loginLiveData.value = Resource.loading()
        val jsonPayload = JsonObject()
        jsonPayload.addProperty("orgId", orgId)
        compositeDisposable.add(
            dataManager.loginUser(jsonPayload)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ payload ->
                    handleUserLoginSuccess(payload)
                }) { e ->
                    handleUserLoginError(e)
                }
        )
    }

    /**
     * orgId and orgCode default to the values base returns, read when the call is made.
     */
    fun loadOrgSettings(
        countryCode: String,
        timeZone: String,
        orgId: Int = base.getOrgId(),
        orgCode: String = base.getOrgCode()
    ) {
        _orgSettingsLiveData.value = Resource.loading()
        compositeDisposable.add(
            dataManager.fetchOrgSettings(countryCode, timeZone, orgId, orgCode)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ data ->
                    handleOrgSettingsSuccess(data)
                }) { throwable ->
                    handleOrgSettingsError(throwable)
                }
        )
    }

    /**
     * Returns whatever handleOrgSettingsSuccess last saved through the data manager, or null if
     * nothing is stored.
     */
    fun getOrgSettings(): OrgSettingsResponse? = dataManager.orgSettings

    /**
     * Leaves the generic topic and the org-specific one, e.g. orgCode "abc" unsubscribes
     * "unregistered_user" and "abc_unregistered_user".
     */
    fun unregisterFcmTopics(orgCode: String) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic("unregistered_user")
        FirebaseMessaging.getInstance().unsubscribeFromTopic(orgCode + "_unregistered_user")
    }

    /**
     * The org code and version are kept so that the error path can pass them on in its bundle.
     */
    fun fetchForceUpdate(orgCode: String?, versionName: String?) {
        compositeDisposable.add(
            dataManager.checkForceUpdate(orgCode, versionName)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { data ->
                        handleForceUpdateResponse(data)
                    },
                    { e ->
                        handleForceUpdateError(orgCode, versionName, e)
                    }
                )
        )
    }

    /**
     * An exception thrown while posting the event is printed and swallowed, so it never reaches
     * the Rx error handler.
     */
    private fun handleForceUpdateResponse(data: ForceUpdateModel) {
        try {
            _forceUpdateLiveData.value = Event(true, data.forceUpdate)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posts loading, sends the OTP-less check, and returns otpStateLiveData at once; the result
     * arrives later on the ui scheduler. With a Truecaller profile, the phone number is formatted
     * from its number and country code; without one it stays null.
     */
    fun sendVerificationOtp(
        userType: Int,
        orgId: Int,
        fingerprintId: String,
        trueProfile: TrueProfile?,
        extras: OtpCallbackHolder?
    ): LiveData<Resource<AuthResult>> {

        otpStateLiveData.value = Resource.loading()

        val phoneNumber = trueProfile?.let {
            phoneUtil.formatPhone(
                it.phoneNumber,
                it.countryCode
            ).result
        }

        // Lazy so that RegistrationData is built only when a handler first reads it. Both handlers
        // share this one instance, so the changes made in handleUserCheckResponse are what a
        // RegistrationResult carries. Missing org flags fall back to the NO or INVALID values.
        val rd: Lazy<RegistrationData> = lazy {
            RegistrationData(
                phoneNumber,
                null,
                null,
                getOrgSettings()?.data?.isEmailRequired ?: YesNo.NO.value,
                getOrgSettings()?.data?.isParentLoginAvailable ?: YesNo.NO.value,
                userType,
                getOrgSettings()?.data?.isRetryViaCallEnabled ?: YesNo.NO.value,
                getOrgSettings()?.data?.isMobileVerificationRequired ?: YesNo.NO.value,
                YesNo.NO.value,
                trueProfile,
                null,
                null,
                getOrgSettings()?.data?.countryCode,
                getOrgSettings()?.data?.saveUserInfoType ?: YesNo.INVALID.value,
                getOrgSettings()?.data?.isSecondaryVisible ?: YesNo.INVALID.value,
                extras?.otp
            )
        }

        compositeDisposable.add(
            dataManager.checkUser(
                getOtplessRequestBody(
                    trueProfile, extras?.otp, orgId, fingerprintId
                )
            ).subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ data ->
                    handleUserCheckResponse(trueProfile, extras, fingerprintId, rd, data)
                }) { e ->
                    handleUserCheckError(rd, e)
                }
        )

        // The same LiveData object is returned on every call.
        return otpStateLiveData
    }


    /**
     * Called from handleUserCheckResponse for an existing user who has not signed up; success and
     * failure both end up in otpStateLiveData.
     */
    fun requestOtp(
        type: Int, name: String?, countryCode: String?, enteredMobileNumber: String?, email: String?,
        trueProfile: TrueProfile?, whatsappId: String?, fingerprintId: String?
    ) {
        compositeDisposable.add(
            dataManager.sendOtp(
                getOtpRequestBody(
                    type,
                    name,
                    countryCode,
                    enteredMobileNumber,
                    email,
                    trueProfile,
                    whatsappId,
                    fingerprintId
                )
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ userLoginDetails ->
                    handleLoginSuccess(userLoginDetails)
                }) { e ->
                    handleOtpError(e)
                }
        )
    }

    /**
     * Contact fields are nested under "contact". Null strings are stored as JSON null by
     * addProperty, and a null profile becomes JsonNull through toJsonTree. orgId comes from base,
     * and guestToken is added only when the data manager holds one.
     */
    fun getOtpRequestBody(
        type: Int, name: String?, countryCode: String?, enteredMobileNumber: String?, email: String?,
        trueProfile: TrueProfile?, whatsappId: String?, fingerprintId: String?
    ): JsonObject {
        val jsonPayload = JsonObject()
        jsonPayload.addProperty("type", type)
        jsonPayload.addProperty("name", name)
        val contact = JsonObject()
        contact.addProperty("countryExt", countryCode)
        contact.addProperty("mobile", enteredMobileNumber)
        contact.addProperty("email", email)
        jsonPayload.add("contact", contact)
        jsonPayload.add("trueCallerProfile", Gson().toJsonTree(trueProfile))
        jsonPayload.addProperty("orgId", base.getOrgId())
        jsonPayload.addProperty("whatsappId", whatsappId)
        jsonPayload.addProperty("newOtpLessURL", true)
        jsonPayload.addProperty("fingerprintId", ValmeraApplication.getFingerprintId())
        val guestToken = dataManager.guestToken
        if (guestToken != null) {
            jsonPayload.addProperty("guestToken", guestToken)
        }
        return jsonPayload
    }

    /**
     * Has no contact or name fields, and takes orgId as a parameter rather than reading it from
     * base.
     */
    fun getOtplessRequestBody(
        trueProfile: TrueProfile?, whatsappId: String?, orgId: Int, fingerprintId: String?
    ): JsonObject {
        val jsonPayload = JsonObject()
        jsonPayload.add("trueCallerProfile", Gson().toJsonTree(trueProfile))
        jsonPayload.addProperty("whatsappId", whatsappId)
        jsonPayload.addProperty("newOtpLessURL", true)
        jsonPayload.addProperty("orgId", orgId)
        jsonPayload.addProperty("fingerprintId", ValmeraApplication.getFingerprintId())
        return jsonPayload
    }

    companion object
}
