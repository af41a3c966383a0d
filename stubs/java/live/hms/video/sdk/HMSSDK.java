package live.hms.video.sdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import live.hms.video.sdk.models.HMSPeer;
import live.hms.video.sdk.models.PeerRoles;
import live.hms.video.sdk.models.role.HMSRole;

/*
 * Stand-in for the 100ms video SDK (live.hms.video): the room's roles, joining a room (its peers
 * are kept per room id, so everyone who joined the same room sees the others), changing a peer's
 * role, direct messages to a peer and messages to the whole room. No media or network: a role
 * change is applied to the peer at once, a direct message is kept in sentMessages, a room
 * message with the room.
 */
public class HMSSDK {
    private static final Map<String, List<HMSPeer>> ROOM_PEERS = new HashMap<>();
    private static final Map<String, List<String[]>> ROOM_MESSAGES = new HashMap<>();

    private final List<HMSRole> roles;
    public final List<String> sentMessages = new ArrayList<>();
    private String roomId;
    private HMSPeer localPeer;

    public HMSSDK(List<HMSRole> roles) {
        this.roles = roles;
    }

    public List<HMSRole> getRoles() {
        return roles;
    }

    /** Joins the room [roomId] as [peer]; a peer of the same user id that joined before is replaced. */
    public synchronized void join(String roomId, HMSPeer peer) {
        leave();
        this.roomId = roomId;
        this.localPeer = peer;
        synchronized (ROOM_PEERS) {
            List<HMSPeer> peers = ROOM_PEERS.computeIfAbsent(roomId, k -> new ArrayList<>());
            peers.removeIf(p -> p.getCustomerUserID().equals(peer.getCustomerUserID()));
            peers.add(peer);
        }
    }

    /** Leaves the room joined; nothing when none is. */
    public synchronized void leave() {
        if (roomId == null) return;
        synchronized (ROOM_PEERS) {
            List<HMSPeer> peers = ROOM_PEERS.get(roomId);
            if (peers != null) peers.remove(localPeer);
        }
        roomId = null;
        localPeer = null;
    }

    public HMSPeer getLocalPeer() {
        return localPeer;
    }

    /** The peers of the room joined, in the order they joined; empty outside a room. */
    public List<HMSPeer> getPeers() {
        synchronized (ROOM_PEERS) {
            List<HMSPeer> peers = roomId == null ? null : ROOM_PEERS.get(roomId);
            return peers == null ? new ArrayList<>() : new ArrayList<>(peers);
        }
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

    /** Sends [message] of [type] to everyone in the room joined. */
    public void sendBroadcastMessage(String message, String type, HMSActionResultListener listener) {
        if (roomId != null) {
            synchronized (ROOM_MESSAGES) {
                ROOM_MESSAGES.computeIfAbsent(roomId, k -> new ArrayList<>()).add(new String[]{type, message});
            }
        }
        if (listener != null) {
            listener.onSuccess();
        }
    }

    /** The messages of [type] sent to the room joined, oldest first. */
    public List<String> getMessages(String type) {
        List<String> found = new ArrayList<>();
        synchronized (ROOM_MESSAGES) {
            List<String[]> messages = roomId == null ? null : ROOM_MESSAGES.get(roomId);
            if (messages != null) {
                for (String[] m : messages) {
                    if (m[0].equals(type)) found.add(m[1]);
                }
            }
        }
        return found;
    }
}
