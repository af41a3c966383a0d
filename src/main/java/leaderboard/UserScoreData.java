/*
 * Carries a user's score, rank and prize for one history entry as plain ints read from JSON; a
 * missing key leaves its field at 0, which the adapter then shows as "0".
 */
package leaderboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserScoreData {

    @Expose
    @SerializedName("score")
    public int score;
    @Expose
    @SerializedName("rank")
    public int rank;
    @Expose
    @SerializedName("prize")
    public int prize;

    public int getPrize() {
        return prize;
    }

    public int getRank() {
        return rank;
    }

    public int getScore() {
        return score;
    }
}
