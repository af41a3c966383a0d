package velnenix.com.flyy.views.scratch;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import velnenix.com.flyy.R;
import velnenix.com.flyy.views.FlyyBaseActivity;

/** Stands for the Flyy SDK's win rewards and gifts screen, which is not in the repo. */
public class FlyyWinRewardsAndGiftsActivity extends FlyyBaseActivity {

    public static Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setText(R.string.flyy_screen_not_available);
        setContentView(message);
    }
}
