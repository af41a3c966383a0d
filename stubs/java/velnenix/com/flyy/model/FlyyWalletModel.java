package velnenix.com.flyy.model;

/**
 * Stand-in for the rewards SDK's reply listing the user's wallets (the SDK's core is not in the repo).
 */
public class FlyyWalletModel {

    private boolean success;
    private String message;
    private java.util.List<FlyyWalletData> flyyWalletData;
    private FlyyCurrency currency;

    /** The app's own reward currency (its wallet redeems for gift cards). */
    public FlyyCurrency getCurrency() {
        return currency;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public java.util.List<FlyyWalletData> getFlyyWalletData() {
        return flyyWalletData;
    }
}
