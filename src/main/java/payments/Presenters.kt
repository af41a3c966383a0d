/*
 * Loads a user's payments tab and runs two fee actions, starting an EMI payment and sending a
 * reminder. Each is one RxJava request that runs on the io scheduler and reports on the ui
 * scheduler. Every request shows loading and rechecks in both callbacks that the view is still
 * attached. On failure, each request stores its arguments in a Bundle under a tag, and onRetry
 * reads that tag and bundle to call the same method again. The remaining methods answer role and
 * plan questions directly from DataManager.
 */
package payments

import android.os.Bundle
import app.mvp.MvpPresenter
import app.mvp.MvpView
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.studentprofile.payments.PaymentsResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.SchedulerProvider
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import rebus.permissionutils.PermissionEnum
import javax.inject.Inject

/** The profile's payments tab. */
interface PaymentsView : MvpView {
    /** The fee summary and instalments arrived. */
    fun showPayments(responseData: PaymentsResponseModel.Data.ResponseData?)

    /** The user has no fee records. */
    fun showEmptyState()
}

/**
 * The contract the payments tab's screen calls; results go back only through PaymentsView.
 */
interface PaymentsPresenter<V : PaymentsView> : MvpPresenter<V> {
    /** Loads [userId]'s payments tab ([tabCategory]). */
    fun fetchPayments(userId: Int, tabCategory: Int)

    /**
     * True only when the stored user type equals the tutor value.
     */
    fun isTutor(): Boolean
    /**
     * True only when the stored user type equals the parent value.
     */
    fun isParent(): Boolean

    /** The permission kinds behind a manifest permission, to ask for it. */
    fun getPermissions(permission: String): Array<PermissionEnum>

    /** Starts paying instalment [instalmentId] in EMIs: the partner's link opens when it comes. */
    fun payWithEzCred(instalmentId: Int)

    /** Reminds the student of fee record [recordId] to pay instalment [instalmentId]. */
    fun sendReminder(recordId: Int, instalmentId: Int, tutorId: Int)

    /**
     * The signed-in user's id as DataManager holds it.
     */
    fun getLoggedInUserId(): Int

    /** Whether the signed-in tutor may manage fees (sub-admins may not). */
    fun hasFeeManagementAccess(): Boolean

    /** Whether the signed-in tutor has the paid (pro) plan that fee records need. */
    fun isProTutor(): Boolean
}

/**
 * Keeps no state of its own: request arguments live only in the retry Bundle, and subscriptions go
 * into the CompositeDisposable passed to BasePresenter.
 */
class PaymentsPresenterImpl<V : PaymentsView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), PaymentsPresenter<V> {

