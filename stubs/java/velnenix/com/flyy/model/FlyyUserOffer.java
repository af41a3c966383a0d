package velnenix.com.flyy.model;

/**
 * Stand-in for the rewards SDK's reward card the user won (the SDK's core is not in the repo).
 */
public class FlyyUserOffer {

    private String ref;
    private String rewardType;
    private String rewardTitle;
    private String rewardLogo;
    private int offerValue;
    private String offerMessage;
    private String createdAt;
    private String offerAvailableFrom;
    private boolean scratched;
    private boolean availableNow;
    private boolean processing;
    private boolean locked;
    private String unlockMessage;
    private FlyyVoucher voucher;
    private FlyyVoucher scData;

    public String getRef() {
        return ref;
    }

    public String getRewardType() {
        return rewardType;
    }

    public String getRewardTitle() {
        return rewardTitle;
    }

    public String getRewardLogo() {
        return rewardLogo;
    }

    public int getOfferValue() {
        return offerValue;
    }

    public String getOfferMessage() {
        return offerMessage;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getOfferAvailableFrom() {
        return offerAvailableFrom;
    }

    public boolean getScratched() {
        return scratched;
    }

    public void setScratched(boolean scratched) {
        this.scratched = scratched;
    }

    public boolean getAvailableNow() {
        return availableNow;
    }

    public boolean isProcessing() {
        return processing;
    }

    public void setProcessing(boolean processing) {
        this.processing = processing;
    }

    public boolean isLocked() {
        return locked;
    }

    public String getUnlockMessage() {
        return unlockMessage;
    }

    public FlyyVoucher getVoucher() {
        return voucher;
    }

    public FlyyVoucher getScData() {
        return scData;
    }
}
