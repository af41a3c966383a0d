package velnenix.com.flyy.views;

import android.os.Bundle;

import velnenix.com.flyy.SdkActions;
import velnenix.com.flyy.helpers.FlyyHelper;

/**
 * Stand-in for the rewards SDK's screen that opens a tapped notification's deeplink (the SDK's
 * core is not in the repo): it marks the notification opened and follows "flyy_deeplink".
 */
public class FlyyDeeplinkHandlerActivity extends FlyyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkActions.trackNotificationStatus(getIntent().getIntExtra("flyy_notification_id", 0), getIntent().getIntExtra("flyy_offer_id", 0), "opened", null);
        FlyyHelper.openDeeplink(this, getIntent().getStringExtra("flyy_deeplink"));
        finish();
    }
}
