/*
 * Gson model of an offers list response. It holds a success flag, an optional message and the
 * offers, each wrapped in an entry that pairs a name with the offer.
 */
package velnenix.com.flyy.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlyyOfferResponse {
    public List<FlyyOffersReferAndEarnResponse> getOffers() {
        return offers;
    }

    public void setOffers(List<FlyyOffersReferAndEarnResponse> offers) {
        this.offers = offers;
    }

    @SerializedName("offers")
    public List<FlyyOffersReferAndEarnResponse> offers;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @SerializedName("success")
    public boolean success;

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
