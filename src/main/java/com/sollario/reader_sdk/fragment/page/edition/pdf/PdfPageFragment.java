/*
 * Shows an edition page or a two-page spread as a PDF in a PDFTron viewer, draws the page's
 * overlay media objects through an OverlayLoaderPdf, then saves the document back over its cached
 * file. setupViews finds the viewer and setupPdf configures it; loadContentFromFile opens the
 * file. The document load listener records the base zoom and canvas size, then starts
 * loadOverlays. loadOverlays uses the page's media objects or downloads and parses its overlay
 * feed, then hands them to the loader through organiseOverlayLaunch. When the loader reports
 * rendering finished, onRenderingFinished saves each page through saveGeneratedPdf. A
 * shared-preferences file per edition records which pages were written, so later visits skip the
 * download and the save.
 */
package com.sollario.reader_sdk.fragment.page.edition.pdf;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.sollario.reader_sdk.R;
import com.sollario.reader_sdk.component.content.ContentOptions;
import com.sollario.reader_sdk.component.content.IContentManager;
import com.sollario.reader_sdk.component.downloads2.cache.CachedObject;
import com.sollario.reader_sdk.component.downloads2.cache.ICacheManager;
import com.sollario.reader_sdk.component.listener.ReaderLoadListener;
import com.sollario.reader_sdk.component.listener.RenderingFinishedListener;
import com.sollario.reader_sdk.component.object.content.BaseContent;
import com.sollario.reader_sdk.component.object.content.BaseReaderPage;
import com.sollario.reader_sdk.component.object.content.ContentException;
import com.sollario.reader_sdk.component.object.content.Feed;
import com.sollario.reader_sdk.component.object.content.IContent;
import com.sollario.reader_sdk.component.object.content.MediaObject;
import com.sollario.reader_sdk.component.object.content.PageGroup;
import com.sollario.reader_sdk.component.object.content.ReaderPage;
import com.sollario.reader_sdk.component.parser.BasicParser;
import com.sollario.reader_sdk.component.parser.content.PXML_Parser;
import com.sollario.reader_sdk.component.parser.content.ReaderPageOverlayParser;
import com.sollario.reader_sdk.component.reader.overlays.overlayloader.OverlayLoaderPdf;
import com.sollario.reader_sdk.component.reader.pdf.PSPdfViewCtrl;
import com.sollario.reader_sdk.component.reader.pdf.PSToolManager;
import com.sollario.reader_sdk.component.reader.pdf.PdfChangeListener;
import com.sollario.reader_sdk.component.threading.PSThreadManager;
import com.sollario.reader_sdk.fragment.page.edition.EditionPageFragment;
import com.pdftron.common.PDFNetException;
import com.pdftron.pdf.PDFDoc;
import com.pdftron.pdf.PDFViewCtrl;
import com.pdftron.pdf.Print;
import com.pdftron.pdf.tools.ToolManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class PdfPageFragment extends EditionPageFragment{
    private static final String TAG = "PdfPageFragment";
    /**
     * Prefix of the per-edition shared-preferences file name; the edition guid is appended. Keys
     * are a page id, or the left and right ids joined for a spread.
     */
    protected static final String FILE_WRITTEN_OVERLAYS = "pdfWrittenOverlays_";

    protected PSPdfViewCtrl mPdfViewCtrl;
    protected PDFDoc mPdfDoc;
    protected OverlayLoaderPdf mOverlayLoader;
    protected boolean mLoaded = false;
    protected boolean mOverlaysLoaded = false;
    /**
     * Number of delayed overlay launches still pending in organiseOverlayLaunch. loadOverlays sets
     * it to 1 before its single launch.
     */
    protected int overlaySemaphore = 2;
    /**
     * Set to the number of saveGeneratedPdf calls about to be made for the current content: 0 to 2
     * for a spread, 1 otherwise.
     */
    protected int savePdfSemaphore = 0;
    public PDFViewCtrl.DocumentLoadListener mDocumentLoadListener;
    /**
     * createOverlayLoader hands this to each new overlay loader, so the loader's finish callback
     * reaches onRenderingFinished; onDestroy clears it.
     */
    protected RenderingFinishedListener renderingFinishedListener = () -> onRenderingFinished();
    protected PSToolManager mToolManager;
    /**
     * Baselines captured by the document load listener once the PDF is laid out; scaleChange
     * measures later zoom against originalWidth.
     */
    protected double
            normalZoom
            ,originalWidth
            ,originalHeight;

    /**
     * Runs when the overlay loader reports that rendering finished. It re-renders, makes the tool
     * manager read-only and starts saving each page of the content.
     */
    protected void onRenderingFinished() {
        try {
            if (!usable() || mPdfViewCtrl == null) {
                return;
            }

            // PDFDoc page numbers start at 1, so index 0..pageCount-1 is shifted by one to reach
            // every page.
            if (mPdfDoc != null) {
                int pageCount = mPdfDoc.getPageCount();
                for (int index=0;index<pageCount;index++) {
                    mPdfDoc.getPage(index + 1);
                }
            }

            mPdfViewCtrl.requestRendering();
            mToolManager.setReadOnly(true);

            // A spread saves each side that is present, with position 1 for left and 2 for right.
            // Example: with only a right page, savePdfSemaphore becomes 1 and
            // saveGeneratedPdf(content, 2) is called.
            if (mContent instanceof PageGroup) {
                PageGroup pageGroup = (PageGroup) mContent;
                savePdfSemaphore = 0;
                int leftSpreadId = -1;
                if (pageGroup.getLeft() != null) {
                    savePdfSemaphore++;
                    leftSpreadId = 1;
                }
                int rightSpreadId = -1;
                if (pageGroup.getRight() != null) {
                    savePdfSemaphore++;
                    rightSpreadId = 2;
                }
                if (leftSpreadId != -1) {
                    saveGeneratedPdf(mContent, leftSpreadId);
                }
                if (rightSpreadId != -1) {
                    saveGeneratedPdf(mContent, rightSpreadId);
                }
            } else {
                savePdfSemaphore = 1;
                saveGeneratedPdf(mContent, 1);
            }

            // Marks overlays as done so onResume does not start another overlay load.
            mOverlaysLoaded = true;
        } catch (Exception e) {
            onPageLoadFailed(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mPdfViewCtrl != null) {
            mPdfViewCtrl.resume();
        }

        if (mOverlayLoader != null) {
            mOverlayLoader.onResume();
        }

        // Overlays not loaded yet: any loader still running is cancelled and detached from the
        // finish callback before a fresh load, so it cannot trigger a save.
        if (!mOverlaysLoaded) {
            if (mOverlayLoader != null) {
                mOverlayLoader.cancel();
                mOverlayLoader.renderingFinishedListener = null;
            }

            loadOverlays();
        } else if (mContent instanceof PageGroup && !hasWrittenOverlays(mContent)) {
            PageGroup pageGroup = (PageGroup) mContent;
            savePdfSemaphore = 0;
            int leftSpreadId = -1;
            if (pageGroup.getLeft() != null) {
                savePdfSemaphore++;
                leftSpreadId = 1;
            }
            int rightSpreadId = -1;
            if (pageGroup.getRight() != null) {
                savePdfSemaphore++;
                rightSpreadId = 2;
            }
            if (leftSpreadId != -1) {
                saveGeneratedPdf(mContent, leftSpreadId);
            }
            if (rightSpreadId != -1) {
                saveGeneratedPdf(mContent, rightSpreadId);
            }
        } else if (!hasWrittenOverlays(mContent)){
            savePdfSemaphore = 1;
            saveGeneratedPdf(mContent,1);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pauses viewer rendering and the overlay loader together; onResume restarts both.
        if (mPdfViewCtrl != null) {
            mPdfViewCtrl.pause();
        }

        if (mOverlayLoader != null) {
            mOverlayLoader.onPause();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        if (mPdfViewCtrl != null) {
            // Lets the viewer drop its cached render data when the system is low on memory.
            mPdfViewCtrl.purgeMemory();
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Collects each page's PDF URL and overlay feed endpoint, the two requests this
            // fragment makes per page, so pending ones can be cancelled.
            List<String> requests = new ArrayList<>();
            if (mContent instanceof ReaderPage) {
                ReaderPage page = (ReaderPage) mContent;
                requests.add(page.getUrl());
                requests.add(mReaderManager.getEndpointManager().getPXMLEndpoint(page).toString());
            }
            else if (mContent instanceof PageGroup) {
                PageGroup pageGroup = (PageGroup) mContent;
                if (pageGroup.hasLeft()) {
                    ReaderPage page = (ReaderPage) pageGroup.getLeft();
                    requests.add(page.getUrl());
                    requests.add(mReaderManager.getEndpointManager().getPXMLEndpoint(page).toString());
                }
                if (pageGroup.hasRight()) {
                    ReaderPage page = (ReaderPage) pageGroup.getRight();
                    requests.add(page.getUrl());
                    requests.add(mReaderManager.getEndpointManager().getPXMLEndpoint(page).toString());
                }
                for (String request : requests) {
                    mReaderManager.getContentManager().cancel(request);
                }
            }

            // The tool manager's change listener refers back to this fragment, so it is cleared
            // before the manager is dropped.
            if (mToolManager != null) {
                mToolManager.mPdfChangeListener = null;
                mToolManager = null;
            }

            if (mOverlayLoader != null) {
                mOverlayLoader.onDestroy();
                mOverlayLoader.renderingFinishedListener = null;
            }

            renderingFinishedListener = null;

            // Rendering is stopped and memory purged before the document is closed. The load
            // listener and tool manager are then detached, and only after that is the view removed
            // from the root view and destroyed.
            if (mPdfViewCtrl != null) {
                mPdfViewCtrl.cancelRendering();
                mPdfViewCtrl.purgeMemory();
                mPdfViewCtrl.closeDoc();
                mPdfDoc = null;
                mPdfViewCtrl.removeDocumentLoadListener(mDocumentLoadListener);
                mDocumentLoadListener = null;
                mPdfViewCtrl.closeTool();
                mPdfViewCtrl.setToolManager(null);
                mRootView.removeView(mPdfViewCtrl);
                mPdfViewCtrl.destroy();
                mPdfViewCtrl = null;
            }

            mLoaded = false;
        } catch (Exception e) {
            // Exceptions here are only printed, so super.onDestroy always runs.
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public String getContentEndpoint(BaseContent content){
        try {
            if(content instanceof BaseReaderPage) return mReaderManager.getEndpointManager().getPdfEndpoint((BaseReaderPage) content).toString();
        } catch (Exception e) {
            onPageLoadFailed(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }

        return null;
    }

    @Override
    public int getLayout() {
        return  R.layout.pspdf_page_fragment;
    }

    @Override
    public OverlayLoaderPdf getOverlayLoader() {
        // Returns a new loader on every call; createOverlayLoader relies on this to replace the
        // current loader.
        return new OverlayLoaderPdf(getActivity());
    }

    @Override
    public void onPageLoadFailed(ContentException exception) {
        // Hides the progress bar before the superclass handles the failure, so a failed load does
        // not leave it showing.
        hideProgressBar();
        super.onPageLoadFailed(exception);
    }

    @Override
    public void loadContentFromFile(File file) {
        try {
            // Returns silently when the fragment is not usable or no file is given; a missing file
            // on disk is reported as INVALID_PAGES instead.
            if (!usable() || file == null) {
                return;
            }

            String pdfPath = file.getAbsolutePath();
            if (!file.exists() || TextUtils.isEmpty(pdfPath)) {
                Log.e(TAG, "Missing file: " + pdfPath);
                onPageLoadFailed(new ContentException(ContentException.Reason.INVALID_PAGES, TAG));
                return;
            }

            // Without a viewer nothing is opened and no failure is reported.
            if (mPdfViewCtrl != null) {
                mPdfDoc = new PDFDoc(pdfPath);
                // This listener is added on top of mDocumentLoadListener from setupPdf, so a
                // finished load both records the zoom baseline and marks the page content as
                // loaded.
                mPdfViewCtrl.addDocumentLoadListener(() -> onPageContentLoaded(mContent));
                mPdfViewCtrl.setDoc(mPdfDoc);
            }
        } catch (Exception e) {
            onPageLoadFailed(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
    }

    @Override
    public void onPageContentLoaded(IContent page) {
        super.onPageContentLoaded(page);

        try {
            // Makes the viewer visible once content is in, if it was hidden.
            if (mPdfViewCtrl != null && mPdfViewCtrl.getVisibility() != View.VISIBLE) {
                mPdfViewCtrl.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            onPageLoadFailed(new ContentException(ContentException.Reason.EXCEPTION, PdfPageFragment.TAG, e));
        }
    }

    /**
     * Fetches and parses the overlay feed of a single ReaderPage and stores the result on that
     * page. The listener, which may be null, receives the page's media objects or a failure.
     */
    public void downloadOverlays(IContentManager.IContentListListener<List<MediaObject>> listener){
        try {
            // A page already marked as written skips the download; only read-only mode is set.
            if (hasWrittenOverlays(mContent)) {
                mToolManager.setReadOnly(true);
                return;
            }

            // Only a single ReaderPage is fetched. For a spread or other content nothing is
            // requested and the listener gets no callback.
            if (mContent instanceof ReaderPage) {
                ReaderPage readerPage = (ReaderPage) mContent;
                String pxmlEndpoint = mReaderManager.getEndpointManager().getPXMLEndpoint(readerPage).toString();
                if (!TextUtils.isEmpty(pxmlEndpoint)) {
                    IContentManager.IContentListener<Feed> pxmlListener = new IContentManager.IContentListener<Feed>() {
                        @Override
                        public void deliverContent(Feed feed) {
                            try {
                                if (!usable()) return;

                                String feedContent = feed.getContent();
                                if (!TextUtils.isEmpty(feedContent)) {
                                    BasicParser parser;
                                    // Feed text starting with "<" is parsed as PXML; any other
                                    // text goes to ReaderPageOverlayParser.
                                    if (feedContent.startsWith("<")) {
                                        parser = new PXML_Parser(readerPage.getEditionGuid(), null, null, null);
                                    }else{
                                        parser = new ReaderPageOverlayParser();
                                    }

                                    Object response = mReaderManager.getParserManager().parse(parser, feed.getContent(), null);
                                    // The page's media objects are replaced only when the parser
                                    // returns a List. The listener then gets whatever the page
                                    // holds, which can still be null.
                                    if(response instanceof List) readerPage.setMediaObjects((List<MediaObject>) response);
                                    if (listener != null) listener.deliverContent(readerPage.getMediaObjects());
                                }
                                else {
                                    // An empty feed is reported to the listener as MISSING_CACHE.
                                    if (listener != null) listener.failed(new ContentException(ContentException.Reason.MISSING_CACHE, TAG));
                                }
                            } catch (Exception e) {
                                if (listener != null) listener.failed(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
                            }
                        }

                        @Override
                        public void failed(ContentException e) {
                            if (listener != null) listener.failed(e);
                        }
                    };

                    // The downloaded feed is stored in the temp directory for the page's
                    // publication and edition.
                    ContentOptions contentOptions = new ContentOptions();
                    if (mContent instanceof ReaderPage) {
                        ReaderPage readerPage1 = (ReaderPage) mContent;
                        contentOptions.requestedPath = mReaderManager.getPathManager().getTempDirFor(readerPage1.getPubGuid(), readerPage1.getEditionGuid());
                    }
                    mReaderManager.getContentManager().getFeed(pxmlEndpoint, contentOptions, pxmlListener);
                }
            }
        } catch (Exception e) {
            if (listener != null) listener.failed(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
    }

    public void downloadOverlays() {
        // Prefetch with no listener: the parsed list is kept on the ReaderPage, so a later
        // loadOverlays can use it without downloading again.
        downloadOverlays(null);
    }

    @Override
    public void loadOverlays() {
        try {
            // Written pages count as loaded, so onResume neither reloads their overlays nor saves
            // them again.
            if (hasWrittenOverlays(mContent)) {
                mOverlaysLoaded = true;
                mToolManager.setReadOnly(true);
                return;
            }

            // Exactly one launch follows, so with the counter at 1 that launch's delayed run
            // reaches 0 and calls load rather than add.
            overlaySemaphore = 1;
            mOverlaysLoaded = false;

            IContentManager.IContentListListener<List<MediaObject>> mediaObjectsListener = new IContentManager.IContentListListener<List<MediaObject>>() {
                @Override
                public void deliverContent(List<MediaObject> mediaObjects) {
                    // A null list starts nothing and leaves mOverlaysLoaded false, so the next
                    // onResume tries again.
                    if (mediaObjects != null) {
                        createOverlayLoader();
                        organiseOverlayLaunch(1, mediaObjects);
                    }
                }

                @Override
                public void failed(ContentException e) {
                    // A download failure is reported as a page load failure.
                    onPageLoadFailed(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
                }
            };

            if (mContent instanceof ReaderPage) {
                // Media objects already on the page, for example from the prefetch in
                // loadPageContent, are used without downloading.
                List<MediaObject> mediaObjects = ((ReaderPage)mContent).getMediaObjects();
                if (mediaObjects == null) {
                    downloadOverlays(mediaObjectsListener);
                } else {
                    createOverlayLoader();
                    organiseOverlayLaunch(1, mediaObjects);
                }
            } else {
                downloadOverlays(mediaObjectsListener);
            }
        } catch (Exception e) {
            onPageLoadFailed(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
    }

    /**
     * Records the display name under num, then hands the media objects to the loader after 100 ms.
     * Each run decrements overlaySemaphore. The run that brings it to 0 calls load, and every
     * earlier run calls add.
     */
    protected void organiseOverlayLaunch(final int num, final List<MediaObject> mediaObjects) {
        try {
            // The title is stored under the same num that the delayed run passes to load or add.
            mOverlayLoader.titleList.put(num, mContent.getDisplayName());
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Example: after loadOverlays the counter is 1, so the run brings it to 0
                        // and calls load. At the field's starting value of 2, a first run would
                        // call add and a second run load.
                        overlaySemaphore--;
                        if (overlaySemaphore == 0) {
                            mOverlayLoader.load(num, mediaObjects);
                        } else {
                            mOverlayLoader.add(num, mediaObjects);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadPageContent() {
        super.loadPageContent();

        try {
            downloadOverlays();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a file into any given view control with the given load listener, and does not touch
     * mPdfDoc or mPdfViewCtrl. It returns the opened document, or null when the file is missing or
     * opening fails, after reporting the failure.
     */
    public PDFDoc loadPdfFromFile(PDFViewCtrl viewCtrl, File file, PDFViewCtrl.DocumentLoadListener documentLoadListener) {
        PDFDoc pdfDoc = null;
        try {
            String pdfPath = file.getAbsolutePath();
            if (!file.exists()) {
                Log.e(TAG, "Missing file: " + pdfPath);
                onPageLoadFailed(new ContentException(ContentException.Reason.INVALID_PAGES, TAG));
                return pdfDoc;
            }

            pdfDoc = new PDFDoc(pdfPath);
            viewCtrl.addDocumentLoadListener(documentLoadListener);
            viewCtrl.setDoc(pdfDoc);
        } catch (PDFNetException e) {
            onPageLoadFailed(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        } catch (Exception e) {
            onPageLoadFailed(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }

        return pdfDoc;
    }

    public void loadPdfFromPath(String pdfPath){
        try {
            // An empty or null path is reported as INVALID_URL; any other path goes through
            // loadContentFromFile and its checks.
            if (!TextUtils.isEmpty(pdfPath)) {
                loadContentFromFile(new File(pdfPath));
            } else {
                Log.e(TAG, "Invalid path");
                onPageLoadFailed(new ContentException(ContentException.Reason.INVALID_URL, TAG));
            }
        } catch (Exception e) {
            onPageLoadFailed(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            // Orientation is updated only while the fragment is usable and before the superclass
            // handles the change.
            if(usable()) updateOrientation();
        } catch (Exception e) {
            onPageLoadFailed(new ContentException(ContentException.Reason.EXCEPTION, PdfPageFragment.TAG, e));
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void printPage() {
        try {
            if(usable()){
                try {
                    // Prints the currently opened document, with the app name as the job title.
                    Print.startPrintJob(getActivity(),getActivity().getString(R.string.app_name),mPdfDoc,1,false);
                } catch (PDFNetException e) {
                    onPageLoadFailed(new ContentException(ContentException.Reason.EXCEPTION, PdfPageFragment.TAG, e));
                }
            }
        } catch (Exception e) {
            onPageLoadFailed(new ContentException(ContentException.Reason.EXCEPTION, PdfPageFragment.TAG, e));
        }
    }

    /**
     * Configures the viewer found in setupViews: it installs the document load listener and a
     * read-only pan tool manager whose change listener tracks zoom. It does nothing when the
     * viewer is null.
     */
    public void setupPdf() {
        try {
            if (mPdfViewCtrl != null) {
                // A loader from an earlier setup is cancelled and detached so it cannot report
                // rendering finished for the new setup.
                if(mOverlayLoader != null) {
                    mOverlayLoader.cancel();
                    mOverlayLoader.renderingFinishedListener = null;
                }

                // Runs when a document finishes loading. It stores the zoom and canvas size as the
                // baseline that scaleChange divides by, seeds the tool manager's previous zoom,
                // marks the fragment loaded and notifies the load listener.
                mDocumentLoadListener = () -> {
                    if (mPdfViewCtrl != null) {
                        updateOrientation();
                        normalZoom = mPdfViewCtrl.getZoom();
                        originalWidth = mPdfViewCtrl.getCanvasWidth();
                        originalHeight = mPdfViewCtrl.getCanvasHeight();
                        mToolManager.mPreviousZoom = normalZoom;
                        mLoaded = true;
                        ReaderLoadListener loadListener = getLoadListener();
                        if(loadListener != null)
                        loadListener.loaded();
                        // Overlays start at once only when RESUMED. When STARTED they start after
                        // 1000 ms if the fragment is still usable. In any other state nothing
                        // starts, and onResume picks the load up because mOverlaysLoaded is still
                        // false.
                        Lifecycle.State lifecycleState = getLifecycle().getCurrentState();
                        if (lifecycleState == Lifecycle.State.RESUMED) {
                            loadOverlays();
                        }else if (lifecycleState == Lifecycle.State.STARTED && mHandler != null){
                            Runnable loadOverlaysRunnable = () -> {
                                try{
                                    if(usable()) loadOverlays();
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            };
                            mHandler.postDelayed(loadOverlaysRunnable, 1000);
                        }
                    }
                };

                PdfChangeListener listener = new PdfChangeListener() {
                    @Override
                    public void moved() {

                    }

                    @Override
                    public boolean onMove() {
                        return false;
                    }

                    @Override
                    public void tapped() {

                    }

                    // Zoom is measured as the width of one page against the baseline width, so a
                    // spread's canvas width is halved. Example: canvas 2000, spread, originalWidth
                    // 800 gives width 1000 and scale 1.25. The old calculated zoom moves to
                    // mPreviousZoom.
                    @Override
                    public void scaleChange(boolean zoomingOut) {
                        try {
                            if (mPdfViewCtrl != null) {
                                double  width = mPdfViewCtrl.getCanvasWidth() / (isDoublePageSpread() ? 2 : 1),
                                        scale = width / originalWidth;
                                mToolManager.mPreviousZoom = mToolManager.mCalculatedZoom;
                                mToolManager.mCalculatedZoom = scale;
                            }
                        } catch (Exception e) {
                            onPageLoadFailed(new ContentException(ContentException.Reason.EXCEPTION, PdfPageFragment.TAG, e));
                        }
                    }

                    @Override
                    public void scaleBegin() {

                    }
                };
                try {
                    mToolManager = new PSToolManager(mPdfViewCtrl);
                    mToolManager.mPdfChangeListener = listener;
                    // Pan is the only tool created, and long presses are disabled below, so
                    // touches scroll and zoom.
                    mToolManager.setTool(mToolManager.createTool(ToolManager.ToolMode.PAN, null));
                    mToolManager.setBuiltInPageNumberIndicatorVisible(false);
                    mPdfViewCtrl.setToolManager(mToolManager);
                    mPdfViewCtrl.setBuiltInPageSlidingEnabled(false);
                    mPdfViewCtrl.setClientBackgroundColor(0, 0, 0, true);
                    // The absolute thumbnail cache size passed here is 50 * 1024 * 1024 =
                    // 52,428,800 bytes.
                    mPdfViewCtrl.setupThumbnails(true,false,false,0,50 * 1024 * 1024,0.1d);
                    mPdfViewCtrl.setPageSpacing(0,0,0,0);
                    // Zoom is limited to between 1 and 6 times the viewer's relative base zoom.
                    mPdfViewCtrl.setZoomLimits(PDFViewCtrl.ZoomLimitMode.RELATIVE, 1, 6);
                    mPdfViewCtrl.setRenderedContentCacheSize(0L);
                    mPdfViewCtrl.setLongPressEnabled(false);
                    mPdfViewCtrl.setLongClickable(false);
                    // The load listener must be registered before a document is set, or it would
                    // miss the load.
                    mPdfViewCtrl.addDocumentLoadListener(mDocumentLoadListener);
                    mPdfViewCtrl.setAntiAliasing(true);
                    mPdfViewCtrl.setImageSmoothing(false);
                    mPdfViewCtrl.setCaching(true);
                    mPdfViewCtrl.setDirectionalLockEnabled(false);
                    updateOrientation();
                } catch (PDFNetException e) {
                    onPageLoadFailed(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
                }
            }
        } catch (Exception e) {
            onPageLoadFailed(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
    }

    @Override
    public void setupViews(final View rootView) {
        super.setupViews(rootView);

        try {
            // The viewer has to be found and configured here before loadContentFromFile, which
            // does nothing without it.
            mPdfViewCtrl = rootView.findViewById(R.id.pdfviewctrl);
            setupPdf();
        } catch (Exception e) {
            onPageLoadFailed(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
    }

    public void updateOrientation(){
        try {
            if (mPdfViewCtrl != null) {
                int orientation = getResources().getConfiguration().orientation;
            }
        } catch (Exception e) {
            onPageLoadFailed(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
    }

    protected void createOverlayLoader(){
        try {
            // Each call replaces mOverlayLoader with a new loader wired to the current document,
            // viewer, handler and finish callback, so it needs mPdfDoc to be opened first.
            mOverlayLoader = getOverlayLoader();
            mOverlayLoader.doc = mPdfDoc;
            mOverlayLoader.viewCtrl = mPdfViewCtrl;
            mOverlayLoader.handler = mHandler;
            mOverlayLoader.renderingFinishedListener = renderingFinishedListener;
        } catch (Exception e) {
            onPageLoadFailed(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
    }

    /**
     * Writes the page PDF back to its file and then re-registers that file in the cache under the
     * page URL. Position is 1-based: 1 is the left page of a PageGroup and 2 the right, read as
     * getPage(0) and getPage(1). For any other content, position is ignored and content itself is
     * used. Only pages whose page type is "normal", whose content type is "pdf" and that are not
     * yet marked as written are saved.
     */
    protected void saveGeneratedPdf(final IContent content, int position){
        try {
            BaseReaderPage temp;
            if (content instanceof PageGroup) {
                // Turns the 1-based position into the 0-based index used by getPage.
                temp = ((PageGroup) content).getPage(position - 1);
            }else {
                temp = (BaseReaderPage) content;
            }

            if ( temp != null && "normal".equals(temp.getPageType()) && "pdf".equals(temp.getContentType()) && !hasWrittenOverlays(temp)) {
                final BaseReaderPage page = temp;
                // The save only happens if a cache entry exists for the page URL; that entry is
                // re-added after the save.
                mReaderManager.getCacheManager().getCachedObjectByUrl(temp.getUrl(), new ICacheManager.CacheDaoListener() {
                    @Override
                    public void success(final CachedObject object) {
                        // Nothing is saved if the fragment stopped being usable while the cache
                        // lookup was running.
                        if (usable()) {
                            ICacheManager.CacheDaoListener addCacheListener = new ICacheManager.CacheDaoListener() {
                                @Override
                                public void success(CachedObject object) {
                                        Log.d(TAG, "savedGeneratedPdf: " + object.getFullPath() + " & name: " + page.getDisplayName());
                                        writeHasWrittenOverlays(page);
                                }

                                @Override
                                public void failure(String reason) {
                                    onPageLoadFailed(new ContentException(ContentException.Reason.EXCEPTION, TAG));
                                }
                            };
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Only unlock once the lock has actually been taken
                                        boolean locked = false;
                                        try {
                                            // docLock(true) asks the viewer to stop its rendering
                                            // threads and holds the document while it is written.
                                            mPdfViewCtrl.docLock(true);
                                            locked = true;
                                            mPdfDoc.save();
                                            // The page is only marked as written once it is saved
                                            // and its cache entry re-added. A failed save or
                                            // re-add leaves the flag unset.
                                            mReaderManager.getCacheManager().addToCache(object, page.getUrl(), addCacheListener);
                                        } catch (Exception e) {
                                            onPageLoadFailed(new ContentException(ContentException.Reason.EXCEPTION, PdfPageFragment.TAG, e));
                                        } finally {
                                            if (locked) {
                                                try {
                                                    mPdfViewCtrl.docUnlock();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            };
                            // The lock, save and cache re-add run as one task posted to the UI
                            // thread.
                            PSThreadManager.getInstance().submitOnUiThread(runnable);
                        }
                    }

                    @Override
                    public void failure(String reason) {
                        // A failed cache lookup is reported as CACHE_ERROR and nothing is saved.
                        onPageLoadFailed(new ContentException(ContentException.Reason.CACHE_ERROR, TAG));
                    }
                });
            }
        } catch (Exception e) {
            onPageLoadFailed(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
    }

    protected boolean hasWrittenOverlays(IContent content) {
        try {
            // Returns false when the fragment is not usable, so callers treat the content as not
            // written.
            if (!usable()) return false;

            if (content instanceof BaseReaderPage) {
                BaseReaderPage page = (BaseReaderPage) content;
                // A single page's flag is its page id in the preference file for its edition.
                return getActivity().getSharedPreferences(FILE_WRITTEN_OVERLAYS + page.getEditionGuid(),Context.MODE_PRIVATE).contains(page.getId());
            }
            else if (content instanceof PageGroup) {
                // A spread's key joins the left and right ids, with the edition taken from the
                // left page or else the right. Example: left "12" and right "13" give key "1213".
                // writeHasWrittenOverlays builds the same key.
                String  leftId = "",
                        rightId = "",
                        editionId = "";

                BaseReaderPage temp;

                if ((temp = ((PageGroup)content).getLeft()) != null) {
                    leftId = temp.getId();
                    editionId = temp.getEditionGuid();
                }

                if ((temp = ((PageGroup)content).getRight()) != null) {
                    rightId = temp.getId();

                    if (TextUtils.isEmpty(editionId)) {
                        editionId = temp.getEditionGuid();
                    }
                }

                String pageId = leftId + rightId;
                return getActivity().getSharedPreferences(FILE_WRITTEN_OVERLAYS + editionId,Context.MODE_PRIVATE).contains(pageId);
            }
        } catch (Exception e) {
            onPageLoadFailed(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
        return false;
    }

    protected void writeHasWrittenOverlays(IContent content) {
        try {
            if (!usable()) {
                return;
            }

            if (content instanceof BaseReaderPage && usable()) {
                BaseReaderPage page = (BaseReaderPage) content;
                // The flag is written asynchronously with apply(); hasWrittenOverlays checks only
                // that the key is present.
                getActivity().getSharedPreferences(FILE_WRITTEN_OVERLAYS + page.getEditionGuid(),Context.MODE_PRIVATE).edit().putBoolean(page.getId(), true).apply();
            }
            else if (content instanceof PageGroup) {
                // The key is built the same way as in hasWrittenOverlays, so a change to either
                // must be made in both.
                String  leftId = "",
                        rightId = "",
                        editionId = "";

                BaseReaderPage temp;

                if ((temp = ((PageGroup) content).getLeft()) != null) {
                    leftId = temp.getId();
                    editionId = temp.getEditionGuid();
                }

                if ((temp = ((PageGroup) content).getRight()) != null) {
                    rightId = temp.getId();

                    if (TextUtils.isEmpty(editionId)) {
                        editionId = temp.getEditionGuid();
                    }
                }

                String  pageId = leftId + rightId;
                getActivity().getSharedPreferences(FILE_WRITTEN_OVERLAYS + editionId, Context.MODE_PRIVATE).edit().putBoolean(pageId, true).apply();
            }
        } catch (Exception e) {
            onPageLoadFailed(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
    }
}
