/*
 * Connects the profile info screen to DataManager. The delete and fetch calls run on the io
 * scheduler, deliver results on the ui scheduler, and are added to the shared CompositeDisposable.
 * Their callbacks return early once the view is detached. On failure, the call's arguments are
 * packed into a Bundle with a tag and passed to handleApiError. onRetry reads the same keys back
 * under the same tag and repeats the call. The remaining members are thin reads and writes of
 * DataManager's stored user, organisation and editing state.
 */
package app.profile.info

import android.os.Bundle

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.studentprofile.info.InfoResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter

import co.valmera.app.data.DataManager

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import javax.inject.Inject

import co.valmera.app.utils.SchedulerProvider

class InfoPresenterImpl<V : InfoView>  @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider,
                                                          compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), InfoPresenter<V> {

    /**
     * Shows loading at once, and either callback hides it again. On success the view is told to
     * fetchInfo, so the list is reloaded after the parent is removed.
     */
    override fun deleteParent(studentId: Int, id: Int) {
        mvpView.showLoading()
        compositeDisposable.add(dataManager.deleteParent(dataManager.accessToken, studentId, id)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ model -> onDeleteParentSuccess(model) }, { error -> onDeleteParentError(studentId, id, error) }))
    }

    override fun updateName(name: String) {
        dataManager.updateName(name)
    }

    override fun updateBio(bio: String) {
        // Bios that are empty after trimming are not saved. For example, "   " trims to "" and is
        // skipped, while " Hi " is saved as given, untrimmed.
        if (bio.trim().isNotEmpty()) {
            dataManager.updateBio(bio)
        }
    }

    private fun onDeleteParentSuccess(model: BaseResponseModel?) {
        if (!isViewAttached) return
        mvpView.hideLoading()
        model?.message?.let { mvpView.showMessage(it) }
        mvpView.fetchInfo()
    }

    /**
     * The bundle keys and the tag must match what onRetry reads. Bundle.getInt returns 0 for a
     * missing key, so a mismatch would retry with zero ids.
     */
    private fun onDeleteParentError(studentId: Int, id: Int, error: Throwable) {
        if (!isViewAttached) return
        mvpView.hideLoading()
        val bundle = Bundle()
        bundle.putInt("PARAM_STUDENT_ID", studentId)
        bundle.putInt("PARAM_PARENT_ID", id)
        handleApiError(error as? RetrofitException, bundle, "Delete_Parent_API")
    }

    override fun fetchTabs(userId: Int, tabId: Int) {
        if (!isViewAttached) return
        mvpView.showRefreshing(false)
        compositeDisposable.add(dataManager.fetchTabs(dataManager.accessToken, userId, tabId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(object : Consumer<InfoResponseModel> {
                    override fun accept(infoResponseModel: InfoResponseModel) {
                        if (!isViewAttached) return
                        mvpView.onInfoLoaded(infoResponseModel)
                        mvpView.hideRefreshing(false)
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(throwable: Throwable) {
                        if (!isViewAttached) return
                        mvpView.hideRefreshing(false)
                        // Errors that are not a RetrofitException end here once the refresh
                        // indicator is hidden, and nothing is passed on.
                        val e = throwable as? RetrofitException ?: return
                        // 406 responses are not passed on to the error handler
                        if (e.statusCode == 406) return
                        val bundle = Bundle()
                        bundle.putInt("PARAM_USER_ID", userId)
                        // The key "Param_Tab_ID" is spelled in a different case from the other
                        // keys, and onRetry must use the identical spelling.
                        bundle.putInt("Param_Tab_ID", tabId)
                        handleApiError(e, bundle, "Fetch_Tabs_API")
                    }
                }))
    }

    override val isEditable: Boolean
        get() = dataManager.userType == co.valmera.app.utils.AppConstants.UserType.TUTOR.value

    /**
     * Granted for every isSubAdmin value except 1, so 0 grants and 1 denies.
     */
    override val isPermissionGranted: Boolean
        get() = dataManager.isSubAdmin != 1

    /**
     * Builds a new model from the stored id, name and mobile on each read.
     */
    override val loggedInUser: co.valmera.app.data.model.base.StudentBaseModel
        get() = co.valmera.app.data.model.base.StudentBaseModel(
            id = dataManager.userId, name = dataManager.userName, mobile = dataManager.userMobile
        )

    override val organizationDetails: OrganizationDetails?
        get() = OrganizationDetails(dataManager.internationalFlag)

    override val mobileNumber: String?
        get() = dataManager.userMobile

    /**
     * Always a one-element array holding the PermissionEnum for the given manifest permission.
     */
    override fun getRequiredPermissions(permission: String): Array<rebus.permissionutils.PermissionEnum> =
        arrayOf(rebus.permissionutils.PermissionEnum.fromManifestPermission(permission))

    override fun setInfoHintVisible(visible: Boolean) {
        dataManager.setInfoHintVisible(visible)
    }

    override fun canSave(): Boolean {
        return dataManager.canSave()
    }

    override fun setEditMode(editMode: Boolean) {
        dataManager.setEditMode(editMode)
    }

    /**
     * Runs the base retry first, then replays whichever call the tag names, using the ids saved in
     * the bundle. An unknown tag or a null bundle repeats nothing.
     */
    override fun onRetry(bundle: Bundle?, tag: String?) {
        super.onRetry(bundle, tag)
        if (tag == "Delete_Parent_API") {
            bundle?.let {
                val studentId = it.getInt("PARAM_STUDENT_ID")
                val id = it.getInt("PARAM_PARENT_ID")
                deleteParent(studentId, id)
            }
        } else if (tag == "Fetch_Tabs_API") {
            bundle?.let {
                val userId = it.getInt("PARAM_USER_ID")
                val tabId = it.getInt("Param_Tab_ID")
                fetchTabs(userId, tabId)
            }
        }
    }
}
