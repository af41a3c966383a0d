package velnenix.com.flyy.model.tournament;

/**
 * Stand-in for the rewards SDK's tournament prize for a range of ranks (the SDK's core is not in the repo).
 */
public class FlyyTournamentPrize {

    private int fromRank;
    private int toRank;
    private int prize;
    private String prizeType;

    public int getFromRank() {
        return fromRank;
    }

    public int getToRank() {
        return toRank;
    }

    public int getPrize() {
        return prize;
    }

    public String getPrizeType() {
        return prizeType;
    }
}
