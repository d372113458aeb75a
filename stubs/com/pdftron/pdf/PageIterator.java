// Stand-in for PDFTron's com.pdftron.pdf.PageIterator (PDFTron is not served; see README).
package com.pdftron.pdf;

/**
 * Points at one page of a document, for PDFDoc.pageRemove.
 */
public class PageIterator {

    private final Page mPage;

    PageIterator(Page page) {
        mPage = page;
    }

    public Page current() {
        return mPage;
    }
}
