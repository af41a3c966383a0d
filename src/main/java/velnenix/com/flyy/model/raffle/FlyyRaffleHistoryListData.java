/*
 * Maps a raffle history response: a list of past entries, a message and a success flag. Each entry
 * is a HistoryData holding an id, a live flag, a date string and a title.
 */
package velnenix.com.flyy.model.raffle;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlyyRaffleHistoryListData {
    /**
     * Null, not an empty list, when the history key is absent, so check before iterating.
     */
    @Expose
    @SerializedName("history")
    private List<HistoryData> historyDataList = null;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Boxed, so an absent key leaves null rather than false.
     */
    @Expose
    @SerializedName("success")
    private Boolean success;

    public List<HistoryData> getHistoryDataList() {
        return historyDataList;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setHistoryDataList(List<HistoryData> historyDataList) {
        this.historyDataList = historyDataList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * A non-static inner class, so creating a HistoryData in code needs an enclosing
     * FlyyRaffleHistoryListData instance.
     */
    public class HistoryData {
        @Expose
        @SerializedName("id")
        private int id;

        @Expose
        @SerializedName("is_live")
        private boolean isLive;

        /**
         * The date arrives as a string and is returned without parsing.
         */
        @Expose
        @SerializedName("ld_date")
        private String ldDate;

        @Expose
        @SerializedName("title")
        private String title;

        public int getId() {
            return id;
        }

        public String getLdDate() {
            return ldDate;
        }

        public String getTitle() {
            return title;
        }

        public boolean isLive() {
            return isLive;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLdDate(String ldDate) {
            this.ldDate = ldDate;
        }

        /**
         * Sets the field behind isLive(); the setter name drops the "is" prefix.
         */
        public void setLive(boolean live) {
            isLive = live;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}
