/*
 * Defines the calls that pass between view models, their screens and the shared base: errors and
 * retry, device and session state, and login results. Every member has a body, so an implementer
 * can override any subset of them. A class that delegates with `by base` forwards every member it
 * does not override to base, so these default bodies apply only to implementers that do not
 * delegate.
 */
package app.mvp

import android.os.Bundle
import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.data.model.login_signup_otp.GuestLoginDetails
import co.valmera.app.data.model.login_signup_otp.ParentLoginDetails
import co.valmera.app.data.model.login_signup_otp.StudentLoginDetails
import co.valmera.app.data.model.login_signup_otp.TutorLoginDetails
import co.valmera.app.data.model.login_signup_otp.UserLoginDetails
import co.valmera.app.data.network.retrofit.RetrofitException

/**
 * What every view model offers its screen and the shared [co.valmera.app.ui.base.BaseCallbacks]
 * (which does the real work; view models mostly delegate to it with `ActivityCallbacks by base`).
 * A failed request goes to [handleError] with the bundle of its arguments and its tag; when the
 * user asks to retry, the base calls the registered view model's [onRetry] with the same bundle
 * and tag. The defaults do nothing.
 */
interface ActivityCallbacks {

    // Errors and retry

    /** Reports a failed request: [bundle] holds its arguments, [tag] names it for [onRetry]. */
    fun handleError(e: RetrofitException?, bundle: Bundle?, tag: String?) {}

    /** Repeats the request named [tag] with the arguments in [bundle]. */
    fun onRetry(bundle: Bundle?, tag: String?) {}

    /** Keeps a request that was interrupted (e.g. by the session), to be resumed by [restoreState]. */
    fun saveState(bundle: Bundle?, tag: String?) {}

    /** Resumes the request kept by [saveState] under [tag] (or [bundle] when none was kept). */
    fun restoreState(bundle: Bundle?, tag: String?) {}

    // Device, session and screen state

    fun isNetworkAvailable(): Boolean = true

    /**
     * This defaults to false, while isNetworkAvailable defaults to true, so an implementer that
     * overrides nothing reports being online but without an active session.
     */
    fun isSessionActive(): Boolean = false

    /** The help videos cached at start (empty when none were). */
    fun getHelpVideos(): ArrayList<HelpVideoData?> = ArrayList()

    /** The user is a tutor's sub-admin, who works a co-owned batch under the owner's profile. */
    fun isTwinTeacherAndBatchCoOwner(): Boolean = false

    fun isLoading(): Boolean = false

    /**
     * The default ignores both flags; cancelable only matters to an implementation that shows a
     * loading indicator.
     */
    fun setLoading(isLoading: Boolean, cancelable: Boolean) {}

    /**
     * Every argument is nullable, and the default shows nothing.
     */
    fun showAlert(positiveButton: Int?, header: String?, body: String?, tag: String?, alertTextStyle: String?) {}

    // Login

    /** Stores the session and the user's settings of a login. */
    fun storeLoginDetails(userDetails: UserLoginDetails?) {}

    /** Tells the screen that the signed-in user is now [userDetails]. */
    fun showUserDetails(userDetails: UserLoginDetails?) {}

    /**
     * There is one method for each login result type, each empty by default, so a screen overrides
     * only the ones it receives.
     */
    fun showTutorDetails(userDetails: TutorLoginDetails?) {}

    fun showStudentDetails(userDetails: StudentLoginDetails?) {}

    fun showParentDetails(userDetails: ParentLoginDetails?) {}

    fun showGuestDetails(userDetails: GuestLoginDetails?) {}
}
