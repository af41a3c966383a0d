/*
 * Declares the chat-sending service; the DI files set its component, and it cannot be bound.
 */
package co.valmera.app.ui.common.chat

// Types that only the DI files name so far: the plainest declarations that compile.

class SendChatMessageService : android.app.Service() {
    @JvmField var component: di.chat.SendChatMessageComponent? = null

    override fun onBind(intent: android.content.Intent?): android.os.IBinder? = null
}
