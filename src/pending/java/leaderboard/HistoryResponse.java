package leaderboard;

import java.util.List;

import serialization.JsonField;
import serialization.JsonKey;

/**
 * Wrapper for a leaderboard history reply; data stays null unless the JSON carries a "data" key.
 */
public class HistoryResponse {

    @JsonField
    @JsonKey("success")
    public boolean success;

    @JsonField
    @JsonKey("data")
    public List<HistoryItem> data = null;

    public List<HistoryItem> getData() {
        return this.data;
    }

    public boolean getSuccess() {
        return this.success;
    }
}
