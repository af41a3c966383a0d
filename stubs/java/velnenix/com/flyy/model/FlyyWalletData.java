package velnenix.com.flyy.model;

import java.io.Serializable;

/**
 * Stand-in for the rewards SDK's balance of one wallet (the SDK's core is not in the repo).
 */
public class FlyyWalletData implements Serializable {

    private String rewardType;
    private String rewardIcon;
    private int balance;
    private int totalEarned;
    private int totalRedeemed;
    private String walletMessage;
    private boolean redeemable;

    public String getRewardType() {
        return rewardType;
    }

    public String getRewardIcon() {
        return rewardIcon;
    }

    public int getBalance() {
        return balance;
    }

    public int getTotalEarned() {
        return totalEarned;
    }

    public int getTotalRedeemed() {
        return totalRedeemed;
    }

    public String getWalletMessage() {
        return walletMessage;
    }

    public boolean isRedeemable() {
        return redeemable;
    }
}
