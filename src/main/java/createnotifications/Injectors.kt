/*
 * Hands the notification-creation screen the presenter built by the DI component, typed as the SMS
 * notification contract over SmsNotificationView.
 */
package createnotifications

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object CreateNotificationsActivityInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.common.notifications.create.CreateNotificationsActivity, value: sms.notification.SmsNotificationContract<sms.notification.SmsNotificationView>) {
        instance.presenter = value
    }
}
