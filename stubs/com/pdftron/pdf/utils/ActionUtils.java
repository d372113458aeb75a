// Stand-in for PDFTron's com.pdftron.pdf.utils.ActionUtils (PDFTron is not served; see README).
package com.pdftron.pdf.utils;

import com.pdftron.pdf.ActionParameter;
import com.pdftron.pdf.PDFViewCtrl;

/**
 * Holds the one process-wide callback that may take over an action before it runs. PDFViewCtrl
 * hands it the action of a tapped link.
 */
public class ActionUtils {

    /**
     * Returns true when it has handled the action itself.
     */
    public interface ActionInterceptCallback {
        boolean onInterceptExecuteAction(ActionParameter actionParameter, PDFViewCtrl pdfViewCtrl);
    }

    private static final ActionUtils sInstance = new ActionUtils();

    private ActionInterceptCallback mActionInterceptCallback;

    public static ActionUtils getInstance() {
        return sInstance;
    }

    public void setActionInterceptCallback(ActionInterceptCallback callback) {
        mActionInterceptCallback = callback;
    }

    public ActionInterceptCallback getActionInterceptCallback() {
        return mActionInterceptCallback;
    }
}
