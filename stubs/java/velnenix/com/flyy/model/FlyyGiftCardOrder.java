package velnenix.com.flyy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Stand-in for the rewards SDK's gift card order reply (the SDK's core is not in the repo).
 */
public class FlyyGiftCardOrder {

    @Expose
    @SerializedName("success")
    private Boolean success;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("gift_card_order")
    private GiftCardOrder giftCardOrder;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public GiftCardOrder getGiftCardOrder() {
        return giftCardOrder;
    }

    /** The placed order; the tokens it took from the wallet. */
    public static class GiftCardOrder {

        @Expose
        @SerializedName("tokens_used")
        private int tokensUsed;

        public int getTokensUsed() {
            return tokensUsed;
        }
    }
}
