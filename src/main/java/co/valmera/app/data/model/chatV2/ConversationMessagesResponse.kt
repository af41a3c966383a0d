/*
 * Maps the data key straight onto a message list; each Message maps its own keys, including
 * _messageId onto messageId.
 */
package co.valmera.app.data.model.chatV2

import com.google.gson.annotations.SerializedName

/** The answer of GET /v2/chats/conversations/get: the messages of one conversation, oldest first. */
class ConversationMessagesResponse {
    @SerializedName("data")
    var messages: ArrayList<Message> = arrayListOf()

    /** One message: who sent it and its text. */
    class Message {
        // The leading underscore appears only in the JSON key.
        @SerializedName("_messageId")
        var messageId: String? = null

        @SerializedName("userId")
        var userId: Int = 0

        @SerializedName("name")
        var name: String? = null

        @SerializedName("message")
        var message: String? = null

        // Kept as the backend's timestamp string.
        @SerializedName("createdAt")
        var createdAt: String? = null
    }
}
