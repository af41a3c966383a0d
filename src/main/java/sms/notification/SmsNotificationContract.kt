/*
 * Declares the operations the SMS notification screen calls: create or edit a notification, count
 * an SMS message, and check whether a date has passed.
 */
package sms.notification

import app.mvp.MvpPresenter
import app.mvp.MvpView
import java.util.Calendar

interface SmsNotificationContract<V : MvpView> : MvpPresenter<V> {
    fun createNotification(notificationData: String?)
    fun editNotification(notificationData: String?, notificationId: String?)
    fun fetchSmsCount(message: String?, type: String)
    fun isDateInPast(dateTimeCalendar: Calendar): Boolean
}
