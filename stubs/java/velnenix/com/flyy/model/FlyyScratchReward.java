package velnenix.com.flyy.model;

import com.google.gson.annotations.SerializedName;

/**
 * Stand-in for the rewards SDK's result of scratching a card (the SDK's core is not in the repo).
 */
public class FlyyScratchReward {

    @SerializedName("user_offer")
    private FlyyUserOffer flyyUserOffer;
    private String message;

    public FlyyUserOffer getFlyyUserOffer() {
        return flyyUserOffer;
    }

    public String getMessage() {
        return message;
    }
}
