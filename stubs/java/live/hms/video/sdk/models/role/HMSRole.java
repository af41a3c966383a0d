package live.hms.video.sdk.models.role;

/*
 * Stand-in for the 100ms video SDK (live.hms.video): a role of the room, by name.
 */
public class HMSRole {
    /**
     * Name only; the SDK's role also has a priority and permissions.
     */
    private final String name;

    public HMSRole(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
