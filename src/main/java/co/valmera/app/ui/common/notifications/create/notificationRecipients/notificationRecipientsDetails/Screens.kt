package co.valmera.app.ui.common.notifications.create.notificationRecipients.notificationRecipientsDetails

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class RecipientDetailsActivity : BaseActivity() {
    @JvmField var presenter: recipientdetails.RecipientDetailsPresenterImpl<recipientdetails.RecipientDetailsView>? = null
}
