package velnenix.com.flyy.model.scratch;

/**
 * Stand-in for the rewards SDK's rule for earning a stamp (the SDK's core is not in the repo).
 */
public class StampRulesObject {

    private String logo;
    private String whatTo;
    private String howTo;
    private int earnedToday;
    private int maxCount;
    private String buttonText;
    private String action;

    public String getLogo() {
        return logo;
    }

    public String getWhatTo() {
        return whatTo;
    }

    public String getHowTo() {
        return howTo;
    }

    public int getEarnedToday() {
        return earnedToday;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getAction() {
        return action;
    }
}
