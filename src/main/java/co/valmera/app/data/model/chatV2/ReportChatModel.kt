/*
 * Holds the sheet's header strings and a read-only list of report reasons; all three are null when
 * missing.
 */
package co.valmera.app.data.model.chatV2

import com.google.gson.annotations.SerializedName

/** What the report-conversation sheet shows: its heading, description and the reasons to pick. */
class ReportChatModel {
    @SerializedName("headerText")
    var headerText: String? = null

    @SerializedName("headerDescription")
    var headerDescription: String? = null

    @SerializedName("options")
    var options: List<ReportAbuseType>? = null
}
