/*
 * Runs the student profile screen's server calls: deleting a student, loading tabs, changing the
 * picture and toggling active status. Each is an Rx request on the io scheduler, delivered on the
 * ui scheduler and kept in the shared CompositeDisposable. Every request method and every callback
 * first checks isViewAttached, so nothing starts for, or reaches, a detached view. On failure,
 * every call except the picture update saves its arguments in a Bundle under a tag for
 * handleApiError, and onRetry reads the tag back and calls the same method. Role and login
 * questions are answered from the DataManager's stored user type and login mode.
 */
package student.profile

import android.os.Bundle
import android.text.TextUtils
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants
import co.valmera.app.data.DataManager
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import co.valmera.app.utils.SchedulerProvider
import javax.inject.Inject
import rebus.permissionutils.PermissionEnum

class ProfilePresenter<V : ProfileView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
    ProfilePresenterContract<V> {

    override fun deleteStudent(userId: Int) {
        if (!isViewAttached()) {
            return
        }
        // An id of -1 sends no request and shows no loading.
        if (userId == -1) return
        getMvpView().showLoading()
        // The id is sent to the server as a string.
        getCompositeDisposable().add(
            getDataManager().removeStudent(getDataManager().getAccessToken(), userId.toString())
                .subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui())
                .subscribe(
                    { onDeleteSuccess(it) },
                    { onDeleteError(it, userId) })
        )
    }

    private fun onDeleteSuccess(baseResponseModel: BaseResponseModel) {
        if (!isViewAttached()) {
            return
        }
        getMvpView().hideLoading()
        getMvpView().onStudentDeleted()
    }

    private fun onDeleteError(throwable: Throwable, userId: Int) {
        if (!isViewAttached()) {
            return
        }
        getMvpView().hideLoading()
        val bundle = Bundle()
        // Stored so onRetry can repeat the delete for the same id.
        bundle.putInt(PARAM_USER_ID, userId)
        handleApiError(throwable as? RetrofitException, bundle, API_DELETE_STUDENT)
    }

    override fun getPermissionsFor(vararg permissions: String): Array<PermissionEnum> =
        permissions.map { PermissionEnum.fromManifestPermission(it) }.toTypedArray()

    override fun getUploadToken(): String? = getDataManager().getAccessToken()

    override fun isBatchTabDisabled(): Boolean =
        getDataManager().getUserType() != AppConstants.UserType.TUTOR.value && getDataManager().getUserType() != AppConstants.UserType.STUDENT.value

    override fun isTutor(): Boolean = getDataManager().getUserType() == AppConstants.UserType.TUTOR.value

    override fun isLoggedIn(): Boolean {
        return getDataManager().getLoginMode() == AppConstants.SortOrder.MODE_LOGGED_IN.type
    }

    override fun fetchTabs(userId: Int) {
        if (!isViewAttached()) {
            return
        }
        // No loading is shown for this request; on success, the response's data goes straight to
        // showTabs.
        getCompositeDisposable().add(
            getDataManager().getStudentTabs(getDataManager().getAccessToken(), userId)
                .subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui())
                .subscribe({
                    if (!isViewAttached()) {
                        return@subscribe
                    }
                    getMvpView().showTabs(it.data)
                }, {
                    if (!isViewAttached()) {
                        return@subscribe
                    }
                    it.printStackTrace()
                    val bundle = Bundle()
                    // The user id is kept so a retry loads the same user's tabs.
                    bundle.putInt(PARAM_USER_ID, userId)
                    handleApiError(it as? RetrofitException, bundle, API_FETCH_TABS)
                })
        )
    }

    override fun updateProfileImage(imgUrl: String, userId: Int) {
        if (!isViewAttached()) {
            return
        }
        getMvpView().showLoading()
        getCompositeDisposable().add(
            getDataManager().updateStudentImage(getDataManager().getAccessToken(), buildImageRequest(imgUrl), userId)
                .subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui())
                .subscribe({
                    // Checked again because the view may detach while the update request runs.
                    if (!isViewAttached()) {
                        return@subscribe
                    }
                    getMvpView().hideLoading()
                    // An empty URL clears the stored URL when the profile is the signed-in user's,
                    // and shows the default image instead of loading an empty one.
                    if (TextUtils.isEmpty(imgUrl)) {
                        notifyImageUpdated("", userId)
                        getMvpView().showDefaultImage()
                    } else {
                        notifyImageUpdated(imgUrl, userId)
                        getMvpView().showImage(imgUrl)
                    }
                }, {
                    if (!isViewAttached()) {
                        return@subscribe
                    }
                    // Failures here only hide loading and do not go through handleApiError, so
                    // onRetry has no tag for them.
                    it.printStackTrace()
                    getMvpView().hideLoading()
                })
        )
    }

    /**
     * Both -1 values mean unknown and send no request.
     */
    override fun toggleStudentActive(studentId: Int, isActive: Int) {
        if (!isViewAttached()) {
            return
        }
        if (studentId == -1 || isActive == -1) {
            return
        }
        getMvpView().showLoading()
        // Request the opposite of the current 0/1 status
        val newActiveStatus: Int = 1 - isActive;

        // With isActive 1 this sends 0 and, on success, tells the view 0; with isActive 0 it sends
        // 1.
        getCompositeDisposable().add(
            getDataManager().updateStudentStatus(
                getDataManager().getAccessToken(),
                studentId,
                newActiveStatus)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({
                    // The view is told the computed status, not a value read from the response.
                    if (!isViewAttached()) return@subscribe;
                    getMvpView().hideLoading()
                    getMvpView().updateActiveStatus(newActiveStatus)
                }, {
                    if (!isViewAttached()) return@subscribe
                    getMvpView().hideLoading()
                    val bundle = Bundle()
                    bundle.putInt(PARAM_STUDENT_ID, studentId)
                    // The original isActive is stored, not the new value, so a retry computes the
                    // same target status again.
                    bundle.putInt(PARAM_IS_ACTIVE, isActive)
                    handleApiError(it as? RetrofitException, bundle, API_MAKE_ACTIVE_INACTIVE)
                })
        )
    }

    // Keeps the stored picture in sync when the signed-in user's own image changed
    fun notifyImageUpdated(imageUrl: String, userId: Int) {
        // Profiles of other users leave the stored image untouched.
        if (userId == getDataManager().getCurrentUserId()) {
            getDataManager().setUserImageUrl(imageUrl)
        }
    }

    fun buildImageRequest(imageUrl: String): JsonObject {
        val payload = JsonObject()
        payload.addProperty("imageUrl", imageUrl)
        return payload
    }

    override fun onRetry(bundle: Bundle?, tag: String?) {
        // The base presenter gets the tag first; then the delete, tabs and active tags are handled here.
        super.onRetry(bundle, tag)
        // A null bundle skips the retry, since the saved ids are in it.
        if (tag == API_DELETE_STUDENT) {
            if (bundle != null) {
                deleteStudent(bundle.getInt(PARAM_USER_ID))
            }
        } else if (tag == API_FETCH_TABS) {
            if (bundle != null) {
                fetchTabs(bundle.getInt(PARAM_USER_ID))
            }
        } else if (tag == API_MAKE_ACTIVE_INACTIVE) {
            if (bundle != null) {
                toggleStudentActive(bundle.getInt(PARAM_STUDENT_ID), bundle.getInt(PARAM_IS_ACTIVE))
            }
        }
    }

    /**
     * PARAM values are Bundle keys for retry arguments, and API values are the tags that onRetry
     * matches.
     */
    companion object {
        private const val PARAM_USER_ID = "PARAM_USER_ID"
        private const val PARAM_STUDENT_ID = "PARAM_STUDENT_ID"
        private const val PARAM_IS_ACTIVE = "PARAM_IS_ACTIVE"
        private const val API_DELETE_STUDENT = "API_DELETE_STUDENT"
        private const val API_FETCH_TABS = "API_FETCH_TABS"
        private const val API_MAKE_ACTIVE_INACTIVE = "API_MAKE_ACTIVE_INACTIVE"
    }
}
