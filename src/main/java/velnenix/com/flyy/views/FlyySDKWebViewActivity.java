/*
 * Hosts a WebView that loads a page built from intent extras: partner id, user token, theme color
 * and an optional base address. It also lets the page pick files. When the page asks for a file,
 * the chrome client stores the page's callback and starts a system content chooser with request
 * code 1. onActivityResult hands the chosen URI back and clears the callback, and onPostResume
 * answers any callback still pending with an empty array, so only one request is ever outstanding.
 */
package velnenix.com.flyy.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import velnenix.com.flyy.R;
import velnenix.com.flyy.helpers.FlyyHelper;

public class FlyySDKWebViewActivity extends AppCompatActivity {
    /**
     * Is non-null only between a chooser request from the page and its answer; each answer path
     * sets it back to null.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public WebView webView;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode==1){
            System.out.println("Picked");
            // A cancel, missing data or no pending callback returns without answering, which
            // leaves any pending callback to be answered with an empty array in onPostResume.
            if (filePathCallback == null || data == null || resultCode != Activity.RESULT_OK) {
                return;
            }

            String dataString = data.getDataString();
            Uri[] uris = null;
            // A result with no data string passes a null array to the page.
            if (dataString != null) {
                uris = new Uri[]{Uri.parse(dataString)};
            }
            filePathCallback.onReceiveValue(uris);
            filePathCallback = null;
        }else{
            System.out.println("not picked");
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flyy_sdkweb_view);
        webView = findViewById(R.id.flyy_webView);
        FlyyHelper.setupWebView(this, webView);
        webView.setWebChromeClient(new FlyyChromeClient());
        String partnerId = getIntent().getStringExtra("Partner-Id");
        String userToken = getIntent().getStringExtra("User-Token");
        String themeColor = getIntent().getStringExtra("Theme-Color");
        String prefixurl = getIntent().getStringExtra("Flyy-Url");
        String url = "";
        if(prefixurl!=null&&!prefixurl.isEmpty())
        {
            if(prefixurl.contains("ops.examplepartner"))
            {
                prefixurl =  "https://web-sdk-staging.example/";
            }
            // The query values are URI-encoded, so a token containing characters such as & or =
            // cannot break the query string.
            url = prefixurl + "?p_id=" + Uri.encode(partnerId) + "&token=" + Uri.encode(userToken) + "&theme=" + Uri.encode(themeColor);
            System.out.println("1url loaded, prefixurl = " + prefixurl);
            webView.loadUrl(url);

        }
        else
        {
            url = "https://web-sdk.example/?p_id=" + Uri.encode(partnerId) + "&token=" + Uri.encode(userToken) + "&theme=" + Uri.encode(themeColor);
            System.out.println("3url loaded, prefixurl = " + prefixurl);
            webView.loadUrl(url);

        }

    }

    @Override
    public void onPostResume() {
        super.onPostResume();

        // Runs when the activity comes back to the front. A callback still pending at that point
        // gets an empty array and is cleared, so the page does not wait forever.
        if(filePathCallback==null){
            return;
        }
        filePathCallback.onReceiveValue(new Uri[]{});
        filePathCallback = null;
    }

    public class FlyyChromeClient extends WebChromeClient{
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // An older unanswered request receives null first, before the new callback replaces
            // it.
            if(FlyySDKWebViewActivity.this.filePathCallback != null){
                FlyySDKWebViewActivity.this.filePathCallback.onReceiveValue(null);
                System.out.println(" Has Value");
            }

            FlyySDKWebViewActivity.this.filePathCallback = filePathCallback;

            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");

            startActivityForResult(Intent.createChooser(intent, "File Chooser"), 1);
            // Returning true tells the WebView that this client handles the chooser and will call
            // the callback itself.
            return true;
        }
    }
}
