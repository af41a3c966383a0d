/*
 * Carries the account details sent for a redemption, namely ac_type, number, ifsc, name and
 * upi_id, and reads back a message and success flag. Only the two response fields are annotated;
 * the request fields are keyed by their Java names.
 */
package velnenix.com.flyy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RedeemData {

    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("success")
    private boolean success;

    public RedeemData(String ac_type, String number, String ifsc, String name, String upi_id) {
        this.ac_type = ac_type;
        this.number = number;
        this.ifsc = ifsc;
        this.name = name;
        this.upi_id = upi_id;
    }

    public String ac_type;
    public String number;
    public String ifsc;
    public String name;
    public String upi_id;

    public String getMessage() {
        return message;
    }

    /**
     * Returns the primitive, so a response without success reads as false.
     */
    public boolean getSuccess() {
        return success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
