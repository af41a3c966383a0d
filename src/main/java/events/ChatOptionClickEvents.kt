package events

/** What the tutor chose from a chat message's options. */
sealed class ChatOptionClickEvents {
    /** Pin [pinnedMessage] above the chat. */
    class PinChatClickEvent(val pinnedMessage: String) : ChatOptionClickEvents()

    /** Block the sender [userId] ([userName]) from the chat. */
    class BlockUserClickEvent(val userId: String, val userName: String) : ChatOptionClickEvents()
}
