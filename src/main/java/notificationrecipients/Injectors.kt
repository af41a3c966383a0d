/*
 * Assigns the given value, typed as mitevo.MiteVoActions of mitevo.MiteVoView, to
 * NotificationRecipientsActivity's presenter field.
 */
package notificationrecipients

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object NotificationRecipientsActivityInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.common.notifications.create.notificationRecipients.NotificationRecipientsActivity, value: mitevo.MiteVoActions<mitevo.MiteVoView>) {
        instance.presenter = value
    }
}
