/*
 * Extends MvpPresenter with one action: deleting a notification by its id, which may be null.
 */
package notificationdetail

import app.mvp.MvpPresenter

/** What the notification detail screen asks of its presenter. */
interface NotificationDetailPresenter<V : NotificationDetailView> : MvpPresenter<V> {
    fun deleteNotification(notificationId: String?)
}
