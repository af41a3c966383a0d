package velnenix.com.flyy.model.tournament;

/**
 * Stand-in for the rewards SDK's leaderboard row of one player (the SDK's core is not in the repo).
 */
public class FlyyLeaderboard {

    private String name;
    private String mobile;
    private int score;
    private int rank;
    private int prize;
    private String prizeType;

    public FlyyLeaderboard(String name, String mobile, int score, int rank, int prize, String prizeType) {
        this.name = name;
        this.mobile = mobile;
        this.score = score;
        this.rank = rank;
        this.prize = prize;
        this.prizeType = prizeType;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public int getScore() {
        return score;
    }

    public int getRank() {
        return rank;
    }

    public int getPrize() {
        return prize;
    }

    public String getPrizeType() {
        return prizeType;
    }
}
