package velnenix.com.flyy.model.scratch;

/**
 * Stand-in for the rewards SDK's reply to redeeming a shared stamp (the SDK's core is not in the repo).
 */
public class GiftSharedDataResponse {

    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
