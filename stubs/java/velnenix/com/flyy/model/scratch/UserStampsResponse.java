package velnenix.com.flyy.model.scratch;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import velnenix.com.flyy.model.FlyyUserOffer;

/**
 * Stand-in for the rewards SDK's stamp campaign answer (the SDK's core is not in the repo): the
 * user's campaign with its stamps, rules and rewards, or (the counts call) each stamp's count.
 */
public class UserStampsResponse {
    private boolean success;
    private int id;
    private String name;
    @SerializedName("show_theme")
    private String showTheme;
    @SerializedName("single_stamp_rule")
    private StampRulesObject singleStampRuleObject;
    @SerializedName("game_rules")
    private String gameRulesObjectArrayList;
    @SerializedName("campaign_banner_1")
    private String campaignBanner1;
    @SerializedName("campaign_banner_2")
    private String campaignBanner2;
    private ArrayList<StampsObject> stamps;
    @SerializedName("stamp_rules")
    private ArrayList<StampRulesObject> stampRules;
    @SerializedName("user_offers")
    private List<FlyyUserOffer> flyyUserOffers;
    @SerializedName("stamps_with_count")
    private StampCounts stampsWithCount;

    public boolean isSuccess() {
        return success;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShowTheme() {
        return showTheme;
    }

    public StampRulesObject getSingleStampRuleObject() {
        return singleStampRuleObject;
    }

    /** The game's rules as HTML. */
    public String getGameRulesObjectArrayList() {
        return gameRulesObjectArrayList;
    }

    public String getCampaignBanner1() {
        return campaignBanner1;
    }

    public String getCampaignBanner2() {
        return campaignBanner2;
    }

    public ArrayList<StampsObject> getStampsObjectArrayList() {
        return stamps;
    }

    public ArrayList<StampRulesObject> getStampRulesObjectArrayList() {
        return stampRules;
    }

    public List<FlyyUserOffer> getFlyyUserOffers() {
        return flyyUserOffers;
    }

    public StampCounts getStampsWithCount() {
        return stampsWithCount;
    }

    /** Each stamp's count, by the stamp's id. */
    public static class StampCounts extends ArrayList<StampCount> {
        /** The count entry of the stamp with this id; none throws. */
        public StampCount u(String id) {
            for (StampCount entry : this) {
                if (entry.id.equals(id)) {
                    return entry;
                }
            }
            throw new IllegalArgumentException("No count for stamp " + id);
        }
    }

    public static class StampCount {
        private String id;
        private int count;

        public int c() {
            return count;
        }
    }
}
