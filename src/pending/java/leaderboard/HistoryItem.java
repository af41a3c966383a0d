package leaderboard;

import serialization.JsonField;
import serialization.JsonKey;

/**
 * One past or live leaderboard entry, bound from JSON by the keys named on each field.
 */
public class HistoryItem {

    @JsonField
    @JsonKey("id")
    public int id;
    @JsonField
    @JsonKey("title")
    public String title;
    @JsonField
    @JsonKey("is_live")
    public boolean live;
    @JsonField
    @JsonKey("starts_at")
    public String startsAt;
    @JsonField
    @JsonKey("ends_at")
    public String endsAt;
    /**
     * May be absent in the reply; the adapter dereferences it without a null check.
     */
    @JsonField
    @JsonKey("user_score_data")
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
