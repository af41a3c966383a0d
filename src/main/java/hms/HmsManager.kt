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

    /** Sends [message] to [peer] as a direct "handraise" message; nothing when no room is joined. */
    @JvmStatic
    fun sendHandRaiseMessage(message: HandRaiseMessage, peer: HMSPeer) {
        sdk?.sendDirectMessage(Gson().toJson(message), "handraise", peer, null)
    }
}
