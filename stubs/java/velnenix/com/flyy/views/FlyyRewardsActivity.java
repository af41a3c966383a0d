package velnenix.com.flyy.views;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.wallet.adapters.RewardsAdapter;
import app.wallet.adapters.WalletAdapter;
import velnenix.com.flyy.helpers.FlyyHelper;
import velnenix.com.flyy.model.FlyyListResponse;
import velnenix.com.flyy.model.FlyyWalletModel;

/**
 * Stands for the Flyy SDK's rewards screen: the user's wallets (redeem, all transactions) and
 * scratch cards.
 */
public class FlyyRewardsActivity extends FlyyBaseActivity {

    private RecyclerView wallets, cards;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = page("My Rewards");
        wallets = list(page);
        heading(page, "Scratch Cards");
        cards = list(page);
        reload();
    }

    @Override
    protected void reload() {
        api().getWallets().enqueue(new Answer<FlyyWalletModel>() {
            @Override
            protected void onBody(FlyyWalletModel reply) {
                wallets.setAdapter(new WalletAdapter(FlyyRewardsActivity.this, reply.getFlyyWalletData(), reply.getCurrency()));
            }
        });
        api().getUserOffers().enqueue(new Answer<FlyyListResponse>() {
            @Override
            protected void onBody(FlyyListResponse reply) {
                cards.setAdapter(new RewardsAdapter(FlyyRewardsActivity.this, new ArrayList<>(reply.getUserOffers()), FlyyHelper.rewardsTheme));
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        reload();
    }
}
