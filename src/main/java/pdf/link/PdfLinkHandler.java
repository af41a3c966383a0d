/*
 * Acts on PDF link taps by opening external URIs with an ACTION_VIEW intent or jumping to a page
 * in the PDFView it was given.
 */
package pdf.link;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.model.LinkTapEvent;

public class PdfLinkHandler implements LinkHandler {
    public static final String TAG = "a";

    public PDFView pdfView;

    public PdfLinkHandler(PDFView pdfView) {
        this.pdfView = pdfView;
    }

    @Override
    public void handleLink(LinkTapEvent link) {
        String uri = link.getLink().getUri();
        Integer page = link.getLink().getDestPageIdx();
        // A non-empty URI wins over a destination page; if neither is set, the tap is ignored.
        if (uri != null && !uri.isEmpty()) {
            openUri(uri);
        } else if (page != null) {
            jumpToPage(page);
        }
    }

    public final void jumpToPage(int page) {
        pdfView.jumpTo(page);
    }

    public final void openUri(String uri) {
        Uri parsedUri = Uri.parse(uri);
        Intent intent = new Intent(Intent.ACTION_VIEW, parsedUri);
        Context context = pdfView.getContext();
        // Checking for a handling activity first avoids the exception startActivity throws when
        // none exists; in that case the link is only logged.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            Log.w(TAG, "No activity found for URI: " + uri);
        }
    }
}
