/*
 * Carries a device-tracking request made of the user's external id, partner, model, platform and
 * timestamp, and reads back a response code and message. Only code and message carry @Expose and
 * @SerializedName; the five request fields have neither, so Gson keys them by field name and skips
 * them if it is set to accept only exposed fields.
 */
package velnenix.com.flyy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlyyUserTracker {

    @Expose
    @SerializedName("code")
    private Integer code;

    @Expose
    @SerializedName("message")
    private String message;

    public FlyyUserTracker(String ext_uid, String partner, String model, String platform, String timestamp) {
        this.ext_uid = ext_uid;
        this.partner = partner;
        this.model = model;
        this.platform = platform;
        this.timestamp = timestamp;
    }

    public String ext_uid;
    public String partner;

    public String model;
    public String platform;
    public String timestamp;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
