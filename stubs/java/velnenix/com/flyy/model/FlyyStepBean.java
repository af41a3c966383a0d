package velnenix.com.flyy.model;

/**
 * Stand-in for the rewards SDK's one day of a check-in streak (the SDK's core is not in the repo):
 * the day, its reward, whether it is done, and the reward's icon.
 */
public class FlyyStepBean {

    private final int day;
    private final int reward;
    private final boolean completed;
    private final android.graphics.drawable.Drawable rewardIcon;

    public FlyyStepBean(int day, int reward, boolean completed, android.graphics.drawable.Drawable rewardIcon) {
        this.day = day;
        this.reward = reward;
        this.completed = completed;
        this.rewardIcon = rewardIcon;
    }

    public int getDay() {
        return day;
    }

    public int getReward() {
        return reward;
    }

    public boolean isCompleted() {
        return completed;
    }

    public android.graphics.drawable.Drawable getRewardIcon() {
        return rewardIcon;
    }
}
