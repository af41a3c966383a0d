/*
 * Implements Serializable, so a notification can be written into a Bundle as it is. isRead returns
 * the raw read flag, 0 when the answer omits it, rather than a Boolean.
 */
package co.valmera.app.data.model.notifications

import java.io.Serializable

/**
 * A notification as the panel lists it. [deeplink] is the JSON of the DeeplinkModel it opens;
 * [read] is 1 once the user has read it.
 */
class NotificationData : Serializable {
    var _id: String? = null
    var type: String? = null
    var title: String? = null
    var message: String? = null
    var deeplink: String? = null
    var createdAt: String? = null
    var scheduledAt: String? = null
    var read: Int = 0

    fun isRead(): Int = read
}
