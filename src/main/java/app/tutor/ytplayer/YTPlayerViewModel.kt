/*
 * Backs a YouTube player screen. It reruns the device integrity check from a stored response when
 * org settings allow it, exposes the access token and the course feature flag, and posts
 * watch-time analytics. ActivityCallbacks calls are delegated to the injected base. Analytics run
 * on a GlobalScope IO coroutine, so a post can finish after this ViewModel is cleared.
 */
package app.tutor.ytplayer

import androidx.lifecycle.ViewModel
import app.mvp.ActivityCallbacks
import co.valmera.app.ValmeraApplication
import co.valmera.app.ui.base.BaseCallbacks
import co.valmera.app.data.DataManager
import extensions.isFeatureEnabled
import extensions.isTrue
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import co.valmera.app.utils.SchedulerProvider
import integrity.SafetyNetHelper
import utils.logException

class YTPlayerViewModel @Inject constructor(
    val dataManager: DataManager,
    compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseCallbacks
) :
    ViewModel(), ActivityCallbacks by base {

    fun validateSafetyNet() {
        // Returns at once when the application holds no stored integrity response. Otherwise the
        // check reruns only when safetyNetRetryEnabled passes isTrue, with null apiKey, nonce and
        // projectId sent as empty strings.
        val response = ValmeraApplication.instance.safetyNetResponse ?: return
        val orgSettingsResponse = dataManager.getOrgSettings()
        if (orgSettingsResponse?.data?.safetyNetRetryEnabled.isTrue()) {
            SafetyNetHelper.verifyDeviceIntegrity(
                dataManager,
                response.apiKey.orEmpty(),
                response.nonce.orEmpty(),
                response.isPlayIntegrityOn,
                response.projectId.orEmpty()
            )
        }
    }

    fun getAccessToken() = dataManager.getAccessToken()

    /**
     * duration is stored as a string, so time 42 gives "42". org.json's put removes the key for a
     * null value, so a null videoId, source or sourceId leaves that field out.
     */
    fun buildVideoAnalyticsJson(time: Long, videoId: String?, source: String?, sourceId: String?): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("source", source)
        jsonObject.put("sourceId", sourceId)
        jsonObject.put("videoId", videoId)
        jsonObject.put("duration", time.toString())
        return jsonObject
    }

    fun isCourseFeatureEnabled(): Boolean =
        isFeatureEnabled(dataManager.getCourseFeatureFlag())

    fun sendYoutubeAnalyticsData(time: Long, videoId: String?, source: String?, sourceId: String?) {
        // Zero or negative times are dropped without making any request.
        if (time > 0) {
            GlobalScope.launch(Dispatchers.IO) {
                // Any Exception from reading the token, building the JSON or posting is logged and
                // swallowed, so a failed post is neither retried nor reported to the caller.
                try {
                    val token = dataManager.getToken()

                    val jsonObject = buildVideoAnalyticsJson(time, videoId, source, sourceId)

                    dataManager.postYoutubeAnalytics(token, jsonObject)
                } catch (ex: Exception) {
                    ex.logException()
                }
            }
        }
    }
}
