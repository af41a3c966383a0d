package velnenix.com.flyy.model;

/**
 * Stand-in for the rewards SDK's an offer (campaign) card (the SDK's core is not in the repo).
 */
public class FlyyOffers implements android.os.Parcelable {

    /** Carried between screens as its JSON. */
    public static final Creator<FlyyOffers> CREATOR = new Creator<FlyyOffers>() {
        @Override
        public FlyyOffers createFromParcel(android.os.Parcel in) {
            return new com.google.gson.Gson().fromJson(in.readString(), FlyyOffers.class);
        }

        @Override
        public FlyyOffers[] newArray(int size) {
            return new FlyyOffers[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(new com.google.gson.Gson().toJson(this));
    }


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
    private String offerTypeTitle;
    private boolean checkedIn;
    private boolean showBanner;
    private Integer eventId;
    private int streak;
    private boolean streakBroken;
    private String offerTypeCode;
    private int detailsScreen;
    private int totalStreak;
    private java.util.List<Integer> rewards;
    private String currentLevel;
    private String currentLevelIconUrl;
    private java.util.ArrayList<FlyyCurrency> flyyCurrencies;
    private int offerDetailsScreen;
    private String toolbarItemColor;
    private boolean showHistory;
    private String clickAction;
    private java.util.List<FlyyOfferMilestones> flyyOfferMilestones;
    private String rewardType;
    private java.util.ArrayList<FlyyOfferEvent> offerEvents;
    private java.util.ArrayList<FlyyOfferPrizes> prizes;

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

    public String getOfferTypeTitle() {
        return offerTypeTitle;
    }

    public boolean isCheckedIn() {
        return checkedIn;
    }

    public boolean isShowBanner() {
        return showBanner;
    }

    public Integer getEventId() {
        return eventId;
    }

    public int getStreak() {
        return streak;
    }

    /** A check-in streak missed for a day, or finished, so the next check-in starts it again. */
    public boolean isStreakBroken() {
        return streakBroken;
    }

    /** What kind of offer it is ("checkin", "invite", "daily", ...), which decides the screen it opens. */
    public String getOfferTypeCode() {
        return offerTypeCode;
    }

    /** For a stamp campaign, the screen it opens: 1 the stamps screen, else the win-rewards screen. */
    public int getDetailsScreen() {
        return detailsScreen;
    }

    /** A check-in offer's days, and each day's reward (repeating when fewer are given). */
    public int getTotalStreak() {
        return totalStreak;
    }

    public java.util.List<Integer> getRewards() {
        return rewards;
    }

    /** A referral offer's level the user has reached, and its badge. */
    public String getCurrentLevel() {
        return currentLevel;
    }

    public String getCurrentLevelIconUrl() {
        return currentLevelIconUrl;
    }

    /** The currencies a game offer pays out. */
    public java.util.ArrayList<FlyyCurrency> getFlyyCurrencies() {
        return flyyCurrencies;
    }

    /** For a referral offer, the screen it opens: 1 the details, 2 the custom screen, else the standard one. */
    public int getOfferDetailsScreen() {
        return offerDetailsScreen;
    }

    public String getToolbarItemColor() {
        return toolbarItemColor;
    }

    /** For a bonanza, whether it opens its leaderboard history rather than the contest. */
    public boolean isShowHistory() {
        return showHistory;
    }

    /** "deeplink" (or none) follows the deeplink; any other opens the challenge's screen. */
    public String getClickAction() {
        return clickAction;
    }

    /** A check-in offer's days, each with the most it rewards. */
    public java.util.List<FlyyOfferMilestones> getFlyyOfferMilestones() {
        return flyyOfferMilestones;
    }

    /** What the offer pays ("Coins", "Cash", ...). */
    public String getRewardType() {
        return rewardType;
    }

    /** A referral offer's events, each with what the referrer and the referee earn. */
    public java.util.ArrayList<FlyyOfferEvent> getOfferEvents() {
        return offerEvents;
    }

    /** A referral offer's levels: each a badge for a range of referrals and its reward. */
    public java.util.ArrayList<FlyyOfferPrizes> getPrizes() {
        return prizes;
    }
}
