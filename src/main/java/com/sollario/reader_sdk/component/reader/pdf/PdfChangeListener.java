package com.sollario.reader_sdk.component.reader.pdf;

/**
 * Gestures on a PDF page, as PSToolManager reports them.
 */
public interface PdfChangeListener {

    /**
     * A move of the page has ended.
     */
    void moved();

    /**
     * The page is being moved. Returning true takes the move, so the view does not scroll.
     */
    boolean onMove();

    /**
     * The page was tapped once.
     */
    void tapped();

    /**
     * A pinch has ended and changed the zoom; zoomingOut is true when it ended smaller than it
     * began.
     */
    void scaleChange(boolean zoomingOut);

    /**
     * A pinch has begun.
     */
    void scaleBegin();
}
