/*
 * Carries out the settings screen's actions. The three notification updates and device removal
 * each send a JSON body through DataManager on the io scheduler and handle the result on the ui
 * scheduler. On success the chosen value is saved locally as a YesNo value and a message is shown.
 * On failure the view is told, and a RetrofitException goes to handleApiError with the same api
 * code and bundle keys that onRetry reads to repeat the call. Every callback first checks
 * isViewAttached, as results can arrive after the view has detached.
 */
package app.settings.mvp

import android.os.Bundle
import android.text.TextUtils
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants
import co.hodor.lcvsw.R
import co.valmera.app.data.DataManager
import javax.inject.Inject
import com.google.gson.JsonObject as j_2
import io.reactivex.disposables.CompositeDisposable as a_2
import co.valmera.app.utils.SchedulerProvider

/**
 * Subscriptions are added to the CompositeDisposable handed up to BasePresenter.
 */
class SettingsPresenterImpl<V : SettingsView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: a_2
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), SettingsPresenter<V> {

    private fun onRemoveDeviceError(e: Throwable) {
        if (!isViewAttached)
            return

        mvpView.hideLoading()
        // Only a RetrofitException reaches handleApiError, with a null bundle since onRetry needs
        // none for API_REMOVE_DEVICE; any other error just hides the loading state.
        if (e is RetrofitException) {
            handleApiError(e, null, "API_REMOVE_DEVICE")
        }
    }

    /**
     * The response body is not read; reaching this callback is what counts as success.
     */
    private fun onEmailSettingSuccess(isEmailEnabled: Boolean, baseResponseModel: BaseResponseModel) {
        if (!isViewAttached)
            return

        mvpView.hideLoading()
        // Saved only after the server accepts the change, so isEmailEnabled keeps the old value
        // when the request fails.
        saveEmailSetting(isEmailEnabled)
        mvpView.showMessage(R.string.email_settings_updated)
    }

    private fun onEmailSettingError(isEmailEnabled: Boolean, e: Throwable) {
        if (!isViewAttached)
            return

        mvpView.hideLoading()
        mvpView.onEmailSettingError()

        // The requested value is kept for onRetry, e.g. PARAM_EMAIL_ON true makes a retry call
        // updateEmailNotification(true).
        val bundle = Bundle()
        bundle.putBoolean("PARAM_EMAIL_ON", isEmailEnabled)
        if (e is RetrofitException) {
            this.handleApiError(e, bundle, "API_EMAIL_SETTING")
        }
    }

    private fun onGroupStudySettingSuccess(isGroupStudyEnabled: Boolean, baseResponseModel: BaseResponseModel) {
        if (!isViewAttached)
            return

        mvpView.hideLoading()
        // Same order as for email: save locally only after success, then confirm with a message.
        saveGroupStudySetting(isGroupStudyEnabled)
        mvpView.showMessage(R.string.settings_updated)
    }

    private fun onGroupStudySettingError(isGroupStudyEnabled: Boolean, e: Throwable) {
        if (!isViewAttached)
            return

        mvpView.hideLoading()
        mvpView.onGroupStudySettingError()
        val bundle = Bundle()
        // Read back by onRetry under API_GROUP_STUDY_SETTING to resend the same choice.
        bundle.putBoolean("PARAM_GROUP_STUDY", isGroupStudyEnabled)
        if (e is RetrofitException) {
            handleApiError(e, bundle, "API_GROUP_STUDY_SETTING")
        }
    }

    private fun onSmsSettingSuccess(isSmsEnabled: Boolean, baseResponseModel: BaseResponseModel) {
        if (!isViewAttached)
            return

        mvpView.hideLoading()
        saveSmsSetting(isSmsEnabled)
        mvpView.showMessage(R.string.sms_settings_updated)
    }

    private fun onSmsSettingError(isSmsEnabled: Boolean, e: Throwable) {
        if (!isViewAttached)
            return

        mvpView.hideLoading()
        mvpView.onSmsSettingError()
        val bundle = Bundle()
        // Read back by onRetry under API_SMS_SETTING.
        bundle.putBoolean("PARAM_SMS_ON", isSmsEnabled)
        if (e is RetrofitException) {
            handleApiError(e, bundle, "API_SMS_SETTING")
        }
    }

    private fun onRemoveDeviceSuccess(baseResponseModel: BaseResponseModel) {
        if (!isViewAttached)
            return

        mvpView.hideLoading()
        // Unlike the setting callbacks, nothing is stored locally on success.
        mvpView.onDeviceRemoved()
    }

    /**
     * Writes the preference straight to DataManager with no network call, unlike
     * updateGroupStudyNotification.
     */
    override fun setGroupStudyPreference(isEnabled: Boolean) {
        dataManager.setGroupStudyPreference(isEnabled)
    }

    override fun isGroupStudyEnabled(): Boolean {
        return dataManager.isGroupStudyEnabled()
    }

    override fun setEmailPreference(isEnabled: Boolean) {
        dataManager.setEmailPreference(isEnabled)
    }

    /**
     * Stores YES or NO; isEmailEnabled compares against YES.value, so both must use the same YesNo
     * values.
     */
    fun saveEmailSetting(isEnabled: Boolean) {
        if (isEnabled) {
            dataManager.setEmailNotification(AppConstants.YesNo.YES.value)
        } else {
            dataManager.setEmailNotification(AppConstants.YesNo.NO.value)
        }
    }

    fun saveGroupStudySetting(isEnabled: Boolean) {
        if (isEnabled) {
            dataManager.setGroupStudyNotification(AppConstants.YesNo.YES.value)
        } else {
            dataManager.setGroupStudyNotification(AppConstants.YesNo.NO.value)
        }
    }

    fun saveSmsSetting(isEnabled: Boolean) {
        if (isEnabled) {
            dataManager.setSmsNotification(AppConstants.YesNo.YES.value)
        } else {
            dataManager.setSmsNotification(AppConstants.YesNo.NO.value)
        }
    }


    override fun removeDevice() {
        val fcmId = dataManager.getDeviceToken()
        // The token is read afresh on each call, including a retry from onRetry.
        if (!TextUtils.isEmpty(fcmId)) {
            // With an empty device token there is no device to remove, so no request is made.
            mvpView.showLoading()
            // The body carries the token with isActive 0 for the current user id.
            compositeDisposable.add(dataManager.removeDevice(dataManager.getUserId(), buildRequestBody(fcmId, false))
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ this.onRemoveDeviceSuccess(it) }
                    ) { this.onRemoveDeviceError(it) })
        }
    }

    override fun isEmailEnabled(): Boolean {
        // Any stored value other than YES counts as disabled.
        return dataManager.getEmailNotification() == AppConstants.YesNo.YES.value
    }

    override fun isEmailAvailable(): Boolean {
        return dataManager.isEmailAvailable()
    }

    override fun updateEmailNotification(isEmailEnabled: Boolean) {
        // Both callbacks call hideLoading, but only while the view is still attached.
        mvpView.showLoading()
        compositeDisposable.add(
            dataManager.updateSettings(dataManager.userId, buildEmailRequest(isEmailEnabled))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ this.onEmailSettingSuccess(isEmailEnabled, it) },
                    { this.onEmailSettingError(isEmailEnabled, it) }))
    }

    override fun isSmsEnabled(): Boolean {
        return dataManager.getSmsNotification() == AppConstants.YesNo.YES.value
    }

    /**
     * Sends {"sms":1} or {"sms":0} and saves the value only on success.
     */
    override fun updateSmsNotification(isEnabled: Boolean) {
        mvpView.showLoading()
        compositeDisposable.add(
            dataManager.updateSettings(dataManager.userId, buildSmsRequest(isEnabled))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ this.onSmsSettingSuccess(isEnabled, it) },
                    { this.onSmsSettingError(isEnabled, it) }))
    }

    override fun getUserRole(): Int {
        return dataManager.getUserRole()
    }

    /**
     * Group study follows the same request, save and retry path as email and SMS.
     */
    override fun updateGroupStudyNotification(enable: Boolean) {
        mvpView.showLoading()
        compositeDisposable.add(
            dataManager.updateSettings(dataManager.userId, buildGroupStudyRequest(enable))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ this.onGroupStudySettingSuccess(enable, it) },
                    { this.onGroupStudySettingError(enable, it) }))
    }


    fun buildEmailRequest(isEnabled: Boolean): j_2 {
        val jsonPayload = j_2()
        // The server gets 1 or 0, e.g. true gives {"email":1}.
        jsonPayload.addProperty("email", if (isEnabled) 1 else 0)
        return jsonPayload
    }

    fun buildGroupStudyRequest(isEnabled: Boolean): j_2 {
        val jsonPayload = j_2()
        // Same 1 or 0 encoding under the isGroupStudyEnabled key.
        jsonPayload.addProperty("isGroupStudyEnabled", if (isEnabled) 1 else 0)
        return jsonPayload
    }

    /** The device to sign out of notifications: its push token and whether it stays active. */
    private fun buildRequestBody(fcmId: String?, isActive: Boolean): j_2 {
        val jsonPayload = j_2()
        jsonPayload.addProperty("deviceToken", fcmId)
        jsonPayload.addProperty("isActive", if (isActive) 1 else 0)
        return jsonPayload
    }

    fun buildSmsRequest(isEnabled: Boolean): j_2 {
        val jsonPayload = j_2()
        jsonPayload.addProperty("sms", if (isEnabled) 1 else 0)
        return jsonPayload
    }

    // Repeats the failed request identified by apiCode with the values saved in the bundle
    override fun onRetry(bundle: Bundle?, apiCode: String?) {
        // A null or unknown apiCode does nothing; the three setting codes read the bundle with !!,
        // so they need the bundle their error handler built.
        apiCode?.let {
            when (it) {
                "API_EMAIL_SETTING" -> {
                    updateEmailNotification(bundle!!.getBoolean("PARAM_EMAIL_ON"))
                }

                "API_REMOVE_DEVICE" -> {
                    removeDevice()
                }

                "API_GROUP_STUDY_SETTING" -> {
                    updateGroupStudyNotification(bundle!!.getBoolean("PARAM_GROUP_STUDY"))
                }

                "API_SMS_SETTING" -> {
                    updateSmsNotification(bundle!!.getBoolean("PARAM_SMS_ON"))
                }
            }
        }
    }
}
