/*
 * Wraps ReportChatModel under data, which starts as an empty instance when the key is absent.
 */
package co.valmera.app.data.model.chatV2

import com.google.gson.annotations.SerializedName

/** The answer of GET v2/chats/report/meta/get: what the report-conversation sheet shows. */
class ReportConversationModel {
    @SerializedName("data")
    var data: ReportChatModel = ReportChatModel()
}
