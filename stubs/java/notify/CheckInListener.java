package notify;

/**
 * Stand-in for the rewards SDK's listener of FlyyAdvancedCheckInView's card buttons (the SDK's core
 * is not in the repo).
 */
public interface CheckInListener {

    void onStartClicked();

    void onContinueClicked();

    void onBreakStreakActionClicked();

    void onClaimRewardClicked();

    void onClaimedRewardActionClicked();
}
