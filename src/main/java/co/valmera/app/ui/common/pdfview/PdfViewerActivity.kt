/*
 * Fills the document screen from intent extras in onCreate and hands the document to a WebView.
 */
package co.valmera.app.ui.common.pdfview

import android.os.Bundle
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import co.valmera.app.R
import java.io.File

/**
 * Shows a document: its name and description, and the document itself from PARAM_DOC_URL or the
 * saved file PARAM_DOC_FILE.
 */
class PdfViewerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdf_viewer)
        findViewById<TextView>(R.id.tv_doc_name).text = intent.getStringExtra("PARAM_DOC_NAME")
        findViewById<TextView>(R.id.tv_doc_description).text = intent.getStringExtra("PARAM_DOC_DESCRIPTION")
        // A URL extra wins over a file path. A path is turned into a file: URI, and with neither
        // extra the WebView loads nothing.
        val url = intent.getStringExtra("PARAM_DOC_URL")
            ?: intent.getStringExtra("PARAM_DOC_FILE")?.let { File(it).toURI().toString() }
        url?.let { findViewById<WebView>(R.id.web_doc).loadUrl(it) }
    }
}
