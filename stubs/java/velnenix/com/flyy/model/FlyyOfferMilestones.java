package velnenix.com.flyy.model;

/**
 * Stand-in for the rewards SDK's milestone of a check-in offer (the SDK's core is not in the repo):
 * a day of the streak (its value) and the most it can reward.
 */
public class FlyyOfferMilestones {

    private int id;
    private String value;
    private int maxPrice;
    private boolean hasReward;

    public void setId(int id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    public boolean isHasReward() {
        return hasReward;
    }

    public void setHasReward(boolean hasReward) {
        this.hasReward = hasReward;
    }
}
