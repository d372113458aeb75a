// Stand-in for PDFTron's com.pdftron.pdf.Annot (PDFTron is not served; see README).
package com.pdftron.pdf;

import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDBorderStyleDictionary;

/**
 * An annotation, backed by a PDFBox annotation, that Page.annotPushBack puts on a page.
 */
public class Annot {

    private final PDAnnotation mAnnotation;

    protected Annot(PDAnnotation annotation) {
        mAnnotation = annotation;
    }

    /**
     * A link without a border over pos that runs action, for annots.Link.
     */
    protected static PDAnnotationLink newLink(Rect pos, Action action) {
        PDAnnotationLink link = new PDAnnotationLink();
        link.setRectangle(new PDRectangle((float) pos.getX1(), (float) pos.getY1(), (float) pos.getWidth(), (float) pos.getHeight()));
        PDBorderStyleDictionary border = new PDBorderStyleDictionary();
        border.setWidth(0);
        link.setBorderStyle(border);
        link.setAction(action.getPDAction());
        return link;
    }

    PDAnnotation getPDAnnotation() {
        return mAnnotation;
    }
}
