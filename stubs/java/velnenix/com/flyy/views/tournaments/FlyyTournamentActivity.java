package velnenix.com.flyy.views.tournaments;

import android.os.Bundle;
import android.widget.TextView;

import velnenix.com.flyy.R;
import velnenix.com.flyy.views.FlyyBaseActivity;

/** Stands for the Flyy SDK's tournament screen, which is not in the repo. */
public class FlyyTournamentActivity extends FlyyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setText(R.string.flyy_screen_not_available);
        setContentView(message);
    }
}
