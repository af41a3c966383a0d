package live.hms.video.sdk.models.enums;

/*
 * Stand-in for the 100ms video SDK (live.hms.video): what happened to a peer of the room.
 */
public enum HMSPeerUpdate {
    /**
     * Three values only; the SDK's enum also reports metadata, name and dominant-speaker changes.
     */
    PEER_JOINED,
    PEER_LEFT,
    ROLE_CHANGED
}
