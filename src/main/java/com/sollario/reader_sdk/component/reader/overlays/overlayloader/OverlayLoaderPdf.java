package com.sollario.reader_sdk.component.reader.overlays.overlayloader;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;

import com.pdftron.common.PDFNetException;
import com.pdftron.pdf.Action;
import com.pdftron.pdf.PDFDoc;
import com.pdftron.pdf.PDFViewCtrl;
import com.pdftron.pdf.Page;
import com.pdftron.pdf.Rect;
import com.pdftron.pdf.annots.Link;
import com.sollario.reader_sdk.component.listener.RenderingFinishedListener;
import com.sollario.reader_sdk.component.object.content.MediaObject;

import java.util.List;

/**
 * Puts media objects on the pages of a PDF document as links. Each link's URI is the media
 * object's JSON text, which the reader's link intercept reads back with MediaObject.fromString.
 * The owner sets doc, viewCtrl, handler and renderingFinishedListener before the first add or
 * load. add only places links; load places them and then tells renderingFinishedListener, on the
 * handler's thread, that the page is done.
 */
public class OverlayLoaderPdf implements IOverlayLoader {
    private static final String TAG = "PS_" + OverlayLoaderPdf.class.getSimpleName();

    public PDFDoc doc;
    public PDFViewCtrl viewCtrl;
    public Handler handler;
    public RenderingFinishedListener renderingFinishedListener;
    /**
     * Display names of the pages being loaded, by PDF page number.
     */
    public SparseArray<String> titleList = new SparseArray<>();

    private final Activity mActivity;
    private boolean mCancelled = false;
    private boolean mPaused = false;
    private boolean mFinishPending = false;

    public OverlayLoaderPdf(Activity activity) {
        mActivity = activity;
    }

    /**
     * Places the links on page pageNumber (1-based) and then reports the rendering as finished.
     */
    public void load(int pageNumber, List<MediaObject> mediaObjects) {
        add(pageNumber, mediaObjects);
        finish();
    }

    /**
     * Places one link per media object on page pageNumber (1-based), under the view's document
     * lock. Nothing is placed after cancel.
     */
    public void add(int pageNumber, List<MediaObject> mediaObjects) {
        if (mCancelled || doc == null || mediaObjects == null) {
            return;
        }

        boolean locked = false;
        try {
            if (viewCtrl != null) {
                viewCtrl.docLock(true);
                locked = true;
            }

            Page page = doc.getPage(pageNumber);
            Rect box = page.getCropBox();
            for (MediaObject mediaObject : mediaObjects) {
                // Media objects measure from the page's top left, PDF space from its bottom left.
                double left = box.getX1() + mediaObject.getX() * box.getWidth();
                double top = box.getY2() - mediaObject.getY() * box.getHeight();
                Rect rect = new Rect(left, top - mediaObject.getHeight() * box.getHeight(),
                        left + mediaObject.getWidth() * box.getWidth(), top);
                Action action = Action.createURI(doc.getSDFDoc(), mediaObject.toString());
                page.annotPushBack(Link.create(doc.getSDFDoc(), rect, action));
            }
            Log.d(TAG, "Added " + mediaObjects.size() + " overlays to " + titleList.get(pageNumber));
        } catch (PDFNetException e) {
            Log.e(TAG, "Overlays not added to page " + pageNumber, e);
        } finally {
            if (locked) {
                viewCtrl.docUnlock();
            }
        }
    }

    /**
     * Redraws the page and posts the finished call. While paused, the call waits for onResume.
     */
    private void finish() {
        if (mCancelled) {
            return;
        }
        if (mPaused) {
            mFinishPending = true;
            return;
        }

        if (viewCtrl != null) {
            viewCtrl.requestRendering();
        }
        Handler target = (handler != null) ? handler : new Handler(mActivity.getMainLooper());
        target.post(() -> {
            if (!mCancelled && renderingFinishedListener != null) {
                renderingFinishedListener.onRenderingFinished();
            }
        });
    }

    public void onResume() {
        mPaused = false;
        if (mFinishPending) {
            mFinishPending = false;
            finish();
        }
    }

    public void onPause() {
        mPaused = true;
    }

    /**
     * Stops the loader for good: no more links are placed and no finished call is made.
     */
    public void cancel() {
        mCancelled = true;
        mFinishPending = false;
    }

    public void onDestroy() {
        cancel();
        doc = null;
        viewCtrl = null;
        handler = null;
    }
}
