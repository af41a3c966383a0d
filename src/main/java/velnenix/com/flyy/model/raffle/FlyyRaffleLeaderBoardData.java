/*
 * Maps a raffle leaderboard response: success flag and message, a show-attribute flag with its
 * label, the current user's own row and the leaderboard list, both rows being
 * FlyyRaffleLeaderboard entries. Each field has a getter and a setter.
 */
package velnenix.com.flyy.model.raffle;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlyyRaffleLeaderBoardData {

    /**
     * Defaults to false when absent; attributeLabel comes from a separate key and may be set or
     * null whatever this flag holds.
     */
    @Expose
    @SerializedName("show_attribute")
    private boolean showAttribute;

    @Expose
    @SerializedName("attribute_label")
    private String attributeLabel;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("success")
    private Boolean success;

    /**
     * The user's row comes from its own key rather than being found in the leaderboard list, so it
     * can be null even when the list has rows.
     */
    @Expose
    @SerializedName("user_data")
    private FlyyRaffleLeaderboard userData;

    /**
     * Null, not an empty list, when the key is missing.
     */
    @Expose
    @SerializedName("leaderboard")
    private List<FlyyRaffleLeaderboard> leaderboard = null;

    public String getAttributeLabel() {
        return attributeLabel;
    }

    public List<FlyyRaffleLeaderboard> getLeaderboard() {
        return leaderboard;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public FlyyRaffleLeaderboard getUserData() {
        return userData;
    }

    public boolean isShowAttribute() {
        return showAttribute;
    }

    public void setAttributeLabel(String attributeLabel) {
        this.attributeLabel = attributeLabel;
    }

    public void setLeaderboard(List<FlyyRaffleLeaderboard> leaderboard) {
        this.leaderboard = leaderboard;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setShowAttribute(boolean showAttribute) {
        this.showAttribute = showAttribute;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setUserData(FlyyRaffleLeaderboard userData) {
        this.userData = userData;
    }
}
