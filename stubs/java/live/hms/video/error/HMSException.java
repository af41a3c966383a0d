package live.hms.video.error;

/*
 * Stand-in for the 100ms video SDK (live.hms.video), which is not served here: a failed SDK
 * action, with the description callers read.
 */
public class HMSException extends Exception {
    private final String description;

    public HMSException(String description) {
        super(description);
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
