/*
 * Maps a raffle lookup response: a success flag, a message, a show-attribute switch and the nested
 * raffle details. Each field has a getter and a setter, so the object can also be built or changed
 * by hand.
 */
package velnenix.com.flyy.model.raffle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlyyRaffleData {
    @Expose
    @SerializedName("show_attribute")
    private boolean showAttribute;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * A boxed Boolean stays null when the key is missing, so it must be null-checked before being
     * unboxed in a condition.
     */
    @Expose
    @SerializedName("success")
    private Boolean success;

    @Expose
    @SerializedName("raffle")
    private FlyyRaffleInfoData raffle;

    public String getMessage() {
        return message;
    }

    public FlyyRaffleInfoData getRaffle() {
        return raffle;
    }

    public Boolean getSuccess() {
        return success;
    }

    public boolean isShowAttribute() {
        return showAttribute;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRaffle(FlyyRaffleInfoData raffle) {
        this.raffle = raffle;
    }

    public void setShowAttribute(boolean showAttribute) {
        this.showAttribute = showAttribute;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
