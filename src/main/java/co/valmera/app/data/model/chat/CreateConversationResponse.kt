/*
 * Reads conversationDetail.conversationId; both levels start filled, so a missing key yields an
 * empty id instead of null.
 */
package co.valmera.app.data.model.chat

import com.google.gson.annotations.SerializedName

/** The answer of creating or checking a conversation: the conversation's id. */
class CreateConversationResponse {
    @SerializedName("conversationDetail")
    var conversationDetail: ConversationDetail = ConversationDetail()

    class ConversationDetail {
        @SerializedName("conversationId")
        var conversationId: String = ""
    }
}
