/*
 * Gson model of a floating action button's display settings. It holds whether to show the button,
 * its size, position and colour, two counts, an icon URL and a deeplink with its type. Every field
 * is private and marked @Expose, so a Gson built to require that annotation still reads and writes
 * all of them. The accessors pass values through unchanged, and fields declared below their
 * accessors map the same way.
 */
package velnenix.com.flyy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlyyFABConfiguration {

    @Expose
    @SerializedName("show_to_user")
    private boolean showToUser;

    public boolean isShowToUser() {
        return showToUser;
    }

    public void setShowToUser(boolean showToUser) {
        this.showToUser = showToUser;
    }


    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getNumDays() {
        return numDays;
    }

    public void setNumDays(int numDays) {
        this.numDays = numDays;
    }

    public int getNumTimes() {
        return numTimes;
    }

    public void setNumTimes(int numTimes) {
        this.numTimes = numTimes;
    }

    /**
     * size is an int, and the JSON gives no unit for it; it is passed through as received.
     */
    @Expose
    @SerializedName("size")
    private int size;

    @Expose
    @SerializedName("position")
    private String position;

    /**
     * color stays a string and is not parsed into a colour int here.
     */
    @Expose
    @SerializedName("color")
    private String color;

    /**
     * num_days and num_times are plain counts, and a missing key reads as 0.
     */
    @Expose
    @SerializedName("num_days")
    private int numDays;

    @Expose
    @SerializedName("num_times")
    private int numTimes;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @Expose
    @SerializedName("icon_url")
    private String iconUrl;

    public String getDeeplinkType() {
        return deeplinkType;
    }

    public void setDeeplinkType(String deeplinkType) {
        this.deeplinkType = deeplinkType;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    @Expose
    @SerializedName("deeplink_type")
    private String deeplinkType;

    @Expose
    @SerializedName("deeplink")
    private String deeplink;
}
