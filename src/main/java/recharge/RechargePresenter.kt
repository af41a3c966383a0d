/*
 * Presenter contract for loading SMS and live-stream details and submitting paid SMS or live
 * recharges.
 */
package recharge

import app.mvp.MvpPresenter
import app.mvp.MvpView

interface RechargePresenter<V : MvpView> : MvpPresenter<V> {
    fun getSmsDetails()
    fun rechargeLive(paymentId: String, amount: Long, smsUnits: Long)
    fun rechargeSms(paymentId: String, amount: Long, smsUnits: Long)
    fun getLiveStreamData()
}
