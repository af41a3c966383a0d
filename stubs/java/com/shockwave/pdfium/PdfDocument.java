// Stand-in for PdfiumAndroid's PdfDocument (android-pdf-viewer's renderer, not served here): only its link, an address or a page of the document.
package com.shockwave.pdfium;

public class PdfDocument {

    public static class Link {
        private final Integer destPageIdx;
        private final String uri;

        public Link(Integer destPageIdx, String uri) {
            this.destPageIdx = destPageIdx;
            this.uri = uri;
        }

        public Integer getDestPageIdx() {
            return destPageIdx;
        }

        public String getUri() {
            return uri;
        }
    }
}
