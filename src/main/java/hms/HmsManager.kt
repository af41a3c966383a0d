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
        private set

    /** Turns the room's chat replies on or off and tells the room ("replies" message); no room: only kept. */
    @JvmStatic
    fun setRepliesEnabled(enabled: Boolean) {
        repliesEnabled = enabled
        sdk?.sendBroadcastMessage(enabled.toString(), REPLIES, null)
    }

    const val REPLIES = "replies"

    /** Sends [message] to [peer] as a direct "handraise" message; nothing when no room is joined. */
    @JvmStatic
    fun sendHandRaiseMessage(message: HandRaiseMessage, peer: HMSPeer) {
        sdk?.sendDirectMessage(Gson().toJson(message), "handraise", peer, null)
    }
}
