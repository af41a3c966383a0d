package leaderboard;

import serialization.JsonField;
import serialization.JsonKey;

/**
 * The signed-in user's result in one leaderboard, all as whole numbers.
 */
public class UserScoreData {

    @JsonField
    @JsonKey("score")
    public int score;
    @JsonField
    @JsonKey("rank")
    public int rank;
    @JsonField
    @JsonKey("prize")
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
