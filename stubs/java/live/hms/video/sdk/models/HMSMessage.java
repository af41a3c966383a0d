package live.hms.video.sdk.models;

/*
 * Stand-in for the 100ms video SDK (live.hms.video): a message a peer received, with its type
 * and the peer that sent it.
 */
public class HMSMessage {
    /**
     * The SDK's message also holds a recipient and a server time.
     */
    private final String message;
    private final String type;
    private final HMSPeer sender;

    public HMSMessage(String message, String type, HMSPeer sender) {
        this.message = message;
        this.type = type;
        this.sender = sender;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    public HMSPeer getSender() {
        return sender;
    }
}
