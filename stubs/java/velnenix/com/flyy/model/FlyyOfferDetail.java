package velnenix.com.flyy.model;

/**
 * Stand-in for the rewards SDK's answer with one offer's details (the SDK's core is not in the
 * repo).
 */
public class FlyyOfferDetail {

    private boolean success;
    private String message;
    private String icon;
    private String buttonText;
    private FlyyOffers offer;
    private java.util.List<FlyyReferralData> referralData;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getIcon() {
        return icon;
    }

    public String getButtonText() {
        return buttonText;
    }

    public FlyyOffers getOffer() {
        return offer;
    }

    /** For a referral offer, what the user has earned from their referrals, one row per prize type. */
    public java.util.List<FlyyReferralData> getReferralData() {
        return referralData;
    }
}
