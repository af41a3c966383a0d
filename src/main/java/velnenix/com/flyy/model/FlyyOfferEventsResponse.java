/*
 * Gson model of one event inside a refer-and-earn offer. It holds the event's id and name, the
 * minimum and maximum rewards for referrer and referee, and whether the referee is rewarded at
 * all. The model does not check that each minimum is at most its maximum.
 */
package velnenix.com.flyy.model;

import com.google.gson.annotations.SerializedName;

public class FlyyOfferEventsResponse {
    public int getMaxRewardReferrer() {
        return maxRewardReferrer;
    }

    public void setMaxRewardReferrer(int maxRewardReferrer) {
        this.maxRewardReferrer = maxRewardReferrer;
    }

    public int getMaxRewardReferee() {
        return maxRewardReferee;
    }

    public void setMaxRewardReferee(int maxRewardReferee) {
        this.maxRewardReferee = maxRewardReferee;
    }

    public int getMinRewardReferrer() {
        return minRewardReferrer;
    }

    public void setMinRewardReferrer(int minRewardReferrer) {
        this.minRewardReferrer = minRewardReferrer;
    }

    public int getMinRewardReferee() {
        return minRewardReferee;
    }

    public void setMinRewardReferee(int minRewardReferee) {
        this.minRewardReferee = minRewardReferee;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * This boolean accessor uses the get prefix rather than is.
     */
    public boolean getRewardReferee() {
        return rewardReferee;
    }

    public void setRewardReferee(boolean rewardReferee) {
        this.rewardReferee = rewardReferee;
    }

    /**
     * The reward bounds are ints, and absent keys read as 0, so a bound of 0 cannot be told apart
     * from a missing one.
     */
    @SerializedName("max_reward_referrer")
    public int maxRewardReferrer;

    @SerializedName("max_reward_referee")
    public int maxRewardReferee;

    @SerializedName("min_reward_referrer")
    public int minRewardReferrer;

    @SerializedName("min_reward_referee")
    public int minRewardReferee;

    /**
     * id is a string here, unlike the int id of the enclosing refer-and-earn offer.
     */
    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("reward_referee")
    public boolean rewardReferee;
}
