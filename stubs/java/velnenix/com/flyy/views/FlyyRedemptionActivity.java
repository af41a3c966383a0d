package velnenix.com.flyy.views;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;

import velnenix.com.flyy.helpers.FlyyHelper;
import velnenix.com.flyy.model.FlyyWalletData;
import velnenix.com.flyy.model.RedeemData;

/**
 * Stands for the Flyy SDK's redemption screen: the cash wallet's ("flyy_specific_wallet_data")
 * balance, paid out to the account given here (or the one kept).
 */
public class FlyyRedemptionActivity extends FlyyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = page("Redeem");
        FlyyWalletData wallet = (FlyyWalletData) getIntent().getSerializableExtra("flyy_specific_wallet_data");
        heading(page, "Balance: " + FlyyHelper.formatCurrency(wallet == null ? 0 : wallet.getBalance(), "Cash"));
        final EditText[] form = accountForm(page);
        button(page, "Redeem Now", v -> api().payout(account(form)).enqueue(new Answer<RedeemData>() {
            @Override
            protected void onBody(RedeemData reply) {
                FlyyHelper.showToast(FlyyRedemptionActivity.this, reply.getMessage());
                if (reply.getSuccess()) {
                    FlyyHelper.onUserSet(FlyyRedemptionActivity.this);
                    finish();
                }
            }
        }));
    }
}
