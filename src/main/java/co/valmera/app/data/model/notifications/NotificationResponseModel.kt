/*
 * Wraps one page under data, which stays null when the answer has none.
 */
package co.valmera.app.data.model.notifications

/** The answer of the notifications list: one page and its counts. */
class NotificationResponseModel {
    var data: NotificationResponse? = null
}
