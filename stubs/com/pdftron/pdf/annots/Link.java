// Stand-in for PDFTron's com.pdftron.pdf.annots.Link (PDFTron is not served; see README).
package com.pdftron.pdf.annots;

import com.pdftron.common.PDFNetException;
import com.pdftron.pdf.Action;
import com.pdftron.pdf.Annot;
import com.pdftron.pdf.Rect;
import com.pdftron.sdf.SDFDoc;

import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;

/**
 * A link annotation: an invisible area of a page that runs an action when tapped.
 */
public class Link extends Annot {

    private Link(PDAnnotationLink link) {
        super(link);
    }

    /**
     * It belongs to no page until Page.annotPushBack.
     */
    public static Link create(SDFDoc doc, Rect pos, Action action) throws PDFNetException {
        return new Link(newLink(pos, action));
    }
}
