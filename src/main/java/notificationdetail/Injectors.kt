/*
 * Assigns the injected presenter to NotificationDetailActivity's presenter field when the
 * component injects that activity.
 */
package notificationdetail

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object NotificationDetailActivityInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.common.notifications.details.NotificationDetailActivity, value: notificationdetail.NotificationDetailPresenter<notificationdetail.NotificationDetailView>) {
        instance.presenter = value
    }
}
