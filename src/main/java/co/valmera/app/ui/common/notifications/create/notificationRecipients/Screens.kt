package co.valmera.app.ui.common.notifications.create.notificationRecipients

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class NotificationRecipientsActivity : BaseActivity() {
    @JvmField var presenter: recipients.RecipientsPresenter<recipients.RecipientsView>? = null
}
