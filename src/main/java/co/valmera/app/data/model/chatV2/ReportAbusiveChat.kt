package co.valmera.app.data.model.chatV2

import com.google.gson.annotations.SerializedName

/** A report of a conversation (POST v2/chats/report/conversation/new): its reasons and remarks. */
class ReportAbusiveChat(
    @SerializedName("_conversationId")
    var conversationId: String? = null,
    @SerializedName("reportIds")
    var reportIds: ArrayList<Int> = arrayListOf(),
    @SerializedName("remarks")
    var remarks: String? = null
)