    override fun fetchPayments(userId: Int, tabCategory: Int) {
        // With no attached view there is nowhere to show loading or results, so no request is
        // made.
        if (!isViewAttached) return
        mvpView.showLoading()
        // The subscription joins the CompositeDisposable, so it can be disposed together with the
        // presenter's other requests.
        compositeDisposable.add(
            dataManager.getPaymentsTab(dataManager.accessToken, userId, tabCategory)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    mvpView.hideLoading()
                    val data = response.data?.responseData
                    val instalments = data?.instalmentData
                    // isNullOrEmpty treats a missing list like an empty one, so a null data or
                    // instalmentData also gives the empty state. Example: due empty, upcoming null
                    // and paid with one entry lead to showPayments.
                    if (instalments?.dueInstalments.isNullOrEmpty() && instalments?.upcomingInstalments.isNullOrEmpty()
                        && instalments?.paidInstalments.isNullOrEmpty()) {
                        mvpView.showEmptyState()
                    } else {
                        mvpView.showPayments(data)
                    }
                }, { error ->
                    if (!isViewAttached) return@subscribe
                    mvpView.hideLoading()
                    // The bundle keys and tag must match what onRetry reads; otherwise a retry
                    // runs nothing or passes 0.
                    val bundle = Bundle()
                    bundle.putInt("EXTRA_USER_ID", userId)
                    bundle.putInt("EXTRA_TAB_CATEGORY_ID", tabCategory)
                    // as? yields null for any error that is not a RetrofitException, and
                    // handleApiError receives the value either way.
                    handleApiError(error as? RetrofitException, bundle, "API_FETCH_PAYMENTS")
                })
        )
    }

    override fun isTutor(): Boolean = dataManager.userType == AppConstants.UserType.TUTOR.value

    override fun isParent(): Boolean = dataManager.userType == AppConstants.UserType.PARENT.value

    /**
     * Wraps the one PermissionEnum matching the manifest permission string in a single-element
     * array.
     */
    override fun getPermissions(permission: String): Array<PermissionEnum> =
        arrayOf(PermissionEnum.fromManifestPermission(permission))

    override fun payWithEzCred(instalmentId: Int) {
        if (!isViewAttached) return
        mvpView.showLoading()
        // The request body is a JSON object with a single property, for example {"instalmentId":
        // 42}.
        val payload = JsonObject().apply { addProperty("instalmentId", instalmentId) }
        compositeDisposable.add(
            dataManager.createLead(dataManager.accessToken, payload)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ lead ->
                    if (!isViewAttached) return@subscribe
                    mvpView.hideLoading()
                    mvpView.onLeadCreated(lead)
                }, { error ->
                    if (!isViewAttached) return@subscribe
                    mvpView.hideLoading()
                    val bundle = Bundle()
                    bundle.putInt("EXTRA_INSTALMENT_ID", instalmentId)
                    handleApiError(error as? RetrofitException, bundle, "API_CREATE_LEAD")
                })
        )
    }

    override fun sendReminder(recordId: Int, instalmentId: Int, tutorId: Int) {
        if (!isViewAttached) return
        mvpView.showLoading()
        compositeDisposable.add(
            dataManager.sendInstalmentReminder(dataManager.accessToken, recordId, instalmentId, tutorId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ answer ->
                    if (!isViewAttached) return@subscribe
                    mvpView.hideLoading()
                    // On success, the returned message is shown as a toast and nothing else
                    // changes.
                    mvpView.showToast(answer.message)
                }, { error ->
                    if (!isViewAttached) return@subscribe
                    mvpView.hideLoading()
                    // All three ids are saved so that a retry resends the same reminder.
                    val bundle = Bundle()
                    bundle.putInt("EXTRA_RECORD_ID", recordId)
                    bundle.putInt("EXTRA_INSTALMENT_ID", instalmentId)
                    bundle.putInt("EXTRA_TUTOR_ID", tutorId)
                    handleApiError(error as? RetrofitException, bundle, "API_SEND_REMINDER")
                })
        )
    }

    override fun getLoggedInUserId(): Int = dataManager.userId

    /**
     * Non-tutors never get access; a tutor gets it unless isSubAdmin is exactly 1, so 0 or any
     * other value grants it.
     */
    override fun hasFeeManagementAccess(): Boolean = isTutor() && dataManager.isSubAdmin != 1

    /**
     * Checks only premiumStatus against the YES value, not the user type.
     */
    override fun isProTutor(): Boolean = dataManager.premiumStatus == AppConstants.YesNo.YES.value

    override fun onRetry(bundle: Bundle?, tag: String?) {
        // BasePresenter's onRetry runs before any request is re-issued.
        super.onRetry(bundle, tag)
        // Without a bundle there are no arguments to replay, so nothing is re-run.
        bundle ?: return
        // Each tag re-calls the method that set it with the saved ids, and that method shows
        // loading again. A tag with no branch is ignored, and Bundle.getInt returns 0 for a
        // missing key.
        when (tag) {
            "API_FETCH_PAYMENTS" -> fetchPayments(bundle.getInt("EXTRA_USER_ID"), bundle.getInt("EXTRA_TAB_CATEGORY_ID"))
            "API_CREATE_LEAD" -> payWithEzCred(bundle.getInt("EXTRA_INSTALMENT_ID"))
            "API_SEND_REMINDER" -> sendReminder(bundle.getInt("EXTRA_RECORD_ID"), bundle.getInt("EXTRA_INSTALMENT_ID"), bundle.getInt("EXTRA_TUTOR_ID"))
        }
    }
}
