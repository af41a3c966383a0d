/*
 * Shows the org's remaining live credits and orders a typed number of them. onCreate injects and
 * attaches the presenter, wires the recharge button, then requests the live-stream data.
 * showLiveStreamData stores the per-credit price that the button uses to price an order. A
 * successful recharge requests the data again so the count refreshes.
 */
package co.valmera.app.ui.tutor.smsrecharge

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import co.valmera.app.R
import co.valmera.app.data.model.liveClasses.LiveStreamResponseModel
import co.valmera.app.data.model.sms.SmsDetailsModel
import co.valmera.app.ui.base.BaseActivity
import recharge.RechargePresenter
import recharge.RechargeView
import java.util.UUID

/**
 * The live-class credit recharge (opened with extra "live" from the live tab's no-credits sheet):
 * the org's live credits, and the credits typed paid through the payment gateway (the first
 * commit's RechargePresenter); the backend adds them only once the gateway confirms the payment.
 */
class SmsRechargeActivity : BaseActivity(), RechargeView {
    @JvmField var presenter: RechargePresenter<RechargeView>? = null

    /**
     * Zero until the first showLiveStreamData arrives, so a tap before then sends an amount of 0.
     */
    private var creditPrice = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sms_recharge)
        title = getString(R.string.credits_live_title)
        // Until this injection sets presenter, every presenter?. call does nothing.
        getMActivityComponent().injectSmsRechargeActivity(this)
        presenter?.onAttach(this)
        findViewById<TextView>(R.id.btn_recharge_live).setOnClickListener {
            // "12" parses to 12. Empty text, letters, or a number beyond the Long range give null
            // and show the field error instead.
            val credits = findViewById<EditText>(R.id.et_live_credits).text.toString().toLongOrNull()
            // For example, 5 credits at price 40 send an amount of 200, and each tap makes a new
            // payment id.
            if (credits != null && credits > 0) presenter?.rechargeLive("pay_" + UUID.randomUUID(), credits * creditPrice, credits)
            else findViewById<EditText>(R.id.et_live_credits).error = getString(R.string.credits_live_enter)
        }
        presenter?.getLiveStreamData()
    }

    override fun showLiveStreamData(response: LiveStreamResponseModel) {
        creditPrice = response.data.creditPrice
        findViewById<TextView>(R.id.tv_live_credits).text = getString(R.string.credits_live_left, response.data.liveCredits)
        findViewById<EditText>(R.id.et_live_credits).hint = getString(R.string.credits_live_hint, creditPrice)
    }

    override fun onLiveRechargeSuccess() {
        showToast(R.string.credits_recharged)
        presenter?.getLiveStreamData()
    }

    override fun showSmsDetails(smsDetailsData: SmsDetailsModel.SmsDetailsData) {}

    override fun onSmsRechargeSuccess() {}

    override fun onDestroy() {
        presenter?.onDetach()
        super.onDestroy()
    }
}
