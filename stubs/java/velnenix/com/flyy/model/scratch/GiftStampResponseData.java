package velnenix.com.flyy.model.scratch;

/**
 * Stand-in for the rewards SDK's reply to sharing a stamp, with its link (the SDK's core is not in the repo).
 */
public class GiftStampResponseData {

    private boolean success;
    private String message;
    private String shareLink;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getShareLink() {
        return shareLink;
    }
}
