// Stand-in for PDFTron's com.pdftron.pdf.Page (PDFTron is not served; see README).
package com.pdftron.pdf;

import com.pdftron.common.PDFNetException;

import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

import java.io.IOException;

/**
 * One page of a PDFDoc, backed by a PDFBox page. Boxes are in PDF points, with the origin at the
 * bottom left.
 */
public class Page {

    private final PDPage mPage;

    Page(PDPage page) {
        mPage = page;
    }

    public Rect getCropBox() throws PDFNetException {
        PDRectangle box = mPage.getCropBox();
        return new Rect(box.getLowerLeftX(), box.getLowerLeftY(), box.getUpperRightX(), box.getUpperRightY());
    }

    /**
     * Adds the annotation at the end of the page's annotation list.
     */
    public void annotPushBack(Annot annot) throws PDFNetException {
        try {
            annot.getPDAnnotation().setPage(mPage);
            mPage.getAnnotations().add(annot.getPDAnnotation());
        } catch (IOException e) {
            throw new PDFNetException("Cannot add the annotation", e);
        }
    }

    PDPage getPDPage() {
        return mPage;
    }
}
