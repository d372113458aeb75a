// Stand-in for PDFTron's com.pdftron.pdf.Action (PDFTron is not served; see README).
package com.pdftron.pdf;

import com.pdftron.common.PDFNetException;
import com.pdftron.sdf.Obj;
import com.pdftron.sdf.SDFDoc;

import org.apache.pdfbox.pdmodel.interactive.action.PDAction;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionURI;

/**
 * A PDF action, backed by a PDFBox action dictionary. Only URI actions are told apart; every
 * other kind reads as e_Unknown.
 */
public class Action {

    public static final int e_URI = 5;
    public static final int e_Unknown = 19;

    private final PDAction mAction;

    Action(PDAction action) {
        mAction = action;
    }

    public static Action createURI(SDFDoc doc, String uri) throws PDFNetException {
        PDActionURI action = new PDActionURI();
        action.setURI(uri);
        return new Action(action);
    }

    public int getType() throws PDFNetException {
        return (mAction instanceof PDActionURI) ? e_URI : e_Unknown;
    }

    /**
     * The action dictionary; a URI action keeps its text under "URI".
     */
    public Obj getSDFObj() {
        return new Obj(mAction.getCOSObject());
    }

    PDAction getPDAction() {
        return mAction;
    }
}
