/*
 * unreadCount defaults to 0 when absent, while the list and scheduledCount stay null.
 */
package co.valmera.app.data.model.notifications

/**
 * One page of notifications with the user's unread count and the number of scheduled ones.
 */
class NotificationResponse {
    var notificationResponseList: ArrayList<NotificationData>? = null
    var unreadCount: Int = 0
    var scheduledCount: Int? = null
}
