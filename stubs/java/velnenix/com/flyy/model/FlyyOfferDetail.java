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
}
