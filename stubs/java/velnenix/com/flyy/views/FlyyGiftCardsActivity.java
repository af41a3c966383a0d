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

/**
 * Stands for the Flyy SDK's gift cards screen: the catalogue, bought with the wallet's
 * ("flyy_specific_wallet_data") tokens; the handler is told the tokens a purchase used.
 */
public class FlyyGiftCardsActivity extends FlyyBaseActivity {

    public static Handler handler;

    private TextView balance;
    private int tokens;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = page("Gift Cards");
        final FlyyWalletData wallet = (FlyyWalletData) getIntent().getSerializableExtra("flyy_specific_wallet_data");
        tokens = wallet == null ? 0 : wallet.getBalance();
        balance = heading(page, "Balance: " + tokens);
        final RecyclerView list = list(page);
        handler = new Handler(Looper.getMainLooper(), message -> {
            tokens -= message.what;
            balance.setText("Balance: " + tokens);
            return true;
        });
        api().getGiftCards().enqueue(new Answer<FlyyListResponse>() {
            @Override
            protected void onBody(FlyyListResponse reply) {
                list.setAdapter(new GiftCardAdapter(FlyyGiftCardsActivity.this, reply.getGiftCards(), wallet));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler = null;
    }
}
