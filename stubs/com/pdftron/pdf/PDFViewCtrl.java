// Stand-in for PDFTron's com.pdftron.pdf.PDFViewCtrl (PDFTron is not served; see README). It holds
// the document and works out zoom, canvas size and taps on links; it renders nothing.
package com.pdftron.pdf;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewGroup;

import com.pdftron.common.PDFNetException;
import com.pdftron.pdf.tools.ToolManager;
import com.pdftron.pdf.utils.ActionUtils;

import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Shows the first page of its document (SINGLE) or the first two side by side (FACING), fitted
 * into the view by the page view mode and then zoomed by the user within the zoom limits. The
 * canvas is the shown pages at the current zoom. Gestures go to the tool manager first; a single
 * tap on a link hands the link's action to the ActionUtils intercept callback.
 */
public class PDFViewCtrl extends ViewGroup {

    private static final String TAG = "PDFViewCtrl";

    public enum PageViewMode {
        FIT_PAGE,
        FIT_WIDTH
    }

    public enum PagePresentationMode {
        SINGLE,
        FACING
    }

    public enum ZoomLimitMode {
        NONE,
        ABSOLUTE,
        RELATIVE
    }

    /**
     * The gesture that came before a finger was lifted.
     */
    public enum PriorEventMode {
        OTHER,
        SCROLLING,
        PINCH
    }

    public interface DocumentLoadListener {
        void onDocumentLoaded();
    }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<DocumentLoadListener> mDocumentLoadListeners = new CopyOnWriteArrayList<>();
    private final ReentrantLock mDocLock = new ReentrantLock();
    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleGestureDetector;

    private PDFDoc mDoc;
    private ToolManager mToolManager;
    private PageViewMode mPageViewMode = PageViewMode.FIT_PAGE;
    private PagePresentationMode mPagePresentationMode = PagePresentationMode.SINGLE;
    private ZoomLimitMode mZoomLimitMode = ZoomLimitMode.NONE;
    private double mMinZoom, mMaxZoom;
    /**
     * The zoom as a multiple of the fitted zoom.
     */
    private double mRelativeZoom = 1;
    private PriorEventMode mPriorEventMode = PriorEventMode.OTHER;

    public PDFViewCtrl(Context context) {
        this(context, null);
    }

