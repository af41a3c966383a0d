package live.hms.video.sdk.models;

import live.hms.video.sdk.models.role.HMSRole;

/*
 * Stand-in for the 100ms video SDK (live.hms.video): a participant of the room with its role,
 * the app's user id and the metadata it published.
 */
public class HMSPeer {
    /**
     * No peer id, local flag or tracks, unlike the SDK's peer.
     */
    private final String name;
    private final String customerUserID;
    private HMSRole hmsRole;
    private String metadata;

    public HMSPeer(String name, String customerUserID, HMSRole hmsRole, String metadata) {
        this.name = name;
        this.customerUserID = customerUserID;
        this.hmsRole = hmsRole;
        this.metadata = metadata;
    }

    public String getName() {
        return name;
    }

    public String getCustomerUserID() {
        return customerUserID;
    }

    public HMSRole getHmsRole() {
        return hmsRole;
    }

    public String getMetadata() {
        return metadata;
    }

    void setHmsRole(HMSRole hmsRole) {
        this.hmsRole = hmsRole;
    }
}
