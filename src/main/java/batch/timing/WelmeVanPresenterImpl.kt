/*
 * Loads a batch's class timings for a given day and deletes classes, moving the attached view
 * through progress, results and errors. Each request runs on the io scheduler and is observed on
 * the ui scheduler, and its subscription is added to compositeDisposable. The success and error
 * handlers return early when no view is attached. Fetched timings are stored and then read back by
 * the view through getTimings after showTimings. On failure, the request's arguments are packed
 * into a Bundle under a tag and passed to handleApiError; onRetry uses that tag and bundle to
 * issue the same call again.
 */
package batch.timing

import android.os.Bundle
import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.batch.welmevan.WelmeVanModel
import co.valmera.app.data.model.batch.overview.Timing
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants
import di.payment.ViewUtils
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class WelmeVanPresenterImpl<V : WelmeVanView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), WelmeVanPresenter<V> {

    /**
     * Starts empty. It is replaced only when a fetch returns at least one timing, so an empty
     * result or an error leaves the earlier timings in place.
     */
    private var timings: ArrayList<Timing> = ArrayList()

    /**
     * The response body is not read. A successful delete only hides the delete progress and
     * reports success.
     */
    private fun onDeleteClassResponse(baseResponseModel: BaseResponseModel) {
        if (!isViewAttached) {
            return
        }

        mvpView.hideDeleteProgress()
        mvpView.showDeleteSuccess()
    }

    /**
     * The key PARAM_CLASS_ID and the tag DELETE_CLASS_API must match what onRetry reads. Errors
     * that are not a RetrofitException reach handleApiError as null.
     */
    private fun onDeleteClassError(classId: Int, throwable: Throwable) {
        if (!isViewAttached) return

        val bundle = Bundle().apply {
            putInt("PARAM_CLASS_ID", classId)
        }

        handleApiError(
            throwable as? RetrofitException,
            bundle,
            "DELETE_CLASS_API"
        )

        mvpView.hideDeleteProgress()
    }

    /**
     * A list with at least one timing replaces the stored timings and is shown. Null data, a null
     * list or an empty list shows the empty state instead. Progress is dismissed in every case.
     */
    private fun onFetchTimingResponse(welmeVanModel: WelmeVanModel) {
        if (!isViewAttached) {
            return
        }
        if (welmeVanModel.data?.timings != null && welmeVanModel.data?.timings!!.size != 0) {
            this.timings =
                (if (welmeVanModel.data?.timings != null) welmeVanModel.data?.timings else ArrayList())!!
            mvpView.showTimings()
        } else {
            mvpView.showNoTimings()
        }
        mvpView.dismissProgress()
    }

    /**
     * Shows the empty state before handling the error. The day and batch id are stored under the
     * keys that onRetry reads for the FETCH_CLASS_TIMING tag.
     */
    private fun onFetchTimingError(day: Int, batchId: Int, throwable: Throwable) {
        if (!isViewAttached) return

        mvpView.showNoTimings()

        val bundle = Bundle().apply {
            putInt("PARAM_DAY", day)
            putInt("PARAM_BATCH_ID", batchId)
        }

        handleApiError(
            throwable as? RetrofitException,
            bundle,
            "FETCH_CLASS_TIMING"
        )

        mvpView.dismissProgress()
    }

    /**
     * Sends the class id together with the stored access token. Its outcome is routed to
     * onDeleteClassResponse or onDeleteClassError.
     */
    override fun deleteClass(classId: Int) {
        // show progress for the delete call
        mvpView.showDeleteProgress()

        compositeDisposable.add(
            dataManager.deleteClass(
                dataManager.getAccessToken(),
                classId
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->
                        onDeleteClassResponse(response)
                    },
                    { throwable ->
                        onDeleteClassError(classId, throwable)
                    }
                )
        )
    }

    override fun getTimings(): ArrayList<Timing> {
        return timings
    }

    /**
     * True only when the stored user type equals the TUTOR value.
     */
    override fun isTutor(): Boolean = dataManager.getUserType() == AppConstants.UserType.TUTOR.value

    /**
     * Built fresh on every read: the first argument is null and the second is the stored user id.
     */
    override val user: NameId
        get() = NameId(null, dataManager.getUserId())

    override val tutor: NameId
        get() = NameId(null, dataManager.getPreferences().getTutorId())

    /**
     * Compares the given id with the stored user id.
     */
    override fun isCurrentUser(userId: Int): Boolean {
        return userId == dataManager.getUserId()
    }

    /**
     * When ViewUtils.isInvalid flags either the day or the batch id, nothing happens: no progress
     * is shown and no request is made.
     */
    override fun fetchClassTiming(day: Int, batchId: Int) {
        if (!ViewUtils.isInvalid(day) && !ViewUtils.isInvalid(batchId)) {

            // show progress while fetching the timings
            mvpView.showProgress()

            compositeDisposable.add(
                dataManager.fetchBatchTimings(
                    dataManager.getAccessToken(),
                    batchId,
                    day
                )
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                        { response ->
                            onFetchTimingResponse(response)
                        },
                        { throwable ->
                            onFetchTimingError(day, batchId, throwable)
                        }
                    )
            )
        }
    }

    /**
     * The tag selects which call to repeat, and any other tag is ignored. A missing key yields -1,
     * and a null bundle yields AppConstants.YesNo.INVALID.value.
     */
    override fun onRetry(bundle: Bundle?, tag: String?) {
        when (tag) {

            "FETCH_CLASS_TIMING" -> {
                fetchClassTiming(
                    bundle?.getInt("PARAM_DAY", -1)
                        ?: AppConstants.YesNo.INVALID.value,
                    bundle?.getInt("PARAM_BATCH_ID", -1)
                        ?: AppConstants.YesNo.INVALID.value
                )
            }

            "DELETE_CLASS_API" -> {
                deleteClass(
                    bundle?.getInt("PARAM_CLASS_ID", -1)
                        ?: AppConstants.YesNo.INVALID.value
                )
            }
        }
    }

    companion object
}
