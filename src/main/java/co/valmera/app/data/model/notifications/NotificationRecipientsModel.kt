/*
 * Unwraps data.recipients into a list that starts empty, so an answer without recipients gives an
 * empty list unless it sends an explicit null. Each Recipient is Serializable and has id 0 when
 * missing.
 */
package co.valmera.app.data.model.notifications

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Who a notification of one recipient type (students, parents) can be sent to. */
class NotificationRecipientsModel {
    @SerializedName("data")
    var data: RecipientsData? = null

    class RecipientsData {
        var recipients: ArrayList<Recipient> = ArrayList()
    }

    /** One user of the org a notification can go to. */
    class Recipient : Serializable {
        var id: Int = 0
        var name: String? = null
    }
}
