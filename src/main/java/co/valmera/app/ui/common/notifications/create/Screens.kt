package co.valmera.app.ui.common.notifications.create

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class CreateNotificationsActivity : BaseActivity() {
    @JvmField var presenter: createnotifications.CreateNotificationsPresenter<createnotifications.CreateNotificationsView>? = null
}
