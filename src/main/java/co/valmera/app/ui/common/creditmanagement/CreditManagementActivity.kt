/*
 * Shows SMS and live-class credit counts and runs SMS recharges through RechargePresenter.
 * onCreate injects, attaches and asks for both counts, and each answer fills its own TextView. The
 * SMS answer is also kept, because the recharge sheet is built from its step, ratio and maximum. A
 * confirmed recharge goes to rechargeSms, and each success callback shows a toast and reloads the
 * matching count.
 */
package co.valmera.app.ui.common.creditmanagement

import android.os.Bundle
import android.view.View
import android.widget.TextView
import co.valmera.app.R
import co.valmera.app.data.model.liveClasses.LiveStreamResponseModel
import co.valmera.app.data.model.sms.SmsDetailsModel
import co.valmera.app.ui.base.BaseActivity
import recharge.RechargePresenter
import recharge.RechargeView
import java.util.UUID

/**
 * The organisation's SMS and live-class credits (through the first commit's RechargePresenter);
 * "Recharge SMS" opens SmsRechargeBottomSheet and pays the chosen coins for its SMS.
 */
class CreditManagementActivity : BaseActivity(), RechargeView, SmsRechargeBottomSheet.OnRechargeListener {
    @JvmField var presenter: RechargePresenter<RechargeView>? = null

    /**
     * Null until showSmsDetails runs, so the recharge button does nothing before the first SMS
     * answer.
     */
    private var smsDetails: SmsDetailsModel.SmsDetailsData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_credit_management)
        title = getString(R.string.credits_title)
        getMActivityComponent().injectCreditManagementActivity(this)
        presenter?.onAttach(this)
        findViewById<View>(R.id.btn_recharge_sms).setOnClickListener {
            val details = smsDetails ?: return@setOnClickListener
            // A missing ratio is passed to the sheet as an empty string.
            SmsRechargeBottomSheet.newInstance(details.coinsPerStep, details.smsCoinRatio ?: "", details.maxCoins).also {
                it.setRechargeListener(this)
            }.show(supportFragmentManager, SmsRechargeBottomSheet::class.java.simpleName)
        }
        // Each answer updates only its own view, so the order of the two answers doesn't matter.
        presenter?.getSmsDetails()
        presenter?.getLiveStreamData()
    }

    override fun showSmsDetails(smsDetailsData: SmsDetailsModel.SmsDetailsData) {
        smsDetails = smsDetailsData
        findViewById<TextView>(R.id.tv_sms_credits).text = getString(R.string.credits_sms_left, smsDetailsData.smsCount)
    }

    override fun showLiveStreamData(response: LiveStreamResponseModel) {
        findViewById<TextView>(R.id.tv_live_credits).text = getString(R.string.credits_live_left, response.data.liveCredits)
    }

    /**
     * The chosen coins are paid through the payment gateway under a new payment id; the backend
     * adds the SMS only once the gateway confirms that payment.
     */
    override fun onRechargeConfirmed(coins: Int, smsCount: Int) {
        // Each confirmation gets its own random id. The coins and the SMS count are widened to
        // Long for the call.
        presenter?.rechargeSms("pay_" + UUID.randomUUID(), coins.toLong(), smsCount.toLong())
    }

    override fun onSmsRechargeSuccess() {
        showToast(R.string.credits_recharged)
        presenter?.getSmsDetails()
    }

    override fun onLiveRechargeSuccess() {
        showToast(R.string.credits_recharged)
        presenter?.getLiveStreamData()
    }

    override fun onDestroy() {
        presenter?.onDetach()
        super.onDestroy()
    }
}
