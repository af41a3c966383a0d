/*
 * Gson model of a leaderboard history response: a success flag and a data object whose leaderboard
 * list holds the rows shown by the detail screen.
 */
package velnenix.com.flyy.views.leaderboardhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HistoryResponse {

    @Expose
    @SerializedName("success")
    public boolean success;

    @Expose
    @SerializedName("data")
    public HistoryData data;

    public HistoryData getData() {
        return data;
    }

    /**
     * A missing "success" key leaves this false, which the detail screen treats as having no
     * further pages.
     */
    public boolean getSuccess() {
        return success;
    }

    public class HistoryData {

        @Expose
        @SerializedName("leaderboard")
        public java.util.List<velnenix.com.flyy.model.tournament.FlyyLeaderboard> leaderboard;

        public java.util.List<velnenix.com.flyy.model.tournament.FlyyLeaderboard> getLeaderboard() {
            return leaderboard;
        }
    }

}
