/*
 * Maps wallet figures: balance, total credited and total debited, as whole numbers that default to
 * 0 when absent.
 */
package velnenix.com.flyy.model.externals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlyySpecificWalletData
{

    /**
     * Read from its own key, not derived from credit minus debit.
     */
    @Expose
    @SerializedName("balance")
    public int balance;
    @Expose
    @SerializedName("total_credit")
    public int totalCredit;
    @Expose
    @SerializedName("total_debit")
    public int totalDebit;

    public int getBalance()
    {
        return balance;
    }

    public int getTotalCredit()
    {
        return totalCredit;
    }

    public int getTotalDebit()
    {
        return totalDebit;
    }
}
