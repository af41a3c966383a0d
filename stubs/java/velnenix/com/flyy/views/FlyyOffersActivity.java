package velnenix.com.flyy.views;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.wallet.adapters.WalletBalanceAdapter;
import velnenix.com.flyy.customview.FlyyCheckInView;
import velnenix.com.flyy.helpers.FlyyHelper;
import velnenix.com.flyy.model.FlyyListResponse;
import velnenix.com.flyy.model.FlyyOffers;
import velnenix.com.flyy.model.FlyyWalletModel;
import velnenix.com.flyy.views.tournaments.FlyyTournamentListActivity;

/**
 * Stands for the Flyy SDK's offers screen (the rewards home): the wallets' balances, the daily
 * check-in card, the live offers (each opens its offer's screen), and the user's rewards and
 * referrals.
 */
public class FlyyOffersActivity extends FlyyBaseActivity {

    private RecyclerView balances;
    private LinearLayout offers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = page("Rewards");
        balances = list(page);
        page.addView(new FlyyCheckInView(this, null));
        button(page, "My Rewards", v -> startActivity(new Intent(this, FlyyRewardsActivity.class)));
        button(page, "My Referrals", v -> startActivity(new Intent(this, FlyyReferralsActivity.class)));
        heading(page, "Offers");
        offers = new LinearLayout(this);
        offers.setOrientation(LinearLayout.VERTICAL);
        page.addView(offers);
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
                offers.removeAllViews();
                for (FlyyOffers offer : reply.getOffers()) {
                    LinearLayout row = new LinearLayout(FlyyOffersActivity.this);
                    row.setOrientation(LinearLayout.VERTICAL);
                    row.setPadding(24, 16, 24, 16);
                    heading(row, offer.getTitle()).setPadding(0, 0, 0, 0);
                    TextView description = new TextView(FlyyOffersActivity.this);
                    description.setText(FlyyHelper.formatText(offer.getDescription()));
                    row.addView(description);
                    row.setOnClickListener(v -> open(offer));
                    offers.addView(row);
                }
            }
        });
    }

    /** The screen an offer opens, by its type: check-in, referral, tournament, raffle, stamps or challenge. */
    private void open(FlyyOffers offer) {
        String type = offer.getOfferTypeCode();
        Intent intent;
        if (type.contains("checkin")) {
            intent = new Intent(this, FlyyCheckinActivity.class).putExtra("flyy_offer_data", offer);
        } else if (type.contains("invite")) {
            intent = new Intent(this, FlyyActivityReferAndEarn.class);
        } else if (type.equalsIgnoreCase("game")) {
            intent = new Intent(this, FlyyTournamentListActivity.class);
        } else if (type.equalsIgnoreCase("raffle")) {
            intent = new Intent(this, velnenix.com.flyy.views.raffle.FlyyRaffleActivity.class).putExtra("flyy_offer_data", offer);
        } else if (type.equalsIgnoreCase("stamp_campaign") && offer.getDetailsScreen() == 1) {
            intent = new Intent(this, FlyyStampsActivity.class);
        } else if (type.equalsIgnoreCase("stamp_campaign")) {
            intent = new Intent(this, velnenix.com.flyy.views.scratch.FlyyWinRewardsAndGiftsActivity.class);
        } else {
            intent = new Intent(this, FlyyChallengesActivity.class).putExtra("flyy_offer_id", offer.getId());
        }
        startActivity(intent);
    }

    @Override
    protected void reload() {
        load();
    }
}
