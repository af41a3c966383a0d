/*
 * Tests sign-in, sign-up, sign-out, OTP resend, token refresh and the profile bottom sheets
 * against the shared Backend, using real activities and fragments under Robolectric. Screen tests
 * start from AppStart.launch() and follow intents through awaitNextScreen. Sheet tests host a
 * sheet in a bare AppCompatActivity and build its view models through factory(). The dataManager
 * field is assigned by each setup path (signedInTutor, signInWithOtp, loginScreen,
 * loginSheetAtItsOtpStep, or inline), so any test that reads it must take one of these paths
 * first. Throughout, the backend accepts the OTP "1234" and rejects "0000".
 */
package co.valmera.app

import android.app.Activity
import android.content.Intent
import co.valmera.app.ui.common.loginV2.LoginBottomSheetActivity
import co.valmera.app.ui.common.splash.KSplashActivity
import co.valmera.app.ui.common.utils.dialogs.FullScreenDialog
import co.valmera.app.ui.common.loginV2.LoginLandingActivity
import co.valmera.app.ui.common.loginV2.LoginSignupFragment
import co.valmera.app.ui.common.loginV2.OtpFragment
import co.valmera.app.ui.common.otp.OtpActivity
import co.valmera.app.ui.common.signup.SignUpActivityV2
import co.valmera.app.ui.parent.home.ParentHomeActivity
import co.valmera.app.ui.student.home.StudentHomeActivity
import co.valmera.app.ui.tutor.home.HomeActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import app.login.OtpLoginViewModel
import app.mvp.BottomSheetBaseActivityViewModel
import app.mvp.ViewModelFactory
import app.testlink.TestLinkViewModel
import co.valmera.app.ui.base.BaseCallbacks
import co.valmera.app.ui.base.ResourceStatus
import com.google.firebase.messaging.FirebaseMessaging
import callback.TermsAcceptedCallback
import callbacks.BottomSheetCallback
import co.hodor.lcvsw.R
import co.valmera.app.data.DataManager
import co.valmera.app.ui.common.edituserprofile.bottomsheets.EmailAddressBottomSheet
import co.valmera.app.ui.common.edituserprofile.bottomsheets.OtpVerifyBottomSheet
import co.valmera.app.ui.common.edituserprofile.bottomsheets.TermsAndConditionBottomSheet
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import viewmodel.EmailViewModel
import viewmodel.OtpVerifyViewModel
import viewmodel.TermsAndConditionViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * Reading this before a setup path assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var dataManager: DataManager

    /** Signs the tutor of org 1 in through the backend and stores the session. */
    private fun signedInTutor() {
        // Skips the OTP flow: the backend's token is written straight into the stored session,
        // along with the org, the user type and the login mode.
        val app = backend.connect()
        dataManager = app.getApplicationComponent().dataManager()
        dataManager.accessToken = backend.login("9876500001")
        dataManager.orgId = 1
        dataManager.userType = AppConstants.UserType.TUTOR.value
        dataManager.setLoginMode(AppConstants.SortOrder.MODE_LOGGED_IN)
    }

    private fun sheetHost(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the activity before setup() runs onCreate, so the sheets inflate
        // under it.
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

    /**
     * Only these three view models can be provided. Each Provider reads dataManager when the view
     * model is created, so factory() must be called after a setup path has assigned it.
     */
    private fun factory() = ViewModelFactory(mapOf<Class<out ViewModel>, Provider<ViewModel>>(
        OtpVerifyViewModel::class.java to Provider { OtpVerifyViewModel(dataManager, SchedulerProvider(), CompositeDisposable()) },
        EmailViewModel::class.java to Provider { EmailViewModel(dataManager, SchedulerProvider(), CompositeDisposable()) },
        TermsAndConditionViewModel::class.java to Provider { TermsAndConditionViewModel(dataManager, SchedulerProvider(), CompositeDisposable()) }
    ))

    private class Verified : BottomSheetCallback {
        // Records each callback in order, so a list of exactly ["mobile"] proves a single mobile
        // callback and no email callback.
        val calls = mutableListOf<String>()
        override fun onMobileOtpVerified() { calls += "mobile" }
        override fun onEmailOtpVerified() { calls += "email" }
    }

    /**
     * requireView() throws until the sheet's view exists, which is why the tests idle or wait
     * before calling this.
     */
    private fun <T : View> androidx.fragment.app.DialogFragment.find(id: Int): T = requireView().findViewById(id)

    /** Like Backend.awaitMain, with the app's clock moving on 100 ms a round (for countdowns). */
    private fun awaitTicking(done: () -> Boolean) =
        Backend.awaitMain { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); done() }

    // Verify before an edit

    @Test
    fun identityOtpSheetVerifiesTheUsersMobileBeforeAnEdit() {
        signedInTutor()
        val verified = Verified()
        // The sheet is set up with the "bank_update" purpose and the tutor's own mobile number.
        val sheet = OtpVerifyBottomSheet(factory(), null, verified, "bank_update", "9876500001")
        sheet.show(sheetHost().supportFragmentManager, "otp")
        // The visible timer is the sign that the OTP was sent and the countdown has started.
        awaitTicking { sheet.find<View>(R.id.tv_resend_timer).visibility == View.VISIBLE }

        sheet.find<EditText>(R.id.et_enter_otp).setText("1234")
        sheet.find<View>(R.id.ll_verify_otp).performClick()
        Backend.awaitMain { verified.calls.isNotEmpty() }
        assertEquals(listOf("mobile"), verified.calls)
    }

    @Test
    fun wrongIdentityOtpMarksTheFieldAndTheResendComesAfterTheCountdown() {
        signedInTutor()
        val verified = Verified()
        val sheet = OtpVerifyBottomSheet(factory(), null, verified, "bank_update", "9876500001")
        sheet.show(sheetHost().supportFragmentManager, "otp")
        awaitTicking { sheet.find<View>(R.id.tv_resend_timer).visibility == View.VISIBLE }

        sheet.find<EditText>(R.id.et_enter_otp).setText("0000")
        sheet.find<View>(R.id.ll_verify_otp).performClick()
        // A rejected OTP shows the error field and does not call the callback.
        Backend.awaitMain { sheet.find<View>(R.id.tv_error_info).visibility == View.VISIBLE }
        assertTrue(verified.calls.isEmpty())

        // The resend link shows once the 46-second countdown has run out
        assertEquals(View.GONE, sheet.find<View>(R.id.tv_resend).visibility)
        ShadowLooper.idleMainLooper(46, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, sheet.find<View>(R.id.tv_resend).visibility)
        sheet.find<View>(R.id.tv_resend).performClick()
        // Resending starts a fresh countdown: the timer shows again and the link hides.
        awaitTicking { sheet.find<View>(R.id.tv_resend_timer).visibility == View.VISIBLE && sheet.find<View>(R.id.tv_resend).visibility == View.GONE }
        sheet.find<EditText>(R.id.et_enter_otp).setText("1234")
        sheet.find<View>(R.id.ll_verify_otp).performClick()
        Backend.awaitMain { verified.calls.isNotEmpty() }
        assertEquals(listOf("mobile"), verified.calls)
    }

    @Test
    fun emailSheetStaysOpenForAnEmailAnotherUserHas() {
        signedInTutor()
        val sheet = EmailAddressBottomSheet(factory(), false)
        sheet.show(sheetHost().supportFragmentManager, "email")
        ShadowLooper.idleMainLooper()
        val submit = sheet.find<TextView>(R.id.tv_submit)
        // An address that does not parse leaves submit disabled; a well-formed one at 313 enables
        // it.
        sheet.find<EditText>(R.id.et_email).setText("not-an-email")
        assertFalse(submit.isEnabled)

        sheet.find<EditText>(R.id.et_email).setText("ravi@sunrise.example")
        assertTrue(submit.isEnabled)
        submit.performClick()
        // This address belongs to another user, so the backend refuses it with a toast and the
        // sheet stays added.
        Backend.awaitMain { ShadowToast.getTextOfLatestToast() == "This email ID is already registered" }
        assertTrue(sheet.isAdded)

        sheet.find<EditText>(R.id.et_email).setText("asha.rao@sunrise.example")
        submit.performClick()
        // An accepted address makes the sheet dismiss itself, and that is what the wait checks.
        Backend.awaitMain { !sheet.isAdded }
    }

    @Test
    fun termsSheetShowsTheOrgsTermsAndReportsTheAcceptance() {
        signedInTutor()
        var accepted = false
        val sheet = TermsAndConditionBottomSheet(factory(), object : TermsAcceptedCallback {
            override fun onTermsAccepted() { accepted = true }
        })
        sheet.show(sheetHost().supportFragmentManager, "terms")
        ShadowLooper.idleMainLooper()
        // The heading arrives from the backend after the sheet opens, so the test waits for it to
        // be non-empty.
        Backend.awaitMain { sheet.find<TextView>(R.id.tv_heading).text.isNotEmpty() }
        assertEquals("Terms for bank details", sheet.find<TextView>(R.id.tv_heading).text.toString())
        assertEquals("I agree", sheet.find<TextView>(R.id.tv_update).text.toString())
        sheet.find<View>(R.id.tv_update).performClick()
        // Checked right after the tap with no wait, so the acceptance is reported synchronously.
        assertTrue(accepted)
    }

    /**
     * Builds fresh callbacks on each call, passing the result of another backend.connect() call.
     */
    private fun callbacks() = BaseCallbacks(dataManager, SchedulerProvider(), backend.connect(),
        FirebaseMessaging.getInstance(), CompositeDisposable())

    /** Signs in through the login view model (OTP sent and verified), as the login screen does. */
    private fun signInWithOtp(mobile: String) {
        val app = backend.connect()
        dataManager = app.getApplicationComponent().dataManager()
        dataManager.orgId = 1
        val viewModel = OtpLoginViewModel(CompositeDisposable(), SchedulerProvider(), callbacks(), app, dataManager,
            BottomSheetBaseActivityViewModel(callbacks(), app, dataManager))
        // The OTP session id from the send result is needed at 352, so verification must wait for
        // SUCCESS; the !! calls fail the test if the result carries no data.
        viewModel.sendOtp(mobile, 1, 0, false, "login", 1, "91")
        Backend.awaitMain { viewModel.getOtpResult().value?.status == ResourceStatus.SUCCESS }
        val result = viewModel.verifyOtp(mobile, "1234", 0, viewModel.getOtpResult().value!!.data!!.sessionId, 1, "", false)
        Backend.awaitMain { result.value?.status == ResourceStatus.SUCCESS }
    }

    // Refresh the access token, open a test link

    @Test
    fun refreshedTokenOpensTheStudentsTestLink() {
        signInWithOtp("9876500002")
        val before = dataManager.accessToken
        val viewModel = TestLinkViewModel(dataManager, CompositeDisposable(), SchedulerProvider(), callbacks())
        // Refreshes the token for org 1, the org the student signed in to.
        viewModel.refreshToken(1)
        Backend.awaitMain { viewModel.tokenLiveData.value != null }
        val token = viewModel.tokenLiveData.value!!
        assertTrue(token.isNotEmpty())
        assertNotEquals(before, token)
        // The new token replaces the stored one, and fetchTestLink at 371 is sent with it.
        assertEquals(token, dataManager.accessToken)

        // The new token is the one the backend now answers to
        viewModel.fetchTestLink(1)
        Backend.awaitMain { viewModel.testLinkLiveData.value != null }
        assertEquals("https://tests.example/take/1?studentId=2", viewModel.testLinkLiveData.value!!.data!!.link)
    }

    @Test
    fun refreshForAnotherOrgFailsWithAnEmptyToken() {
        signInWithOtp("9876500002")
        val before = dataManager.accessToken
        val viewModel = TestLinkViewModel(dataManager, CompositeDisposable(), SchedulerProvider(), callbacks())
        viewModel.refreshToken(2)
        Backend.awaitMain { viewModel.tokenLiveData.value != null }
        // For org 2 the refresh reports an empty token, which is non-null and so ends the wait,
        // and the stored access token stays as it was.
        assertEquals("", viewModel.tokenLiveData.value)
        assertEquals(before, dataManager.accessToken)
    }


    // Sign in, sign up and the errors of the login, through the screens from the app's start

    /** The app's start for a signed-out user in org 1, up to the login form. */
    private fun loginScreen(): LoginLandingActivity {
        val app = backend.connect()
        dataManager = app.getApplicationComponent().dataManager()
        dataManager.orgId = 1
        // The org code is stored before the app starts so that the start leads to this org's login
        // form; the cast fails if the start goes elsewhere, for example when already signed in.
        app.getApplicationComponent().appPreferences().setOrgCode("SUNRISE")
        val screen = AppStart.launch() as LoginLandingActivity
        Backend.awaitMain { screen.step() is LoginSignupFragment }
        return screen
    }

    /**
     * The current step of the landing screen is whichever fragment fills llLandingScreenGroups.
     */
    private fun LoginLandingActivity.step() = supportFragmentManager.findFragmentById(R.id.llLandingScreenGroups)

    /** Types [contact] into the form and proceeds; returns the OTP step that opens. */
    private fun LoginLandingActivity.submit(contact: String): OtpFragment {
        // The cast fails the test if the screen is not on the form step.
        val form = step() as LoginSignupFragment
        form.binding.etInput.setText(contact)
        form.binding.btnProceed.performClick()
        Backend.awaitMain { step() is OtpFragment }
        return step() as OtpFragment
    }

    private fun OtpFragment.enter(otp: String) {
        binding.etEnterOtp.setText(otp)
        binding.verifyOtpButton.performClick()
    }

    private fun Activity.awaitNextScreen(): Intent {
        var next: Intent? = null
        // Robolectric's nextStartedActivity removes the intent it returns, so each intent can be
        // taken only once and a second call waits for a later start.
        Backend.awaitMain { next = shadowOf(this).nextStartedActivity; next != null }
        return next!!
    }

    /**
     * Checked with "flags and clearTask == clearTask", so both flags must be set and others are
     * allowed; an intent with only NEW_TASK gives NEW_TASK from the and, which fails.
     */
    private val clearTask = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

    @Test
    fun signInFromTheAppsStartOpensTheTutorsHomeWithTheTaskCleared() {
        val screen = loginScreen()
        screen.submit("9876500001").enter("1234")
        val next = screen.awaitNextScreen()
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertEquals(clearTask, next.flags and clearTask)
        assertTrue(screen.isFinishing)
        assertEquals(AppConstants.SortOrder.MODE_LOGGED_IN.type, dataManager.loginMode)
        assertEquals(AppConstants.UserType.TUTOR.value, dataManager.userType)
        // The next start goes straight to the home
        assertTrue(AppStart.launch() is HomeActivity)
    }

    @Test
    fun studentAndParentGetTheirOwnHomes() {
        val student = loginScreen()
        student.submit("9876500002").enter("1234")
        assertEquals(StudentHomeActivity::class.java.name, student.awaitNextScreen().component!!.className)

        // The mode is set back to logged out so that the next start shows the login form again for
        // the parent.
        dataManager.setLoginMode(AppConstants.SortOrder.MODE_LOGGED_OUT)
        val parent = loginScreen()
        parent.submit("9876500003").enter("1234")
        assertEquals(ParentHomeActivity::class.java.name, parent.awaitNextScreen().component!!.className)
    }

    @Test
    fun newUserGoesToSignUpAndLandsOnTheHomeOfTheRoleChosen() {
        val screen = loginScreen()
        val step = screen.submit("9876500077")
        step.enter("1234")
        val signUp = screen.awaitNextScreen()
        assertEquals(SignUpActivityV2::class.java.name, signUp.component!!.className)
        assertEquals("9876500077", signUp.getStringExtra("param_mobile_number_or_email"))
        assertEquals("1234", signUp.getStringExtra("param_otp_token"))
        // The sign-up intent carries the contact, the entered OTP and the OTP session, so sign-up
        // can proceed without a second OTP.
        assertEquals(step.sessionId, signUp.getLongExtra("param_session_id", 0))
        assertEquals(AppConstants.SortOrder.MODE_LOGGED_OUT.type, dataManager.loginMode)

        val form = Robolectric.buildActivity(SignUpActivityV2::class.java, signUp).setup().get()
        // With the name left empty, sign-up stops with a toast and starts nothing.
        form.findViewById<View>(R.id.btn_sign_up).performClick()
        assertEquals("Please enter your name", ShadowToast.getTextOfLatestToast())
        form.findViewById<EditText>(R.id.et_sign_up_name).setText("Nisha Rao")
        form.findViewById<View>(R.id.btn_sign_up).performClick()
        val home = form.awaitNextScreen()
        assertEquals(StudentHomeActivity::class.java.name, home.component!!.className)
        assertEquals(clearTask, home.flags and clearTask)
        assertEquals("Nisha Rao", dataManager.userName)
        assertEquals(AppConstants.UserType.STUDENT.value, dataManager.userType)
        assertEquals(AppConstants.SortOrder.MODE_LOGGED_IN.type, dataManager.loginMode)
    }

    @Test
    fun blockedUserIsSentBackToTheLoginScreenWithTheBackendsMessage() {
        val screen = loginScreen()
        screen.submit("9876500005").enter("1234")
        val next = screen.awaitNextScreen()
        assertEquals(LoginLandingActivity::class.java.name, next.component!!.className)
        // The backend's block message is passed on to a fresh login screen as the PARAM_SNACK_BAR
        // extra.
        assertEquals("Your account has been blocked by Sunrise Tutorials. Please contact them.",
            next.getStringExtra("PARAM_SNACK_BAR"))
        assertEquals(clearTask, next.flags and clearTask)
        assertEquals(AppConstants.SortOrder.MODE_LOGGED_OUT.type, dataManager.loginMode)
    }

    @Test
    fun wrongOtpKeepsTheUserOnTheOtpStep() {
        val screen = loginScreen()
        val step = screen.submit("9876500001")
        step.enter("0000")
        Backend.awaitMain { ShadowToast.getTextOfLatestToast() == "Invalid OTP" }
        // A wrong OTP starts no screen and keeps the user signed out.
        assertNull(shadowOf(screen).nextStartedActivity)
        assertEquals(AppConstants.SortOrder.MODE_LOGGED_OUT.type, dataManager.loginMode)
        // The same session still takes the right OTP
        step.enter("1234")
        assertEquals(HomeActivity::class.java.name, screen.awaitNextScreen().component!!.className)
    }

    @Test
    fun aTurnedLoginScreenStillOffersToRetryAWrongOtp() {
        loginScreen()
        // recreate() rebuilds the launched activity as a configuration change does.
        val turned = AppStart.controller.recreate().get() as LoginLandingActivity
        Backend.awaitMain { turned.step() is LoginSignupFragment }
        turned.submit("9876500001").enter("0000")
        awaitRetryDialog("Invalid OTP")
    }

    private fun awaitRetryDialog(message: String) = Backend.awaitMain {
        (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text == message
    }

    @Test
    fun aTurnedHomeStillSignsOut() {
        val home = launchAs(backend, "9876500001", AppConstants.UserType.TUTOR)
        // The user closes the org's notice first.
        home.supportFragmentManager.fragments.filterIsInstance<FullScreenDialog>().forEach { it.requireView().performClick() }
        ShadowLooper.idleMainLooper()
        val turned = AppStart.controller.recreate().get() as HomeActivity
        // The wait for tabs ensures the rebuilt home has loaded before its drawer is used.
        Backend.awaitMain { turned.tabs.isNotEmpty() }
        AppStart.openDrawerEntry(turned, "Sign out")
        assertEquals(KSplashActivity::class.java.name, turned.awaitNextScreen().component!!.className)
    }

    @Test
    fun resendComesAfterTheCountdownAndTheNewOtpSessionSignsIn() {
        val screen = loginScreen()
        val step = screen.submit("9876500001")
        val first = step.sessionId
        assertFalse(step.binding.tvResendCta.isEnabled)
        // The resend control is enabled only after RESEND_SECONDS of app time have passed.
        ShadowLooper.idleMainLooper(OtpFragment.RESEND_SECONDS.toLong(), TimeUnit.SECONDS)
        assertTrue(step.binding.tvResendCta.isEnabled)
        step.binding.tvResendCta.performClick()
        // A resend opens a new OTP session, seen as a changed sessionId, and disables the control
        // again.
        Backend.awaitMain { step.sessionId != first }
        assertFalse(step.binding.tvResendCta.isEnabled)
        step.enter("1234")
        assertEquals(HomeActivity::class.java.name, screen.awaitNextScreen().component!!.className)
    }

    @Test
    fun signOutReturnsToTheLoginScreen() {
        val screen = loginScreen()
        screen.submit("9876500002").enter("1234")
        screen.awaitNextScreen()
        // After sign-in the stored login state makes the start go straight to the student's home.
        val home = AppStart.launch() as StudentHomeActivity

        // The toolbar opens the drawer; its Sign out ends the session and the login screen shows.
        AppStart.openDrawerEntry(home, "Sign out")
        assertEquals(AppConstants.SortOrder.MODE_LOGGED_OUT.type, dataManager.loginMode)
        assertEquals(KSplashActivity::class.java.name, home.awaitNextScreen().component!!.className)
        assertTrue(home.isFinishing)
        // The app starts on the login screen of the install's org again, and signs in there.
        val again = AppStart.launch() as LoginLandingActivity
        Backend.awaitMain { again.step() is LoginSignupFragment }
        again.submit("9876500002").enter("1234")
        assertEquals(StudentHomeActivity::class.java.name, again.awaitNextScreen().component!!.className)
    }

    @Test
    fun formChecksTheNumberAgainstTheOrgsRuleBeforeAnyOtp() {
        val screen = loginScreen()
        val form = screen.step() as LoginSignupFragment
        assertFalse(form.binding.btnProceed.isEnabled)
        // Five digits are enough to enable Proceed, but tapping it shows the error and sends no
        // OTP.
        form.binding.etInput.setText("12345")
        assertTrue(form.binding.btnProceed.isEnabled)
        form.binding.btnProceed.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, form.binding.tvErrorInfo.visibility)
        assertEquals("Please enter a valid mobile number", form.binding.tvErrorInfo.text.toString())
        // 5123456789 has ten digits but breaks the org's rule (it must start with 6 to 9)
        form.binding.etInput.setText("5123456789")
        // Editing the input hides the error again until the next tap.
        assertEquals(View.GONE, form.binding.tvErrorInfo.visibility)
        form.binding.btnProceed.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, form.binding.tvErrorInfo.visibility)
        assertTrue(screen.step() is LoginSignupFragment)
        assertEquals("+91", form.binding.tvCountryCode.text.toString())
    }

    @Test
    fun guestLooksAroundFromTheLoginScreenAndAnOldVersionIsAskedToUpdate() {
        val screen = loginScreen()
        assertEquals(View.VISIBLE, screen.binding.btnDone.visibility)
        // Version "0.9" is answered with an update alert; the guest button at 587 still works
        // while the alert is up.
        screen.loginViewModel.fetchForceUpdate("SUNRISE", "0.9")
        Backend.awaitMain { ShadowAlertDialog.getLatestAlertDialog() != null }
        screen.binding.btnDone.performClick()
        val next = screen.awaitNextScreen()
        assertEquals(StudentHomeActivity::class.java.name, next.component!!.className)
        assertEquals(AppConstants.UserType.GUEST.value, dataManager.userType)
        // A guest gets its own user type and a guest token.
        assertNotNull(dataManager.guestToken)
    }

    // The login sheet and the OTP screen that hand the verified OTP back

    @Test
    fun loginSheetReturnsTheOtpTokenAndSession() {
        val (sheet, step) = loginSheetAtItsOtpStep(false)
        step.enter("1234")
        Backend.awaitMain { sheet.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(sheet).resultCode)
        assertEquals("1234", shadowOf(sheet).resultIntent.getStringExtra("param_otp_token"))
        // The verified OTP and its session go back to the caller as an OK result.
        assertEquals(step.sessionId, shadowOf(sheet).resultIntent.getLongExtra("param_session_id", 0))
    }

    @Test
    fun aTurnedLoginSheetStillSaysWhyAWrongOtpClosedIt() {
        val (sheet, step) = loginSheetAtItsOtpStep(true)
        step.enter("0000")
        awaitRetryDialog("Invalid OTP")
        // A wrong OTP on the rebuilt sheet shows the retry dialog and leaves the result CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(sheet).resultCode)
    }

    private fun loginSheetAtItsOtpStep(turned: Boolean): Pair<LoginBottomSheetActivity, OtpFragment> {
        val app = backend.connect()
        dataManager = app.getApplicationComponent().dataManager()
        dataManager.orgId = 1
        val sheet = Robolectric.buildActivity(LoginBottomSheetActivity::class.java).setup()
            .let { if (turned) it.recreate() else it }.get()
        ShadowLooper.idleMainLooper()
        // single() fails unless exactly one fragment of that type is attached.
        val form = sheet.supportFragmentManager.fragments.filterIsInstance<LoginSignupFragment>().single()
        form.binding.etInput.setText("9876500002")
        form.binding.btnProceed.performClick()
        // Page 1 of the sheet's pager is the OTP step, reached once the OTP has been sent.
        Backend.awaitMain { sheet.binding.loginViewPager.currentItem == 1 }
        return sheet to sheet.supportFragmentManager.fragments.filterIsInstance<OtpFragment>().single()
    }

    @Test
    fun otpScreenSendsAnOtpAndReturnsWhatTheUserEntered() {
        val app = backend.connect()
        dataManager = app.getApplicationComponent().dataManager()
        dataManager.orgId = 1
        val intent = Intent(app, OtpActivity::class.java)
            .putExtra("param_mobile_number_or_email", "9876500088")
            .putExtra("PARAM_LOGIN_TYPE", 0)
        val screen = Robolectric.buildActivity(OtpActivity::class.java, intent).setup().get()
        Backend.awaitMain { screen.supportFragmentManager.fragments.any { it is OtpFragment } }
        val step = screen.supportFragmentManager.fragments.filterIsInstance<OtpFragment>().single()
        // A positive sessionId shows that the screen sent the OTP on opening.
        assertTrue(step.sessionId > 0)
        step.enter("1234")
        // The OK result with the session is set as soon as the OTP is entered, with no wait for
        // the backend.
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(step.sessionId, shadowOf(screen).resultIntent.getLongExtra("param_session_id", 0))
    }

    /**
     * As in LiveRoomTest, a single Backend is started before the first test of the class and
     * stopped after the last.
     */
    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
