package velnenix.com.flyy.model;

/**
 * Stand-in for the rewards SDK's wallet transaction (the SDK's core is not in the repo).
 */
public class FlyyTransaction {

    private int id;
    private String message;
    private String creditType;
    private String reference;
    private boolean earned;
    private int value;
    private String prizeType;
    private FlyyMyGiftCardData giftCardData;
    private String createdAt;

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getCreditType() {
        return creditType;
    }

    public String getReference() {
        return reference;
    }

    public boolean isEarned() {
        return earned;
    }

    public int getValue() {
        return value;
    }

    public String getPrizeType() {
        return prizeType;
    }

    public FlyyMyGiftCardData getGiftCardData() {
        return giftCardData;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
