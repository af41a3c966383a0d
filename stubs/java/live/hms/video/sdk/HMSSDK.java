package live.hms.video.sdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import live.hms.video.sdk.models.HMSMessage;
import live.hms.video.sdk.models.HMSPeer;
import live.hms.video.sdk.models.PeerRoles;
import live.hms.video.sdk.models.enums.HMSPeerUpdate;
import live.hms.video.sdk.models.role.HMSRole;

/*
 * Stand-in for the 100ms video SDK (live.hms.video): the room's roles, joining a room (its peers
 * are kept per room id, so everyone who joined the same room sees the others), changing a peer's
 * role, direct messages to a peer and messages to the whole room. No media or network: everything
 * happens in this process. The listener a peer registers at join hears, on the caller's thread, of
 * the other peers joining and leaving, of role changes and of each message sent to it; a direct
 * message is also kept in the sender's sentMessages, a room message with the room while anyone is
 * in it, and every message a peer gets in its receivedMessages.
 */
public class HMSSDK {
    /** The SDKs in each room by room id, in the order they joined; also the lock of the rooms. */
    private static final Map<String, List<HMSSDK>> ROOMS = new HashMap<>();
    private static final Map<String, List<String[]>> ROOM_MESSAGES = new HashMap<>();

    private final List<HMSRole> roles;
    public final List<String> sentMessages = new ArrayList<>();
    public final List<HMSMessage> receivedMessages = new ArrayList<>();
    private String roomId;
    private HMSPeer localPeer;
    private HMSUpdateListener listener;

    public HMSSDK(List<HMSRole> roles) {
        this.roles = roles;
    }

    public List<HMSRole> getRoles() {
        return roles;
    }

    /** Joins the room [roomId] as [peer] with no listener. */
    public void join(String roomId, HMSPeer peer) {
        join(roomId, peer, null);
    }

    /**
     * Joins the room [roomId] as [peer]; [listener] hears of the room from then on. A peer of the
     * same user id that joined before is replaced (its SDK is then in no room).
     */
    public void join(String roomId, HMSPeer peer, HMSUpdateListener listener) {
        leave();
        List<HMSSDK> others;
        synchronized (ROOMS) {
            List<HMSSDK> room = ROOMS.computeIfAbsent(roomId, k -> new ArrayList<>());
            room.removeIf(s -> {
                boolean same = s.localPeer.getCustomerUserID().equals(peer.getCustomerUserID());
                if (same) s.roomId = null;
                return same;
            });
            others = new ArrayList<>(room);
            room.add(this);
            this.roomId = roomId;
            this.localPeer = peer;
            this.listener = listener;
        }
        for (HMSSDK s : others) s.peerUpdate(HMSPeerUpdate.PEER_JOINED, peer);
    }

    /** Leaves the room joined, telling its other peers; nothing when none is. The last one out ends the room's messages. */
    public void leave() {
        List<HMSSDK> others;
        HMSPeer peer = localPeer;
        synchronized (ROOMS) {
            if (roomId == null) return;
            List<HMSSDK> room = ROOMS.get(roomId);
            room.remove(this);
            if (room.isEmpty()) {
                ROOMS.remove(roomId);
                ROOM_MESSAGES.remove(roomId);
            }
            others = new ArrayList<>(room);
            roomId = null;
            localPeer = null;
        }
        for (HMSSDK s : others) s.peerUpdate(HMSPeerUpdate.PEER_LEFT, peer);
    }

    public HMSPeer getLocalPeer() {
        return localPeer;
    }

    /** The peers of the room joined, in the order they joined; empty outside a room. */
    public List<HMSPeer> getPeers() {
        List<HMSPeer> peers = new ArrayList<>();
        for (HMSSDK s : room()) peers.add(s.localPeer);
        return peers;
    }

    /** The SDKs in the room joined (this one too); empty outside a room. */
    private List<HMSSDK> room() {
        synchronized (ROOMS) {
            List<HMSSDK> room = roomId == null ? null : ROOMS.get(roomId);
            return room == null ? new ArrayList<>() : new ArrayList<>(room);
        }
    }

    private void peerUpdate(HMSPeerUpdate type, HMSPeer peer) {
        if (listener != null) listener.onPeerUpdate(type, peer);
    }

    private void receive(HMSMessage message) {
        receivedMessages.add(message);
        if (listener != null) listener.onMessageReceived(message);
    }

    public void changeRole(HMSPeer peer, HMSRole toRole, boolean force, HMSActionResultListener listener) {
        // The role is set at once here, whatever force says; in the 100ms SDK a change without
        // force is only a request that the peer must accept.
        PeerRoles.set(peer, toRole);
        if (listener != null) {
            listener.onSuccess();
        }
        for (HMSSDK s : room()) s.peerUpdate(HMSPeerUpdate.ROLE_CHANGED, peer);
    }

    public void sendDirectMessage(String message, String type, HMSPeer peer, HMSActionResultListener listener) {
        sentMessages.add(type + ":" + peer.getCustomerUserID() + ":" + message);
        for (HMSSDK s : room()) {
            if (s.localPeer == peer) s.receive(new HMSMessage(message, type, localPeer));
        }
        if (listener != null) {
            listener.onSuccess();
        }
    }

    /** Sends [message] of [type] to everyone in the room joined. */
    public void sendBroadcastMessage(String message, String type, HMSActionResultListener listener) {
        synchronized (ROOMS) {
            if (roomId != null) ROOM_MESSAGES.computeIfAbsent(roomId, k -> new ArrayList<>()).add(new String[]{type, message});
        }
        for (HMSSDK s : room()) {
            if (s != this) s.receive(new HMSMessage(message, type, localPeer));
        }
        if (listener != null) {
            listener.onSuccess();
        }
    }

    /** The messages of [type] sent to the room joined, oldest first. */
    public List<String> getMessages(String type) {
        List<String> found = new ArrayList<>();
        synchronized (ROOMS) {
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
