/*
 * Drives a batch screen: it checks the signed-in user's kind, loads one batch's progress and the
 * organisation's offline batches, and sends enrol, remove, batch-request and active-status calls
 * through DataManager with the stored access token. Each call runs on the io scheduler, delivers
 * on the ui scheduler and is added to the shared CompositeDisposable. Callbacks check
 * isViewAttached first, since the view can go away while a request is in flight. Failed remove,
 * batch-request and active-status calls pass handleApiError a Bundle and action name, and onRetry
 * reads these back to re-run the same call.
 */
package batchlist.ui

import android.os.Bundle
import android.text.TextUtils
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.studentprofile.TabListResponseDataModel
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import co.valmera.app.data.DataManager
import javax.inject.Inject
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class BatchPresenter<V : BatchView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), BatchPresenterContract<V> {

    /**
     * Each role check reads the user type from DataManager on every call and compares it with one
     * AppConstants.UserType value.
     */
    override fun isStudent(): Boolean = getDataManager().getUserType() == AppConstants.UserType.STUDENT.value

    override fun isParent(): Boolean = getDataManager().getUserType() == AppConstants.UserType.PARENT.value

    override fun isTutor(): Boolean = getDataManager().getUserType() == AppConstants.UserType.TUTOR.value

    /**
     * Adding to batches is tied to the tutor role alone.
     */
    override fun canAddToBatch(): Boolean = isTutor()

    /**
     * offset is passed unchanged to getBatchProgress. Without an attached view the method returns
     * before the refresh indicator starts or any request is made.
     */
    override fun loadBatchProgress(batchCode: Int, offset: Int) {
        if (!isViewAttached())
            return
        getMvpView().startRefreshing()
        getCompositeDisposable().add(getDataManager().getBatchProgress(getDataManager().getAccessToken(), batchCode, offset)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(object : Consumer<TabListResponseDataModel<BatchProgressModel>> {
                    override fun accept(it: TabListResponseDataModel<BatchProgressModel>) {
                        if (!isViewAttached())
                            return
                        getMvpView().stopRefreshing()
                        // A non-empty list goes to showBatchProgress, and an empty one shows the
                        // empty state instead. For example, a response with zero rows calls
                        // showEmptyProgress.
                        if (it.data.responseData.size > 0)
                            getMvpView().showBatchProgress(it.data.responseData)
                        else getMvpView().showEmptyProgress()
                    }

                }, object : Consumer<Throwable> {
                    // A failure only stops the refresh indicator; no message or retry is raised on
                    // this path.
                    override fun accept(it: Throwable) {
                        if (!isViewAttached())
                            return
                        getMvpView().stopRefreshing()

                    }

                })
        )
    }

    /**
     * Builds the enrol body as batchCodeColl (the codes in list order), name, mobile, countryExt
     * and email. An empty batches list gives an empty array.
     */
    private fun buildInviteBody(name: String, mobile: String, batches: ArrayList<BatchBaseModel>, email: String): JsonObject =
            JsonObject()
                    .apply {
                        // with makes the new array the receiver, so add appends to the array,
                        // while this@apply reaches the outer object to attach the array to it.
                        with(JsonArray()) {
                            for (b in batches)
                                add(b.batchCode)
                            this@apply.add("batchCodeColl", this)
                        }
                        addProperty("name", name)
                        // The number is stripped before sending. For example, "98 76-543 210"
                        // becomes "9876543210".
                        addProperty("mobile", mobile.cleanMobile())
                        // If org settings or their data are missing, the ?. chain gives null and
                        // Gson stores JSON null for countryExt.
                        addProperty("countryExt", getDataManager().getOrgSettings()?.data?.countryISO)

                        addProperty("email", email)
                    }

    // Removes spaces and dashes from the mobile number
    fun String.cleanMobile(): String = " ".toRegex().replace(this, "")
            .let { "-".toRegex().replace(it, "").trim() }

    /**
     * The active-status body carries isActive as an Int, and setStudentActive passes 1 -
     * activeStatus for it.
     */
    private fun buildActiveBody(studentId: Int, batchCode: String, isActive: Int): JsonObject = JsonObject()
            .apply {
                addProperty("batchCode", batchCode)
                addProperty("studentId", studentId)
                addProperty("isActive", isActive)
            }

    override fun sendEnrollment(name: String, mobile: String, batches: ArrayList<BatchBaseModel>, email: String) {
        if (!isViewAttached())
            return
        getMvpView().showLoading()
        // The body is built when the call is made, so org settings are read at send time.
        getCompositeDisposable().add(getDataManager().addStudentToBatches(getDataManager().getAccessToken(), buildInviteBody(name, mobile, batches, email))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(object : Consumer<BaseResponseModel> {

                    // On success the view hides loading, then runs onInviteSent, then shows the
                    // server's message as a toast, in that order.
                    override fun accept(it: BaseResponseModel) {
                        if (!isViewAttached())
                            return
                        getMvpView().hideLoading()
                        getMvpView().onInviteSent()
                        getMvpView().showToast(it.message)
                    }

                }, object : Consumer<Throwable> {
                    override fun accept(it: Throwable) {
                        if (!isViewAttached())
                            return
                        getMvpView().hideLoading()
                        // as? turns non-Retrofit errors into null. No bundle is kept, and
                        // onRetry's when has no branch for this action name.
                        handleApiError(it as? RetrofitException, null, "BATCH_LIST_API")

                    }

                })

        )
    }

    /**
     * Loading is shown even when an argument is null; the else branch then hides it at once
     * without making a request.
     */
    override fun removeStudentFromBatch(studentId: Int?, batchCode: String?) {
        getMvpView().showLoading()
        if(studentId!=null && batchCode!=null)
        getCompositeDisposable().add(getDataManager().deleteStudentFromBatch(getDataManager().getAccessToken(), studentId, batchCode)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(object : Consumer<BaseResponseModel> {

                    override fun accept(it: BaseResponseModel) {
                        if (!isViewAttached())
                            return
                        getMvpView().hideLoading()
                        getMvpView().onBatchRemoved()

                    }

                }, object : Consumer<Throwable> {
                    override fun accept(it: Throwable?) {
                        if (!isViewAttached())
                            return
                        getMvpView().hideLoading()
                        // Any error with a message is shown as a toast first, whether it is a
                        // Retrofit error or not.
                        it?.message?.let { getMvpView().showToast(it) }
                        // Only Retrofit failures reach handleApiError. The id and code are stored
                        // under the keys that onRetry's delete branch reads back.
                        if (it is RetrofitException) {
                            val bundle = Bundle().apply {
                                // studentId and batchCode are smart-cast to non-null here because
                                // of the check above; parameters cannot be reassigned.
                                putInt("EXTRA_STUDENT_ID", studentId)
                                putString("EXTRA_BATCH_CODE", batchCode)
                            }
                            handleApiError(it, bundle, "DELETE_STUDENT_FROM_BATCH_API")
                        }


                    }

                })

        )
        else getMvpView().hideLoading()

    }

    /**
     * Loading is shown without checking for an attached view first. On success the response's data
     * list goes whole to showBatches.
     */
    override fun loadManageableBatches() {
        getMvpView().showLoading()
        // Requests the offline batches of the user's organisation.
        getCompositeDisposable().add(getDataManager().getBatchesList(getDataManager().getOrgId(), null, AppConstants.BatchType.OFFLINE.value)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({
                    if (!isViewAttached())
                        return@subscribe
                    getMvpView().hideLoading()
                    getMvpView().showBatches(it.data)
                }, {
                    if (!isViewAttached())
                        return@subscribe
                    getMvpView().hideLoading()
                    // Other errors only hide loading and reach no error handler.
                    if (it is RetrofitException)
                        handleApiError(it, null, "BATCH_LIST_API")
                })
        )
    }

    /**
     * The delete, batch request and active-status actions are re-run here; the base class handles anything else.
     */
    override fun onRetry(bundle: Bundle?, action: String?) {
        // super.onRetry runs for every action, including the three that the when below re-runs.
        super.onRetry(bundle, action)
        // Values are read back under the same keys used when they were saved. With a null bundle,
        // the delete branch passes two nulls, so removeStudentFromBatch only hides loading; the
        // other two branches skip the call.
        when (action) {
            "DELETE_STUDENT_FROM_BATCH_API" -> removeStudentFromBatch(bundle?.getInt("EXTRA_STUDENT_ID"),bundle?.getString("EXTRA_BATCH_CODE"))
            "API_BATCH_REQUEST" -> bundle?.let { addStudentToBatch(it.getString("EXTRA_BATCH_CODE"), it.getInt("EXTRA_STUDENT_ID")) }
            "API_STUDENT_ACTIVE_INACTIVE" -> bundle?.let { setStudentActive(it.getInt("EXTRA_STUDENT_ID"), it.getString("EXTRA_BATCH_CODE"), it.getInt("EXTRA_IS_ACTIVE")) }
        }
    }

    /**
     * On success the method only hides loading and shows the server's message as a toast; the view
     * gets no other callback.
     */
    override fun addStudentToBatch(code: String?, studentId: Int?) {
        getMvpView().showLoading()
        // An empty or null code skips the request and hides the loading again.
        if(!TextUtils.isEmpty(code) && studentId!=null) {
            getCompositeDisposable().add(getDataManager().sendBatchRequest(getDataManager().getAccessToken(), code, studentId)
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe({
                        if (!isViewAttached())
                            return@subscribe
                        getMvpView().hideLoading()
                        getMvpView().showToast(it.message)
                    }, {
                        if (!isViewAttached())
                            return@subscribe
                        getMvpView().hideLoading()
                        // The failing code and id are saved under the keys that onRetry's
                        // API_BATCH_REQUEST branch reads.
                        handleApiError(it as? RetrofitException, Bundle().apply {
                            putString("EXTRA_BATCH_CODE", code)
                            putInt("EXTRA_STUDENT_ID", studentId)
                        }, "API_BATCH_REQUEST")
                    })
            )
        }
        else getMvpView().hideLoading()
    }
    /**
     * activeStatus is the current status, and the request sends 1 - activeStatus. So 1 sends 0,
     * and 0 sends 1.
     */
    override fun setStudentActive(studentId: Int?, batchCode: String?, activeStatus: Int) {
        getMvpView().showLoading()
        if(studentId!=null && batchCode!=null) {
            // The request carries the toggled status
            getCompositeDisposable().add(getDataManager().updateStudentActiveStatus(getDataManager().getAccessToken(), buildActiveBody(studentId, batchCode, 1 - activeStatus))
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe({
                        if (!isViewAttached())
                            return@subscribe
                        getMvpView().hideLoading()
                        getMvpView().onStudentActiveUpdated()
                    }, {
                        if (!isViewAttached())
                            return@subscribe
                        getMvpView().hideLoading()

                        handleApiError(it as? RetrofitException, Bundle().apply {
                            putInt("EXTRA_STUDENT_ID", studentId)
                            putString("EXTRA_BATCH_CODE",batchCode)
                            // The untoggled activeStatus is stored, so a retry toggles from the
                            // same value and sends the same body again. For example, stored 1
                            // means the retry sends 0 again.
                            putInt("EXTRA_IS_ACTIVE", activeStatus)
                        }, "API_STUDENT_ACTIVE_INACTIVE")
                    })
            )
        }
        else getMvpView().hideLoading()
    }
}
