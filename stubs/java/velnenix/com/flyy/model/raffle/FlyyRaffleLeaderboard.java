package velnenix.com.flyy.model.raffle;

/**
 * Stand-in for the rewards SDK's raffle leaderboard row (the SDK's core is not in the repo).
 */
public class FlyyRaffleLeaderboard {

    private int rank;
    private String userName;
    private int prize;
    private String attribute;

    public int getRank() {
        return rank;
    }

    public String getUserName() {
        return userName;
    }

    public int getPrize() {
        return prize;
    }

    public String getAttribute() {
        return attribute;
    }
}
