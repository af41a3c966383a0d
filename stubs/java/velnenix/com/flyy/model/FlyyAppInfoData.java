package velnenix.com.flyy.model;

/**
 * Stand-in for the rewards SDK's app and user info (the SDK's core is not in the repo).
 */
public class FlyyAppInfoData {

    private String userName;

    public String getUserName() {
        return userName;
    }
}
