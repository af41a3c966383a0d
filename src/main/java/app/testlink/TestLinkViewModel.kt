/*
 * Fetches test link data and refreshes the access token, publishing results through two LiveData
 * fields. Both requests run on the io scheduler, deliver on the ui scheduler, and are held in
 * compositeDisposable, which onCleared disposes. A refresh stores the new token and expiry in
 * DataManager, passes the token to DeeplinkNavigator, and posts it to tokenLiveData; a failed
 * refresh posts an empty string instead. fetchTestLink posts only successful results. Error and
 * state-restore callbacks go to the injected BaseCallbacks.
 */
package app.testlink

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.mvp.ActivityCallbacks
import co.valmera.app.data.model.base.AuthTokenModel
import co.valmera.app.data.model.student.TestLinkModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseCallbacks
import co.valmera.app.utils.AppConstants
import co.valmera.app.data.DataManager
import helpers.DeeplinkNavigator
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import co.valmera.app.utils.SchedulerProvider
import javax.inject.Inject

class TestLinkViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseCallbacks
) : ViewModel(), ActivityCallbacks {
    val testLinkLiveData = MutableLiveData<TestLinkModel>()

    val tokenLiveData = MutableLiveData<String>()

    fun getAccessToken(): String? = dataManager.accessToken

    /**
     * True only when the stored loginMode equals MODE_LOGGED_IN's type.
     */
    fun isUserLoggedIn(): Boolean = dataManager.loginMode == AppConstants.SortOrder.MODE_LOGGED_IN.type

    fun refreshToken(orgId: Int) {
        compositeDisposable.add(
            dataManager.refreshToken(buildRefreshTokenRequest(orgId))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    onRefreshTokenSuccess(it)
                }, {
                    onRefreshTokenError(it)
                })
        )
    }

    private fun onRefreshTokenSuccess(model: AuthTokenModel) {
        dataManager.setAccessToken(model.authToken.token)
        dataManager.setAccessTokenExpiryTime(model.authToken.tokenExpiryTime)
        // Uses the token read back from DataManager, and skips the call when that value is null.
        dataManager.accessToken?.let { DeeplinkNavigator.setAccessToken(it) }
        tokenLiveData.value = dataManager.accessToken
    }

    private fun onRefreshTokenError(error: Throwable) {
        // Observers get an empty string on failure; the throwable itself is not passed on.
        tokenLiveData.value = ""
    }

    /**
     * Builds the refresh body from the stored refresh token and the given orgId. For example,
     * orgId 12 gives {"refreshToken": <stored value>, "orgId": 12}.
     */
    fun buildRefreshTokenRequest(orgId: Int): JsonObject {
        return JsonObject().apply {
            addProperty("refreshToken", dataManager.refreshToken)
            addProperty("orgId", orgId)
        }
    }

    /**
     * Reads the access token from DataManager when called, so a token refresh must finish first
     * for the new token to be used here.
     */
    fun fetchTestLink(orgCode: Int) {
        compositeDisposable.add(
            dataManager.getLinkData(dataManager.accessToken, orgCode)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    onTestLinkSuccess(it)
                }, {
                    onTestLinkError(it)
                })
        )
    }

    private fun onTestLinkSuccess(model: TestLinkModel) {
        testLinkLiveData.value = model
    }

    private fun onTestLinkError(throwable: Throwable?) {
        // Errors are ignored.
    }

    override fun onCleared() {
        // After dispose, RxJava's CompositeDisposable disposes anything added later at once, so no
        // request started afterwards delivers a result.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
        super.onCleared()
    }

    override fun handleError(error: RetrofitException?, extras: Bundle?, rawData: String?) {
        base.handleError(error, extras, rawData)
    }

    override fun restoreState(extras: Bundle?, rawData: String?) {
        base.restoreState(extras, rawData)
    }
}
