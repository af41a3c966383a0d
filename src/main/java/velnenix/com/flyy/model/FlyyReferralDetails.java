/*
 * Read-only Gson model of a user's referral share data: code, link, referral message and share
 * message. It has only getters, so values come solely from deserialization, and each one is null
 * when its key is absent.
 */
package velnenix.com.flyy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlyyReferralDetails {

    public String getReferralCode() {
        return referralCode;
    }

    public String getReferralLink() {
        return referralLink;
    }

    public String getReferralMessage() {
        return referralMessage;
    }

    public String getShareMessage() {
        return shareMessage;
    }

    @Expose
    @SerializedName("referral_code")
    private String referralCode;

    @Expose
    @SerializedName("referral_link")
    private String referralLink;

    @Expose
    @SerializedName("referral_message")
    private String referralMessage;

    @Expose
    @SerializedName("share_message")
    private String shareMessage;

}
