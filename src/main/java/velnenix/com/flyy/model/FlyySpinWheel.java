/*
 * Holds a spin-wheel response that Gson maps through the @SerializedName keys: a success flag, the
 * wheel URL, an open_with value and a message. Each field has a plain getter and setter with no
 * checks, and the fields are public, so code can also read and write them directly.
 */
package velnenix.com.flyy.model;

import com.google.gson.annotations.SerializedName;

public class FlyySpinWheel {
    @SerializedName("success")
    public boolean success;

    /**
     * The JSON key wheel_url fills wheelURL, so the key and the Java name differ only here.
     */
    @SerializedName("wheel_url")
    public String wheelURL;

    @SerializedName("open_with")
    public String openWith;

    @SerializedName("message")
    public String message;

    public String getMessage() {
        return message;
    }

    public String getOpenWith() {
        return openWith;
    }

    public String getWheelURL() {
        return wheelURL;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOpenWith(String openWith) {
        this.openWith = openWith;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setWheelURL(String wheelURL) {
        this.wheelURL = wheelURL;
    }
}
