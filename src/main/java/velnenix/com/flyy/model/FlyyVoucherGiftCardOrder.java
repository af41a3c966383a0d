/*
 * Serves both as a gift-card order request and as its response. The four-argument constructor
 * fills name, email, redemption_url and voucher_num to send; the server's reply fills success,
 * message, ref_num and the nested user_offer through their @SerializedName keys. The two-argument
 * constructor builds a result object locally from a flag and a message.
 */
package velnenix.com.flyy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlyyVoucherGiftCardOrder {

    @Expose
    @SerializedName("user_offer")
    public VoucherUserOffer user_offer;

    /**
     * A boxed Boolean, so it stays null until a response or the two-argument constructor sets it.
     */
    @Expose
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("ref_num")
    private String ref_num;

    public VoucherUserOffer getUser_offer() {
        return user_offer;
    }

    public void setUser_offer(VoucherUserOffer user_offer) {
        this.user_offer = user_offer;
    }

    public String getMessage() {
        return message;
    }

    public String getRef_num() {
        return ref_num;
    }

    /**
     * May return null; unboxing it straight into a boolean would throw a NullPointerException.
     */
    public Boolean getSuccess() {
        return success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRef_num(String ref_num) {
        this.ref_num = ref_num;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * Leaves all the response fields null.
     */
    public FlyyVoucherGiftCardOrder(String name, String email, String redemption_url, String voucher_num) {
        this.name = name;
        this.email = email;
        this.redemption_url = redemption_url;
        this.voucher_num = voucher_num;
    }

    public String name;
    public String email;
    public String redemption_url;
    public String voucher_num;

    public FlyyVoucherGiftCardOrder(Boolean success, String message) {
        this.success = success;
        this.message = message;
    }
}
