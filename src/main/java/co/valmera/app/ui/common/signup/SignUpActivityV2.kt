/*
 * Reads the verified contact and the OTP session from the intent and shows the fields that the
 * org's flags call for. On the sign-up button it checks the name and, where shown, the email, then
 * posts one registerUser body. A parsed user is stored through BaseCallbacks before the home of
 * their role starts. A failure or an unparseable reply only shows a toast and leaves the form
 * ready to try again.
 */
package co.valmera.app.ui.common.signup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import co.hodor.lcvsw.R
import co.valmera.app.data.model.login_signup_otp.ParentLoginDetails
import co.valmera.app.data.model.login_signup_otp.StudentLoginDetails
import co.valmera.app.data.model.login_signup_otp.TutorLoginDetails
import co.valmera.app.data.model.login_signup_otp.UserLoginDetails
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.BaseCallbacks
import co.valmera.app.ui.parent.home.ParentHomeActivity
import co.valmera.app.ui.student.home.StudentHomeActivity
import co.valmera.app.ui.tutor.home.HomeActivity
import co.valmera.app.utils.AppConstants
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonObject
import di.payment.ViewUtils
import io.reactivex.disposables.CompositeDisposable

/**
 * Sign-up of a user the login did not know: the number or email verified by the OTP (extras
 * param_mobile_number_or_email, param_login_type, param_otp_token, param_session_id), a name, the
 * role (parent only where the org has parent logins) and an email where the org asks for one.
 * The user is registered with that OTP session, the session stored, and the role's home opened
 * with the task cleared; the caller gets RESULT_OK.
 */
class SignUpActivityV2 : BaseActivity() {

    /**
     * Holds the registration call so onDestroy can clear it and no callback reaches a destroyed
     * screen.
     */
    private val disposables = CompositeDisposable()
    /**
     * Built in onCreate; onSignedUp relies on it to store and show the login details.
     */
    private lateinit var base: BaseCallbacks

    private val contact get() = intent.getStringExtra("param_mobile_number_or_email") ?: ""
    private val loginType get() = intent.getIntExtra("param_login_type", 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_up_v2)
        base = BaseCallbacks(dataManager, schedulerProvider, application, FirebaseMessaging.getInstance(), CompositeDisposable())
        findViewById<TextView>(R.id.tv_sign_up_contact).text = getString(R.string.otp_sent_to, contact)
        val emailRequired = intent.getIntExtra("param_is_email_required", AppConstants.YesNo.NO.value) == AppConstants.YesNo.YES.value
        // Shown only when the org requires an email and the user came in by mobile (loginType 0),
        // since an email login already has its address.
        findViewById<EditText>(R.id.et_sign_up_email).visibility = if (emailRequired && loginType == 0) View.VISIBLE else View.GONE
        val parents = intent.getIntExtra("param_parent_login_available", AppConstants.YesNo.NO.value) == AppConstants.YesNo.YES.value
        findViewById<View>(R.id.rb_sign_up_parent).visibility = if (parents) View.VISIBLE else View.GONE
        findViewById<Button>(R.id.btn_sign_up).setOnClickListener { signUp() }
    }

    /**
     * No role checked, or any id other than parent and tutor, counts as student.
     */
    private fun selectedType(): Int = when (findViewById<RadioGroup>(R.id.rg_sign_up_role).checkedRadioButtonId) {
        R.id.rb_sign_up_parent -> AppConstants.UserType.PARENT.value
        R.id.rb_sign_up_tutor -> AppConstants.UserType.TUTOR.value
        else -> AppConstants.UserType.STUDENT.value
    }

    private fun signUp() {
        val name = findViewById<EditText>(R.id.et_sign_up_name).text.toString().trim()
        if (name.isEmpty()) {
            showToast(getString(R.string.enter_your_name))
            return
        }
        val emailField = findViewById<EditText>(R.id.et_sign_up_email)
        val email = if (loginType == 1) contact else emailField.text.toString().trim()
        if (emailField.visibility == View.VISIBLE && !ViewUtils.isValidEmail(email)) {
            showToast(getString(R.string.enter_valid_email_id))
            return
        }
        val contactJson = JsonObject().apply {
            if (loginType == 0) {
                // countryExt is the org's countryISO text as stored, or empty when the setting is
                // missing.
                addProperty("countryExt", dataManager.orgSettings?.data?.countryISO ?: "")
                addProperty("mobile", contact)
            }
            if (email.isNotEmpty()) addProperty("email", email)
        }
        val body = JsonObject().apply {
            addProperty("type", selectedType())
            addProperty("name", name)
            add("contact", contactJson)
            // A missing OTP extra is written as JSON null, and a missing session as 0.
            addProperty("otp", intent.getStringExtra("param_otp_token"))
            addProperty("sessionId", intent.getLongExtra("param_session_id", 0))
            addProperty("orgId", dataManager.orgId)
        }
        showLoading()
        disposables.add(
            dataManager.registerUser(body)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ json ->
                    hideLoading()
                    // A reply that parseUserDetailsV2 turns into null shows the login error
                    // instead of navigating.
                    UserLoginDetails.parseUserDetailsV2(json)?.let { onSignedUp(it) }
                        ?: showToast(getString(R.string.error_logging_in))
                }, { e ->
                    hideLoading()
                    // Shows the server's message when the error is a RetrofitException that
                    // carries one, and the generic text otherwise.
                    showToast((e as? RetrofitException)?.errorMessage ?: getString(R.string.error_occured))
                })
        )
    }

    private fun onSignedUp(details: UserLoginDetails) {
        // Stored before the home starts, so the stored session exists by the time the new screen
        // is created.
        base.storeLoginDetails(details)
        // Any other details type still lands on the student home, without its details being shown.
        val home = when (details) {
            is StudentLoginDetails -> { base.showStudentDetails(details); StudentHomeActivity::class.java }
            is ParentLoginDetails -> { base.showParentDetails(details); ParentHomeActivity::class.java }
            is TutorLoginDetails -> { base.showTutorDetails(details); HomeActivity::class.java }
            else -> StudentHomeActivity::class.java
        }
        setResult(Activity.RESULT_OK)
        // Clearing the task leaves the home as the only screen, so back does not return to sign-up
        // or OTP.
        startActivity(Intent(this, home).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
