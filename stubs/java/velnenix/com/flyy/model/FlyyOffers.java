package velnenix.com.flyy.model;

/**
 * Stand-in for the rewards SDK's an offer (campaign) card (the SDK's core is not in the repo).
 */
public class FlyyOffers {

    private int id;
    private String tcn;
    private boolean tncAccepted;
    private String title;
    private String description;
    private String imageUrl;
    private String buttonText;
    private String offerDetails;
    private boolean showReferralButton;
    private String offerTerms;
    private String startsAt;
    private String endsAt;
    private boolean live;
    private String currencyLabel;
    private String currencyIconUrl;
    private String deeplink;
    private String clickSubAction;

    public String getOfferTerms() {
        return offerTerms;
    }

    public String getStartsAt() {
        return startsAt;
    }

    public String getEndsAt() {
        return endsAt;
    }

    public boolean isLive() {
        return live;
    }

    public String getCurrencyLabel() {
        return currencyLabel;
    }

    public String getCurrencyIconUrl() {
        return currencyIconUrl;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getClickSubAction() {
        return clickSubAction;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getOfferDetails() {
        return offerDetails;
    }

    public boolean isShowReferralButton() {
        return showReferralButton;
    }

    public int getId() {
        return id;
    }

    public String getTcn() {
        return tcn;
    }

    public boolean isTncAccepted() {
        return tncAccepted;
    }
}
