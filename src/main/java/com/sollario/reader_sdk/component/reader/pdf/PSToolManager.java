package com.sollario.reader_sdk.component.reader.pdf;

import android.view.MotionEvent;

import com.pdftron.pdf.PDFViewCtrl;
import com.pdftron.pdf.tools.ToolManager;

/**
 * Tool manager of a reader page. It passes the view's moves, taps and pinches on to
 * mPdfChangeListener and otherwise leaves them to the view. The zoom fields are kept by the
 * listener's owner.
 */
public class PSToolManager extends ToolManager {

    public PdfChangeListener mPdfChangeListener;
    public double mPreviousZoom;
    public double mCalculatedZoom;

    /**
     * The view's zoom when the current pinch began.
     */
    private double mScaleBeginZoom;

    public PSToolManager(PSPdfViewCtrl pdfViewCtrl) {
        super(pdfViewCtrl);
    }

    @Override
    public boolean onMove(MotionEvent e1, MotionEvent e2, float xDist, float yDist) {
        return mPdfChangeListener != null && mPdfChangeListener.onMove();
    }

    @Override
    public boolean onUp(MotionEvent e, PDFViewCtrl.PriorEventMode priorEventMode) {
        if (mPdfChangeListener != null && priorEventMode == PDFViewCtrl.PriorEventMode.SCROLLING) {
            mPdfChangeListener.moved();
        }
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (mPdfChangeListener != null) {
            mPdfChangeListener.tapped();
        }
        return false;
    }

    @Override
    public boolean onScaleBegin(float x, float y) {
        mScaleBeginZoom = getPDFViewCtrl().getZoom();
        if (mPdfChangeListener != null) {
            mPdfChangeListener.scaleBegin();
        }
        return false;
    }

    @Override
    public boolean onScaleEnd(float x, float y) {
        if (mPdfChangeListener != null) {
            mPdfChangeListener.scaleChange(getPDFViewCtrl().getZoom() < mScaleBeginZoom);
        }
        return false;
    }
}
