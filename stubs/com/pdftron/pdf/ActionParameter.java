// Stand-in for PDFTron's com.pdftron.pdf.ActionParameter (PDFTron is not served; see README).
package com.pdftron.pdf;

/**
 * The action a tap is about to run, as handed to an ActionUtils intercept callback.
 */
public class ActionParameter {

    private final Action mAction;

    public ActionParameter(Action action) {
        mAction = action;
    }

    public Action getAction() {
        return mAction;
    }
}
