/*
 * Returns the created conversation's id under data.conversationId; data or the id may be null.
 */
package co.valmera.app.data.model.chatV2

import com.google.gson.annotations.SerializedName

/** Answer of POST v3/chat/createStudentChat: {"data": {"conversationId"}}. */
class ConversationResponse {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("conversationId")
        var conversationId: String? = null
    }
}