    public PDFViewCtrl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PDFViewCtrl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mGestureDetector = new GestureDetector(context, new GestureListener());
        mScaleGestureDetector = new ScaleGestureDetector(context, new ScaleListener());
    }

    /**
     * Shows doc from its first page at the fitted zoom. The document load listeners are called on
     * the main thread afterwards, unless another document has been set by then.
     */
    public void setDoc(PDFDoc doc) throws PDFNetException {
        mDoc = doc;
        mRelativeZoom = 1;
        scrollTo(0, 0);
        mMainHandler.post(() -> {
            if (mDoc == doc) {
                for (DocumentLoadListener listener : mDocumentLoadListeners) {
                    listener.onDocumentLoaded();
                }
            }
        });
    }

    /**
     * Closes the document and lets it go.
     */
    public void closeDoc() {
        try {
            if (mDoc != null) {
                mDoc.close();
            }
        } catch (PDFNetException e) {
            Log.e(TAG, "closeDoc", e);
        }
        mDoc = null;
    }

    public void addDocumentLoadListener(DocumentLoadListener listener) {
        mDocumentLoadListeners.add(listener);
    }

    public void removeDocumentLoadListener(DocumentLoadListener listener) {
        mDocumentLoadListeners.remove(listener);
    }

    public void setToolManager(ToolManager toolManager) {
        mToolManager = toolManager;
    }

    /**
     * The pan tool keeps nothing open.
     */
    public void closeTool() {
    }

    public void destroy() {
        closeDoc();
        mDocumentLoadListeners.clear();
        mToolManager = null;
    }

    /**
     * Locks the document against other users of this view; docUnlock releases it.
     */
    public void docLock(boolean cancelThreads) throws PDFNetException {
        mDocLock.lock();
    }

    public void docUnlock() {
        if (mDocLock.isHeldByCurrentThread()) {
            mDocLock.unlock();
        }
    }

    // Rendering: nothing is drawn, so these have nothing to start, stop or free.

    public void requestRendering() {
        invalidate();
    }

    public void cancelRendering() {
    }

    public void purgeMemory() {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void setupThumbnails(boolean useEmbedded, boolean generateAtRuntime, boolean useDiskCache, int thumbMaxSidePixels, long maxAbsoluteCacheSize, double maxPercentageCacheSize) throws PDFNetException {
    }

    public void setRenderedContentCacheSize(long maxBytes) {
    }

    public void setAntiAliasing(boolean enabled) {
    }

    public void setImageSmoothing(boolean enabled) {
    }

    public void setCaching(boolean enabled) {
    }

    public void setPageSpacing(int horizontalColumnSpace, int verticalColumnSpace, int horizontalPadding, int verticalPadding) {
    }

    public void setBuiltInPageSlidingEnabled(boolean enabled) {
    }

    public void setDirectionalLockEnabled(boolean enabled) {
    }

    public void setClientBackgroundColor(int red, int green, int blue, boolean transparent) {
        setBackgroundColor(transparent ? Color.TRANSPARENT : Color.rgb(red, green, blue));
    }

    public void setLongPressEnabled(boolean enabled) {
        mGestureDetector.setIsLongpressEnabled(enabled);
    }

    // Layout and zoom

    public void setPageViewMode(PageViewMode mode) {
        mPageViewMode = mode;
        mRelativeZoom = 1;
        scrollTo(0, 0);
    }

    public void setPagePresentationMode(PagePresentationMode mode) {
        mPagePresentationMode = mode;
        mRelativeZoom = 1;
        scrollTo(0, 0);
    }

    public void setZoomLimits(ZoomLimitMode mode, double min, double max) throws PDFNetException {
        mZoomLimitMode = mode;
        mMinZoom = min;
        mMaxZoom = max;
        mRelativeZoom = limitRelativeZoom(mRelativeZoom);
    }

    /**
     * The zoom in pixels per PDF point.
     */
    public double getZoom() {
        return fitZoom() * mRelativeZoom;
    }

    /**
     * Zoom values outside the limits are brought to the nearest limit.
     */
    public void setZoom(double zoom) {
        mRelativeZoom = limitRelativeZoom(zoom / fitZoom());
        scrollBy(0, 0);
        invalidate();
    }

    public int getCanvasWidth() {
        return (int) Math.round(shownPagesWidth() * getZoom());
    }

    public int getCanvasHeight() {
        return (int) Math.round(shownPagesHeight() * getZoom());
    }

    /**
     * Keeps the scroll position on the canvas.
     */
    @Override
    public void scrollTo(int x, int y) {
        int maxX = Math.max(0, getCanvasWidth() - getWidth());
        int maxY = Math.max(0, getCanvasHeight() - getHeight());
        super.scrollTo(Math.max(0, Math.min(x, maxX)), Math.max(0, Math.min(y, maxY)));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    private double limitRelativeZoom(double relativeZoom) {
        switch (mZoomLimitMode) {
            case RELATIVE:
                return Math.max(mMinZoom, Math.min(relativeZoom, mMaxZoom));
            case ABSOLUTE:
                return Math.max(mMinZoom, Math.min(relativeZoom * fitZoom(), mMaxZoom)) / fitZoom();
            default:
                return relativeZoom;
        }
    }

    /**
     * The zoom that fits the shown pages into the view, or 1 while the view or document has no
     * size.
     */
    private double fitZoom() {
        double width = shownPagesWidth(), height = shownPagesHeight();
        if (getWidth() <= 0 || getHeight() <= 0 || width <= 0 || height <= 0) {
            return 1;
        }
        double fitWidth = getWidth() / width;
        return (mPageViewMode == PageViewMode.FIT_WIDTH) ? fitWidth : Math.min(fitWidth, getHeight() / height);
    }

    private int shownPageCount() {
        try {
            if (mDoc == null) {
                return 0;
            }
            return Math.min(mDoc.getPageCount(), (mPagePresentationMode == PagePresentationMode.FACING) ? 2 : 1);
        } catch (PDFNetException e) {
            return 0;
        }
    }

    private PDRectangle shownPageBox(int index) {
        try {
            return mDoc.document().getPage(index).getCropBox();
        } catch (PDFNetException e) {
            return new PDRectangle(0, 0);
        }
    }

    private double shownPagesWidth() {
        double width = 0;
        for (int i = 0; i < shownPageCount(); i++) {
            width += shownPageBox(i).getWidth();
        }
        return width;
    }

    private double shownPagesHeight() {
        double height = 0;
        for (int i = 0; i < shownPageCount(); i++) {
            height = Math.max(height, shownPageBox(i).getHeight());
        }
        return height;
    }

    // Gestures

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleGestureDetector.onTouchEvent(event);
        if (!mScaleGestureDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (mToolManager != null) {
                mToolManager.onUp(event, mPriorEventMode);
            }
            mPriorEventMode = PriorEventMode.OTHER;
        }
        return true;
    }

    /**
     * Finds the link under the view point (x, y) on a shown page and hands its action to the
     * intercept callback.
     */
    private void tapLink(float x, float y) {
        ActionUtils.ActionInterceptCallback callback = ActionUtils.getInstance().getActionInterceptCallback();
        double zoom = getZoom();
        if (callback == null || mDoc == null || zoom <= 0) {
            return;
        }
        // The canvas is centred while it is smaller than the view and scrolled otherwise.
        double left = (getCanvasWidth() < getWidth()) ? (getWidth() - getCanvasWidth()) / 2.0 : -getScrollX();
        double top = (getCanvasHeight() < getHeight()) ? (getHeight() - getCanvasHeight()) / 2.0 : -getScrollY();
        double canvasX = (x - left) / zoom, canvasY = (y - top) / zoom;
        double pageLeft = 0;
        try {
            for (int i = 0; i < shownPageCount(); i++) {
                PDPage page = mDoc.document().getPage(i);
                PDRectangle box = page.getCropBox();
                if (canvasX >= pageLeft && canvasX < pageLeft + box.getWidth() && canvasY >= 0 && canvasY < box.getHeight()) {
                    // PDF space has its origin at the bottom left.
                    float pdfX = (float) (box.getLowerLeftX() + canvasX - pageLeft);
                    float pdfY = (float) (box.getUpperRightY() - canvasY);
                    for (PDAnnotation annotation : page.getAnnotations()) {
                        if (annotation instanceof PDAnnotationLink && ((PDAnnotationLink) annotation).getAction() != null
                                && annotation.getRectangle().contains(pdfX, pdfY)) {
                            Action action = new Action(((PDAnnotationLink) annotation).getAction());
                            callback.onInterceptExecuteAction(new ActionParameter(action), this);
                            return;
                        }
                    }
                }
                pageLeft += box.getWidth();
            }
        } catch (PDFNetException | IOException e) {
            Log.e(TAG, "tapLink", e);
        }
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            mPriorEventMode = PriorEventMode.SCROLLING;
            if (mToolManager == null || !mToolManager.onMove(e1, e2, distanceX, distanceY)) {
                scrollBy((int) distanceX, (int) distanceY);
            }
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (mToolManager == null || !mToolManager.onSingleTapConfirmed(e)) {
                tapLink(e.getX(), e.getY());
            }
            return true;
        }
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            mPriorEventMode = PriorEventMode.PINCH;
            if (mToolManager != null) {
                mToolManager.onScaleBegin(detector.getFocusX(), detector.getFocusY());
            }
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            setZoom(getZoom() * detector.getScaleFactor());
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            if (mToolManager != null) {
                mToolManager.onScaleEnd(detector.getFocusX(), detector.getFocusY());
            }
        }
    }
}
