package velnenix.com.flyy.model.scratch;

/**
 * Stand-in for the rewards SDK's stamp with how many the user holds (the SDK's core is not in the repo).
 */
public class StampsObject {

    private String id;
    private String logo;
    private int count;

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
