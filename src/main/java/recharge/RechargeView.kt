package recharge

import co.valmera.app.data.model.liveClasses.LiveStreamResponseModel
import co.valmera.app.data.model.sms.SmsDetailsModel

import app.mvp.MvpView

/**
 * Callbacks the recharge presenter delivers on the ui scheduler.
 */
interface RechargeView : MvpView {
    fun showSmsDetails(smsDetailsData: SmsDetailsModel.SmsDetailsData)

    fun onLiveRechargeSuccess()

    fun onSmsRechargeSuccess()

    fun showLiveStreamData(response: LiveStreamResponseModel)
}
