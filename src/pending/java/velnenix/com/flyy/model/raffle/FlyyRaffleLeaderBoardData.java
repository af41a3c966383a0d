package velnenix.com.flyy.model.raffle;

import java.util.List;

import qq.a_2;
import qq.c_2;

/**
 * Raffle leaderboard response. The userData field uses the same FlyyRaffleLeaderboard type as each
 * leaderboard row.
 */
public class FlyyRaffleLeaderBoardData {

    @a_2
    @c_2("show_attribute")
    private boolean showAttribute;

    @a_2
    @c_2("attribute_label")
    private String attributeLabel;

    @a_2
    @c_2("message")
    private String message;

    /**
     * This is a Boolean that may be null; a plain unboxing of it would throw.
     */
    @a_2
    @c_2("success")
    private Boolean success;

    /**
     * userData is null whenever "user_data" is missing from the payload.
     */
    @a_2
    @c_2("user_data")
    private FlyyRaffleLeaderboard userData;

    /**
     * This list stays null, not empty, when "leaderboard" is absent.
     */
    @a_2
    @c_2("leaderboard")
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

    /**
     * This is a primitive, so a missing "show_attribute" reads as false.
     */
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
