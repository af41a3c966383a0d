/*
 * The fields have no setters, so only reflection, such as Gson parsing, fills them.
 */
package velnenix.com.flyy.model;

/**
 * Stand-in for the rewards SDK's gift card the user bought (the SDK's core is not in the repo).
 */
public class FlyyMyGiftCardData {

    private String refNumber;
    private String createdAt;
    private String amount;
    private String gcCurrencyCode;
    private String tokens;
    private String prName;
    private String prImage;
    private String name;
    private String email;

    public String getRefNumber() {
        return refNumber;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getAmount() {
        return amount;
    }

    public String getGcCurrencyCode() {
        return gcCurrencyCode;
    }

    public String getTokens() {
        return tokens;
    }

    public String getPrName() {
        return prName;
    }

    public String getPrImage() {
        return prImage;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }
}
