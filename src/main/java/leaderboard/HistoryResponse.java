/*
 * Top-level wrapper that Gson fills from a history reply: a success flag and the HistoryItem list
 * under data, which stays null when that key is absent.
 */
package leaderboard;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HistoryResponse {

    @Expose
    @SerializedName("success")
    public boolean success;

    @Expose
    @SerializedName("data")
    public List<HistoryItem> data = null;

    public List<HistoryItem> getData() {
        return this.data;
    }

    public boolean getSuccess() {
        return this.success;
    }
}
