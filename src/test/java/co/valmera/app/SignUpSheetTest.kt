/*
 * Drives the guest sign-up sheet end to end under Robolectric, against a Backend started once for
 * the class. guestHome logs in as a guest through LoginViewModel and opens the home.
 * openSignUpLink taps the batches tab's action button to get the sheet. verifyThroughSheet enters
 * a number, runs the OtpActivity that the sheet starts, and hands that activity's result back to
 * the home. Each test then checks which screen the home starts next and what DataManager holds, so
 * guestHome must run first because it assigns dataManager. The last test instead builds the Dagger
 * view-model factory on a bare themed activity.
 */
package co.valmera.app

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import app.di.DaggerAppComponent
import app.di.module.ActivityModule
import app.login.LoginViewModel
import app.login.OtpLoginViewModel
import co.hodor.lcvsw.R
import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BaseCallbacks
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.common.loginV2.OtpFragment
import co.valmera.app.ui.common.otp.OtpActivity
import co.valmera.app.ui.common.signup.SignUpActivityV2
import co.valmera.app.ui.common.signup.bottomSheet.SignUpBottomSheetFragment
import co.valmera.app.ui.student.home.StudentHomeActivity
import co.valmera.app.ui.tutor.home.HomeActivity
import co.valmera.app.ui.tutor.home.batcheslist.BatchesFragment
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.SchedulerProvider
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.disposables.CompositeDisposable
import mg.PhoneUtil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import viewmodel.EmailViewModel
import viewmodel.OtpVerifyViewModel
import viewmodel.TermsAndConditionViewModel

/** A guest signs in or up from the home's sign-up sheet (the UTIL_LOGIN_REGISTRATION deeplink). */
@RunWith(RobolectricTestRunner::class)
class SignUpSheetTest {

    /**
     * Assigned only by guestHome, so a test that reads it without calling guestHome first fails on
     * an uninitialised lateinit.
     */
    private lateinit var dataManager: DataManager

    /** A guest session in org 1 (as the login screen's guest button starts it), on the guest's home. */
    private fun guestHome(): HomeActivity {
        // The connected application's component supplies the DataManager that the login and the
        // home share. orgId 1 is set before the guest login so that the login works in that org.
        val app = backend.connect()
        dataManager = app.getApplicationComponent().dataManager()
        dataManager.orgId = 1
        // BaseCallbacks is built by hand here with fresh disposables, since no activity exists yet
        // to supply the view model's dependencies.
        val base = BaseCallbacks(dataManager, SchedulerProvider(), app, FirebaseMessaging.getInstance(), CompositeDisposable())
        val login = LoginViewModel(dataManager, CompositeDisposable(), SchedulerProvider(), PhoneUtil(), base)
        // The login is asynchronous. awaitMain polls the main thread until loginLiveData reports
        // SUCCESS, so the user-type assertion reads DataManager only after the login stored it.
        login.loadUserLoginDetails(1)
        Backend.awaitMain { login.loginLiveData.value?.status == ResourceStatus.SUCCESS }
        assertEquals(AppConstants.UserType.GUEST.value, dataManager.userType)
        // The guest's home is built from StudentHomeActivity but used through HomeActivity.
        // Waiting for tabs ensures the tab list that openSignUpLink searches is filled.
        val home = Robolectric.buildActivity(StudentHomeActivity::class.java).setup().get()
        Backend.awaitMain { home.tabs.isNotEmpty() }
        return home
    }

    /** Taps the sign-in button of the guest's batches tab (its UTIL_LOGIN_REGISTRATION link); returns the sheet shown. */
    private fun HomeActivity.openSignUpLink(): SignUpBottomSheetFragment {
        // indexOfFirst gives -1 if no tab has TAB_BATCHES. Idling the looper commits the tab's
        // fragment transaction, so single() finds exactly one BatchesFragment.
        showTab(tabs.indexOfFirst { it.type == HomeActivity.TAB_BATCHES })
        ShadowLooper.idleMainLooper()
        val batches = supportFragmentManager.fragments.filterIsInstance<BatchesFragment>().single()
        // The looper is idled after the click so the sheet's show transaction is committed.
        // single() fails if no sheet, or more than one, was added.
        batches.requireView().findViewById<View>(R.id.action_button).performClick()
        ShadowLooper.idleMainLooper()
        return supportFragmentManager.fragments.filterIsInstance<SignUpBottomSheetFragment>().single()
    }

