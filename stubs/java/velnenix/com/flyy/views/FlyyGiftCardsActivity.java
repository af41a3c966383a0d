package velnenix.com.flyy.views;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.wallet.adapters.GiftCardAdapter;
import velnenix.com.flyy.model.FlyyListResponse;
import velnenix.com.flyy.model.FlyyWalletData;
import velnenix.com.flyy.model.FlyyWalletModel;

/**
 * Stands for the Flyy SDK's gift cards screen: the catalogue, bought with the wallet's
 * ("flyy_specific_wallet_data") tokens, and that wallet's balance as the service holds it, read
 * again when the handler is told of a purchase.
 */
public class FlyyGiftCardsActivity extends FlyyBaseActivity {

    public static Handler handler;

    private TextView balance;
    private FlyyWalletData wallet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = page("Gift Cards");
        wallet = (FlyyWalletData) getIntent().getSerializableExtra("flyy_specific_wallet_data");
        balance = heading(page, "Balance: ");
        final RecyclerView list = list(page);
        handler = new Handler(Looper.getMainLooper(), message -> {
            reload();
            return true;
        });
        reload();
        api().getGiftCards().enqueue(new Answer<FlyyListResponse>() {
            @Override
            protected void onBody(FlyyListResponse reply) {
                list.setAdapter(new GiftCardAdapter(FlyyGiftCardsActivity.this, reply.getGiftCards(), wallet));
            }
        });
    }

    @Override
    protected void reload() {
        api().getWallets().enqueue(new Answer<FlyyWalletModel>() {
            @Override
            protected void onBody(FlyyWalletModel reply) {
                for (FlyyWalletData held : reply.getFlyyWalletData()) {
                    if (wallet != null && held.getRewardType().equalsIgnoreCase(wallet.getRewardType())) {
                        balance.setText("Balance: " + held.getBalance());
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler = null;
    }
}
