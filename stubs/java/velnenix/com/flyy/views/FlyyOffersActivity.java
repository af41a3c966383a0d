package velnenix.com.flyy.views;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.wallet.adapters.OffersAdapter;
import app.wallet.adapters.WalletBalanceAdapter;
import velnenix.com.flyy.customview.FlyyCheckInView;
import velnenix.com.flyy.model.FlyyListResponse;
import velnenix.com.flyy.model.FlyyWalletModel;

/**
 * Stands for the Flyy SDK's offers screen (the rewards home): the wallets' balances, the daily
 * check-in card, the live offers (OffersAdapter's cards, each opening its offer's screen), and
 * the user's rewards and referrals.
 */
public class FlyyOffersActivity extends FlyyBaseActivity {

    private RecyclerView balances, offers;
    private FlyyCheckInView checkIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = page("Rewards");
        balances = list(page);
        page.addView(checkIn = new FlyyCheckInView(this, null));
        button(page, "My Rewards", v -> startActivity(new Intent(this, FlyyRewardsActivity.class)));
        button(page, "My Referrals", v -> startActivity(new Intent(this, FlyyReferralsActivity.class)));
        heading(page, "Offers");
        offers = list(page);
        load();
    }

    private void load() {
        api().getWallets().enqueue(new Answer<FlyyWalletModel>() {
            @Override
            protected void onBody(FlyyWalletModel wallets) {
                balances.setAdapter(new WalletBalanceAdapter(FlyyOffersActivity.this, wallets.getFlyyWalletData()));
            }
        });
        api().getOffers().enqueue(new Answer<FlyyListResponse>() {
            @Override
            protected void onBody(FlyyListResponse reply) {
                offers.setAdapter(new OffersAdapter(FlyyOffersActivity.this, new java.util.ArrayList<>(reply.getOffers()), "default"));
            }
        });
    }

    @Override
    protected void reload() {
        load();
        checkIn.fetchCheckInDetails();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        reload();
    }
}
