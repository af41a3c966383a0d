package velnenix.com.flyy.model.tournament;

import java.util.List;

/**
 * Stand-in for the rewards SDK's tournament with the user's own result (the SDK's core is not in
 * the repo).
 */
public class FlyyTournamentData {

    private String title;
    private String gameThumbUrl;
    private String startsAt;
    private String endsAt;
    private int totalPrize;
    private String prizeType;
    private int entryFee;
    private String entryFeeType;
    private List<FlyyLeaderboard> leaderboardData;
    private String yourName;
    private String yourContactNumber;
    private int yourScore;
    private int yourRank;
    private int yourPrize;
    private String yourPrizeType;
    private int id;
    private int gameId;
    private String gameBanner;
    private String prizeIconUrl;
    private boolean live;
    private List<FlyyTournamentPrize> prizes;

    public String getTitle() {
        return title;
    }

    public String getGameThumbUrl() {
        return gameThumbUrl;
    }

    public String getStartsAt() {
        return startsAt;
    }

    public String getEndsAt() {
        return endsAt;
    }

    public int getTotalPrize() {
        return totalPrize;
    }

    public String getPrizeType() {
        return prizeType;
    }

    public int getEntryFee() {
        return entryFee;
    }

    public String getEntryFeeType() {
        return entryFeeType;
    }

    public List<FlyyLeaderboard> getLeaderboardData() {
        return leaderboardData;
    }

    public String getYourName() {
        return yourName;
    }

    public String getYourContactNumber() {
        return yourContactNumber;
    }

    public int getYourScore() {
        return yourScore;
    }

    public int getYourRank() {
        return yourRank;
    }

    public int getYourPrize() {
        return yourPrize;
    }

    public String getYourPrizeType() {
        return yourPrizeType;
    }

    public int getId() {
        return id;
    }

    public int getGameId() {
        return gameId;
    }

    public String getGameBanner() {
        return gameBanner;
    }

    public String getPrizeIconUrl() {
        return prizeIconUrl;
    }

    public boolean isLive() {
        return live;
    }

    /** The prizes by rank range. */
    public List<FlyyTournamentPrize> getPrizes() {
        return prizes;
    }
}
