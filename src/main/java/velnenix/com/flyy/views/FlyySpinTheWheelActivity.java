/*
 * Opens a spin-the-wheel campaign. It fetches the wheel by the id in the intent, then either loads
 * its address in a full-screen WebView or hands that address to an external app named in the
 * reply. Every error path, whether a failed request, an empty body or a false success flag, shows
 * a toast and finishes the activity.
 */
package velnenix.com.flyy.views;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import velnenix.com.flyy.helpers.FlyyApiClient;
import velnenix.com.flyy.helpers.FlyyHelper;
import velnenix.com.flyy.model.FlyySpinWheel;

import notify.GiftApi;

public class FlyySpinTheWheelActivity extends AppCompatActivity {

    public Context context = this;
    public WebView webView;
    /**
     * Is 0 when the intent has no "flyy_spin_wheel_id" extra; the request is still sent with that
     * value.
     */
    public int wheelId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);

        // The WebView is created in code and used as the whole content view, so no layout file is
        // needed.
        webView = new WebView(context);
        setContentView(webView);
        wheelId = getIntent().getIntExtra("flyy_spin_wheel_id", 0);

        FlyyHelper.setupWebView(context, webView);
        fetchSpinWheel();
    }

    public final void fetchSpinWheel() {
        GiftApi giftApi = FlyyApiClient.getClient(context).create(GiftApi.class);
        Call<FlyySpinWheel> call = giftApi.getSpinWheel(wheelId);
        call.enqueue(new Callback<FlyySpinWheel>() {

            @Override
            public void onResponse(Call<FlyySpinWheel> call, Response<FlyySpinWheel> response) {
                // The checks run in order: HTTP status, then a null body, then the success flag,
                // each with its own message.
                if (!response.isSuccessful()) {
                    FlyyHelper.showToast(context, "Something Went Wrong.");
                    finish();
                    return;
                }

                FlyySpinWheel wheel = response.body();
                if(wheel == null) {
                    FlyyHelper.showToast(context, "Invalid Request");
                    finish();
                    return;
                }

                if (!wheel.isSuccess()) {
                    FlyyHelper.showToast(context, wheel.getMessage());
                    finish();
                    return;
                }

                // A null openWith, or "webview" in any letter case, loads the page in place. Any
                // other value passes the address and that value to the external-app helper, and
                // this activity stays open.
                if (wheel.getOpenWith() == null || wheel.getOpenWith().equalsIgnoreCase("webview")) {
                    webView.loadUrl(wheel.getWheelURL());
                } else {
                    FlyyHelper.openWithExternalApp(context, wheel.getWheelURL(), wheel.getOpenWith());
                }
            }

            @Override
            public void onFailure(Call<FlyySpinWheel> call, Throwable t) {
                t.printStackTrace();
                FlyyHelper.showToast(context, t.getMessage());
                finish();
            }
        });
    }
}
