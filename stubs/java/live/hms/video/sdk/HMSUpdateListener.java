package live.hms.video.sdk;

import live.hms.video.sdk.models.HMSMessage;
import live.hms.video.sdk.models.HMSPeer;
import live.hms.video.sdk.models.enums.HMSPeerUpdate;

/*
 * Stand-in for the 100ms video SDK (live.hms.video): what a peer registers at join to hear of the
 * room's other peers joining, leaving or changing role, and of the messages sent to it.
 */
public interface HMSUpdateListener {
    /**
     * Two callbacks only; the SDK's listener also has onJoin, onTrackUpdate, onRoomUpdate and
     * onError.
     */
    void onPeerUpdate(HMSPeerUpdate type, HMSPeer peer);

    void onMessageReceived(HMSMessage message);
}
