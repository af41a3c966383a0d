package velnenix.com.flyy.views.leaderboardhistory;

import serialization.Exposed;
import serialization.FieldName;

/**
 * Response body for the detail request; success false marks the last page.
 */
public class HistoryResponse {

    @Exposed
    @FieldName("success")
    public boolean success;

    @Exposed
    @FieldName("data")
    public HistoryData data;

    public HistoryData getData() {
        return data;
    }

    public boolean getSuccess() {
        return success;
    }

    public class HistoryData {

    }

}
