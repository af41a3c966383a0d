/*
 * Backs the home screens by running network requests through the injected DataManager and
 * publishing each outcome into private MutableLiveData fields, which read-only LiveData getters
 * expose. Most requests are Rx chains subscribed on the provider's io scheduler and observed on
 * its ui scheduler, and every subscription is added to the shared CompositeDisposable; the session
 * token request uses a coroutine instead. Login runs as a chain: fetchUserDetails parses the user
 * through processUserDetails, then fetchOrgDetails loads the organisation, and applyOrgDetails
 * saves everything and posts the ready signals. Failures are reported to the BaseCallbacks under
 * event names, and onRetry and onSilentRetry map those names back to the request that failed. Many
 * small methods only forward to BaseCallbacks or read and write DataManager.
 */
package home

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.antmedia.TrialClassDeeplinkDataModel
import co.valmera.app.data.model.antmedia.TrialLiveClassData
import co.valmera.app.data.model.base.ActiveSurveyData
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.ForceUpdateModel
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.model.base.ToolbarItem
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.model.bundlerecommendation.DataCart
import co.valmera.app.data.model.bundlerecommendation.GatewaysPayloadData
import co.valmera.app.data.model.common.InAppRoadblockResponseModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.dynamicStore.FetchStoreTabsResponseModel
import co.valmera.app.data.model.wellenia.revampModels.DynamicCardCommonResponseModel
import co.valmera.app.data.model.feedback.CustomerFeedbackResponseModel
import co.valmera.app.data.model.jwplayer.SubscriberData
import co.valmera.app.data.model.login_signup_otp.GuestLoginDetails
import co.valmera.app.data.model.login_signup_otp.OrgDetailsResponse
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import co.valmera.app.data.model.login_signup_otp.ParentLoginDetails
import co.valmera.app.data.model.login_signup_otp.StudentLoginDetails
import co.valmera.app.data.model.login_signup_otp.TutorLoginDetails
import co.valmera.app.data.model.login_signup_otp.UserLoginDetails
import co.valmera.app.data.model.tabs.BottomTabsResponse
import co.valmera.app.data.model.utm.UtmModel
import co.valmera.app.data.model.videostore.overview.CourseCouponApplyModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseCallbacks
import co.valmera.app.ui.common.appSharability.data.ElmeRaData
import co.valmera.app.ui.common.offline.manager.OfflineDownloadManager
import co.valmera.app.utils.AppConstants

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.webengage.sdk.android.WebEngage

import helpers.DeeplinkNavigator
import helpers.AppUtils
import helpers.OfflineSyncHelper
import helpers.SessionHelper

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.mvp.ActivityCallbacks
import app.mvp.ApiError
import app.mvp.ExceptionError
import app.mvp.Resource

import co.valmera.app.utils.SchedulerProvider

import co.valmera.app.data.DataManager

import di.payment.ViewUtils

import wrapper.DataWrapper

/**
 * Built by injection. The CompositeDisposable collects every Rx subscription started below. The
 * SchedulerProvider supplies the io and ui schedulers that each chain uses. The Application is
 * only used to reach the session tracker.
 */
class HomeScreensViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val compositeDisposable: io.reactivex.disposables.CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseCallbacks,
    private val application: Application
) : ViewModel(), ActivityCallbacks {

    /**
     * Kotlin runs this block before the property initialisers declared after it, so the LiveData
     * fields below are still unset when setCallbacks is called.
     */
    init {
        // Gives base this ActivityCallbacks implementation. onRetry and the overrides of showAlert
        // and isNetworkAvailable further down belong to that interface.
        base.setCallbacks(this)
    }

    /**
     * Holds loading, success or error for the organisation request. Success is posted only from
     * applyOrgDetails, after all user and organisation data has been saved.
     */
    private val orgDetails = MutableLiveData<Resource<OrgDetailsResponse>>()
    /**
     * Set only when fetchOrgDetails fails and never reset on success. A later silent retry of
     * API_ORG_DETAILS therefore re-requests with the login details of the last failed attempt.
     */
    private var pendingLoginDetails: UserLoginDetails? = null
    /**
     * Only ever posted true, by handleCategorySelection. Nothing in this class posts false.
     */
    private val showCategorySelection = MutableLiveData<Boolean>()
    /**
     * Filled from the organisation details in applyOrgDetails, always wrapped with the flag true.
     */
    private val toolbarItems = MutableLiveData<DataWrapper<ArrayList<ToolbarItem>>>()
    private val userReady = MutableLiveData<Boolean>()
    /**
     * Receives the fully populated login details at the end of applyOrgDetails, after they have
     * been saved.
     */
    private val userLoginDetails = MutableLiveData<DataWrapper<UserLoginDetails>>()
    private val elmeRaData = MutableLiveData<DataWrapper<ElmeRaData>>()
    /**
     * Success posts the flag true with the server's model. Failure posts the flag false with null,
     * so observers must check the flag before reading the data.
     */
    private val forceUpdate = MutableLiveData<DataWrapper<ForceUpdateModel.ForceUpdate>>()
    /**
     * Both batch fields carry the response's code turned into a string, not the response body.
     */
    private val batchCode = MutableLiveData<Resource<String>>()
    private val batchDetailCode = MutableLiveData<Resource<String>>()
    private val bottomTabs = MutableLiveData<Resource<BottomTabsResponse>>()
    private val roadblocks = MutableLiveData<Resource<InAppRoadblockResponseModel>>()
    private val customerFeedback = MutableLiveData<Resource<CustomerFeedbackResponseModel>>()
    private val welleNia = MutableLiveData<Resource<DynamicCardCommonResponseModel>>()
    /**
     * Written by fetchAccountStatus and exposed as baseResponseLiveData.
     */
    private val saveResult = MutableLiveData<Resource<BaseResponseModel>>()
    private val coupon = MutableLiveData<Resource<CourseCouponApplyModel>>()
    private val gateways = MutableLiveData<Resource<GatewaysPayloadData>>()
    private val profileUpdateResult = MutableLiveData<Resource<BaseResponseModel>>()
    private val cart = MutableLiveData<Resource<DataCart>>()
    private val activeSurveys = MutableLiveData<Resource<ActiveSurveyData>>()
    /**
     * Carries both outcomes of the user details call. Success holds the raw user JSON string,
     * posted from processUserDetails. Error holds a generic exception, posted from
     * fetchUserDetails.
     */
    private val userDetailsError = MutableLiveData<Resource<String>>()
    private val trialClassDeeplink = MutableLiveData<Resource<TrialClassDeeplinkDataModel>>()
    /**
     * Plain flag, not LiveData. It is read and written only through isRoadblockVisible and
     * setRoadblockVisible, and no network callback touches it.
     */
    private var roadblockVisible = false
    private val conversationId = MutableLiveData<Resource<String>>()

    /**
     * Exposes the account status result from fetchAccountStatus.
     */
    val baseResponseLiveData: LiveData<Resource<BaseResponseModel>>
        get() = saveResult

    val batchCodeText: LiveData<Resource<String>>
        get() = batchCode

    val botsTabsResponseLiveData: LiveData<Resource<BottomTabsResponse>>
        get() = bottomTabs

    val cartLiveData: LiveData<Resource<DataCart>>
        get() = cart

    val conversationIdLiveData: LiveData<Resource<String>>
        get() = conversationId

    val customerFeedbackLiveData: LiveData<Resource<CustomerFeedbackResponseModel>>
        get() = customerFeedback

    /**
     * Read from DataManager on every access, so it reflects the latest stored value rather than a
     * copy.
     */
    val imageUrl: String?
        get() = dataManager.getUserImageUrl()

    val couponLiveData: LiveData<Resource<CourseCouponApplyModel>>
        get() = coupon

    val welleNiaLiveData: LiveData<Resource<DynamicCardCommonResponseModel>>
        get() = welleNia

    val gatewaysLiveData: LiveData<Resource<GatewaysPayloadData>>
        get() = gateways

    val orgDetailsLiveData: LiveData<Resource<OrgDetailsResponse>>
        get() = orgDetails

    val orgId: Int
        get() = dataManager.getOrgId()

    val profileUpdateLiveData: LiveData<Resource<BaseResponseModel>>
        get() = profileUpdateResult

    val roadblockLiveData: LiveData<Resource<InAppRoadblockResponseModel>>
        get() = roadblocks

    val activeSurveysLiveData: LiveData<Resource<ActiveSurveyData>>
        get() = activeSurveys

    /**
     * Returns whatever fetchSessionToken last stored through DataManager.
     */
    val sessionToken: String?
        get() = dataManager.getSessionToken()

    val trialClassLiveData: LiveData<Resource<TrialClassDeeplinkDataModel>>
        get() = trialClassDeeplink

    /**
     * Observers see both the raw user JSON on success and the failure of fetchUserDetails here.
     */
    val userDetailsLiveData: LiveData<Resource<String>>
        get() = userDetailsError

    /**
     * Gives callers the injected DataManager itself, so they can read and write the same stored
     * state this class uses.
     */
    val dataManagerAccess: DataManager
        get() = dataManager

    val showCategoryLiveData: LiveData<Boolean>
        get() = showCategorySelection

    val toolbarItemsLiveData: LiveData<DataWrapper<ArrayList<ToolbarItem>>>
        get() = toolbarItems

    val userReadyLiveData: LiveData<Boolean>
        get() = userReady

    val forceUpdateLiveData: LiveData<DataWrapper<ForceUpdateModel.ForceUpdate>>
        get() = forceUpdate

    val elmeRaLiveData: LiveData<DataWrapper<ElmeRaData>>
        get() = elmeRaData

    val batchDetailLiveData: LiveData<Resource<String>>
        get() = batchDetailCode

    val userLoginLiveData: LiveData<DataWrapper<UserLoginDetails>>
        get() = userLoginDetails

    /**
     * Exposes the BaseCallbacks that all the forwarding methods below delegate to.
     */
    val baseActivity: BaseCallbacks
        get() = base

    /**
     * Requests customer feedback for the given version, which defaults to an empty string. It
     * posts loading first, then success or error. A response whose customerFeedbackModel or
     * options is null counts as an error. Network failures that are not RetrofitException still
     * post an error, wrapping null in ApiError.
     */
    fun fetchFeedback(version: String? = "") {
        customerFeedback.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.getCustomerFeedback(dataManager.getAccessToken(), version)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->
                        if (response.customerFeedbackModel?.options == null) {
                            // Error with no ApiError attached, so observers cannot tell a response
                            // with no options from a failure by its payload.
                            customerFeedback.postValue(Resource.error(null))
                        } else {
                            customerFeedback.postValue(Resource.success(response))
                        }
                    },
                    { throwable ->
                        customerFeedback.postValue(Resource.error(ApiError(throwable as? RetrofitException)))
                    }
                )
        )
    }

    /**
     * First step of the login chain, and it posts no loading state. On success the JSON goes
     * through processUserDetails. A parsed result continues to fetchOrgDetails, while an
     * unparseable one ends the chain with an error.
     */
    fun fetchUserDetails() {
        compositeDisposable.add(
            dataManager.getUserDetails(dataManager.getAccessToken())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { jsonObject ->
                        val loginDetails = processUserDetails(jsonObject)
                        // Null means UserLoginDetails.parseUserDetails rejected the JSON, so
                        // processUserDetails posted nothing.
                        if (loginDetails == null) {
                            userDetailsError.postValue(Resource.error(ExceptionError(Exception("Error Occurred"))))
                        } else {
                            // Continues the chain: org details are loaded with these parsed
                            // details and applied on success.
                            fetchOrgDetails(loginDetails)
                            // The application-wide failure counter is reset whenever a core
                            // request succeeds. fetchBottomTabs and fetchOrgDetails do the same.
                            if (ValmeraApplication.failedApiCount > 0) {
                                ValmeraApplication.failedApiCount = 0
                            }
                        }
                    },
                    { err ->
                        if (err is RetrofitException) {
                            // Only RetrofitException failures are reported. The event name
                            // API_USER_DETAILS is handled by both onRetry and onSilentRetry, which
                            // call fetchUserDetails again.
                            reportErrorSilently(err, null, "API_USER_DETAILS")
                        }
                        // Posted for every failure, Retrofit or not, so the screen always learns
                        // that the call failed.
                        userDetailsError.postValue(Resource.error(ExceptionError(Exception("Error Occurred"))))
                    }
                )
        )
    }

    /**
     * Posts loading and then the response's data field, or an ApiError on failure.
     */
    fun fetchActiveSurveys() {
        activeSurveys.postValue(Resource.loading())
        // This try covers only setting up the chain, such as reading the token or building the
        // request. Errors emitted by the stream go to the subscribe error lambda instead.
        try {
            compositeDisposable.add(
                dataManager.getActiveSurveys(dataManager.getAccessToken())
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                        { response -> activeSurveys.postValue(Resource.success(response.data)) },
                        { err -> activeSurveys.postValue(Resource.error(ApiError(err as? RetrofitException))) }
                    )
            )
        } catch (ex: Exception) {
            // Exceptions thrown while building the request are only logged, and loading stays as
            // the last posted value.
            AppUtils.logException(ex)
        }
    }

    /**
     * Posts loading and then the whole response on success, or an ApiError on failure.
     */
    fun fetchWelleNia() {
        welleNia.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.getWelleNia(dataManager.getAccessToken())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response -> welleNia.postValue(Resource.success(response)) },
                    { err -> welleNia.postValue(Resource.error(ApiError(err as? RetrofitException))) }
                )
        )
    }

    /**
     * Loads the bottom tab configuration. On success it also stores the reviewer status the server
     * returned, storing -1 when data or isReviewer is absent. For example, a response whose data
     * is null stores -1 and still posts success.
     */
    fun fetchBottomTabs() {
        bottomTabs.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.getBottomTabs(dataManager.getAccessToken())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->
                        dataManager.setReviewerStatus(response.data?.isReviewer ?: -1)
                        // Posted after the reviewer status is stored, so observers that read it
                        // through DataManager already see the new value.
                        bottomTabs.postValue(Resource.success(response))
                        if (ValmeraApplication.failedApiCount > 0) {
                            ValmeraApplication.failedApiCount = 0
                        }
                    },
                    { throwable ->
                        val err = throwable as? RetrofitException
                        // Unlike fetchUserDetails, this branch reports every failure. A throwable
                        // that is not a RetrofitException is passed on as null.
                        bottomTabs.postValue(Resource.error(ApiError(err)))
                        // FETCH_BOTTOM_TABS maps back to fetchBottomTabs in both retry handlers.
                        reportErrorSilently(err, null, "FETCH_BOTTOM_TABS")
                    }
                )
        )
    }

    /**
     * Sends the caller's batchId together with the stored batch id, where -1 in storage means none
     * and becomes null. For example, a stored 42 sends 42, and a stored -1 sends null. On failure
     * the caller's batchId travels with the error Resource so observers can tell which batch
     * failed.
     */
    fun fetchBatchDetail(batchId: String?) {
        batchDetailCode.postValue(Resource.loading())
        // getBatchId is read twice, once here for the test and once for the value.
        val batchId2 = if (dataManager.getBatchId() != -1) {
            dataManager.getBatchId()
        } else {
            null
        }
        compositeDisposable.add(
            dataManager.fetchBatchDetail(dataManager.getAccessToken(), batchId, batchId2)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response -> batchDetailCode.postValue(Resource.success(response.code.toString())) },
                    { err -> batchDetailCode.postValue(Resource.error(ApiError(err as? RetrofitException), batchId)) }
                )
        )
    }

    /**
     * Second step of the login chain. It loads organisation details and, on success, hands them
     * with the given login details to applyOrgDetails, which decides between success and error.
     */
    fun fetchOrgDetails(userLoginDetails: UserLoginDetails) {
        orgDetails.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.getOrgDetails(dataManager.getAccessToken())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->
                        if (ValmeraApplication.failedApiCount > 0) {
                            // The counter is reset before applyOrgDetails runs, even if the
                            // response turns out to hold no organisation details.
                            ValmeraApplication.failedApiCount = 0
                        }
                        // applyOrgDetails posts orgDetails itself, as success when details are
                        // present and as error otherwise.
                        applyOrgDetails(userLoginDetails, response)
                    },
                    { err ->
                        pendingLoginDetails = userLoginDetails
                        // Before this post the login details were kept in pendingLoginDetails, so
                        // a silent retry can repeat the request without going through
                        // fetchUserDetails.
                        orgDetails.postValue(Resource.error(ApiError(err as? RetrofitException)))
                        if (err is RetrofitException) {
                            // Reported under API_ORG_DETAILS. onSilentRetry re-requests with
                            // pendingLoginDetails, while onRetry goes through base.retryOrgDetails
                            // instead.
                            reportErrorSilently(err, null, "API_ORG_DETAILS")
                        }
                    }
                )
        )
    }

    /**
     * Loading is posted, but results are set directly with value rather than postValue, so they
     * reach observers as soon as the ui-scheduler callback runs.
     */
    fun startConversation() {
        conversationId.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.getConversation(dataManager.getAccessToken())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->
                        val id = response.data?.conversationId
                        // A successful response without a conversationId sets nothing, so loading
                        // stays as the last value.
                        if (id != null) {
                            conversationId.value = Resource.success(id)
                        }
                    },
                    { err ->
                        conversationId.value = Resource.error(ApiError(err as? RetrofitException))
                        // The failure is also reported with no bundle or event name, so neither
                        // retry handler matches it.
                        reportError(err as? RetrofitException)
                    }
                )
        )
    }

    /**
     * Sends the deeplink's paramOne as the request argument. A null model sends null.
     */
    fun fetchGateways(deeplinkModel: DeeplinkModel?) {
        gateways.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.getGateways(dataManager.getAccessToken(), deeplinkModel?.paramOne)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response -> gateways.postValue(Resource.success(response.data)) },
                    { err -> gateways.postValue(Resource.error(ApiError(err as? RetrofitException))) }
                )
        )
    }

    /**
     * Sends the user id, org id and the user type taken from base's user model as a string, plus
     * ViewUtils.isOne applied to the stored org settings' isInternational. Only success posts a
     * result, so after a failure loading remains the last value.
     */
    fun fetchRoadblocks() {
        roadblocks.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.getRoadblocks(
                dataManager.getAccessToken(),
                dataManager.getUserId(),
                dataManager.getOrgId(),
                getUserBaseModel().type.toString(),
                ViewUtils.isOne(dataManager.getOrgSettings()?.data?.isInternational)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response -> roadblocks.postValue(Resource.success(response)) },
                    { }
                )
        )
    }

    /**
     * Runs an HTTP call described by a deeplink. paramOne names the verb and paramTwo is passed as
     * the request argument. Progress is shown up front and every verb's success and error handler
     * hides it. For example, paramOne "PATCH" or a null model falls to else, and progress is
     * hidden right away.
     */
    fun handleDeeplink(deeplinkModel: DeeplinkModel?, context: Context) {
        base.showProgress(true)
        // Cleared only by the else branch, so progress is hidden here only when no request was
        // started.
        var handled = true
        // Matching is exact and case-sensitive, so "post" is not treated as "POST".
        when (deeplinkModel?.paramOne) {
            "POST" -> compositeDisposable.add(
                dataManager.postRequest(deeplinkModel?.paramTwo)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                        { response -> handlePostResponse(response) },
                        { err -> handlePostError(err) }
                    )
            )
            "GET" -> compositeDisposable.add(
                dataManager.getRequest(deeplinkModel?.paramTwo)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                        { response -> handleGetResponse(response) },
                        { err -> handleGetError(err) }
                    )
            )
            "PUT" -> compositeDisposable.add(
                dataManager.putRequest(deeplinkModel?.paramTwo)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                        { response -> handlePutResponse(response) },
                        { err -> handlePutError(err) }
                    )
            )
            "DELETE" -> compositeDisposable.add(
                dataManager.deleteRequest(deeplinkModel?.paramTwo)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                        { response -> handleDeleteResponse(response) },
                        { err -> handleDeleteError(err) }
                    )
            )
            "GRAPH" -> {
                // GRAPH builds a body of the form {"query": paramTwo, "variables": {...}}.
                val jsonObject = JsonObject()
                jsonObject.addProperty("query", deeplinkModel?.paramTwo)
                // When the model has variables, that same JsonObject is used, so the token added
                // next is written into the model's own variables.
                val variables = deeplinkModel?.variables ?: JsonObject()
                // The access token always travels inside the variables, added last so that it
                // overwrites any "token" key the deeplink supplied.
                variables.addProperty("token", dataManager.getAccessToken())
                jsonObject.add("variables", variables)
                compositeDisposable.add(
                    dataManager.postGraphQuery(jsonObject)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe(
                            { response -> handleGraphResponse(context, response) },
                            { err -> handleGraphError(err) }
                        )
                )
            }
            else -> handled = false
        }
        // Requests that were started leave progress visible until their handler hides it.
        if (!handled) {
            base.showProgress(false)
        }
    }

    fun fetchWebEngageData(event: String?) {
        compositeDisposable.add(
            dataManager.getWebEngageUserData(dataManager.getAccessToken(), event)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->
                        try {
                            // One try covers the whole loop. For example, an "int" entry with
                            // value "abc" throws NumberFormatException, so the later entries are
                            // skipped and only the error is logged, while earlier entries stay
                            // set.
                            for (data in response.data) {
                                val user = WebEngage.get().user()
                                // String.toBoolean returns true only for "true", ignoring case, so
                                // any other text stores false.
                                when (data.datatype) {
                                    "int" -> user.setAttribute(data.key, data.value.toInt())
                                    "double" -> user.setAttribute(data.key, data.value.toDouble())
                                    "bool" -> user.setAttribute(data.key, data.value.toBoolean())
                                    "string" -> user.setAttribute(data.key, data.value)
                                    else -> user.setAttribute(data.key, data.value)
                                }
                            }
                            // Logged only after every entry was applied without throwing.
                            Log.i(
                                "HomeScreensViewModel",
                                "getWebEngageUserData: onApiSuccess: WE data attributes set successfully."
                            )
                        } catch (ex: Exception) {
                            Log.e("HomeScreensViewModel", "getWebEngageUserData: ${ex.message}")
                        }
                    },
                    { throwable ->
                        val bundle = Bundle().apply {
                            // onRetry's FETCH_WEB_ENGAGE_USER_DATA branch reads PARAM_EVENT back
                            // out of this bundle.
                            putString("PARAM_EVENT", event)
                        }
                        // Non-Retrofit failures are reported with a null exception, still under
                        // the retryable event name.
                        reportError(throwable as? RetrofitException, bundle, "FETCH_WEB_ENGAGE_USER_DATA")
                    }
                )
        )
    }

    /**
     * Delegates the clearing to SessionHelper with this DataManager.
     */
    fun clearSessionData() {
        SessionHelper.clearSession(dataManager)
    }

    /**
     * Shows progress, sends the query with the stored batch id (-1 becomes null), then hides
     * progress and toasts the server message on success, or only hides progress on failure.
     */
    fun loadUserCourses(query: String?) {
        base.showProgress(true)
        compositeDisposable.add(
            dataManager.loadUserCourses(
                dataManager.getAccessToken(),
                query,
                if (dataManager.getBatchId() == -1) null else dataManager.getBatchId()
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->
                        base.showProgress(false)
                        // The toast shows the server's message text as received.
                        base.showToast(response.message)
                    },
                    { err -> handleErrorHidingProgress(err) }
                )
        )
    }

    /**
     * Failure path of loadUserCourses. It only hides progress, and no message or LiveData update
     * follows.
     */
    private fun handleErrorHidingProgress(err: Throwable?) {
        base.showProgress(false)
    }

    /**
     * The payload is built from the arguments before the request starts. Only success and error
     * are posted, with no loading state first.
     */
    fun applyCoupon(code: String?, courseIds: ArrayList<String>?) {
        compositeDisposable.add(
            dataManager.applyCoupon(dataManager.getAccessToken(), buildCouponPayload(courseIds, code))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response -> coupon.postValue(Resource.success(response)) },
                    { err -> coupon.postValue(Resource.error(ApiError(err as? RetrofitException))) }
                )
        )
    }

    /**
     * For example, ids ["12","15"] and code "SAVE10" give
     * {"courseList":["12","15"],"couponCode":"SAVE10"}.
     */
    fun buildCouponPayload(
        courseIds: ArrayList<String>?,
        couponCode: String?
    ): JsonObject {
        val jsonObject = JsonObject()
        val jsonArray = JsonArray()
        // A null list adds nothing, so courseList is still sent as an empty array.
        courseIds?.forEach { id -> jsonArray.add(id) }
        jsonObject.add("courseList", jsonArray)
        // Gson's addProperty stores a null code as JSON null rather than leaving the key out.
        jsonObject.addProperty("couponCode", couponCode)
        return jsonObject
    }

    fun isRoadblockVisible(): Boolean {
        return roadblockVisible
    }

    fun setRoadblockVisible(visible: Boolean) {
        roadblockVisible = visible
    }

    /**
     * Builds the checkout body. courseList, redemptionId, currentAmount, couponCode,
     * isCouponApplied, checkoutPayload, returnUrl, color and isInternationalPayment are always
     * present, with nulls stored as JSON null. Gateway code, payment method, delivery address,
     * installment id and installment numbers appear only when they pass the checks below.
     */
    fun buildPurchasePayload(
        courseIds: ArrayList<Int>?,
        redemptionId: String?,
        currentAmount: Int?,
        couponCode: String?,
        isCouponApplied: Int?,
        deliveryAddressId: Int?,
        installmentId: Int?,
        installmentNumbers: ArrayList<Int>?,
        gatewayCode: String?,
        returnUrl: String?,
        paymentMethod: String?,
        color: String?
    ): JsonObject {
        val jsonObject = JsonObject()
        // buildCourseIdList turns a null list into an empty array, so courseList is never absent.
        val courseArray = buildCourseIdList(courseIds)
        jsonObject.add("courseList", courseArray)
        jsonObject.addProperty("redemptionId", redemptionId)
        jsonObject.addProperty("currentAmount", currentAmount)
        jsonObject.addProperty("couponCode", couponCode)
        jsonObject.addProperty("isCouponApplied", isCouponApplied)
        // The text fields go through ViewUtils.isValidText and the numeric ids through
        // ViewUtils.isValid. Values they reject leave the key out entirely.
        if (ViewUtils.isValidText(gatewayCode)) {
            jsonObject.addProperty("gatewayCode", gatewayCode)
        }
        if (ViewUtils.isValidText(paymentMethod)) {
            jsonObject.addProperty("paymentMethod", paymentMethod)
        }
        if (ViewUtils.isValid(deliveryAddressId)) {
            jsonObject.addProperty("deliveryAddressId", deliveryAddressId)
        }
        if (ViewUtils.isValid(installmentId)) {
            jsonObject.addProperty("installmentId", installmentId)
        }
        // Only null skips the key. An empty list still sends an empty installmentNumbers array.
        if (installmentNumbers != null) {
            val array = JsonArray()
            installmentNumbers.forEach { array.add(it) }
            jsonObject.add("installmentNumbers", array)
        }
        // Added unconditionally with the value 1.
        jsonObject.addProperty("checkoutPayload", 1)
        jsonObject.addProperty("returnUrl", returnUrl)
        jsonObject.addProperty("color", color)
        // Taken from base, not from a request argument.
        val orgDetail = getOrganizationDetails()
        // Sent as a string. When base has no organisation details, the safe call yields null and
        // toString gives "null".
        jsonObject.addProperty("isInternationalPayment", orgDetail?.isInternational.toString())
        return jsonObject
    }

    /**
     * Keeps the order of the given ids. A null list gives an empty array.
     */
    fun buildCourseIdList(courseIds: ArrayList<Int>?): JsonArray {
        val courseArray = JsonArray()
        courseIds?.forEach { id -> courseArray.add(id) }
        return courseArray
    }

    /**
     * finalAmount is passed beside the JSON body, not inside it. Every other argument goes through
     * buildPurchasePayload. The cart LiveData receives loading, then the response's data or an
     * ApiError.
     */
    fun purchaseCourse(
        finalAmount: String?,
        gatewayCode: String?,
        courseIds: ArrayList<Int>?,
        redemptionId: String?,
        currentAmount: Int?,
        couponCode: String?,
        isCouponApplied: Int?,
        deliveryAddressId: Int?,
        returnUrl: String?,
        installmentId: Int?,
        installmentNumbers: ArrayList<Int>?,
        paymentMethod: String?,
        color: String?
    ) {
        cart.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.purchaseCourse(
                dataManager.getAccessToken(),
                finalAmount,
                buildPurchasePayload(
                    courseIds,
                    redemptionId,
                    currentAmount,
                    couponCode,
                    isCouponApplied,
                    deliveryAddressId,
                    installmentId,
                    installmentNumbers,
                    gatewayCode,
                    returnUrl,
                    paymentMethod,
                    color
                )
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response -> cart.postValue(Resource.success(response.data)) },
                    { err -> cart.postValue(Resource.error(ApiError(err as? RetrofitException))) }
                )
        )
    }

    /**
     * applyOrgDetails later stores the count parsed from the login details, which overwrites this
     * zero.
     */
    fun resetNotificationCount() {
        dataManager.setNotificationCount(0)
    }

    val appOpenCount: Int
        get() = dataManager.getAppOpenCount()

    fun saveTabIndex(tabIndex: Int) {
        dataManager.setTabIndex(tabIndex)
    }

    fun setTrackingEnabled(enabled: Boolean) {
        dataManager.setTrackingEnabled(enabled)
    }

    /**
     * Fields copied from the SubscriberData. For example, an activityType of "count" sends only
     * courseId, contentId, contentType, activityType and sourceType, while any other type also
     * sends duration and lastSeek.
     */
    fun buildSubscriberPayload(subscriberData: SubscriberData): JsonObject {
        return JsonObject().apply {
            addProperty("courseId", subscriberData.courseId)
            addProperty("contentId", subscriberData.contentId)
            addProperty("contentType", subscriberData.contentType)
            addProperty("activityType", subscriberData.activityType)
            addProperty("sourceType", subscriberData.sourceType)
            if (subscriberData.activityType != "count") {
                addProperty("duration", subscriberData.duration)
                addProperty("lastSeek", subscriberData.lastSeek)
            }
        }
    }

    /**
     * Fetches the join deeplink for a trial session. A null sessionId returns without posting
     * anything, not even loading. Results are set directly with value.
     */
    fun joinTrialClass(trialLiveClassData: TrialLiveClassData) {
        val sessionId = trialLiveClassData.sessionId
        if (sessionId != null) {
            trialClassDeeplink.value = Resource.loading()
            compositeDisposable.add(
                dataManager.getTrialClassDeeplink(dataManager.getAccessToken(), sessionId.toInt())
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                        { response ->
                            response.data.courseId = trialLiveClassData.courseId
                            // courseId is copied from the request data onto the response first, so
                            // observers receive the course the user picked along with the link.
                            trialClassDeeplink.value = Resource.success(response.data)
                        },
                        { err ->
                            trialClassDeeplink.value = Resource.error(ApiError(err as? RetrofitException))
                            reportError(err as? RetrofitException)
                        }
                    )
            )
        }
    }

    /**
     * Works on one stored video activity. If it is already synced, or marked stale (the stale flag
     * is cleared first), saveVideoActivity is called with an empty string and true. Otherwise the
     * stored JSON is sent to the server and the same call follows on success. A failed request
     * leaves the stored activity in place.
     */
    fun syncVideoActivity() {
        try {
            if (dataManager.isVideoActivitySynced()) {
                dataManager.saveVideoActivity("", true)
            } else if (dataManager.isVideoActivityStale()) {
                dataManager.setVideoActivityStale(false)
                dataManager.saveVideoActivity("", true)
            } else {
                // Malformed stored JSON makes Gson throw here, and the outer catch absorbs it, so
                // no request is made.
                val subscriberData: SubscriberData =
                    Gson().fromJson(dataManager.getVideoActivity(), SubscriberData::class.java)
                // The chain is still subscribed when the outer try ends, so its failures reach
                // only the empty error lambda, not the catch.
                compositeDisposable.add(
                    dataManager.updateVideoActivity(
                        dataManager.getAccessToken(),
                        buildSubscriberPayload(subscriberData)
                    )
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe(
                            { dataManager.saveVideoActivity("", true) },
                            { /* failures are ignored */ }
                        )
                )
            }
        } catch (e: Exception) {
            // no-op
        }
    }

    /**
     * Chooses at most one ElmeRaData item to publish, remembering which shareIds were already
     * chosen. For example, items A(a) and B(b) with stored ids {a} pick B and store {a,b}. A later
     * call with the same list finds nothing and posts nothing. On the first call, with no stored
     * set, A is picked and {a} stored.
     */
    fun setElmeRaData(organizationDetails: OrganizationDetails) {
        if (organizationDetails.elmeRaDataList != null) {
            var data: ElmeRaData? = null
            val sharedPackages = dataManager.getSharedAppIds()
            val newList = ArrayList<ElmeRaData>()
            // Rebuilds the list without null entries and writes it back to organizationDetails, so
            // callers holding that object see the filtered list.
            for (item in organizationDetails.elmeRaDataList) {
                if (item != null) {
                    newList.add(item)
                }
            }
            organizationDetails.elmeRaDataList = newList
            if (sharedPackages != null) {
                // First entry that has not been shown yet
                val item = organizationDetails.elmeRaDataList.firstOrNull { item ->
                    item != null && !sharedPackages.contains(item.shareId)
                }
                // An item whose shareId is null is still chosen, but it adds nothing to the stored
                // set.
                if (item != null) {
                    item.shareId?.let { sharedPackages.add(it) }
                    dataManager.setSharedAppIds(sharedPackages)
                    data = item
                }
            } else if (organizationDetails.elmeRaDataList.size > 0) {
                data = organizationDetails.elmeRaDataList[0]
                if (data != null) {
                    val set = HashSet<String>()
                    data.shareId?.let { set.add(it) }
                    dataManager.setSharedAppIds(set)
                }
            }
            // Posted only when an item was chosen.
            if (data != null) {
                elmeRaData.postValue(DataWrapper(true, data))
            }
        }
    }

    fun isNotificationsEnabled(): Boolean {
        return dataManager.isNotificationsEnabled()
    }

    fun fetchBatchCodes(studentId: String?) {
        batchCode.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.fetchBatchCodes(dataManager.getAccessToken(), studentId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response -> batchCode.postValue(Resource.success(response.code.toString())) },
                    { err ->
                        batchCode.postValue(Resource.error(ApiError(err as? RetrofitException)))
                    }
                )
        )
    }

    /**
     * Both subscribeOn and observeOn use io, so handleOfflineSyncResponse runs off the ui
     * scheduler. Failures are ignored and nothing is posted.
     */
    fun syncOfflineData(offlineDownloadManager: OfflineDownloadManager?) {
        compositeDisposable.add(
            dataManager.getOfflineDownloads()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io())
                .subscribe(
                    { list -> handleOfflineSyncResponse(offlineDownloadManager, list) },
                    { }
                )
        )
    }

    /**
     * Parses the user JSON. Null means the parse failed, and nothing else happens. On success it
     * posts the raw JSON, handles a change of user, and, when logged in and online, stores the
     * current time as the offline deletion start time before returning the parsed details.
     */
    fun processUserDetails(jsonObject: JsonObject?): UserLoginDetails? {
        val data = UserLoginDetails.parseUserDetails(jsonObject)
        if (data != null) {
            // Posted before the user-change checks, so observers see success even while cached
            // data is being cleared.
            userDetailsError.postValue(Resource.success(jsonObject.toString()))
        } else {
            return null
        }
        val userId = dataManager.getUserId()
        val previousUserId = dataManager.getPreviousUserId()
        // Another user than the previous one: drop that user's cached data
        if (ViewUtils.isValid(previousUserId) && previousUserId != userId) {
            // The cache map is replaced with an empty one before clearUserCache runs. Then a
            // UserChanged session event goes out, and finally the selected id is set to -1.
            dataManager.setUserCacheMap(HashMap())
            dataManager.clearUserCache()
            base.sendEvent(BaseCallbacks.Events.Session.UserChanged())
            dataManager.setSelectedId(-1)
        }
        // Both conditions must hold. isOnline is answered by base.
        if (isUserLoggedIn() && isOnline()) {
            dataManager.setOfflineDeletionStartTime(System.currentTimeMillis())
            // Printed to standard output, not through Log.
            println("offlineDeletionStartTime: ${dataManager.getOfflineDeletionStartTime()}")
        }
        return data
    }

    /**
     * Posts true only when the flag equals AppConstants.YesNo.YES's value. Any other value posts
     * nothing, so earlier values stay.
     */
    fun handleCategorySelection(organizationDetails: OrganizationDetails) {
        if (organizationDetails.toShowCategorySelection == AppConstants.YesNo.YES.value) {
            showCategorySelection.postValue(true)
        }
    }

    /**
     * Marks UTM as captured before saving the model. buildAnalyticsPayload sends these values only
     * while captured is set and sent is not.
     */
    fun saveUtmParams(model: UtmModel?, version: String?) {
        dataManager.setUtmCaptured(true)
        dataManager.saveUtmModel(model, version)
    }

    /**
     * Posts loading, then the whole response or an ApiError.
     */
    fun fetchAccountStatus() {
        saveResult.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.fetchAccountStatus(dataManager.getAccessToken())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response -> saveResult.postValue(Resource.success(response)) },
                    { err -> saveResult.postValue(Resource.error(ApiError(err as? RetrofitException))) }
                )
        )
    }

    fun getUserType(): Int {
        return dataManager.getUserType()
    }

    /**
     * The payload is built on the calling thread, then the request runs on Dispatchers.IO inside
     * viewModelScope, which is cancelled when the ViewModel is cleared. Only a successful HTTP
     * response stores the token and sets the application flag. A success without a token stores
     * null and still sets the flag. Other responses and exceptions change nothing.
     */
    fun fetchSessionToken() {
        val payload = buildAnalyticsPayload()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = dataManager.fetchSessionToken(dataManager.getAccessToken(), payload)
                if (response.isSuccessful) {
                    val token = response.body()?.data?.token
                    dataManager.setSessionToken(token)
                    ValmeraApplication.sessionTokenSet = true
                }
            } catch (e: Exception) {
                // no-op
            }
        }
    }

    /**
     * Gathers user and organisation fields from DataManager. datetime is the current epoch time in
     * milliseconds. user_type, premium_status and source_user_id are added only when
     * ViewUtils.isValid accepts them, and source_user_id is sent as a string.
     */
    fun buildAnalyticsPayload(): JsonObject {
        return JsonObject().apply {
            addProperty("token", dataManager.getAnalyticsToken())
            addProperty("name", dataManager.getUserName())
            addProperty("org_code", dataManager.getOrgCode())
            addProperty("org_id", dataManager.getOrgId())
            addProperty("phone", dataManager.getUserMobile())
            addProperty("email", dataManager.getUserEmail())
            addProperty("org_created_date", dataManager.getOrgCreatedDate())
            addProperty("datetime", System.currentTimeMillis())
            addProperty("is_renewed", ViewUtils.asBoolean(dataManager.getIsRenewed()))
            addProperty("is_store", dataManager.getIsStore())
            addProperty("premium_expiry", dataManager.getPremiumExpiry())
            if (ViewUtils.isValid(dataManager.getUserType())) {
                addProperty("user_type", dataManager.getUserType())
            }
            if (ViewUtils.isValid(dataManager.getPremiumStatus())) {
                addProperty("premium_status", dataManager.getPremiumStatus())
            }
            if (ViewUtils.isValid(dataManager.getUserId())) {
                addProperty("source_user_id", dataManager.getUserId().toString())
            }
            // UTM values are included only once: building this payload marks them sent
            // immediately, so a later payload leaves them out whether or not the request
            // succeeded.
            if (dataManager.getUtmModel() != null && dataManager.isUtmCaptured() && !dataManager.isUtmSent()) {
                addProperty("utm_source", dataManager.getUtmModel()?.utm_source)
                addProperty("utm_medium", dataManager.getUtmModel()?.utm_medium)
                addProperty("utm_campaign", dataManager.getUtmModel()?.utm_campaign)
                dataManager.setUtmSent(true)
            }
        }
    }

    val batchId: Int
        get() = dataManager.getBatchId()

    /**
     * Logged in means the stored login mode equals AppConstants.SortOrder.MODE_LOGGED_IN's type.
     */
    fun isUserLoggedIn(): Boolean {
        return dataManager.getLoginMode() == AppConstants.SortOrder.MODE_LOGGED_IN.type
    }

    /**
     * Does nothing unless the application is a ValmeraApplication with a session tracker. The
     * tracker is reset before being started with the current access token and the given start
     * time.
     */
    fun updateSessionTrackers(sessionStartTime: Int) {
        (application as? ValmeraApplication)?.sessionTracker?.apply {
            reset()
            start(dataManager.getAccessToken(), sessionStartTime)
        }
    }

    /**
     * A new model is built on every call from the values currently stored in DataManager. The user
     * id is widened to Long.
     */
    fun buildUserBaseModel(): UserBaseModel {
        return UserBaseModel().apply {
            bio = dataManager.getUserBio()
            dob = dataManager.getUserDob()
            email = dataManager.getUserEmail()
            id = dataManager.getUserId().toLong()
            imageUrl = dataManager.getUserImageUrl()
            mobile = dataManager.getUserMobile()
            name = dataManager.getUserName()
            type = dataManager.getUserType()
            isSubAdmin = dataManager.getIsSubAdmin()
        }
    }

    /**
     * The anonymous TypeToken subclass keeps the generic list type so Gson can build
     * ArrayList<UserBaseModel>. Gson returns null for a null JSON string, leaving parents null.
     */
    fun buildStudentLoginDetails(): StudentLoginDetails {
        val studentLoginDetails = StudentLoginDetails()
        studentLoginDetails.user = buildUserBaseModel()
        studentLoginDetails.studentId = dataManager.getStudentId()
        val listType = object : TypeToken<ArrayList<UserBaseModel>>() {}
        studentLoginDetails.parents = Gson().fromJson(dataManager.getParentsJson(), listType.type)
        return studentLoginDetails
    }

    /**
     * Copies the tutor id and the premium type, expiry and status from storage onto a fresh user
     * model.
     */
    fun buildTutorLoginDetails(): TutorLoginDetails {
        val tutorLoginDetails = TutorLoginDetails()
        tutorLoginDetails.user = buildUserBaseModel()
        tutorLoginDetails.tutorId = dataManager.getTutorId()
        tutorLoginDetails.premiumType = dataManager.getPremiumType()
        tutorLoginDetails.premiumExpiry = dataManager.getPremiumExpiry()
        tutorLoginDetails.premiumStatus = dataManager.getPremiumStatus()
        return tutorLoginDetails
    }

    /**
     * The guest data from DataManager goes to the constructor, and then the user model is
     * attached.
     */
    fun buildGuestLoginDetails(): GuestLoginDetails {
        val guestLoginDetails = GuestLoginDetails(dataManager.getGuestData())
        guestLoginDetails.user = buildUserBaseModel()
        return guestLoginDetails
    }

    /**
     * Children are parsed from the stored JSON the same way as the student's parents, as
     * ArrayList<StudentBaseModel>.
     */
    fun buildParentLoginDetails(): ParentLoginDetails {
        val parentLoginDetails = ParentLoginDetails()
        parentLoginDetails.user = buildUserBaseModel()
        parentLoginDetails.parentId = dataManager.getParentId()
        val listType = object : TypeToken<ArrayList<StudentBaseModel>>() {}
        parentLoginDetails.children = Gson().fromJson(dataManager.getChildrenJson(), listType.type)
        return parentLoginDetails
    }

    fun isInternational(): Boolean {
        return ViewUtils.isOne(dataManager.getInternationalFlag())
    }

    fun isTutorVerified(): Boolean {
        return dataManager.isTutorVerified()
    }

    /**
     * No loading is posted. profileUpdateLiveData receives only success or error.
     */
    fun updateUserName(userName: String?) {
        compositeDisposable.add(
            dataManager.updateUserName(dataManager.getAccessToken(), userName)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response -> profileUpdateResult.postValue(Resource.success(response)) },
                    { err ->
                        profileUpdateResult.postValue(Resource.error(ApiError(err as? RetrofitException)))
                    }
                )
        )
    }

    /**
     * Final step of the login chain. With organisation details present, it attaches them, saves
     * the generic user details, then saves the details for the user type. After that it applies
     * organisation settings and posts toolbar items, userReady, the login details and finally the
     * org success. The concrete login class must match the user type or the cast throws
     * ClassCastException. An unmatched type skips the type-specific save.
     */
    fun applyOrgDetails(userLoginDetails: UserLoginDetails, orgDetailsResponse: OrgDetailsResponse?) {
        val details = orgDetailsResponse?.orgDetailsData?.organizationDetails
        if (details != null) {
            // Attached before any save, so every save below stores the login details together with
            // their organisation.
            userLoginDetails.organizationDetails = details
            saveUserDetails(userLoginDetails)
            val userType = userLoginDetails.user.type
            if (userType == AppConstants.UserType.TUTOR.value) {
                saveTutorDetails(userLoginDetails as TutorLoginDetails)
            } else if (userType == AppConstants.UserType.STUDENT.value) {
                saveStudentDetails(userLoginDetails as StudentLoginDetails)
            } else if (userType == AppConstants.UserType.PARENT.value) {
                saveParentDetails(userLoginDetails as ParentLoginDetails)
            } else if (userType == AppConstants.UserType.GUEST.value) {
                saveGuestDetails(userLoginDetails as GuestLoginDetails)
            }
            // Category selection is checked against the organisation details, not the user.
            handleCategorySelection(details)
            dataManager.setVoiceNotesEnabled(UserLoginDetails.parseIsVoiceNotesEnabled(details))
            dataManager.setNotificationsEnabled(UserLoginDetails.parseIsNotificationEnabled(details))
            // Toolbar items are posted before the user is marked ready.
            toolbarItems.postValue(DataWrapper(true, details.toolbarItems))
            // Overwrites any count reset earlier by resetNotificationCount.
            dataManager.setNotificationCount(UserLoginDetails.parseNotificationCount(userLoginDetails))
            saveOrgDetails(details)
            // userReady is posted before the login details and the org success, which are posted
            // last.
            userReady.postValue(true)
            this.userLoginDetails.postValue(DataWrapper(true, userLoginDetails))
            orgDetails.postValue(Resource.success(orgDetailsResponse))
        } else {
            // Without organisation details nothing is saved or posted except this error, and
            // userReady is not posted.
            orgDetails.postValue(Resource.error(ExceptionError(Exception("Error Occurred"))))
        }
    }

    /**
     * This method and every one after it up to saveUserDetails, including the showAlert and
     * isNetworkAvailable overrides, only forward to base and return its answer.
     */
    fun onOrgCodeChanged(orgCode: String?) {
        base.onOrgCodeChanged(orgCode)
    }

    fun isReviewer(): Boolean {
        return base.isReviewer()
    }

    fun isFeatureEnabled(): Boolean {
        return base.isFeatureEnabled()
    }

    fun isOfflineMode(): Boolean {
        return base.isOfflineMode()
    }

    fun getCachedOrgDetails(): OrganizationDetails? {
        return base.getCachedOrgDetails()
    }

    /**
     * Fulfils ActivityCallbacks by handing the same arguments straight back to base.
     */
    override fun showAlert(
        permType: Int?,
        title: String?,
        desc: String?,
        buttonNegative: String?,
        buttonPositive: String?
    ) {
        base.showAlert(permType, title, desc, buttonNegative, buttonPositive)
    }

    fun getUserBaseModel(): UserBaseModel {
        return base.getUserBaseModel()
    }

    fun isSubAdmin(): Boolean {
        return base.isSubAdmin()
    }

    fun logoutUser() {
        base.logoutUser()
    }

    fun clearCache() {
        base.clearCache()
    }

    fun getOrganizationDetails(): OrganizationDetails? {
        return base.getOrganizationDetails()
    }

    fun retryOrgDetails() {
        base.retryOrgDetails()
    }

    override fun isNetworkAvailable(): Boolean {
        return base.isNetworkAvailable()
    }

    /**
     * Three reporting variants follow. They differ only in which base method receives the
     * exception, bundle and event name. Event names passed here are what onRetry and onSilentRetry
     * match on.
     */
    fun reportError(e: RetrofitException?, bundle: Bundle? = null, eventName: String? = null) {
        base.reportError(e, bundle, eventName)
    }

    fun reportErrorWithBundle(e: RetrofitException?, bundle: Bundle?, eventName: String?) {
        base.reportErrorWithBundle(e, bundle, eventName)
    }

    fun reportErrorSilently(e: RetrofitException?, bundle: Bundle?, eventName: String?) {
        base.reportErrorSilently(e, bundle, eventName)
    }

    fun isAppUpdated(): Boolean {
        return base.isAppUpdated()
    }

    fun setLoadingVisible(visible: Boolean) {
        base.setLoadingVisible(visible)
    }

    /**
     * The spread operator passes the vararg on as separate arguments.
     */
    fun checkPermissions(vararg permissions: String?): Array<rebus.permissionutils.PermissionEnum> {
        return base.checkPermissions(*permissions)
    }

    fun onCourseSelected(courseId: Int?) {
        base.onCourseSelected(courseId)
    }

    fun isOnline(): Boolean {
        return base.isOnline()
    }

    /**
     * The save methods below are what applyOrgDetails calls, one per user type plus the generic
     * and organisation saves.
     */
    fun saveOrgDetails(orgDetails: OrganizationDetails) {
        base.saveOrgDetails(orgDetails)
    }

    fun saveGuestDetails(guestLoginDetails: GuestLoginDetails) {
        base.saveGuestDetails(guestLoginDetails)
    }

    fun saveParentDetails(parentLoginDetails: ParentLoginDetails) {
        base.saveParentDetails(parentLoginDetails)
    }

    fun saveStudentDetails(studentLoginDetails: StudentLoginDetails) {
        base.saveStudentDetails(studentLoginDetails)
    }

    fun saveTutorDetails(tutorLoginDetails: TutorLoginDetails) {
        base.saveTutorDetails(tutorLoginDetails)
    }

    fun saveUserDetails(userLoginDetails: UserLoginDetails) {
        base.saveUserDetails(userLoginDetails)
    }

    /**
     * Re-runs a failed request by its event name, and names not listed are ignored.
     * API_FORCE_UPDATE needs the bundle written by fetchForceUpdate, and a null bundle does
     * nothing. API_ORG_DETAILS goes through base.retryOrgDetails rather than pendingLoginDetails.
     */
    override fun onRetry(bundle: Bundle?, eventName: String?) {
        when (eventName) {
            "FETCH_WEB_ENGAGE_USER_DATA" -> fetchWebEngageData(bundle?.getString("PARAM_EVENT"))
            "API_ORG_DETAILS" -> retryOrgDetails()
            "API_USER_DETAILS" -> fetchUserDetails()
            "FETCH_BOTTOM_TABS" -> fetchBottomTabs()
            "API_FORCE_UPDATE" -> if (bundle != null) {
                // Reads back the PARAM_ORG_CODE and PARAM_VERSION_NAME keys that fetchForceUpdate
                // stored.
                fetchForceUpdate(
                    bundle.getString("PARAM_ORG_CODE"),
                    bundle.getString("PARAM_VERSION_NAME")
                )
            }
        }
    }

    /**
     * Not an override. It handles four event names, and the bundle is never read.
     */
    fun onSilentRetry(bundle: Bundle?, eventName: String?) {
        when (eventName) {
            "API_USER_DETAILS" -> fetchUserDetails()
            "API_ORG_DETAILS" -> {
                // For example, after fetchOrgDetails failed with details D, this repeats
                // fetchOrgDetails(D). If that request never failed in this instance,
                // base.retryOrgDetails runs instead.
                pendingLoginDetails?.let { fetchOrgDetails(it) } ?: retryOrgDetails()
            }
            "FETCH_ROADBLOCKS" -> fetchRoadblocks()
            "FETCH_BOTTOM_TABS" -> fetchBottomTabs()
        }
    }

    /**
     * Sends the org code and app version without an access token. Success wraps the server's
     * forceUpdate model with the flag true. Failure posts the flag false with null, and reports
     * the error with both values in a bundle so onRetry can repeat the call.
     */
    fun fetchForceUpdate(orgCode: String?, appVersion: String?) {
        compositeDisposable.add(
            dataManager.checkForceUpdate(orgCode, appVersion)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->
                        try {
                            // The try catches exceptions thrown while reading response.forceUpdate
                            // or posting it, and only prints the stack trace.
                            forceUpdate.postValue(DataWrapper(true, response.forceUpdate))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    },
                    { err ->
                        val bundle = Bundle().apply {
                            putString("PARAM_ORG_CODE", orgCode)
                            putString("PARAM_VERSION_NAME", appVersion)
                        }
                        // Posted before reporting, so observers see the failure even if reporting
                        // leads to a retry.
                        forceUpdate.postValue(DataWrapper(false, null))
                        reportErrorWithBundle(err as? RetrofitException, bundle, "API_FORCE_UPDATE")
                    }
                )
        )
    }

    /**
     * Navigates only when the response carries a deeplink. Progress is hidden either way.
     */
    private fun handleGraphResponse(context: Context, response: FetchStoreTabsResponseModel) {
        response.data?.deeplink?.let {
            DeeplinkNavigator.navigate(context, it)
        }
        base.showProgress(false)
    }

    /**
     * GRAPH failures only hide the progress that handleDeeplink showed.
     */
    private fun handleGraphError(err: Throwable?) {
        base.showProgress(false)
    }

    /**
     * Runs on the io scheduler, as set by syncOfflineData. A null list is skipped, and otherwise
     * the list goes to OfflineSyncHelper with false and null as the last two arguments.
     */
    private fun handleOfflineSyncResponse(
        offlineDownloadManager: OfflineDownloadManager?,
        entities: List<*>?
    ) {
        if (entities != null) {
            println("Response Offline Sync")
            OfflineSyncHelper.syncOfflineList(dataManager, offlineDownloadManager, entities, false, null)
        }
    }

    /**
     * The response handlers for DELETE, PUT, POST and GET below all hide progress and toast the
     * server message. Their error handlers only hide progress.
     */
    private fun handleDeleteResponse(response: BaseResponseModel) {
        base.showProgress(false)
        base.showToast(response.message)
    }

    private fun handleDeleteError(err: Throwable?) {
        base.showProgress(false)
    }

    private fun handlePutResponse(response: BaseResponseModel) {
        base.showProgress(false)
        base.showToast(response.message)
    }

    private fun handlePutError(err: Throwable?) {
        base.showProgress(false)
    }

    private fun handlePostResponse(response: BaseResponseModel) {
        base.showProgress(false)
        base.showToast(response.message)
    }

    private fun handlePostError(err: Throwable?) {
        base.showProgress(false)
    }

    private fun handleGetResponse(response: BaseResponseModel) {
        base.showProgress(false)
        base.showToast(response.message)
    }

    private fun handleGetError(err: Throwable?) {
        base.showProgress(false)
    }

    /**
     * A named companion object with no members, referenced as
     * HomeScreensViewModel.HomeScreensCompanion.
     */
    companion object HomeScreensCompanion
}
