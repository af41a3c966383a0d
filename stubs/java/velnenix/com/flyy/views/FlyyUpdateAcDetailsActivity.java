package velnenix.com.flyy.views;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;

import velnenix.com.flyy.helpers.FlyyHelper;
import velnenix.com.flyy.model.RedeemData;

/** Stands for the Flyy SDK's account details screen: the payout account (bank account or UPI id), kept by the service. */
public class FlyyUpdateAcDetailsActivity extends FlyyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = page("Account Details");
        final EditText[] form = accountForm(page);
        button(page, "Save", v -> api().saveAccount(account(form)).enqueue(new Answer<RedeemData>() {
            @Override
            protected void onBody(RedeemData reply) {
                FlyyHelper.showToast(FlyyUpdateAcDetailsActivity.this, reply.getMessage());
                if (reply.getSuccess()) {
                    finish();
                }
            }
        }));
    }
}
