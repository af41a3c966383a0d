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
import co.valmera.app.utils.CurrencyFormatter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import data.DataManager
import javax.inject.Inject
import ru.f_2
import schedulers.SchedulerProvider

class BatchPresenter<V : BatchView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: pu.a_2
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), BatchPresenterContract<V> {

    /**
     * Returns without loading when no view is attached, so no request starts.
     */
    override fun loadBatchProgress(batchCode: Int, offset: Int) {
        if (!isViewAttached())
            return
        getView().showLoading()
        getCompositeDisposable().b(getDataManager().getStudentBatchProgress(getDataManager().getAccessToken(), batchCode, offset)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(object : f_2<TabListResponseDataModel<BatchProgressModel>> {
                    override fun a(it: TabListResponseDataModel<BatchProgressModel>) {
                        if (!isViewAttached())
                            return
                        getView().hideLoading()
                        // An empty page shows the empty state instead of an empty list.
                        if (it.data.responseData.size > 0)
                            getView().showBatchProgress(it.data.responseData)
                        else getView().showEmptyProgress()
                    }

                }, object : f_2<Throwable> {
                    // Errors only clear the loading state; nothing is reported to the user here.
                    override fun a(it: Throwable) {
                        if (!isViewAttached())
                            return
                        getView().hideLoading()

                    }

                })
        )
    }

    /**
     * The JSON body lists every batch code under batchCodeColl, together with the contact fields.
     */
    private fun buildInviteBody(name: String, mobile: String, batches: ArrayList<BatchBaseModel>, email: String): JsonObject =
            JsonObject()
                    .apply {
                        with(JsonArray()) {
                            for (b in batches)
                                add(b.batchCode)
                            this@apply.add("batchCodeColl", this)
                        }
                        addProperty("name", name)
                        // Example: "98 765-43210" is sent as "9876543210".
                        addProperty("mobile", mobile.cleanMobile())
                        // countryExt is null when no organization details are available.
                        addProperty("countryExt", getOrganizationDetails()?.countryISO)

                        addProperty("email", email)
                    }

    // Removes spaces and dashes from the mobile number
    fun String.cleanMobile(): String = " ".toRegex().replace(this, "")
            .let { "-".toRegex().replace(it, "").trim() }

    /**
     * isActive is whatever value the caller passes, here the toggled status.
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
        getView().showLoading()
        // The invite body is built before subscribing, so the batch list is read on the calling
        // thread.
        getCompositeDisposable().b(getDataManager().addStudentToBatches(getDataManager().getAccessToken(), buildInviteBody(name, mobile, batches, email))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(object : f_2<BaseResponseModel> {

                    override fun a(it: BaseResponseModel) {
                        if (!isViewAttached())
                            return
                        getView().hideLoading()
                        getView().onInviteSent()
                        getView().showToast(it.message)
                    }

                }, object : f_2<Throwable> {
                    override fun a(it: Throwable) {
                        if (!isViewAttached())
                            return
                        getView().hideLoading()
                        handleError(it as? RetrofitException, null, "BATCH_LIST_API")

                    }

                })

        )
    }

    /**
     * Loading is shown first and hidden on the else branch when either id is null, so the spinner
     * never sticks.
     */
    override fun removeStudentFromBatch(studentId: Int?, batchCode: String?) {
        getView().showLoading()
        if(studentId!=null && batchCode!=null)
        getCompositeDisposable().b(getDataManager().deleteStudentFromBatch(getDataManager().getAccessToken(), studentId, batchCode)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(object : f_2<BaseResponseModel> {

                    override fun a(it: BaseResponseModel) {
                        if (!isViewAttached())
                            return
                        getView().hideLoading()
                        getView().onBatchRemoved()

                    }

                }, object : f_2<Throwable> {
                    override fun a(it: Throwable?) {
                        if (!isViewAttached())
                            return
                        getView().hideLoading()
                        // Shows the throwable's message, if any, as a toast.
                        it?.message?.let { getView().showToast(it) }
                        if (it is RetrofitException) {
                            val bundle = Bundle().apply {
                                putInt("EXTRA_STUDENT_ID", studentId)
                                putString("EXTRA_BATCH_CODE", batchCode)
                            }
                        }


                    }

                })

        )
        else getView().hideLoading()

    }

    override fun loadManageableBatches() {
        getView().showLoading()
        // Requests only batches the user can manage students in, filtered to the offline mode
        // value.
        getCompositeDisposable().b(getDataManager().getBatchesList(getDataManager().getAccessToken(), AppConstants.Permission.CAN_MANAGE_STUDENTS.value, CurrencyFormatter.Mode.OFFLINE.value)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({
                    if (!isViewAttached())
                        return@subscribe
                    getView().hideLoading()
                    getView().showBatches(it.data)
                }, {
                    if (!isViewAttached())
                        return@subscribe
                    getView().hideLoading()
                    // Non-Retrofit errors just clear loading without reporting.
                    if (it is RetrofitException)
                        handleError(it, null, "BATCH_LIST_API")
                })
        )
    }

    /**
     * Only the delete action is re-run here; the base class handles anything else.
     */
    override fun retryApiCall(bundle: Bundle?, action: String?) {
        super.retryApiCall(bundle, action)
        when (action) {
            "DELETE_STUDENT_FROM_BATCH_API" -> removeStudentFromBatch(bundle?.getInt("EXTRA_STUDENT_ID"),bundle?.getString("EXTRA_BATCH_CODE"))
        }
    }

    override fun addStudentToBatch(code: String?, studentId: Int?) {
        getView().showLoading()
        // An empty or null code skips the request, yet loading shown above is not hidden on this
        // path.
        if(!TextUtils.isEmpty(code) && studentId!=null) {
            getCompositeDisposable().b(getDataManager().sendBatchRequest(getDataManager().getAccessToken(), code, studentId)
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe({
                        if (!isViewAttached())
                            return@subscribe
                        getView().hideLoading()
                        getView().showToast(it.message)
                    }, {
                        if (!isViewAttached())
                            return@subscribe
                        getView().hideLoading()
                        // The non-null assertion throws inside the error callback when the failure
                        // is not a RetrofitException.
                        handleError((it as? RetrofitException)!!, Bundle().apply {
                            putString("EXTRA_BATCH_CODE", code)
                        }, "API_BATCH_REQUEST")
                    })
            )
        }
    }
    /**
     * activeStatus is the current status, expected as 0 or 1; the request sends 1 - activeStatus,
     * so 1 becomes 0.
     */
    override fun setStudentActive(studentId: Int?, batchCode: String?, activeStatus: Int) {
        getView().showLoading()
        if(studentId!=null && batchCode!=null) {
            // The request carries the toggled status
            getCompositeDisposable().b(getDataManager().updateStudentActiveStatus(getDataManager().getAccessToken(), buildActiveBody(studentId, batchCode, 1 - activeStatus))
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe({
                        if (!isViewAttached())
                            return@subscribe
                        getView().hideLoading()
                        getView().onStudentActiveUpdated()
                    }, {
                        if (!isViewAttached())
                            return@subscribe
                        getView().hideLoading()

                        handleError((it as? RetrofitException)!!, Bundle().apply {
                            putInt("EXTRA_STUDENT_ID", studentId)
                            putString("EXTRA_BATCH_CODE",batchCode)
                            // The retry bundle stores the untoggled status, so a retry toggles
                            // from the same starting value.
                            putInt("EXTRA_IS_ACTIVE", activeStatus)
                        }, "API_STUDENT_ACTIVE_INACTIVE")
                    })
            )
        }
        else getView().hideLoading()
    }
}
