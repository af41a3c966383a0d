/*
 * Drives the profile's courses tab: fetchCourses shows swipe-refresh, requests the user's courses
 * for a tab category, then hides swipe-refresh and shows either the list or the empty state. On
 * failure it puts userId and the tab category in a Bundle tagged API_FETCH_COURSES for
 * handleApiError, and onRetry reads them back to repeat the fetch. shownUserId, set on each fetch,
 * is what isViewingOtherUser compares with the signed-in user.
 */
package courses

import android.os.Bundle
import app.mvp.MvpPresenter
import app.mvp.MvpView
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.studentprofile.course.CoursesTabResponse
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import rebus.permissionutils.PermissionEnum
import javax.inject.Inject

/** The profile's courses tab. */
interface CoursesView : MvpView {
    /** The user's courses arrived. */
    fun onCoursesLoaded(data: CoursesTabResponse.ResponseData?)

    /** The user has no courses. */
    fun showEmptyState()

    fun showSwipeRefresh()

    fun hideSwipeRefresh()
}

interface CoursesPresenter<V : CoursesView> : MvpPresenter<V> {
    /** Loads the courses of [userId]'s courses tab ([tabCategory]). */
    fun fetchCourses(userId: Int?, tabCategory: Int?)

    /** True when the signed-in user may not open courses from a profile (parents may not). */
    fun isCourseAccessRestricted(): Boolean

    /** True when the profile shown is not the signed-in user's own. */
    fun isViewingOtherUser(): Boolean

    /** The permission kinds behind a manifest permission, to ask for it. */
    fun getPermissionsFor(permission: String): Array<PermissionEnum>
}

class CoursesPresenterImpl<V : CoursesView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CoursesPresenter<V> {

    /** The user whose courses were asked for last. */
    private var shownUserId: Int? = null

    override fun fetchCourses(userId: Int?, tabCategory: Int?) {
        // When the view is detached or either id is null, nothing happens, not even swipe-refresh,
        // and shownUserId keeps its old value.
        if (!isViewAttached || userId == null || tabCategory == null) return
        // Recorded before the request, so isViewingOtherUser reflects the requested user even when
        // the call fails.
        shownUserId = userId
        mvpView.showSwipeRefresh()
        compositeDisposable.add(
            dataManager.getCoursesTab(dataManager.accessToken, userId, tabCategory)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    mvpView.hideSwipeRefresh()
                    val data = response.data?.responseData
                    // Null data, null courses and an empty list all show the empty state, so
                    // onCoursesLoaded only receives data holding at least one course.
                    if (data?.courses.isNullOrEmpty()) mvpView.showEmptyState() else mvpView.onCoursesLoaded(data)
                }, { error ->
                    if (!isViewAttached) return@subscribe
                    mvpView.hideSwipeRefresh()
                    val bundle = Bundle()
                    // These keys must match the ones onRetry reads; userId and tabCategory are
                    // non-null here because of the early return.
                    bundle.putInt("EXTRA_USER_ID", userId)
                    bundle.putInt("EXTRA_TAB_CATEGORY_ID", tabCategory)
                    handleApiError(error as? RetrofitException, bundle, "API_FETCH_COURSES")
                })
        )
    }

    override fun isCourseAccessRestricted(): Boolean = dataManager.userType == AppConstants.UserType.PARENT.value

    /**
     * Returns false before any fetch; for example, a shown user 42 against a signed-in user 7
     * gives true.
     */
    override fun isViewingOtherUser(): Boolean = shownUserId != null && shownUserId != dataManager.userId

    override fun getPermissionsFor(permission: String): Array<PermissionEnum> =
        arrayOf(PermissionEnum.fromManifestPermission(permission))

    override fun onRetry(bundle: Bundle?, tag: String?) {
        super.onRetry(bundle, tag)
        if (tag == "API_FETCH_COURSES" && bundle != null) {
            fetchCourses(bundle.getInt("EXTRA_USER_ID"), bundle.getInt("EXTRA_TAB_CATEGORY_ID"))
        }
    }
}
