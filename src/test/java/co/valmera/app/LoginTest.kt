package co.valmera.app

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import app.mvp.ViewModelFactory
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

    private lateinit var dataManager: DataManager

    /** Signs the tutor of org 1 in through the backend and stores the session. */
    private fun signedInTutor() {
        val app = backend.connect()
        dataManager = app.getApplicationComponent().dataManager()
        dataManager.accessToken = backend.login("9876500001")
        dataManager.orgId = 1
        dataManager.userType = AppConstants.UserType.TUTOR.value
        dataManager.setLoginMode(AppConstants.SortOrder.MODE_LOGGED_IN)
    }

    private fun sheetHost(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

    private fun factory() = ViewModelFactory(mapOf<Class<out ViewModel>, Provider<ViewModel>>(
        OtpVerifyViewModel::class.java to Provider { OtpVerifyViewModel(dataManager, SchedulerProvider(), CompositeDisposable()) },
        EmailViewModel::class.java to Provider { EmailViewModel(dataManager, SchedulerProvider(), CompositeDisposable()) },
        TermsAndConditionViewModel::class.java to Provider { TermsAndConditionViewModel(dataManager, SchedulerProvider(), CompositeDisposable()) }
    ))

    private class Verified : BottomSheetCallback {
        val calls = mutableListOf<String>()
        override fun onMobileOtpVerified() { calls += "mobile" }
        override fun onEmailOtpVerified() { calls += "email" }
    }

    private fun <T : View> androidx.fragment.app.DialogFragment.find(id: Int): T = requireView().findViewById(id)

    /** Like Backend.awaitMain, with the app's clock moving on 100 ms a round (for countdowns). */
    private fun awaitTicking(done: () -> Boolean) =
        Backend.awaitMain { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); done() }

    // Verify before an edit

    @Test
    fun identityOtpSheetVerifiesTheUsersMobileBeforeAnEdit() {
        signedInTutor()
        val verified = Verified()
        val sheet = OtpVerifyBottomSheet(factory(), null, verified, "bank_update", "9876500001")
        sheet.show(sheetHost().supportFragmentManager, "otp")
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
        Backend.awaitMain { sheet.find<View>(R.id.tv_error_info).visibility == View.VISIBLE }
        assertTrue(verified.calls.isEmpty())

        // The resend link shows once the 46-second countdown has run out
        assertEquals(View.GONE, sheet.find<View>(R.id.tv_resend).visibility)
        ShadowLooper.idleMainLooper(46, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, sheet.find<View>(R.id.tv_resend).visibility)
        sheet.find<View>(R.id.tv_resend).performClick()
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
        sheet.find<EditText>(R.id.et_email).setText("not-an-email")
        assertFalse(submit.isEnabled)

        sheet.find<EditText>(R.id.et_email).setText("ravi@sunrise.example")
        assertTrue(submit.isEnabled)
        submit.performClick()
        Backend.awaitMain { ShadowToast.getTextOfLatestToast() == "This email ID is already registered" }
        assertTrue(sheet.isAdded)

        sheet.find<EditText>(R.id.et_email).setText("asha.rao@sunrise.example")
        submit.performClick()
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
        Backend.awaitMain { sheet.find<TextView>(R.id.tv_heading).text.isNotEmpty() }
        assertEquals("Terms for bank details", sheet.find<TextView>(R.id.tv_heading).text.toString())
        assertEquals("I agree", sheet.find<TextView>(R.id.tv_update).text.toString())
        sheet.find<View>(R.id.tv_update).performClick()
        assertTrue(accepted)
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
