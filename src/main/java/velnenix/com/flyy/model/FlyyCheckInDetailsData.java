/*
 * Gson model of the check-in details response. It holds a success flag and the offer under
 * checkin_offer, and FlyyCheckInView binds that offer only when the flag is true.
 */
package velnenix.com.flyy.model;

import com.google.gson.annotations.SerializedName;

public class FlyyCheckInDetailsData {

    @SerializedName("success")
    public boolean success;


    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public FlyyOffers getFlyyOffers() {
        return flyyOffers;
    }

    public void setFlyyOffers(FlyyOffers flyyOffers) {
        this.flyyOffers = flyyOffers;
    }

    @SerializedName("checkin_offer")
     public FlyyOffers flyyOffers;






}
