package velnenix.com.flyy.views;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.wallet.adapters.ReferralHistoryAdapter;
import velnenix.com.flyy.model.FlyyListResponse;

/**
 * Stands for the Flyy SDK's referrals screen: the user's referral code and the friends they
 * referred, with each one's events and a reminder.
 */
public class FlyyReferralsActivity extends FlyyBaseActivity {

    private TextView code;
    private RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = page("My Referrals");
        code = heading(page, "");
        list = list(page);
        reload();
    }

    @Override
    protected void reload() {
        api().getReferrals().enqueue(new Answer<FlyyListResponse>() {
            @Override
            protected void onBody(FlyyListResponse reply) {
                code.setText("Your referral code: " + reply.getReferralCode());
                list.setAdapter(new ReferralHistoryAdapter(FlyyReferralsActivity.this, reply.getReferrals()));
            }
        });
    }
}
