/*
 * Hands RecipientDetailsActivity its presenter: injectPresenter writes the given
 * RecipientDetailsPresenterImpl, typed for RecipientDetailsView, straight into the activity's
 * presenter property.
 */
package recipientdetails

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object RecipientDetailsInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.common.notifications.create.notificationRecipients.notificationRecipientsDetails.RecipientDetailsActivity, value: recipientdetails.RecipientDetailsPresenterImpl<recipientdetails.RecipientDetailsView>) {
        instance.presenter = value
    }
}
