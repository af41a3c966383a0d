package velnenix.com.flyy.views;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import velnenix.com.flyy.helpers.FlyyHelper;

/**
 * Stand-in for the rewards SDK's in-app notification dialog screen (the SDK's core is not in the
 * repo): the notification's title and message, and its deeplink behind "Open".
 */
public class FlyyDialogActivity extends FlyyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String deeplink = getIntent().getStringExtra("flyy_notification_deeplink");
        AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                .setTitle(getIntent().getStringExtra("flyy_notification_title"))
                .setMessage(getIntent().getStringExtra("flyy_notification_message"))
                .setOnDismissListener(d -> finish());
        if (deeplink != null && !deeplink.isEmpty()) {
            dialog.setPositiveButton("Open", (d, which) -> FlyyHelper.openDeeplink(this, deeplink));
        }
        dialog.show();
    }
}
