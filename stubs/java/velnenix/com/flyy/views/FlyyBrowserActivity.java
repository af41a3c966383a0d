package velnenix.com.flyy.views;

import android.os.Bundle;
import android.webkit.WebView;

import velnenix.com.flyy.helpers.FlyyHelper;

/** Stands for the Flyy SDK's in-app browser: shows the page at "url". */
public class FlyyBrowserActivity extends FlyyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        FlyyHelper.setupWebView(this, webView);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
