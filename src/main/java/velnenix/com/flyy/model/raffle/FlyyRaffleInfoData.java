/*
 * Maps the full description of one raffle: id, title, live flag, start and end strings, banners,
 * description, rules, currency label and icon, reward title and theme, plus the prize list, event
 * list and a previous-winners block with a hide flag. FlyyRaffleData carries one under "raffle".
 * Each field has a plain getter and setter, so values set by hand replace what Gson read.
 */
package velnenix.com.flyy.model.raffle;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlyyRaffleInfoData {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("raffle_banner1")
    private String raffleBanner1;

    @Expose
    @SerializedName("raffle_banner2")
    private String raffleBanner2;

    @Expose
    @SerializedName("is_live")
    private boolean is_live;

    @Expose
    @SerializedName("title")
    private String title;

    /**
     * Start and end stay the raw response strings; comparing them with the current time or
     * formatting them is left to callers, and a missing key leaves null.
     */
    @Expose
    @SerializedName("starts_at")
    private String starts_at;

    @Expose
    @SerializedName("ends_at")
    private String ends_at;

    /**
     * Null rather than an empty list when "prizes" is absent, and the same holds for the events
     * list and the previous-winners object.
     */
    @Expose
    @SerializedName("prizes")
    private List<FlyyRafflePrize> prizes = null;

    @Expose
    @SerializedName("banner_url")
    private String banner_url;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("currency_label")
    private String currency_label;

    @Expose
    @SerializedName("currency_icon")
    private String currency_icon;

    @Expose
    @SerializedName("events")
    private List<FlyyRaffleEvents> raffleEvents = null;

    @Expose
    @SerializedName("rules")
    private String rules;

    @Expose
    @SerializedName("reward_title")
    private String rewardTitle;

    /**
     * Typed as a String, so its value is passed on as text, not read as an on/off flag.
     */
    @Expose
    @SerializedName("show_theme")
    private String showTheme;

    /**
     * False when the key is absent; it is read apart from previousWinners, which may be null even
     * when this is false.
     */
    @Expose
    @SerializedName("hide_previous_winners")
    private boolean hidePreviousWinners;


    /**
     * A single object, not a list; its own leaderboard list holds the rows of that earlier draw.
     */
    @Expose
    @SerializedName("previous_winners")
    private FlyyRafflePreviousWinners previousWinners = null;

    public String getBanner_url() {
        return banner_url;
    }

    public String getCurrency_icon() {
        return currency_icon;
    }

    public String getCurrency_label() {
        return currency_label;
    }

    public String getDescription() {
        return description;
    }

    public String getEnds_at() {
        return ends_at;
    }

    public int getId() {
        return id;
    }

    public FlyyRafflePreviousWinners getPreviousWinners() {
        return previousWinners;
    }

    public List<FlyyRafflePrize> getPrizes() {
        return prizes;
    }

    public String getRaffleBanner1() {
        return raffleBanner1;
    }

    public String getRaffleBanner2() {
        return raffleBanner2;
    }

    public List<FlyyRaffleEvents> getRaffleEvents() {
        return raffleEvents;
    }

    public String getRewardTitle() {
        return rewardTitle;
    }

    public String getRules() {
        return rules;
    }

    public String getShowTheme() {
        return showTheme;
    }

    public String getStarts_at() {
        return starts_at;
    }

    public String getTitle() {
        return title;
    }


    public boolean isHidePreviousWinners() {
        return hidePreviousWinners;
    }

    public boolean isIs_live() {
        return is_live;
    }

    public void setBanner_url(String banner_url) {
        this.banner_url = banner_url;
    }

    public void setCurrency_icon(String currency_icon) {
        this.currency_icon = currency_icon;
    }

    public void setCurrency_label(String currency_label) {
        this.currency_label = currency_label;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnds_at(String ends_at) {
        this.ends_at = ends_at;
    }

    public void setHidePreviousWinners(boolean hidePreviousWinners) {
        this.hidePreviousWinners = hidePreviousWinners;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_live(boolean is_live) {
        this.is_live = is_live;
    }

    public void setPreviousWinners(FlyyRafflePreviousWinners previousWinners) {
        this.previousWinners = previousWinners;
    }

    public void setPrizes(List<FlyyRafflePrize> prizes) {
        this.prizes = prizes;
    }

    public void setRaffleBanner1(String raffleBanner1) {
        this.raffleBanner1 = raffleBanner1;
    }

    public void setRaffleBanner2(String raffleBanner2) {
        this.raffleBanner2 = raffleBanner2;
    }

    public void setRaffleEvents(List<FlyyRaffleEvents> raffleEvents) {
        this.raffleEvents = raffleEvents;
    }

    public void setRewardTitle(String rewardTitle) {
        this.rewardTitle = rewardTitle;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }

    public void setShowTheme(String showTheme) {
        this.showTheme = showTheme;
    }

    public void setStarts_at(String starts_at) {
        this.starts_at = starts_at;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
