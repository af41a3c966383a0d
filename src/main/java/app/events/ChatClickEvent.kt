/*
 * Defines the chat click events: blocking a user, which carries the user's id and name, and
 * pinning a chat, which carries the message text.
 */
package app.events

sealed class ChatClickEvent {

    data class BlockUserClickEvent(private val userId: String, private val userName: String) : ChatClickEvent() {
        fun getUserId() = userId

        fun getUserName() = userName
    }

    data class PinChatClickEvent(private val pinnedMessage: String) : ChatClickEvent() {
        fun getPinnedMessage() = pinnedMessage
    }
}
