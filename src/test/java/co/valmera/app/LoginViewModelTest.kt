/*
 * Tests the OTP login view model directly, with no screens. viewModel() builds it over the app
 * connected to a shared backend, and keeps the guest-login view model it is given in a field so
 * that model's events can be read. Every call answers through live data, which the tests wait on
 * in rounds. sendOtp runs before verifyOtp because the send result carries the session id the
 * verify call needs.
 */
package co.valmera.app

import app.login.AuthResult
import app.login.OtpLoginViewModel
import app.mvp.ApiError
import app.mvp.BottomSheetBaseActivityViewModel
import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BaseCallbacks
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.SchedulerProvider
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.disposables.CompositeDisposable
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {

    private lateinit var dataManager: DataManager
    /**
     * The same instance is handed to the login view model. Its base's events are where a failed
     * verify is reported, as the test below shows.
     */
    private lateinit var guestLogin: BottomSheetBaseActivityViewModel

    private fun viewModel(): OtpLoginViewModel {
        val app = backend.connect()
        dataManager = app.getApplicationComponent().dataManager()
        // A local helper, so each view model gets its own BaseCallbacks over the same app and data
        // manager.
        fun callbacks() = BaseCallbacks(dataManager, SchedulerProvider(), app, FirebaseMessaging.getInstance(), CompositeDisposable())
        guestLogin = BottomSheetBaseActivityViewModel(callbacks(), app, dataManager)
        return OtpLoginViewModel(CompositeDisposable(), SchedulerProvider(), callbacks(), app, dataManager, guestLogin)
    }

    /** Sends an OTP to the sample tutor's mobile in org 1; returns the OTP session. */
    private fun sendOtp(viewModel: OtpLoginViewModel): Long {
        viewModel.sendOtp("9876500001", 1, 0, false, "login", 1, "91")
        Backend.awaitMain { viewModel.getOtpResult().value?.status == ResourceStatus.SUCCESS }
        return viewModel.getOtpResult().value!!.data!!.sessionId
    }

    @Test
    fun otpLoginStoresTheTutorSession() {
        val viewModel = viewModel()
        val sessionId = sendOtp(viewModel)

        // The accepted code against the sent session returns an access-token result. That token is
        // what the data manager holds afterwards, together with the logged-in mode and the tutor
        // type.
        val result = viewModel.verifyOtp("9876500001", "1234", 0, sessionId, 1, "", false)
        Backend.awaitMain { result.value?.status == ResourceStatus.SUCCESS }

        val token = (result.value!!.data as AuthResult.AccessTokenResult).accessToken
        assertEquals(token, dataManager.accessToken)
        assertEquals(AppConstants.SortOrder.MODE_LOGGED_IN.type, dataManager.loginMode)
        assertEquals(AppConstants.UserType.TUTOR.value, dataManager.userType)
        assertTrue(viewModel.isUserLoggedIn())
    }

    @Test
    fun wrongOtpComesBackAsAnErrorResource() {
        val viewModel = viewModel()
        val sessionId = sendOtp(viewModel)

        val result = viewModel.verifyOtp("9876500001", "0000", 0, sessionId, 1, "", false)
        Backend.awaitMain { result.value?.status == ResourceStatus.ERROR }

        val error = result.value!!.error as ApiError
        // The rejected code yields an ApiError whose wrapped exception carries the 400 status.
        assertEquals(400, error.exception!!.statusCode())
        // Online, the guest-login view model verifies; its base tells the screen, with the
        // message and the bundle and tag to retry with.
        val events = guestLogin.base.events
        // The events live data ends up holding a retry dialog event, and its message is the
        // backend's own text.
        Backend.awaitMain { events.value is BaseCallbacks.Events.Dialog.Retry }
        assertEquals("Invalid OTP", (events.value as BaseCallbacks.Events.Dialog.Retry).message)
        assertEquals(AppConstants.SortOrder.MODE_LOGGED_OUT.type, dataManager.loginMode)
    }

    @Test
    fun orgSettingsComeThroughTheLiveDataCall() {
        val viewModel = viewModel()
        // The result nests two layers: data is the response, and its data holds the org settings,
        // whose country ISO comes back as 91.
        val settings = viewModel.fetchOrgSettings("IN", "Asia/Kolkata", 1, "SUNRISE")
        Backend.awaitMain { settings.value?.status == ResourceStatus.SUCCESS }
        assertEquals("91", settings.value!!.data!!.data!!.countryISO)
    }

    companion object {
        /**
         * One backend per class, started before the first test and stopped after the last.
         */
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
