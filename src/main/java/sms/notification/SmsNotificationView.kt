/*
 * Callbacks the SMS notification presenter makes after a successful request.
 */
package sms.notification

import co.valmera.app.data.model.sms.SmsCountDetailModel
import app.mvp.MvpView

interface SmsNotificationView : MvpView {
    fun onSuccess()
    fun showSmsCount(smsCount: SmsCountDetailModel)
}
