package velnenix.com.flyy.views;

import android.os.Bundle;
import android.widget.TextView;

import velnenix.com.flyy.R;

/** Stands for the Flyy SDK's referrals screen, which is not in the repo. */
public class FlyyReferralsActivity extends FlyyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setText(R.string.flyy_screen_not_available);
        setContentView(message);
    }
}
