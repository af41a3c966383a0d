package notificationpanel

import app.mvp.MvpView
import co.valmera.app.data.model.notifications.NotificationResponse

/**
 * The notifications panel as its presenter drives it.
 */
interface NotificationPanelView : MvpView {
    /** A page of notifications; [isRefresh] replaces the rows shown. */
    fun onNotificationsLoaded(isRefresh: Boolean, response: NotificationResponse?)

    /** The rows changed in place (e.g. read state). */
    fun notifyDataChanged()
}
