package velnenix.com.flyy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Stand-in for the rewards SDK's set-user model (the SDK's core is not in the repo): the request
 * carries ext_uid and referral_code, the response success.
 */
public class FlyySetUserId {

    public String ext_uid;
    public String referral_code;

    @Expose
    @SerializedName("success")
    private boolean success;

    public FlyySetUserId(String ext_uid, String referral_code) {
        this.ext_uid = ext_uid;
        this.referral_code = referral_code;
    }

    public boolean isSuccess() {
        return success;
    }
}
