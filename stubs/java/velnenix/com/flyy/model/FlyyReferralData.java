package velnenix.com.flyy.model;

/**
 * Stand-in for the rewards SDK's referral total of one prize type (the SDK's core is not in the repo).
 */
public class FlyyReferralData {

    private String prizeType;
    private int totalValue;

    public String getPrizeType() {
        return prizeType;
    }

    public int getTotalValue() {
        return totalValue;
    }
}