    /** Types [mobile] into the sheet, takes the OTP screen it opens through "1234", and hands its result back. */
    private fun HomeActivity.verifyThroughSheet(mobile: String): Intent {
        val sheet = openSignUpLink()
        sheet.requireView().findViewById<EditText>(R.id.et_mobile_number).setText(mobile)
        sheet.requireView().findViewById<View>(R.id.btn_continue).performClick()
        // nextStartedActivity removes the intent it returns, so a later call sees only newer
        // starts. The same intent builds the OtpActivity and later serves as the request for
        // receiveResult.
        val otpRequest = shadowOf(this).nextStartedActivity
        assertEquals(OtpActivity::class.java.name, otpRequest.component!!.className)
        val otp = Robolectric.buildActivity(OtpActivity::class.java, otpRequest).setup().get()
        // The OTP step fragment is added asynchronously, so the test waits for it before reading
        // its binding.
        Backend.awaitMain { otp.supportFragmentManager.fragments.any { it is OtpFragment } }
        val step = otp.supportFragmentManager.fragments.filterIsInstance<OtpFragment>().single()
        step.binding.etEnterOtp.setText("1234")
        step.binding.verifyOtpButton.performClick()
        // Robolectric delivers no activity result on its own. receiveResult hands OtpActivity's
        // result code and intent to the home, which then chooses the next screen.
        shadowOf(this).receiveResult(otpRequest, shadowOf(otp).resultCode, shadowOf(otp).resultIntent)
        var next: Intent? = null
        // The next screen starts only after a backend round trip, so the lambda keeps polling and
        // stores the intent once the home has started something.
        Backend.awaitMain { next = shadowOf(this).nextStartedActivity; next != null }
        return next!!
    }

    @Test
    fun guestsSignUpLinkOpensTheSheetOnTheHome() {
        val home = guestHome()
        val sheet = home.openSignUpLink()
        assertTrue(sheet.isAdded)
        // Null here means that opening the sheet added a fragment and started no activity.
        assertNull(shadowOf(home).nextStartedActivity)
        // Its close button dismisses it through the home
        sheet.requireView().findViewById<View>(R.id.btn_close).performClick()
        // The close button's dismissal is a fragment transaction, so the looper is idled before
        // checking that no sheet remains.
        ShadowLooper.idleMainLooper()
        assertTrue(home.supportFragmentManager.fragments.none { it is SignUpBottomSheetFragment })
    }

    @Test
    fun invalidNumberShowsTheToastAndNoOtpScreen() {
        val home = guestHome()
        val sheet = home.openSignUpLink()
        sheet.requireView().findViewById<EditText>(R.id.et_mobile_number).setText("12345")
        sheet.requireView().findViewById<View>(R.id.btn_continue).performClick()
        // A five-digit number is rejected before any OTP screen opens: the toast appears and the
        // home starts nothing.
        assertEquals("Please check the entered number", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(home).nextStartedActivity)
    }

    @Test
    fun verifiedOtpOfAnExistingUserOpensTheirHomeWithTheTaskCleared() {
        val home = guestHome()
        val next = home.verifyThroughSheet("9876500001")
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        // Only these two flags are masked and compared, so any other flags on the intent do not
        // affect the check. The existing user's home clears the task, and the guest home is
        // finishing.
        val clearTask = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        assertEquals(clearTask, next.flags and clearTask)
        assertTrue(home.isFinishing)
        assertEquals(AppConstants.UserType.TUTOR.value, dataManager.userType)
        assertEquals(AppConstants.SortOrder.MODE_LOGGED_IN.type, dataManager.loginMode)
    }

    @Test
    fun verifiedOtpOfANewNumberOpensSignUp() {
        val home = guestHome()
        // A number the backend does not know leads to SignUpActivityV2. The intent carries the
        // number, the OTP typed in verifyThroughSheet and a positive session id.
        val next = home.verifyThroughSheet("9876500066")
        assertEquals(SignUpActivityV2::class.java.name, next.component!!.className)
        assertEquals("9876500066", next.getStringExtra("param_mobile_number_or_email"))
        assertEquals("1234", next.getStringExtra("param_otp_token"))
        assertTrue(next.getLongExtra("param_session_id", 0) > 0)
    }

    @Test
    fun componentsViewModelFactoryBuildsTheLoginAndProfileSheetViewModels() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the activity before setup, because AppCompat needs it when the views
        // are created.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // The built component is cast to AppComponentImpl to reach viewModelFactory. For each
        // class listed, create must return an instance of that class, or the assertion for it
        // fails.
        val component = DaggerAppComponent.builder()
            .applicationComponent((activity.application as ValmeraApplication).getApplicationComponent())
            .activityModule(ActivityModule(activity))
            .build() as DaggerAppComponent.AppComponentImpl
        val factory = component.viewModelFactory()
        listOf(LoginViewModel::class.java, OtpLoginViewModel::class.java, OtpVerifyViewModel::class.java,
            EmailViewModel::class.java, TermsAndConditionViewModel::class.java).forEach {
            assertTrue(it.isInstance(factory.create(it)))
        }
    }

    companion object {
        private lateinit var backend: Backend

        /**
         * All tests in this class share this one Backend, which stopBackend shuts down after the
         * last test.
         */
        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
