/*
 * Gson model of the referral summary response. It holds a success flag, an optional message, the
 * user's referral count and the share details.
 */
package velnenix.com.flyy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlyyReferralFigure {
    public int getReferralCount() {
        return referralCount;
    }

    public void setReferralCount(int referralCount) {
        this.referralCount = referralCount;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public FlyyReferralDetails getReferralData() {
        return referralData;
    }

    public void setReferralData(FlyyReferralDetails referralData) {
        this.referralData = referralData;
    }

    @Expose
    @SerializedName("referral_count")
    private int referralCount;

    @Expose
    @SerializedName("success")
    private boolean success;

    /**
     * The JSON key is share_data while the field is named referralData. The field is null when the
     * key is missing, so callers should check success and null before reading it.
     */
    @Expose
    @SerializedName("share_data")
    private FlyyReferralDetails referralData;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Expose
    @SerializedName("message")
    private String message;

}
