/*
 * Extension functions on BaseCallbacks that HomeScreensViewModel uses to read and write the stored
 * user, org and session, and to report progress and errors. The DataManager is fetched from the
 * application component on every access instead of being held. The save functions each write one
 * login-details object into DataManager. logoutUser clears the session first and then sends a
 * UserChanged event so the screen can react.
 */
package home

import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.model.login_signup_otp.GuestLoginDetails
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import co.valmera.app.data.model.login_signup_otp.ParentLoginDetails
import co.valmera.app.data.model.login_signup_otp.StudentLoginDetails
import co.valmera.app.data.model.login_signup_otp.TutorLoginDetails
import co.valmera.app.data.model.login_signup_otp.UserLoginDetails
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseCallbacks
import com.google.gson.Gson
import helpers.SessionHelper
import rebus.permissionutils.PermissionEnum
import rebus.permissionutils.PermissionUtils

// What HomeScreensViewModel asks of its base (BaseCallbacks) beyond the members every view model
// shares: the stored user and org, the start-up's saves, progress and error reporting.

private val dataManager: DataManager
    get() = ValmeraApplication.instance.getApplicationComponent().dataManager()

/** Shows or hides the loading indicator. */
fun BaseCallbacks.showProgress(show: Boolean) = setLoading(show, false)

/**
 * Same as showProgress; both pass false as the second argument to setLoading.
 */
fun BaseCallbacks.setLoadingVisible(visible: Boolean) = setLoading(visible, false)

/** Shows the server's message, when there is one. */
fun BaseCallbacks.showToast(message: String?) {
    // A null or empty message shows nothing.
    if (!message.isNullOrEmpty()) showError(message)
}

/**
 * Both report functions pass their arguments unchanged to handleError.
 */
fun BaseCallbacks.reportError(e: RetrofitException?, bundle: Bundle?, eventName: String?) = handleError(e, bundle, eventName)

fun BaseCallbacks.reportErrorWithBundle(e: RetrofitException?, bundle: Bundle?, eventName: String?) = handleError(e, bundle, eventName)

/** A failure the user is not told about: logged, and kept to be resumed by [BaseCallbacks.restoreState]. */
fun BaseCallbacks.reportErrorSilently(e: RetrofitException?, bundle: Bundle?, eventName: String?) {
    Log.w("HomeScreens", "$eventName failed: ${e?.errorMessage}")
    // The bundle and event name are saved so that restoreState can later run the failed call
    // again.
    saveState(bundle, eventName)
}

/** Runs the start-up again from the user's details, which fetch the org details after them. */
fun BaseCallbacks.retryOrgDetails() = retry(null, "API_USER_DETAILS")

/**
 * isOnline and isOfflineMode are exact opposites, each based on a single read of
 * isNetworkAvailable.
 */
fun BaseCallbacks.isOnline(): Boolean = isNetworkAvailable

fun BaseCallbacks.isOfflineMode(): Boolean = !isNetworkAvailable

/**
 * These flags are stored as ints, and only the value 1 counts as true.
 */
fun BaseCallbacks.isReviewer(): Boolean = dataManager.reviewerStatus == 1

fun BaseCallbacks.isSubAdmin(): Boolean = dataManager.isSubAdmin == 1

/** Whether the org has the course feature switched on. */
fun BaseCallbacks.isFeatureEnabled(): Boolean = dataManager.courseFeatureFlag == 1

/** Whether this install is a newer version than the one that ran last. */
fun BaseCallbacks.isAppUpdated(): Boolean {
    val context = dataManager.context
    val version = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode
    } catch (e: PackageManager.NameNotFoundException) {
        // If the app's own package cannot be found, the app counts as not updated.
        return false
    }
    // The stored version must be at least 1 and below the installed one. For example, stored 41
    // with installed 42 gives true, stored 42 with installed 42 gives false, and stored 0 always
    // gives false.
    return dataManager.preferences.getAppVersion() in 1 until version
}

/** The [permissions] (manifest names) that are not granted yet. */
fun BaseCallbacks.checkPermissions(vararg permissions: String?): Array<PermissionEnum> =
    permissions.mapNotNull { it?.let { name -> PermissionEnum.fromManifestPermission(name) } }
        .filter { !PermissionUtils.isGranted(dataManager.context, it) }
        .toTypedArray()

