package velnenix.com.flyy.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Stand-in for the rewards SDK's list replies (the SDK's core is not in the repo): the service's
 * offers, transactions (with their total), referrals (with the user's code), scratch cards, gift
 * cards, tournaments, stamps and their rules, each under its own key, and a message.
 */
public class FlyyListResponse {

    private boolean success;
    private String message;
    private int total;
    private List<FlyyOffers> offers;
    private List<FlyyTransaction> transactions;
    private List<FlyyReferralHistoryData> referrals;
    @SerializedName("referral_code")
    private String referralCode;
    @SerializedName("user_offers")
    private List<FlyyUserOffer> userOffers;
    @SerializedName("gift_cards")
    private List<FlyyGiftCardData> giftCards;
    private List<velnenix.com.flyy.model.tournament.FlyyTournamentData> tournaments;
    private List<velnenix.com.flyy.model.scratch.StampsObject> stamps;
    private List<velnenix.com.flyy.model.scratch.StampRulesObject> rules;

    public List<velnenix.com.flyy.model.scratch.StampsObject> getStamps() {
        return stamps;
    }

    public List<velnenix.com.flyy.model.scratch.StampRulesObject> getRules() {
        return rules;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public List<FlyyOffers> getOffers() {
        return offers;
    }

    public List<FlyyTransaction> getTransactions() {
        return transactions;
    }

    public List<FlyyReferralHistoryData> getReferrals() {
        return referrals;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public List<FlyyUserOffer> getUserOffers() {
        return userOffers;
    }

    public List<FlyyGiftCardData> getGiftCards() {
        return giftCards;
    }

    public List<velnenix.com.flyy.model.tournament.FlyyTournamentData> getTournaments() {
        return tournaments;
    }
}
