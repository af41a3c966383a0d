package velnenix.com.flyy.model.externals;

import qq.a_2;
import qq.c_2;

/**
 * Wallet totals as ints. Any key the payload omits reads as 0.
 */
public class FlyySpecificWalletData
{

    @a_2
    @c_2("balance")
    public int balance;
    @a_2
    @c_2("total_credit")
    public int totalCredit;
    @a_2
    @c_2("total_debit")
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
