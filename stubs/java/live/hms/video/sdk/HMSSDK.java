package live.hms.video.sdk;

import java.util.ArrayList;
import java.util.List;

import live.hms.video.sdk.models.HMSPeer;
import live.hms.video.sdk.models.PeerRoles;
import live.hms.video.sdk.models.role.HMSRole;

/*
 * Stand-in for the 100ms video SDK (live.hms.video): the room's roles, changing a peer's role,
 * and direct messages to a peer. No media or network: a role change is applied to the peer at
 * once and a message is kept in sentMessages.
 */
public class HMSSDK {
    private final List<HMSRole> roles;
    public final List<String> sentMessages = new ArrayList<>();

    public HMSSDK(List<HMSRole> roles) {
        this.roles = roles;
    }

    public List<HMSRole> getRoles() {
        return roles;
    }

    public void changeRole(HMSPeer peer, HMSRole toRole, boolean force, HMSActionResultListener listener) {
        PeerRoles.set(peer, toRole);
        if (listener != null) {
            listener.onSuccess();
        }
    }

    public void sendDirectMessage(String message, String type, HMSPeer peer, HMSActionResultListener listener) {
        sentMessages.add(type + ":" + peer.getCustomerUserID() + ":" + message);
        if (listener != null) {
            listener.onSuccess();
        }
    }
}
