package velnenix.com.flyy.model;

import java.io.Serializable;

/**
 * Stand-in for the rewards SDK's gift card on sale (the SDK's core is not in the repo).
 */
public class FlyyGiftCardData implements Serializable {

    private Integer giftCardId;
    private String imageUrl;
    private boolean showRupeeValue;
    private String name;
    private String currencyCode;
    private int value;
    private int currencyReq;

    public Integer getGiftCardId() {
        return giftCardId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isShowRupeeValue() {
        return showRupeeValue;
    }

    public String getName() {
        return name;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public int getValue() {
        return value;
    }

    public int getCurrencyReq() {
        return currencyReq;
    }
}
