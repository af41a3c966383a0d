/*
 * Sends a login request with the external user id, user name and referral code, and reads back
 * success and message. ext_uid carries @Expose and so is both sent and read; user_name and
 * referral_code have no annotations, so Gson names them by field and skips them if it accepts only
 * exposed fields.
 */
package velnenix.com.flyy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginFlyyUser {

    @Expose
    @SerializedName("ext_uid")
    private String ext_uid;

    public String user_name;
    public String referral_code;

    public LoginFlyyUser(String ext_uid, String user_name, String referral_code) {
        this.ext_uid = ext_uid;
        this.user_name = user_name;
        this.referral_code = referral_code;
    }

    @Expose
    @SerializedName("message")
    private String message;
    /**
     * A primitive, so it reads false when the response has no success key.
     */
    @Expose
    @SerializedName("success")
    private boolean success;

    public String getExt_uid() {
        return ext_uid;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setExt_uid(String ext_uid) {
        this.ext_uid = ext_uid;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
