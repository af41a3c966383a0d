/*
 * Opens a web page given in the starting intent in a full-screen web view with JavaScript on. The
 * result is set to OK before the page loads, so the caller sees RESULT_OK however the user leaves.
 */
package co.valmera.app.ui.student.cms.web

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import co.valmera.app.ui.base.BaseActivity

/** A test or its solution page (PARAM_CMS_URL) in a web view; leaving it tells the caller to reload its list. */
class CMSWebviewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivityComponent.injectCMSWebviewActivity(this)
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps followed links inside this view.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        setResult(RESULT_OK)
        // Without the extra, the view stays blank.
        intent.getStringExtra(PARAM_CMS_URL)?.let { webView.loadUrl(it) }
    }

    companion object {
        /** The page the screen opens. */
        const val PARAM_CMS_URL = "PARAM_CMS_URL"
    }
}
