/*
 * Keeps the current room's SDK in a mutable global and sends the app's messages through it as
 * JSON, each tagged with a type string: replies, chat or handraise. Callers set sdk when they join
 * a room. Every send checks sdk first and returns quietly when it is null. Chat and hand-raise
 * sends also update LiveClassManager, so the app's own state shows what it sent.
 */
package hms

import co.valmera.app.data.model.antmedia.HandRaiseMessage
import com.google.gson.Gson
import live.hms.video.sdk.HMSSDK
import live.hms.video.sdk.models.HMSPeer

/**
 * The app's hold on the video room's SDK: the SDK of the room joined (null outside a room) and
 * the messages the app sends through it.
 */
object HmsManager {

    /** The SDK of the room joined; null when no room is joined. */
    @JvmStatic
    var sdk: HMSSDK? = null

    /** True while the room's chat takes replies. */
    @JvmStatic
    var repliesEnabled: Boolean = true
        /**
         * Only setRepliesEnabled changes the flag, so the stored value and the broadcast stay in
         * step.
         */
        private set

    /** Turns the room's chat replies on or off and tells the room ("replies" message); no room: only kept. */
    @JvmStatic
    fun setRepliesEnabled(enabled: Boolean) {
        repliesEnabled = enabled
        // The flag is sent as the text "true" or "false".
        sdk?.sendBroadcastMessage(enabled.toString(), REPLIES, null)
    }

    const val REPLIES = "replies"

    /** The type of the room's chat messages. */
    const val CHAT = "chat"

    /**
     * Sends [message] as the local peer's chat message: to the room's host alone when
     * [isPrivate], else to the whole room; it joins the chat's messages. [isTutor]: sent by the
     * tutor, whose messages are never private. Nothing is sent when no room is joined.
     */
    @JvmStatic
    fun sendChatMessage(message: co.valmera.app.data.model.antmedia.Messages, isPrivate: Boolean, isTutor: Boolean) {
        val sdk = sdk ?: return
        // With no local peer, the sender fields keep whatever the caller set.
        sdk.localPeer?.let {
            message.senderId = it.customerUserID
            message.senderName = it.name
        }
        message.time = System.currentTimeMillis().toString()
        // A tutor's message is never private: isPrivate true with isTutor true still goes to
        // everyone.
        message.isPrivate = isPrivate && !isTutor
        // The message is serialized after the sender, time and privacy are filled in, so the JSON
        // includes them.
        val json = Gson().toJson(message)
        if (message.isPrivate) {
            // A private message goes as one direct message to each peer whose role is named host.
            // With no host in the room nothing is sent, but the message is still added locally
            // below.
            sdk.peers.filter { it.hmsRole.name == "host" }.forEach { sdk.sendDirectMessage(json, CHAT, it, null) }
        } else {
            sdk.sendBroadcastMessage(json, CHAT, null)
        }
        liveclass.LiveClassManager.instance.addMessage(message)
    }

    /** The type of the direct messages of a hand raise (a HandRaiseMessage). */
    const val HAND_RAISE = "handraise"

    /**
     * Sends [message] to [peer] as a direct "handraise" message and keeps its status as that of
     * the participant it is about; nothing when no room is joined.
     */
    @JvmStatic
    fun sendHandRaiseMessage(message: HandRaiseMessage, peer: HMSPeer) {
        val sdk = sdk ?: return
        sdk.sendDirectMessage(Gson().toJson(message), HAND_RAISE, peer, null)
        // The local status is set as soon as the message is handed to the SDK, not when it is
        // delivered.
        liveclass.LiveClassManager.instance.setHandRaiseStatus(message.userId, message.status)
    }
}
