/*
 * The OTP entry page of a login, driven by its arguments: the contact, the type (0 mobile, 1
 * email), the session, whether a voice call may be offered, and whether it runs in the sheet.
 * Input goes to an OtpCallback, which is the host activity unless something else was set first. A
 * main-thread Handler counts down RESEND_SECONDS one second at a time. The resend buttons stay
 * disabled until the count reaches 0, and each new session the host reports restarts the count.
 */
package co.valmera.app.ui.common.loginV2

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentOtpBinding
import app.verification.OtpCallbackHolder
import co.hodor.lcvsw.R
import co.valmera.app.ui.base.BaseFragment
import com.truecaller.android.sdk.TrueProfile

/**
 * The OTP step of a login: shows where the OTP went, takes it and hands it to the host's
 * [OtpCallback] with the OTP session; offers a resend (by a voice call too, where the org allows)
 * once the countdown ends, and a way back to change the number or email.
 */
class OtpFragment : BaseFragment() {

    /** What the host does with the OTP screen's input. */
    interface OtpCallback {
        /**
         * The only member a host must implement; the other two default to doing nothing.
         */
        fun onOtpSubmit(
            contactNo: String,
            otp: String,
            type: Int,
            sessionId: Long,
            fromBottomSheet: Boolean,
            profile: TrueProfile?,
            callback: OtpCallbackHolder?
        )

        /** Another OTP for [contactNo] (type 0 mobile, 1 email), by a voice call when [viaCall]. */
        fun onOtpResend(contactNo: String, type: Int, viaCall: Boolean) {}

        /** The user goes back to change the number or email. */
        fun onChangeContact() {}
    }

    companion object {
        /**
         * Length of each countdown, in one-second ticks.
         */
        const val RESEND_SECONDS = 30

        /**
         * The values travel as arguments, so a fragment recreated by the system keeps them.
         */
        fun newInstance(contact: String, type: Int, sessionId: Long, retryViaCall: Boolean, fromBottomSheet: Boolean): OtpFragment =
            OtpFragment().apply {
                arguments = Bundle().apply {
                    putString("param_mobile_number_or_email", contact)
                    putInt("param_login_type", type)
                    putLong("param_session_id", sessionId)
                    putBoolean("param_is_retry_via_call_enabled", retryViaCall)
                    putBoolean("param_from_bottom_sheet", fromBottomSheet)
                }
            }
    }

    lateinit var binding: FragmentOtpBinding

    /** Set by the host; the host activity when it is an [OtpCallback] and nothing else was set. */
    var callback: OtpCallback? = null

    /**
     * Taken from the arguments when the view is set up and replaced by onOtpSent. It is sent with
     * every submit.
     */
    var sessionId: Long = 0
        private set

    /** Seconds left before a resend is offered; 0 when it is offered. */
    var secondsLeft: Int = 0
        private set

    /**
     * Bound to the main looper, so each tick runs on the UI thread and may touch the views.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Each run takes one second off, redraws, and posts itself again only while time is left. From
     * 30, the thirtieth tick reaches 0, enables resending and stops.
     */
    private val tick = object : Runnable {
        override fun run() {
            secondsLeft -= 1
            showCountdown()
            if (secondsLeft > 0) handler.postDelayed(this, 1000L)
        }
    }

    /**
     * Both getters read the arguments each time, falling back to "" and 0 when there are none.
     */
    private val contact get() = arguments?.getString("param_mobile_number_or_email") ?: ""
    private val type get() = arguments?.getInt("param_login_type") ?: 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOtpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initViews(view: View) {
        // A callback set by the host before the view exists takes precedence over the activity.
        if (callback == null) callback = activity as? OtpCallback
        sessionId = arguments?.getLong("param_session_id") ?: 0
        binding.tvEnterNumberEmail.text = getString(R.string.otp_sent_to, contact)
        binding.verifyOtpButton.setupButton(false, getString(R.string.verify_otp), R.drawable.ic_lock_new)
        // Verify stays disabled until at least four characters are typed.
        binding.verifyOtpButton.setButtonEnabled(false)
        binding.etEnterOtp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Any edit hides the refusal message; the button is enabled from four characters
                // on.
                binding.tvErrorInfo.visibility = View.GONE
                binding.verifyOtpButton.setButtonEnabled((s?.length ?: 0) >= 4)
            }
        })
        binding.verifyOtpButton.setOnClickListener { submit() }
        binding.tvResendCta.setOnClickListener { resend(false) }
        binding.tvRetryViaCall.setOnClickListener { resend(true) }
        // Without the argument, the call option and the "or" between the two resend buttons are
        // hidden.
        val viaCall = arguments?.getBoolean("param_is_retry_via_call_enabled") == true
        binding.tvRetryViaCall.visibility = if (viaCall) View.VISIBLE else View.GONE
        binding.ivOrSign.visibility = binding.tvRetryViaCall.visibility
        binding.tvClickHere.setOnClickListener { callback?.onChangeContact() }
        // Every new view starts a full countdown, so resending always waits RESEND_SECONDS first.
        startCountdown()
    }

    private fun submit() {
        val otp = binding.etEnterOtp.text.toString()
        // Repeats the four-character rule of the button for any click that gets through.
        if (otp.length < 4) return
        // The profile and callback holder are always null from this page.
        callback?.onOtpSubmit(contact, otp, type, sessionId,
            arguments?.getBoolean("param_from_bottom_sheet") == true, null, null)
    }

    private fun resend(viaCall: Boolean) {
        // Ignored while the countdown runs. The field is cleared so that the old OTP is not
        // submitted with the new session.
        if (secondsLeft > 0) return
        binding.etEnterOtp.setText("")
        callback?.onOtpResend(contact, type, viaCall)
    }

    /** A new OTP went out in session [newSessionId]: it is the one verified now. */
    fun onOtpSent(newSessionId: Long) {
        sessionId = newSessionId
        // Without a view there is no binding for showCountdown to draw on; the new session is kept
        // either way.
        if (view != null) startCountdown()
    }

    /** Marks the OTP field as refused. */
    fun showInvalidOtp() {
        binding.tvErrorInfo.visibility = View.VISIBLE
    }

    private fun startCountdown() {
        // Removing any pending tick first keeps a single chain running; two chains would count
        // down twice as fast.
        handler.removeCallbacks(tick)
        secondsLeft = RESEND_SECONDS
        showCountdown()
        handler.postDelayed(tick, 1000L)
    }

    private fun showCountdown() {
        // While waiting, the remaining seconds are shown and both resend buttons are disabled and
        // dimmed to half opacity; at 0, the label hides and the buttons return.
        val waiting = secondsLeft > 0
        binding.tvSendAgain.visibility = if (waiting) View.VISIBLE else View.GONE
        if (waiting) binding.tvSendAgain.text = getString(R.string.resend_code_in, secondsLeft.toString())
        binding.tvResendCta.isEnabled = !waiting
        binding.tvRetryViaCall.isEnabled = !waiting
        binding.tvResendCta.alpha = if (waiting) 0.5f else 1f
        binding.tvRetryViaCall.alpha = binding.tvResendCta.alpha
    }

    override fun onDestroyView() {
        // Stops the chain so that no later tick reaches a binding whose view is gone.
        handler.removeCallbacks(tick)
        super.onDestroyView()
    }
}
