/*
 * Runs the OTP login flow. sendOtp and resendOtp request a code and publish the outcome in
 * otpResult. verifyOtp hands off to guestLoginViewModel when isNetworkAvailable() is true.
 * Otherwise it verifies the code itself and writes to loginResult: a known, signed-up user gets a
 * saved session and is routed by user type, a known user who has not signed up goes on to
 * performLogin or registration, and an unknown user goes to registration. Every Rx call runs on
 * the io scheduler, is observed on the ui scheduler and is held in compositeDisposable. The
 * ActivityCallbacks methods forward to baseView, which is pointed at this object in init.
 */
package app.login

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.api.ApiResource
import app.api.ResponseUtils
import co.valmera.app.data.DataManager
import app.mvp.ActivityCallbacks
import app.mvp.ApiError
import app.mvp.BottomSheetBaseActivityViewModel
import app.mvp.Resource
import co.valmera.app.utils.SchedulerProvider
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.login_signup_otp.GenerateOtp
import co.valmera.app.data.model.login_signup_otp.GenerateOtpResponse
import co.valmera.app.data.model.login_signup_otp.ParentLoginDetails
import co.valmera.app.data.model.login_signup_otp.StudentLoginDetails
import co.valmera.app.data.model.login_signup_otp.TutorLoginDetails
import co.valmera.app.data.model.login_signup_otp.UserLoginDetails
import co.valmera.app.data.model.splash.OrgSettingsResponse
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseCallbacks
import co.valmera.app.ui.base.BaseCallbacks.Events.Dialog.AlertMessage
import co.valmera.app.ui.common.loginV2.RegistrationData
import co.valmera.app.utils.AppConstants
import co.hodor.lcvsw.R
import di.payment.ViewUtils
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class OtpLoginViewModel @Inject constructor(
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val baseView: BaseCallbacks,
    application: Application,
    private val dataManager: DataManager,
    private val guestLoginViewModel: BottomSheetBaseActivityViewModel
) : ViewModel(), ActivityCallbacks {

    init {
        // Kotlin runs init blocks and property initializers in declaration order, so this
        // registration happens before otpResult, loginResult and otpHash below are initialized.
        baseView.setCallbacks(this)
    }

    /**
     * sendOtp and resendOtp share this LiveData, and getOtpResult exposes it, so one observer sees
     * both initial sends and resends.
     */
    private val otpResult = MutableLiveData<Resource<GenerateOtpResponse>>()
    /**
     * A single LiveData reused by every verifyOtp call that does not delegate, and by the later
     * performLogin result, so observers see results from all of these calls.
     */
    private val loginResult = MutableLiveData<Resource<AuthResult>>()

    /**
     * Stays null until setOtpHash is called. sendOtp and resendOtp read it when building params,
     * so setOtpHash must come before them for the hash to be sent.
     */
    private var otpHash: String? = null

    fun getCachedOrgSettings(): OrgSettingsResponse? = dataManager.getOrgSettings()

    fun buildOtpParams(
        enteredMobileNumberOrEmail: String?,
        countryExtension: String?,
        orgId: Int,
        viaType: Int,
        sendRetryVoice: Boolean,
        retryVoice: Boolean,
        otpHash: String?,
        eventType: String?,
        otpCount: Int?
    ): JsonObject {
        val json = JsonObject()
        when (viaType) {
            0 -> {
                json.addProperty("countryExt", countryExtension)
                json.addProperty("mobile", enteredMobileNumberOrEmail)
                json.addProperty("viaSms", 1)
            }
            1 -> {
                json.addProperty("email", enteredMobileNumberOrEmail)
                json.addProperty("viaEmail", 1)
            }
        }
        // sendOtp passes true here, with isEmailRequired as the retryVoice value. resendOtp passes
        // false, so resend requests never carry retryVoice.
        if (sendRetryVoice) {
            json.addProperty("retryVoice", retryVoice)
        }

        json.addProperty("orgId", orgId)
        json.addProperty("eventType", eventType)
        json.addProperty("otpCount", otpCount)
        // This otpHash is the parameter, which shadows the field. The key is left out entirely
        // when the value is null.
        otpHash?.let { json.addProperty("otpHash", it) }
        return json
    }

    /**
     * Publishes loading at once, then success with the response data or an error through the two
     * handlers below.
     */
    fun sendOtp(
        enteredMobileNumberOrEmail: String,
        orgId: Int,
        viaType: Int,
        isEmailRequired: Boolean,
        eventType: String?,
        otpCount: Int?,
        countryExtension: String
    ) {
        // LiveData.setValue must run on the main thread, so sendOtp has to be called from it.
        otpResult.value = Resource.loading()
        compositeDisposable.add(
            dataManager.generateOtp(
                buildOtpParams(
                    enteredMobileNumberOrEmail,
                    countryExtension,
                    orgId,
                    viaType,
                    true,
                    isEmailRequired,
                    otpHash,
                    eventType,
                    otpCount
                )
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    ::handleOtpSent,
                    ::handleOtpSendError
                )
        )
    }

    /**
     * Unlike sendOtp, this calls generateOtpForResend, leaves out retryVoice and sends otpCount as
     * null.
     */
    fun resendOtp(
        enteredMobileNumberOrEmail: String,
        orgId: Int,
        viaType: Int,
        isEmailRequired: Boolean,
        eventType: String,
        countryExtension: String
    ) {
        otpResult.value = Resource.loading()
        compositeDisposable.add(
            dataManager.generateOtpForResend(
                buildOtpParams(
                    enteredMobileNumberOrEmail,
                    countryExtension,
                    orgId,
                    viaType,
                    false,
                    isEmailRequired,
                    otpHash,
                    eventType,
                    null
                )
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    ::handleResendOtpSuccess,
                    ::handleOtpResendError
                )
        )
    }

    private fun handleResendOtpSuccess(otp: GenerateOtp) {
        otpResult.value = Resource.success(otp.data)
    }

    private fun handleOtpSent(otp: GenerateOtp) {
        otpResult.value = Resource.success(otp.data)
    }

    /**
     * The safe cast yields null for any error that is not a RetrofitException, and that null is
     * what reaches ApiError and handleError.
     */
    private fun handleOtpSendError(e: Throwable) {
        val retrofitException = e as? RetrofitException
        otpResult.value = Resource.error(ApiError(retrofitException))
        handleError(retrofitException, null, null)
    }

    /**
     * Does the same as handleOtpSendError, but for the resend request.
     */
    private fun handleOtpResendError(e: Throwable) {
        val retrofitException = e as? RetrofitException
        otpResult.value = Resource.error(ApiError(retrofitException))
        handleError(retrofitException, null, null)
    }

    fun getOtpResult(): LiveData<Resource<GenerateOtpResponse>> = otpResult

    /**
     * Each call returns a new LiveData rather than a shared field. The default orgId and orgCode
     * are read from baseView each time the call is made.
     */
    fun fetchOrgSettings(
        countryCode: String,
        timeZone: String,
        orgId: Int = baseView.getOrgId(),
        orgCode: String = baseView.getOrgCode()
    ): LiveData<Resource<OrgSettingsResponse>> {
        val liveData = MutableLiveData<Resource<OrgSettingsResponse>>()
        liveData.value = Resource.loading(null)

        val apiSource = dataManager.getOrgSettingsFromApi(countryCode, timeZone, orgId, orgCode)

        val observer = object : Observer<ApiResource<OrgSettingsResponse>> {
            override fun onChanged(resource: ApiResource<OrgSettingsResponse>?) {
                // The observer removes itself on the first emission, so the observeForever
                // registration below delivers one result and does not stay attached.
                apiSource.removeObserver(this)

                // dateTimeStamp and timeFormat are cached in dataManager only on success, and only
                // when the response holds a non-null value for them.
                if (resource != null && ResponseUtils.isSuccess(resource)) {
                    resource.response.data?.dateTimeStamp?.let {
                        dataManager.dateTimeStamp = it
                    }

                    // Caching timeFormat
                    resource.response.data?.timeFormat?.let {
                        dataManager.timeFormat = it
                    }

                    liveData.value = Resource.success(resource.response)
                } else {
                    // When resource is null, this publishes an error with a null payload.
                    liveData.value = Resource.error(resource?.error)
                }
            }
        }

        // observeForever is not bound to a lifecycle owner. Removal depends on the observer's own
        // removeObserver call above.
        apiSource.observeForever(observer)

        return liveData
    }

    fun setOtpHash(hash: String?) {
        otpHash = hash
    }

    /**
     * The LiveData returned comes from guestLoginViewModel when the network check passes.
     * Otherwise it is the shared loginResult, filled by onUserLookupSuccess, onUserLookupError,
     * onLoginSuccess or onLoginError.
     */
    fun verifyOtp(
        enteredMobileNumberOrEmail: String,
        otp: String,
        viaType: Int,
        sessionId: Long,
        orgId: Int,
        fingerPrint: String,
        viaLiveTrialLink: Boolean
    ): LiveData<Resource<AuthResult>> {
        return if (isNetworkAvailable()) {
            guestLoginViewModel.verifyUser(
                enteredMobileNumberOrEmail = enteredMobileNumberOrEmail,
                otp = otp,
                verificationType = viaType,
                sessionId = sessionId,
                orgId = orgId,
                fingerPrint = fingerPrint,
                viaLiveTrialLink = viaLiveTrialLink,
                dataProvider = ::getCachedOrgSettings
            )
        } else {
            // Loading is published before the request, and performLogin does not publish it again.
            // The value stays loading until one of the result handlers writes to it.
            loginResult.value = Resource.loading()

            // Built lazily, so cached org settings are read only when a handler first needs
            // RegistrationData, not when verifyOtp is called. Each missing setting falls back to
            // NO, or to INVALID for saveUserInfoType and isSecondaryVisible.
            val registrationData = lazy {
                RegistrationData(
                    enteredMobileNumberOrEmail = enteredMobileNumberOrEmail,
                    otp = otp,
                    sessionId = sessionId,
                    emailRequired = getCachedOrgSettings()?.data?.isEmailRequired
                        ?: AppConstants.YesNo.NO.value,
                    parentLoginAvailable = getCachedOrgSettings()?.data?.isParentLoginAvailable
                        ?: AppConstants.YesNo.NO.value,
                    loginVia = viaType,
                    retryViaCall = getCachedOrgSettings()?.data?.isRetryViaCallEnabled
                        ?: AppConstants.YesNo.NO.value,
                    isMobileVerificationRequired = getCachedOrgSettings()?.data?.isMobileVerificationRequired
                        ?: AppConstants.YesNo.NO.value,
                    showParentLogin = AppConstants.YesNo.NO.value,
                    null,
                    countryCode = getCachedOrgSettings()?.data?.countryCode,
                    saveUserInfoType = getCachedOrgSettings()?.data?.saveUserInfoType
                        ?: AppConstants.YesNo.INVALID.value,
                    isSecondaryVisible = getCachedOrgSettings()?.data?.isSecondaryVisible
                        ?: AppConstants.YesNo.INVALID.value
                )
            }

            compositeDisposable.add(
                dataManager.verifyOtp(
                    buildVerifyOtpParams(
                        enteredMobileNumberOrEmail,
                        otp,
                        viaType,
                        sessionId,
                        orgId,
                        fingerPrint,
                        viaLiveTrialLink
                    )
                )
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                        { onUserLookupSuccess(otp, sessionId, fingerPrint, registrationData, it) },
                        { onUserLookupError(registrationData, it) }
                    )
            )
            // Returned right away while the request is still in flight. The caller sees loading
            // first and the outcome later.
            loginResult
        }
    }

    fun getDataManager(): DataManager = dataManager

    fun saveUserSession(details: UserLoginDetails) = baseView.saveUserSession(details)

    fun getBaseView(): BaseCallbacks = this.baseView

    fun saveUserPreferences(details: UserLoginDetails) = baseView.saveUserPreferences(details)

    fun onParentLogin(details: ParentLoginDetails) = baseView.showParentDetails(details)

    fun onStudentLogin(details: StudentLoginDetails) = baseView.showStudentDetails(details)

    fun onTutorLogin(details: TutorLoginDetails) = baseView.showTutorDetails(details)

    /**
     * Parses the user and the country list from the verify response. The route is then chosen by
     * exists, signedUp, the org's email requirement and the user's email.
     */
    private fun onUserLookupSuccess(
        otp: String,
        sessionId: Long,
        fingerPrint: String,
        registrationData: Lazy<RegistrationData>,
        json: JsonObject
    ) {
        val userBaseModel = UserLoginDetails.parseUser(json)
        // Assigning user or countryResponse forces the lazy RegistrationData to be built, so it is
        // filled in even on paths that finally log in.
        userBaseModel?.let { getRegistrationData(registrationData).user = it }

        val countryList = UserLoginDetails.parseCountryList(json)
        countryList?.let { getRegistrationData(registrationData).countryResponse = it }

        // A null user, or exists set to anything other than YES, falls to the registration branch
        // at the end.
        if (userBaseModel != null && userBaseModel.exists == AppConstants.YesNo.YES.value) {
            if (ViewUtils.isTrue(userBaseModel.signedUp)) {
                val details = UserLoginDetails.parseUserDetailsV2(json)
                saveUserPreferences(details)
                saveUserSession(details)
                // This when has no else. A user type other than tutor, student or parent skips
                // screen routing but still gets the AccessTokenResult below.
                when {
                    details.user.type == AppConstants.UserType.TUTOR.value -> onTutorLogin(details as TutorLoginDetails)
                    details.user.type == AppConstants.UserType.STUDENT.value -> onStudentLogin(details as StudentLoginDetails)
                    details.user.type == AppConstants.UserType.PARENT.value -> {
                        onParentLogin(details as ParentLoginDetails)
                    }
                }
                loginResult.value = Resource.success(AuthResult.AccessTokenResult(details.token))
            } else {
                // When the org requires email and the user has none, registration continues
                // instead of logging in directly.
                if (!ViewUtils.isNullOrZero(getCachedOrgSettings()?.data?.isEmailRequired) && ViewUtils.isNullOrEmpty(userBaseModel.email)) {
                    loginResult.value =
                        Resource.success(AuthResult.RegistrationResult(getRegistrationData(registrationData)))
                } else {

                    // This branch sends nothing to loginResult directly. performLogin's handlers
                    // do that. countryExt becomes "" when no cached countryISO exists.
                    val type = userBaseModel.type
                    val name = userBaseModel.name
                    val countryExt: String = getCachedOrgSettings()?.data?.countryISO ?: ""
                    val mobile = userBaseModel.mobile
                    val email = userBaseModel.email

                    performLogin(type, name, countryExt, mobile, email, otp, sessionId, fingerPrint)
                }
            }
        } else {
            // Reached when the lookup returned no user or exists is not YES. The user is sent to
            // registration with the prepared data.
            loginResult.value =
                Resource.success(AuthResult.RegistrationResult(getRegistrationData(registrationData)))
        }
    }

    /**
     * HTTP 404 is handled as a new user and leads to registration. 409 shows the server's
     * errorMessage through a SnackBarResult. Any other status, or a non-Retrofit error whose
     * statusCode is then null, publishes error(null) and goes to handleError.
     */
    private fun onUserLookupError(registrationData: Lazy<RegistrationData>, e: Throwable) {
        val retrofitException = e as? RetrofitException

        when {
            retrofitException?.statusCode == 404 -> {
                loginResult.value =
                    Resource.success(AuthResult.RegistrationResult(getRegistrationData(registrationData)))
            }
            retrofitException?.statusCode == 409 -> {
                loginResult.value = Resource.success(
                    AuthResult.SnackBarResult(
                        retrofitException.errorMessage
                    )
                )
            }
            else -> {
                loginResult.value = Resource.error(null)
                handleError(retrofitException, null, null)
            }
        }
    }

    /**
     * Reading value builds the RegistrationData on first access. Later reads return that same
     * instance.
     */
    private fun getRegistrationData(delegate: Lazy<RegistrationData>) = delegate.value

    /**
     * The body always carries otp, sessionId, orgId, fingerprintId from ValmeraApplication, and
     * viaLiveTrialLink as 1 or 0. viaType 0 adds mobile and the cached countryISO. Every other
     * viaType adds email, unlike buildOtpParams, which adds no contact field for values other than
     * 0 and 1.
     */
    fun buildVerifyOtpParams(
        enteredMobileNumberOrEmail: String?,
        otp: String?,
        viaType: Int,
        sessionId: Long,
        orgId: Int,
        fingerPrint: String?,
        viaLiveTrial: Boolean
    ): JsonObject {
        val json = JsonObject()
        json.addProperty("otp", otp)
        json.addProperty("sessionId", sessionId)
        json.addProperty("orgId", orgId)
        json.addProperty("fingerprintId", ValmeraApplication.getFingerprintId())
        json.addProperty("viaLiveTrialLink", if (viaLiveTrial) 1 else 0)

        when (viaType) {
            0 -> {
                val countryExt: String = dataManager.getOrgSettings()?.data?.countryISO ?: ""
                json.addProperty("countryExt", countryExt)
                json.addProperty("mobile", enteredMobileNumberOrEmail)
            }
            else -> json.addProperty("email", enteredMobileNumberOrEmail)
        }

        return json
    }

    /**
     * True only when the stored login mode equals MODE_LOGGED_IN's type.
     */
    fun isUserLoggedIn(): Boolean =
        dataManager.getLoginMode() == AppConstants.SortOrder.MODE_LOGGED_IN.type

    /** The signed-in user is a student. */
    fun isStudent(): Boolean = dataManager.getUserType() == AppConstants.UserType.STUDENT.value

    /** The signed-in user is a parent. */
    fun isParent(): Boolean = dataManager.getUserType() == AppConstants.UserType.PARENT.value

    /**
     * Puts contact fields in a nested "contact" object. orgId comes from baseView rather than a
     * parameter, and guestToken is added only when dataManager holds one.
     */
    fun buildLoginParams(
        type: Int,
        name: String?,
        countryExt: String?,
        mobile: String?,
        email: String?,
        otp: String?,
        sessionId: Long,
        fingerPrint: String?
    ): JsonObject {
        val json = JsonObject()
        json.addProperty("type", type)
        json.addProperty("name", name)

        val contact = JsonObject()
        contact.addProperty("countryExt", countryExt)
        contact.addProperty("mobile", mobile)
        contact.addProperty("email", email)

        json.add("contact", contact)

        json.addProperty("otp", otp)
        json.addProperty("sessionId", sessionId)
        json.addProperty("orgId", baseView.getOrgId())
        json.addProperty("fingerprintId", ValmeraApplication.getFingerprintId())
        dataManager.getGuestToken()?.let { json.addProperty("guestToken", it) }
        return json
    }

    /**
     * Results arrive in onLoginSuccess or onLoginError, which write to the same loginResult that
     * verifyOtp returned.
     */
    fun performLogin(
        type: Int,
        name: String?,
        countryExt: String?,
        mobile: String?,
        email: String?,
        otp: String?,
        sessionId: Long,
        fingerPrint: String?
    ) {

        compositeDisposable.add(
            dataManager.login(
                buildLoginParams(
                    type,
                    name,
                    countryExt,
                    mobile,
                    email,
                    otp,
                    sessionId,
                    fingerPrint
                )
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { onLoginSuccess(it) },
                    { onLoginError(it) }
                )
        )
    }

    /**
     * When parsing gives details, preferences and session are saved, the user is routed by type
     * and the token is published. When details is null, only an error message is shown and
     * loginResult is not set in this method.
     */
    private fun onLoginSuccess(json: JsonObject) {
        val details = UserLoginDetails.parseUserDetailsV2(json)

        if (details != null) {
            saveUserPreferences(details)
            saveUserSession(details)

            when (details.user.type) {
                AppConstants.UserType.TUTOR.value -> onTutorLogin(details as TutorLoginDetails)
                AppConstants.UserType.STUDENT.value -> onStudentLogin(details as StudentLoginDetails)
                AppConstants.UserType.PARENT.value -> onParentLogin(details as ParentLoginDetails)
            }

            loginResult.value =
                Resource.success(AuthResult.AccessTokenResult(details.token))
        } else {
            baseView.showError(ValmeraApplication.instance.getString(R.string.error_logging_in))
        }
    }

    /**
     * error(null) is published first in every case. The invalid-OTP alert is shown only when the
     * status is 400 and isInvalidOtp is true. Every other failure goes to handleError.
     */
    private fun onLoginError(e: Throwable) {
        val retrofitException = e as? RetrofitException
        loginResult.value = Resource.error(null)

        if (retrofitException != null && retrofitException.statusCode == 400 && retrofitException.isInvalidOtp) {
            baseView.sendEvent(
                (AlertMessage(
                    ValmeraApplication.instance.getString(R.string.invalid_otp_try_again)
                ))
            )
        } else {
            handleError(retrofitException, null, null)
        }
    }


    /**
     * Base Callback Implementations
     * */

    override fun handleError(e: RetrofitException?, bundle: Bundle?, from: String?) = baseView.handleError(e, bundle, from)

    /**
     * This and the overrides around it delegate straight to baseView, which holds this object as
     * its callbacks after init.
     */
    override fun isNetworkAvailable(): Boolean = baseView.isNetworkAvailable()

    override fun showAlert(positiveButton: Int?, header: String?, body: String?, tag: String?, alertTextStyle: String?) = baseView.showAlert(positiveButton,header,body, tag, alertTextStyle)

    override fun isSessionActive(): Boolean = baseView.isSessionActive()

    override fun isLoading(): Boolean = baseView.isLoading()

    override fun restoreState(bundle: Bundle?, from: String?) = baseView.restoreState(bundle, from)

}
