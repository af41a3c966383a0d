/*
 * Each request follows one pattern: post loading to its LiveData, run the call on the io
 * scheduler, and set success or error back on the ui scheduler, as LiveData's setValue requires.
 * Every subscription goes into the shared CompositeDisposable that onCleared clears. refreshToken
 * leads back into requestCallback by tag, and it stores the new token before the retry reads it.
 * The public methods set LiveData values directly, so they must be called on the main thread.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.mvp.ApiError
import app.mvp.ExceptionError
import app.mvp.Resource
import co.valmera.app.data.DataManager
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.utils.SchedulerProvider
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * The call-back request sheet: the numbers the premium tutor can be called back on (the org's
 * premium-tutor list, else the user's own mobile), and the request of a call back on the chosen
 * one. A request refused for an expired token is sent again once the token is refreshed.
 */
class CallBackRequestViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val schedulerProvider: SchedulerProvider,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    /** The numbers offered, as shown ("+91 9876500001"). */
    var tutorsList: ArrayList<String> = arrayListOf()

    /**
     * Stays null until onNumberSelected runs. No method here clears it, so a choice lasts as long
     * as the view model does.
     */
    private var selectedNumber: String? = null
    /**
     * Holds the raw premium-tutor response wrapped in Resource. tutorsList is a separate public
     * var that callers fill themselves.
     */
    private val tutors = MutableLiveData<Resource<Any>>()
    private val callbackRequest = MutableLiveData<Resource<Any>>()

    fun getTutorsLiveData(): LiveData<Resource<Any>> = tutors

    /** The request's result: CallbackRequestData on success. */
    fun getCallbackRequestLiveData(): LiveData<Resource<Any>> = callbackRequest

    fun getDataManager(): DataManager = dataManager

    /**
     * Posts loading first, so observers switch state before the request leaves. A failure that is
     * not a RetrofitException still yields an ApiError, built from null.
     */
    fun fetchPremiumTutors() {
        tutors.value = Resource.loading()
        compositeDisposable.add(
            dataManager.getPremiumTutors(dataManager.accessToken)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { tutors.value = Resource.success(it) },
                    { tutors.value = Resource.error(ApiError(it as? RetrofitException)) }
                )
        )
    }

    fun onNumberSelected(number: String) {
        selectedNumber = number
    }

    /** Asks for a call back on the chosen number (the first one until another is chosen). */
    fun requestCallback() {
        callbackRequest.value = Resource.loading()
        // The number goes out exactly as the list shows it. With no choice made and an empty
        // tutorsList, the mobile property is sent as JSON null.
        val payload = JsonObject().apply {
            addProperty("mobile", selectedNumber ?: tutorsList.firstOrNull())
        }
        // On success only it.data is published, not the whole response. Failures map to an
        // ApiError as in fetchPremiumTutors.
        compositeDisposable.add(
            dataManager.requestCallback(dataManager.accessToken, payload)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { callbackRequest.value = Resource.success(it.data) },
                    { callbackRequest.value = Resource.error(ApiError(it as? RetrofitException)) }
                )
        )
    }

    /** [mobile] with the user's country extension, as the sheet shows numbers; null for none. */
    fun formatMobile(mobile: String?): String? {
        // Null, empty and whitespace-only input all return null.
        if (mobile.isNullOrBlank()) return null
        // A null or blank stored country code falls back to 91.
        val countryExt = dataManager.preferences.getCountryCode().takeUnless { it.isNullOrBlank() } ?: "91"
        // Strips one leading +, so a stored "+44" and a stored "44" both turn mobile "7700900123"
        // into "+44 7700900123".
        return "+${countryExt.removePrefix("+")} $mobile"
    }

    /** Refreshes the access token, then repeats the request named [tag]. */
    fun refreshToken(tag: String) {
        // The refresh body carries the stored refresh token and org id.
        val body = JsonObject().apply {
            addProperty("refreshToken", dataManager.refreshToken)
            addProperty("orgId", dataManager.orgId)
        }
        compositeDisposable.add(
            dataManager.refreshToken(body)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    {
                        // The token and its expiry are stored before the retry, so the repeated
                        // request reads the fresh dataManager.accessToken.
                        dataManager.setAccessToken(it.authToken.token)
                        dataManager.setAccessTokenExpiryTime(it.authToken.tokenExpiryTime)
                        // Only the call-back request tag triggers a retry; any other tag just
                        // stores the new token.
                        if (tag == "CALLBACK_REQUEST_API") requestCallback()
                    },
                    // Not an ApiError, so a refused refresh is not refreshed again.
                    { callbackRequest.value = Resource.error(ExceptionError(it)) }
                )
        )
    }

    /**
     * clear() disposes every pending request, so no callback sets LiveData after the view model is
     * gone.
     */
    override fun onCleared() {
        compositeDisposable.clear()
    }
}
