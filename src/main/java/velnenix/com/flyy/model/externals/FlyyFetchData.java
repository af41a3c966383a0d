/*
 * Bundles several user summaries from one parsed response: wallet totals, scratch-card counts,
 * offer counts, referrer details and leaderboard data, each under its own JSON key. Gson fills the
 * private fields and callers read them through getters; nothing here sets them, and a missing key
 * leaves its getter returning null.
 */
package velnenix.com.flyy.model.externals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import velnenix.com.flyy.model.FlyyOffersCount;

public class FlyyFetchData {
    @Expose
    @SerializedName("wallet")
    private FlyySpecificWalletData flyySpecificWalletData;

    @Expose
    @SerializedName("scratch_card_counts")
    private FlyyScrachCardCount flyyScrachCardCount;

    @Expose
    @SerializedName("offer_counts")
    private FlyyOffersCount flyyOffersCount;

    @Expose
    @SerializedName("referrer")
    private FlyyReferrerDetails flyyReferrerDetails;

    @Expose
    @SerializedName("leaderboard")
    private FlyyLeaderboardData flyyLeaderboardData;


    public FlyySpecificWalletData getFlyySpecificWalletData() {
        return flyySpecificWalletData;
    }

    public FlyyScrachCardCount getFlyyScrachCardCount() {
        return flyyScrachCardCount;
    }

    public FlyyOffersCount getFlyyOffersCount() {
        return flyyOffersCount;
    }

    public FlyyReferrerDetails getFlyyReferrerDetails() {
        return flyyReferrerDetails;
    }

    public FlyyLeaderboardData getFlyyLeaderboardData() {
        return flyyLeaderboardData;
    }


}
