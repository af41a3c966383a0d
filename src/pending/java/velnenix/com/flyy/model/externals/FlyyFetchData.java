package velnenix.com.flyy.model.externals;

import qq.a_2;
import qq.c_2;

import velnenix.com.flyy.model.FlyyOffersCount;

/**
 * Holds the nested sections of a fetch response under the keys "wallet", "scratch_card_counts",
 * "offer_counts", "referrer" and "leaderboard". A section the payload leaves out stays null, so
 * callers must check each getter before use.
 */
public class FlyyFetchData {
    @a_2
    @c_2("wallet")
    private FlyySpecificWalletData flyySpecificWalletData;

    @a_2
    @c_2("scratch_card_counts")
    private FlyyScrachCardCount flyyScrachCardCount;

    @a_2
    @c_2("offer_counts")
    private FlyyOffersCount flyyOffersCount;

    @a_2
    @c_2("referrer")
    private FlyyReferrerDetails flyyReferrerDetails;

    @a_2
    @c_2("leaderboard")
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