/**
 * A null course id is stored as -1.
 */
fun BaseCallbacks.onCourseSelected(courseId: Int?) = dataManager.setSelectedId(courseId ?: -1)

fun BaseCallbacks.onOrgCodeChanged(orgCode: String?) {
    // A null org code leaves the stored one unchanged.
    orgCode?.let { dataManager.preferences.setOrgCode(it) }
}

/** The signed-in user as stored. */
fun BaseCallbacks.getUserBaseModel(): UserBaseModel = UserBaseModel().apply {
    // Built fresh from DataManager on every call; the stored user id is converted to Long for the
    // model.
    id = dataManager.userId.toLong()
    orgId = dataManager.orgId
    type = dataManager.userType
    name = dataManager.userName
    mobile = dataManager.userMobile
    email = dataManager.userEmail
    imageUrl = dataManager.userImageUrl
}

fun BaseCallbacks.getOrganizationDetails(): OrganizationDetails? = dataManager.organizationDetails

/**
 * Reads the same stored details as getOrganizationDetails.
 */
fun BaseCallbacks.getCachedOrgDetails(): OrganizationDetails? = dataManager.organizationDetails

fun BaseCallbacks.saveOrgDetails(orgDetails: OrganizationDetails) {
    dataManager.saveOrganizationDetails(orgDetails)
    // The org name is copied into preferences only when it is not null; the help videos are always
    // written.
    orgDetails.name?.let { dataManager.preferences.setOrgName(it) }
    dataManager.preferences.setHelpVideos(orgDetails.helpVideos)
}

/** Stores the user of the start-up; its id becomes the one a later user is compared with. */
fun BaseCallbacks.saveUserDetails(userLoginDetails: UserLoginDetails) {
    // A response with no user saves nothing at all.
    val user = userLoginDetails.user ?: return
    dataManager.setUserId(user.id)
    // The same id is written as both the current and the previous user id, so the two match after
    // this call.
    dataManager.setPreviousUserId(user.id.toInt())
    dataManager.setUserType(user.type)
    // An org id of 0 or below keeps the org already stored.
    if (user.orgId > 0) dataManager.setOrgId(user.orgId)
    dataManager.setUserName(user.name)
    dataManager.setUserMobile(user.mobile)
    dataManager.setUserEmail(user.email)
    // A null image URL keeps the stored one, while the other fields are overwritten with whatever
    // they hold.
    user.imageUrl?.let { dataManager.setUserImageUrl(it) }
    dataManager.setUserBio(user.bio)
    dataManager.setUserDob(user.dob)
    dataManager.setIsSubAdmin(user.isSubAdmin)
}

fun BaseCallbacks.saveTutorDetails(details: TutorLoginDetails) {
    dataManager.setTutorId(details.tutorId)
    dataManager.setPremiumType(details.premiumType)
    dataManager.setPremiumExpiry(details.premiumExpiry)
    dataManager.setPremiumStatus(details.premiumStatus)
}

fun BaseCallbacks.saveStudentDetails(details: StudentLoginDetails) {
    dataManager.setStudentId(details.studentId)
    // A null parents list is stored as an empty JSON array, so the stored value is always a JSON
    // array.
    dataManager.setParentsJson(Gson().toJson(details.parents ?: ArrayList<UserBaseModel>()))
}

fun BaseCallbacks.saveParentDetails(details: ParentLoginDetails) {
    dataManager.setParentId(details.parentId)
    // A null children list is stored as an empty JSON array, for the same reason as the parents.
    dataManager.setChildrenJson(Gson().toJson(details.children ?: ArrayList<Any>()))
}

fun BaseCallbacks.saveGuestDetails(details: GuestLoginDetails) {
    // Only the guest flag is stored; nothing is read from details.
    dataManager.setGuestUser(true)
}

fun BaseCallbacks.clearCache() = dataManager.clearUserCache()

/** Ends the session on this device and tells the screen. */
fun BaseCallbacks.logoutUser() {
    SessionHelper.clearSession(dataManager)
    // The session is already cleared when this event goes out, so listeners see the logged-out
    // state.
    sendEvent(BaseCallbacks.Events.Session.UserChanged())
}

/** The app's session-time tracker (analytics). */
val ValmeraApplication.sessionTracker: SessionTracker
    get() = SessionTracker.instance
