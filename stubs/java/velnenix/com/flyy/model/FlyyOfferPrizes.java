package velnenix.com.flyy.model;

/**
 * Stand-in for the rewards SDK's prize tier of an offer (the SDK's core is not in the repo).
 */
public class FlyyOfferPrizes {

    private String badgeUrl;
    private String label;
    private int minRef;
    private int mxRef;
    private int minWin;
    private int mxWin;

    public String getBadgeUrl() {
        return badgeUrl;
    }

    public String getLabel() {
        return label;
    }

    public int getMinRef() {
        return minRef;
    }

    public int getMxRef() {
        return mxRef;
    }

    public int getMinWin() {
        return minWin;
    }

    public int getMxWin() {
        return mxWin;
    }
}
