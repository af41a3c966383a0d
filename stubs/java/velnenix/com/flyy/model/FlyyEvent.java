package velnenix.com.flyy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Stand-in for the rewards SDK's event model (the SDK's core is not in the repo): the request
 * carries key and value, the response success.
 */
public class FlyyEvent {

    public String key;
    public String value;

    @Expose
    @SerializedName("success")
    private boolean success;

    public FlyyEvent(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public boolean isSuccess() {
        return success;
    }
}
