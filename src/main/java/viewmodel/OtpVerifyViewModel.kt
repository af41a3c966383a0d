/*
 * Sends a one-time password to the signed-in user's mobile number or email and checks the code the
 * user types. generateOtp and resendOtp build the same body through otpBody and differ only in the
 * DataManager call. Both go through requestOtp, which posts loading, then success with the
 * response's data or an error, to the generate LiveData. The two verify methods build their own
 * bodies and report through verify into the verify LiveData. setAppSignature must run before a
 * request for the hash to go with it, and onCleared drops any request still running.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.mvp.ApiError
import app.mvp.Resource
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.login_signup_otp.GenerateOtp
import co.valmera.app.data.model.login_signup_otp.GenerateOtpResponse
import co.valmera.app.data.model.splash.OrgSettingsResponse
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.utils.SchedulerProvider
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Checks the signed-in user's identity with an OTP before an edit: sends it to the mobile number
 * or the email, again on request, and verifies it (the email check makes it the user's email).
 */
class OtpVerifyViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val schedulerProvider: SchedulerProvider,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    /** The org the OTP is sent in. */
    class OrgDetails(val orgId: Int)

    private val generateOtp = MutableLiveData<Resource<GenerateOtpResponse>>()
    private val verifyOtp = MutableLiveData<Resource<Any>>()
    /**
     * Read only when otpBody builds a request; while null, the otpHash field is left out of the
     * body.
     */
    private var appSignature: String? = null

    fun getGenerateOtpLiveData(): LiveData<Resource<GenerateOtpResponse>> = generateOtp

    fun getVerifyOtpLiveData(): LiveData<Resource<Any>> = verifyOtp

    /** The app's SMS-retriever hash, sent with each OTP request when there is one. */
    fun setAppSignature(signature: String?) {
        appSignature = signature
    }

    fun getOrgDetails(): OrgDetails = OrgDetails(dataManager.orgId)

    fun getCountryOrgDetails(): OrgSettingsResponse.OrgSettings? = dataManager.orgSettings?.data

    fun generateOtp(key: String?, orgId: Int?, eventType: String?, countryISO: String, isMobile: Boolean, source: String?) =
        requestOtp(dataManager.generateIdentificationOtp(otpBody(key, orgId, eventType, countryISO, isMobile, source)))

    fun resendOtp(key: String?, orgId: Int?, eventType: String?, countryISO: String, isMobile: Boolean, source: String?) =
        requestOtp(dataManager.retryIdentificationOtp(otpBody(key, orgId, eventType, countryISO, isMobile, source)))

    fun verifyMobileOtp(sessionId: Long, otp: String, mobile: String?, countryISO: String) {
        val body = JsonObject()
        body.addProperty("sessionId", sessionId)
        body.addProperty("otp", otp)
        body.addProperty("mobile", mobile)
        body.addProperty("countryExt", countryISO)
        // Mapping to Any gives both verify calls one Observable type, so they share verify and one
        // LiveData.
        verify(dataManager.verifyIdentity(body).map { it as Any })
    }

    fun verifyEmailOtp(sessionId: Long, otp: String, email: String?, fingerprint: String) =
        verifyEmailOtp(sessionId, otp, email, fingerprint, null)

    /** [extraInfo] (such as the IFSC code of a bank edit) goes with the check when given. */
    fun verifyEmailOtp(sessionId: Long, otp: String, email: String?, fingerprint: String, extraInfo: HashMap<String, String>?) {
        val body = JsonObject()
        body.addProperty("sessionId", sessionId)
        body.addProperty("otp", otp)
        body.addProperty("email", email)
        body.addProperty("fingerprintId", fingerprint)
        // A null map sends no "extraInfo" key, and an empty map sends an empty object;
        // {"code":"A1"} becomes "extraInfo":{"code":"A1"}.
        extraInfo?.let { info ->
            val extra = JsonObject()
            info.forEach { (key, value) -> extra.addProperty(key, value) }
            body.add("extraInfo", extra)
        }
        verify(dataManager.updateVerifiedEmail(body).map { it as Any })
    }

    private fun otpBody(key: String?, orgId: Int?, eventType: String?, countryISO: String, isMobile: Boolean, source: String?): JsonObject {
        val body = JsonObject()
        // key is the number when isMobile is true and the address otherwise; only the chosen
        // channel's flag is set to 1.
        if (isMobile) {
            body.addProperty("countryExt", countryISO)
            body.addProperty("mobile", key)
            body.addProperty("viaSms", 1)
        } else {
            body.addProperty("email", key)
            body.addProperty("viaEmail", 1)
        }
        // Gson's addProperty stores a null value as JSON null, so a null orgId, eventType or
        // source is sent as null rather than left out.
        body.addProperty("orgId", orgId)
        body.addProperty("eventType", eventType)
        body.addProperty("source", source)
        appSignature?.let { body.addProperty("otpHash", it) }
        return body
    }

    private fun requestOtp(request: Observable<GenerateOtp>) {
        // LiveData.setValue must run on the main thread, so callers must call these methods from
        // it; loading is posted before subscribing, so observers see it first.
        generateOtp.value = Resource.loading()
        // Errors that are not RetrofitException reach ApiError as null. The subscription joins the
        // container so onCleared can stop it.
        compositeDisposable.add(
            request.subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { generateOtp.value = Resource.success(it.data) },
                    { generateOtp.value = Resource.error(ApiError(it as? RetrofitException)) }
                )
        )
    }

    /**
     * Same flow as requestOtp, but it posts the whole response rather than its data field.
     */
    private fun verify(request: Observable<Any>) {
        verifyOtp.value = Resource.loading()
        compositeDisposable.add(
            request.subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { verifyOtp.value = Resource.success(it) },
                    { verifyOtp.value = Resource.error(ApiError(it as? RetrofitException)) }
                )
        )
    }

    override fun onCleared() {
        // clear() disposes running requests so no result is posted after the ViewModel is gone,
        // and it leaves the container usable.
        compositeDisposable.clear()
    }
}
