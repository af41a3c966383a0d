package velnenix.com.flyy.model.raffle;

import qq.a_2;
import qq.c_2;

/**
 * Raffle response envelope. The field success is a Boolean, so it is null when absent.
 */
public class FlyyRaffleData {
    @a_2
    @c_2("show_attribute")
    private boolean showAttribute;

    @a_2
    @c_2("message")
    private String message;

    /**
     * Use Boolean.TRUE.equals(getSuccess()) here, since unboxing a null would throw.
     */
    @a_2
    @c_2("success")
    private Boolean success;

    @a_2
    @c_2("raffle")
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

    /**
     * Primitive boolean, so a missing "show_attribute" reads as false.
     */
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
