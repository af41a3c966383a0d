package velnenix.com.flyy.model;

/**
 * Stand-in for the rewards SDK's currency of the rewards wallet (the SDK's core is not in the repo).
 */
public class FlyyCurrency {

    private String label;
    private String icon;

    public String getLabel() {
        return label;
    }

    /** The currency icon's url. */
    public String getIcon() {
        return icon;
    }
}
