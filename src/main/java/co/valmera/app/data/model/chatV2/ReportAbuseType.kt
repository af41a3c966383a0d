/*
 * An id and name pair; id defaults to 0 and name to null.
 */
package co.valmera.app.data.model.chatV2

import com.google.gson.annotations.SerializedName

/** A reason a conversation can be reported for. */
class ReportAbuseType {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("name")
    var name: String? = null
}
