// Stand-in for android-pdf-viewer's PDFView (not served here): a plain view that keeps the page it is told to show.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PDFView extends RelativeLayout {
    private int currentPage;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void jumpTo(int page) {
        // Any number is stored as given; the library's jumpTo clamps it to the loaded document and
        // scrolls there.
        currentPage = page;
    }

    public int getCurrentPage() {
        return currentPage;
    }
}
