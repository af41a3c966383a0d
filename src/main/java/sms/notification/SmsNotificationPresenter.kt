/*
 * Sends SMS notification create and edit requests and SMS count requests for an
 * SmsNotificationView. Each is an Rx call run on the io scheduler, delivered on the ui scheduler
 * and added to the shared CompositeDisposable. Create and edit show loading first; on success they
 * hide it, toast the sent message and call onSuccess. On failure the raw arguments go into a
 * Bundle, which is passed with a tag to handleApiError. onRetry reads those tags and bundles back
 * and calls the same method again, so the keys written on error must match the ones read there.
 */
package sms.notification

import android.os.Bundle
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.sms.SmsCountModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import co.valmera.app.data.DataManager
import io.reactivex.disposables.CompositeDisposable
import co.valmera.app.utils.SchedulerProvider
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class SmsNotificationPresenter<V : SmsNotificationView> @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) :
    BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), SmsNotificationContract<V> {

    override fun createNotification(notificationData: String?) {
        getMvpView().showLoading()
        // parseJson runs here on the calling thread while the request is built, before subscribeOn
        // applies, so malformed JSON makes Gson throw from createNotification itself rather than
        // reaching onCreateError.
        getCompositeDisposable().add(getDataManager().createSmsNotification(getDataManager().getAccessToken(), parseJson(notificationData)).subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe(
                { onCreateSuccess(it) },
                { onCreateError(notificationData, it) }
            )
        )
    }

    private fun onCreateSuccess(response: BaseResponseModel?) {
        getMvpView().hideLoading()
        getMvpView().showToast(ValmeraApplication.context.getString(R.string.sent_successfully))
        getMvpView().onSuccess()
    }

    private fun onCreateError(notificationData: String?, throwable: Throwable) {
        getMvpView().hideLoading()
        val bundle = Bundle()
        // The unparsed string is kept, so a retry parses it again.
        bundle.putString(PARAM_NOTIFICATION_DATA, notificationData)
        handleApiError(throwable as? RetrofitException, bundle, API_CREATE_NOTIFICATION)
    }

    /**
     * A null string gives an empty JsonObject; otherwise Gson parses the whole string as one JSON
     * object.
     */
    fun parseJson(notificationData: String?): JsonObject {
        return if (notificationData != null) Gson().fromJson(
            notificationData,
            JsonObject::class.java
        ) else JsonObject()
    }

    override fun editNotification(notificationData: String?, notificationId: String?) {
        getMvpView().showLoading()
        // Same flow as createNotification, with the id passed through unchecked; parsing also
        // happens here on the calling thread.
        getCompositeDisposable().add(getDataManager().editSmsNotification(getDataManager().getAccessToken(), notificationId, parseJson(notificationData))
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe(
                { onEditSuccess(it) },
                { onEditError(notificationData, notificationId, it) }
            )
        )
    }

    private fun onEditSuccess(response: BaseResponseModel?) {
        getMvpView().hideLoading()
        getMvpView().showToast(ValmeraApplication.context.getString(R.string.sent_successfully))
        getMvpView().onSuccess()
    }

    private fun onEditError(notificationData: String?, notificationId: String?, throwable: Throwable) {
        getMvpView().hideLoading()
        val bundle = Bundle()
        bundle.putString(PARAM_NOTIFICATION_DATA, notificationData)
        // Both the data and the id are stored, since onRetry needs both to repeat the edit.
        bundle.putString(PARAM_NOTIFICATION_ID, notificationId)
        handleApiError(throwable as? RetrofitException, bundle, API_EDIT_NOTIFICATION)
    }

    override fun fetchSmsCount(message: String?, type: String) {
        // Unlike create and edit, this method shows no loading before the request.
        getCompositeDisposable().add(getDataManager().getSmsCount(getDataManager().getAccessToken(), buildSmsCountRequest(message, type))
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe(
                { onSmsCountLoaded(it) },
                { onSmsCountError(message, type, it) }
            )
        )
    }

    /**
     * A null or blank message leaves out the "message" key. The type is always sent upper-cased in
     * the root locale, so "transactional" becomes "TRANSACTIONAL".
     */
    fun buildSmsCountRequest(message: String?, type: String): JsonObject {
        val payload = JsonObject()
        if (!message.isNullOrBlank()) {
            payload.addProperty("message", message)
        }
        payload.addProperty("type", type.uppercase(Locale.ROOT))
        return payload
    }

    private fun onSmsCountLoaded(response: SmsCountModel) {
        // Results that arrive after the view has detached are dropped.
        if (!isViewAttached()) {
            return
        }
        getMvpView().hideLoading()
        val smsCount = response.smsCountDetailModel
        // A response with no detail model hides loading but shows no count.
        if (smsCount != null) {
            getMvpView().showSmsCount(smsCount)
        }
    }

    private fun onSmsCountError(message: String?, type: String, throwable: Throwable) {
        if (!isViewAttached()) {
            return
        }
        getMvpView().hideLoading()
        val bundle = Bundle()
        // The message and type are stored in the bundle under their own keys.
        bundle.putString(PARAM_MESSAGE, message)
        bundle.putString(PARAM_MESSAGE_TYPE, type)
        handleApiError(throwable as? RetrofitException, bundle, API_SMS_COUNT)
    }

    /**
     * Compares with the current time at the moment of the call; a time equal to now, to the
     * millisecond, is not in the past because before is strict.
     */
    override fun isDateInPast(dateTimeCalendar: Calendar): Boolean = dateTimeCalendar.time.before(Calendar.getInstance().time)

    // Repeats the failed request named by tag with the arguments kept in bundle
    override fun onRetry(bundle: Bundle?, tag: String?) {
        // Only the create and edit tags are repeated; any other tag, or a null tag, does nothing.
        if (tag == API_CREATE_NOTIFICATION) {
            createNotification(bundle?.getString(PARAM_NOTIFICATION_DATA))
        } else if (tag == API_EDIT_NOTIFICATION) {
            editNotification(
                bundle?.getString(PARAM_NOTIFICATION_DATA),
                bundle!!.getString(PARAM_NOTIFICATION_ID)
            )
        }
    }

    /**
     * The PARAM values are Bundle keys for the saved request arguments, and the API values are the
     * tags that onRetry uses to tell requests apart.
     */
    companion object {
        private const val PARAM_NOTIFICATION_DATA = "PARAM_NOTIFICATION_DATA"
        private const val PARAM_NOTIFICATION_ID = "PARAM_NOTIFICATION_ID"
        private const val PARAM_MESSAGE = "param_message"
        private const val PARAM_MESSAGE_TYPE = "param_message_type"
        private const val API_CREATE_NOTIFICATION = "API_CREATE_NOTIFICATION"
        private const val API_EDIT_NOTIFICATION = "API_EDIT_NOTIFICATION"
        private const val API_SMS_COUNT = "API_SMS_COUNT"
    }
}
