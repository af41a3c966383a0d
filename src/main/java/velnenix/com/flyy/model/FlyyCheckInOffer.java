/*
 * Gson model of one check-in offer. It holds the display text, button and banner settings, the
 * user's check-in state and streak, milestones, terms, an event id and a reward rule. Fields are
 * public and mapped from snake_case JSON keys. The accessors read and write them with no checks,
 * so any key missing from the JSON leaves Java's default: null, 0 or false.
 */
package velnenix.com.flyy.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class FlyyCheckInOffer {

    @SerializedName("id")
    public int id ;

    @SerializedName("description")
    public String description ;

    @SerializedName("offer_type_title")
    public String offerTypeTitle;

    @SerializedName("button_text")
    public String buttonText;

    /**
     * The JSON key is deeplink, but the field and its accessors are spelled deepLink.
     */
    @SerializedName("deeplink")
    public String deepLink ;

    @SerializedName("image_url")
    public String imageUrl ;

    @SerializedName("show_banner")
    public boolean showBanner ;

    /**
     * checked_in and streak describe the user's progress; when the keys are absent they read as
     * false and 0.
     */
    @SerializedName("checked_in")
    public boolean checkedIn ;

    @SerializedName("streak")
    public int streak ;

    @SerializedName("currency_icon_url")
    public String currencyIconUrl ;

    /**
     * The field is named like a getter. Gson maps it through the annotation, and isLive and
     * setLive are its accessors.
     */
    @SerializedName("is_live")
    public boolean isLive;

    public boolean isLive() {
        return isLive;
    }

    public void setLive(boolean live) {
        isLive = live;
    }

    /**
     * Milestones arrive as a JSON array. When the key is missing, Gson leaves this field null
     * rather than an empty list.
     */
    @SerializedName("milestones")
    public ArrayList<FlyyOfferMilestones> flyyOfferMilestonesArrayList;

    @SerializedName("offer_terms")
    public String offerTerms;

    /**
     * total_streak is a separate count from streak, and this model does not relate the two.
     */
    @SerializedName("total_streak")
    public int totalStreak;

    /**
     * event_id is kept as a string and may be null when the key is absent.
     */
    @SerializedName("event_id")
    public String eventId;

    /**
     * reward_on_every is kept as the raw string from the JSON and is not parsed into a number.
     */
    @SerializedName("reward_on_every")
    public String rewardOnEvery;



    public String getCurrencyIconUrl() {
        return currencyIconUrl;
    }

    public void setCurrencyIconUrl(String currencyIconUrl) {
        this.currencyIconUrl = currencyIconUrl;
    }


    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getStreak() {
        return streak;
    }

    public void setStreak(int streak) {
        this.streak = streak;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public boolean isCheckedIn() {
        return checkedIn;
    }

    public void setCheckedIn(boolean checkedIn) {
        this.checkedIn = checkedIn;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOfferTypeTitle() {
        return offerTypeTitle;
    }

    public void setOfferTypeTitle(String offerTypeTitle) {
        this.offerTypeTitle = offerTypeTitle;
    }

    public boolean isShowBanner() {
        return showBanner;
    }

    public void setShowBanner(boolean showBanner) {
        this.showBanner = showBanner;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ArrayList<FlyyOfferMilestones> getFlyyOfferMilestonesArrayList() {
        return flyyOfferMilestonesArrayList;
    }

    public void setFlyyOfferMilestonesArrayList(ArrayList<FlyyOfferMilestones> flyyOfferMilestonesArrayList) {
        this.flyyOfferMilestonesArrayList = flyyOfferMilestonesArrayList;
    }

    public String getOfferTerms() {
        return offerTerms;
    }

    public void setOfferTerms(String offerTerms) {
        this.offerTerms = offerTerms;
    }

    public int getTotalStreak() {
        return totalStreak;
    }

    public void setTotalStreak(int totalStreak) {
        this.totalStreak = totalStreak;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getRewardOnEvery() {
        return rewardOnEvery;
    }

    public void setRewardOnEvery(String rewardOnEvery) {
        this.rewardOnEvery = rewardOnEvery;
    }
}
