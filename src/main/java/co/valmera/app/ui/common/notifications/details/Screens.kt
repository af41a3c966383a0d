package co.valmera.app.ui.common.notifications.details

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class NotificationDetailActivity : BaseActivity() {
    @JvmField var presenter: notificationdetail.NotificationDetailPresenter<notificationdetail.NotificationDetailView>? = null
}