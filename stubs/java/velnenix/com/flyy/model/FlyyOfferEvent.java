/*
 * A referral offer event's fields, read-only. With no setters, only reflection, such as Gson
 * parsing, fills them.
 */
package velnenix.com.flyy.model;

/**
 * Stand-in for the rewards SDK's event of a referral offer (the SDK's core is not in the repo).
 */
public class FlyyOfferEvent {

    private int eventId;
    private String eventName;
    private int rewardValue;
    private boolean completed;
    private int minRewardReferrer;
    private int maxRewardReferrer;
    private boolean rewardReferee;
    private int minRewardReferee;
    private int maxRewardReferee;

    public int getEventId() {
        return eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public int getRewardValue() {
        return rewardValue;
    }

    public boolean isCompleted() {
        return completed;
    }

    public int getMinRewardReferrer() {
        return minRewardReferrer;
    }

    public int getMaxRewardReferrer() {
        return maxRewardReferrer;
    }

    public boolean getRewardReferee() {
        return rewardReferee;
    }

    public int getMinRewardReferee() {
        return minRewardReferee;
    }

    public int getMaxRewardReferee() {
        return maxRewardReferee;
    }
}
