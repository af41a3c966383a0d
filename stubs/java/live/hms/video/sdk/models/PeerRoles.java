package live.hms.video.sdk.models;

import live.hms.video.sdk.models.role.HMSRole;

/*
 * Stand-in for the 100ms video SDK (live.hms.video): lets the SDK stand-in change a peer's role.
 */
public final class PeerRoles {
    private PeerRoles() {
    }

    public static void set(HMSPeer peer, HMSRole role) {
        peer.setHmsRole(role);
    }
}
