/*
 * Adds to MvpView the callback that a successful delete triggers.
 */
package notificationdetail

import app.mvp.MvpView

/** The notification detail screen, as its presenter tells it what happened. */
interface NotificationDetailView : MvpView {
    fun onNotificationDeleted()
}
