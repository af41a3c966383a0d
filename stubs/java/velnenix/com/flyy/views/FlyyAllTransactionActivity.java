package velnenix.com.flyy.views;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.wallet.adapters.TransactionAdapter;
import velnenix.com.flyy.model.FlyyListResponse;
import velnenix.com.flyy.model.FlyyWalletData;

/**
 * Stands for the Flyy SDK's transactions screen: the wallet's ("flyy_specific_wallet_data", all
 * wallets when none) transactions, newest first, the first opened after a gift card is bought.
 */
public class FlyyAllTransactionActivity extends FlyyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = page("All Transactions");
        final RecyclerView list = list(page);
        final FlyyWalletData wallet = (FlyyWalletData) getIntent().getSerializableExtra("flyy_specific_wallet_data");
        final boolean lastBought = getIntent().getBooleanExtra("flyy_show_last_bought_gift_card", false);
        api().getTransactions(1, wallet == null ? null : wallet.getRewardType()).enqueue(new Answer<FlyyListResponse>() {
            @Override
            protected void onBody(FlyyListResponse reply) {
                list.setAdapter(new TransactionAdapter(FlyyAllTransactionActivity.this, reply.getTransactions(), reply.getTotal(), lastBought, wallet));
            }
        });
    }
}
