/*
 * Sends a course recommendation and reports the result. sendRecommendation builds a JSON body,
 * posts it on the io scheduler and handles the reply on the ui scheduler. On success the server's
 * message is shown and the dialog is dismissed. On a RetrofitException other than 406, every
 * argument is saved in a Bundle under API_REC_COURSE, and onRetry rebuilds the same call from that
 * Bundle.
 */
package recommend

import android.os.Bundle

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.videostore.recommendCourse.RecommendUser
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter

import com.google.gson.Gson
import com.google.gson.JsonObject

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class RecommendPresenterImpl<V : RecommendView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
    RecommendPresenter<V> {
    override fun sendRecommendation(
        id: Int,
        title: String,
        text: String,
        sendSMS: Boolean,
        recipients: ArrayList<RecommendUser>?
    ) {
        val accessToken = dataManager.accessToken
        // With null recipients no body is built, and params reaches dataManager as null.
        val params = recipients?.run {
            buildRecommendParams(id, title, text, sendSMS, this)
        }

        compositeDisposable.add(dataManager.sendRecommendation(accessToken, params)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                {
                    onSendSuccess(it)
                }, {
                    onSendError(id, title, text, sendSMS, recipients, it)
                }
            ))
    }

    /**
     * sendSMS is sent as 1 or 0. studentIds is added only when id is not -1; each id goes through
     * toInt and null ids are dropped, so ids 4, null and 9 give [4, 9].
     */
    fun buildRecommendParams(
        id: Int, title: String, text: String, sendSMS: Boolean, recipients: ArrayList<RecommendUser>
    ) = JsonObject().apply {
        addProperty("courseId", id)
        addProperty("title", title)
        addProperty("message", text)
        addProperty("sendSMS", if (sendSMS) 1 else 0)

        if (id != -1) {
            val gson = Gson()

            add("studentIds", gson.toJsonTree(recipients.mapNotNull { it.id?.toInt() }, RecommendIdListType().type).asJsonArray)
        }

    }

    /**
     * Returns early if the view has detached; otherwise shows model.message and closes the dialog.
     */
    private fun onSendSuccess(model: BaseResponseModel) {
        if (!isViewAttached) return
        mvpView.hideLoading()

        val message = model.message
        mvpView.showMessage(message)
        mvpView.dismissDialog()
    }

    private fun onSendError(
        id: Int,
        title: String,
        text: String,
        sendSMS: Boolean,
        recipients: ArrayList<RecommendUser>?,
        it: Throwable
    ) {
        if (!isViewAttached) return
        mvpView.hideLoading()
        // Any failure that is not a RetrofitException becomes null here, so neither branch below
        // runs and only loading is hidden.
        val e = it as? RetrofitException

        // A 406 shows the server's message and skips retry; other failures offer a retry.
        if (e?.statusCode() == 406) {
            e?.errorMessage?.run { mvpView.showError(this) }
        } else if (e != null) {
            // Every argument is stored so that onRetry can resend the same request; recipients go
            // in as a parcelable list.
            val bundle = Bundle().apply {
                putInt(PARAM_ID, id)
                putString(PARAM_TITLE, title)
                putString(PARAM_TEXT, text)
                putBoolean(PARAM_SEND_SMS, sendSMS)
                putParcelableArrayList(PARAM_LIST, recipients)
            }
            handleApiError(e, bundle, API_REC_COURSE)
        }

    }

    /**
     * Missing values fall back to -1, empty strings and false. An id of -1 makes
     * buildRecommendParams leave out studentIds.
     */
    override fun onRetry(bundle: Bundle?, tag: String?) {
        when (tag) {
            API_REC_COURSE -> {
                bundle?.run {
                    sendRecommendation(
                        getInt(PARAM_ID, -1),
                        getString(PARAM_TITLE, ""),
                        getString(PARAM_TEXT, ""),
                        getBoolean(PARAM_SEND_SMS),
                        getParcelableArrayList(PARAM_LIST)
                    )
                }

            }
        }
    }

    /**
     * The PARAM_ keys name the retry Bundle entries; API_REC_COURSE is the tag that onRetry
     * matches.
     */
    companion object {
        private const val PARAM_ID = "PARAM_COURSE_ID"
        private const val PARAM_TITLE = "PARAM_TITLE"
        private const val PARAM_TEXT = "PARAM_TEXT"
        private const val PARAM_SEND_SMS = "PARAM_SEND_SMS"
        private const val PARAM_LIST = "PARAM_LIST"
        private const val API_REC_COURSE = "API_REC_COURSE"
    }
}
