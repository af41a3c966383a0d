/*
 * Gson model of one entry in the offers list. It pairs a name with the refer-and-earn offer it
 * labels, and both stay null when their keys are missing.
 */
package velnenix.com.flyy.model;

import com.google.gson.annotations.SerializedName;

public class FlyyOffersReferAndEarnResponse {
    public FlyyOfferReferAndEarnResponse getOffer() {
        return offer;
    }

    public void setOffer(FlyyOfferReferAndEarnResponse offer) {
        this.offer = offer;
    }

    @SerializedName("offer")
    public FlyyOfferReferAndEarnResponse offer;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @SerializedName("name")
    public String name;


}
