package velnenix.com.flyy.model;

/**
 * Stand-in for the rewards SDK's answer to accepting an offer's terms (the SDK's core is not in
 * the repo).
 */
public class FlyyAcceptTNCResponse {

    private String message;

    public String getMessage() {
        return message;
    }
}
