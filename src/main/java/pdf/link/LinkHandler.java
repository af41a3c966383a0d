/*
 * Callback for reacting to a tapped link in a PDFView document.
 */
package pdf.link;

import com.github.barteksc.pdfviewer.model.LinkTapEvent;

public interface LinkHandler {
    void handleLink(LinkTapEvent link);
}
