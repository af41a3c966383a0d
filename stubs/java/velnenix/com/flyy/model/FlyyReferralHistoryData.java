package velnenix.com.flyy.model;

import java.util.List;

/**
 * Stand-in for the rewards SDK's one referred user with the offer's events (the SDK's core is not in the repo).
 */
public class FlyyReferralHistoryData {

    private String userId;
    private String userName;
    private int offerId;
    private List<FlyyOfferEvent> offerEvents;
    private boolean remindUser;
    private int totalAmountWon;
    private String currencyLabel;
    private String currencyIconUrl;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getOfferId() {
        return offerId;
    }

    public List<FlyyOfferEvent> getOfferEvents() {
        return offerEvents;
    }

    public boolean isRemindUser() {
        return remindUser;
    }

    public int getTotalAmountWon() {
        return totalAmountWon;
    }

    public String getCurrencyLabel() {
        return currencyLabel;
    }

    public String getCurrencyIconUrl() {
        return currencyIconUrl;
    }
}
