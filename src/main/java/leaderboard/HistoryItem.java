/*
 * Holds one leaderboard history entry as Gson maps it from JSON: the snake_case keys in the
 * annotations bind to the public fields, and the getters return them unchanged. The nested
 * userScore stays null when the payload has no user_score_data key, and the adapter checks that
 * before showing rank, score or prize.
 */
package leaderboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HistoryItem {

    @Expose
    @SerializedName("id")
    public int id;
    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("is_live")
    public boolean live;
    @Expose
    @SerializedName("starts_at")
    public String startsAt;
    @Expose
    @SerializedName("ends_at")
    public String endsAt;
    @Expose
    @SerializedName("user_score_data")
    public UserScoreData userScore;

    public String getEndsAt() {
        return endsAt;
    }

    public int getId() {
        return id;
    }

    public String getStartsAt() {
        return startsAt;
    }

    public String getTitle() {
        return title;
    }

    public UserScoreData getUserScoreData() {
        return userScore;
    }

    public boolean isLive() {
        return live;
    }
}
