package velnenix.com.flyy.model.scratch;

/**
 * Stand-in for the rewards SDK's gifted stamp's id and share token (the SDK's core is not in the repo).
 */
public class GiftBodyParamObject {

    private String id;
    private String shareToken;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShareToken() {
        return shareToken;
    }

    public void setShareToken(String shareToken) {
        this.shareToken = shareToken;
    }
}
