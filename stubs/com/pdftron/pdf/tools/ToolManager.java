// Stand-in for PDFTron's com.pdftron.pdf.tools.ToolManager (PDFTron is not served; see README).
package com.pdftron.pdf.tools;

import android.view.MotionEvent;

import com.pdftron.pdf.PDFViewCtrl;

/**
 * Holds the current tool of a PDFViewCtrl and receives the view's gestures first. Each gesture
 * method returns true to take the gesture from the view; here they all leave it to the view, and
 * subclasses override them to watch the gestures.
 */
public class ToolManager {

    public enum ToolMode {
        PAN
    }

    /**
     * A tool made by createTool.
     */
    public interface Tool {
        ToolMode getToolMode();
    }

    private final PDFViewCtrl mPdfViewCtrl;
    private Tool mTool;
    private boolean mReadOnly = false;
    private boolean mPageNumberIndicatorVisible = true;

    public ToolManager(PDFViewCtrl pdfViewCtrl) {
        mPdfViewCtrl = pdfViewCtrl;
    }

    /**
     * The pan tool moves and zooms the page, which the view does itself.
     */
    public Tool createTool(ToolMode mode, Tool previousTool) {
        return () -> mode;
    }

    public void setTool(Tool tool) {
        mTool = tool;
    }

    public void setReadOnly(boolean readOnly) {
        mReadOnly = readOnly;
    }

    public void setBuiltInPageNumberIndicatorVisible(boolean visible) {
        mPageNumberIndicatorVisible = visible;
    }

    public PDFViewCtrl getPDFViewCtrl() {
        return mPdfViewCtrl;
    }

    public boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    public boolean onMove(MotionEvent e1, MotionEvent e2, float xDist, float yDist) {
        return false;
    }

    public boolean onUp(MotionEvent e, PDFViewCtrl.PriorEventMode priorEventMode) {
        return false;
    }

    public boolean onScaleBegin(float x, float y) {
        return false;
    }

    public boolean onScaleEnd(float x, float y) {
        return false;
    }
}
