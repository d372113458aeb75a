/*
 * Displays two reader pages side by side as one merged PDF spread. getPage turns a comma-separated
 * id list into a left/right PageGroup, and observePage gives each page its PDF url and calls
 * loadContent. loadPageContent fetches any missing page, then loadContentFromPath merges both
 * files and loads the result. Overlays are counted with overlaySemaphore: loadOverlays sets it to
 * 2 and launches the left page into slot 1, and onRenderingFinished launches the right page into
 * slot 2 while the count stays positive. Saving copies each annotated page back to its own file
 * and saves the spread once savePdfSemaphore reaches zero.
 */
package com.sollario.reader_sdk.fragment.page.edition.pdf;

import android.text.TextUtils;
import android.util.Log;

import com.sollario.reader_sdk.component.content.ContentOptions;
import com.sollario.reader_sdk.component.content.IContentManager;
import com.sollario.reader_sdk.component.downloads2.cache.CachedObject;
import com.sollario.reader_sdk.component.downloads2.cache.ICacheManager;
import com.sollario.reader_sdk.component.object.content.ArticlePage;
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
import com.sollario.reader_sdk.util.PSUtils;
import com.pdftron.pdf.PDFDoc;
import com.pdftron.pdf.PDFViewCtrl;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * This class will represent the Double Page Spread version of the
 * PSPdfPageFragment. This will allow for this Fragment to display two pages for every Left and
 * Right of our Document.
 */
public class PSPdfDPSPageFragment extends PdfPageFragment {
    private static final String TAG = "PSPdfDPSPageFragment";

    /**
     * The left/right pair assigned in observePage. Most methods below call getLeft() and
     * getRight() on it directly, so they expect observePage to have run first.
     */
    private PageGroup<ReaderPage> mPageGroup;

    /**
     * Called once the visible pages have finished rendering; while overlays are still pending
     * the right page's overlays are launched, otherwise the default handling applies.
     */
    @Override
    protected void onRenderingFinished() {
        try {
            // overlaySemaphore counts the overlay launches still due. loadOverlays sets it to 2
            // and each organiseOverlayLaunch call takes one off, so after the left launch it is 1.
            // This branch then launches the right page, bringing it to 0, so later renders fall
            // through to the superclass.
            if (overlaySemaphore > 0) {

                if (mPdfDoc != null) {
                    int pagecount = mPdfDoc.getPageCount();
                    // PDF page numbers start at 1, so i + 1 visits pages 1 through the page count;
                    // the returned pages are not kept.
                    for (int i = 0; i < pagecount; i++) {
                        mPdfDoc.getPage(i + 1);
                    }
                }

                // When the right page is reported as already written, slot 2 is launched with an
                // empty list instead, which still takes its share off overlaySemaphore.
                if (!hasWrittenOverlays(mPageGroup.getRight())) {
                    if (mPageGroup.hasRight()) {
                        List<MediaObject> mediaObjectList = mPageGroup.getRight().getMediaObjects();
                        IContentManager.IContentListListener listener = new IContentManager.IContentListListener<List<MediaObject>>() {
                            @Override
                            public void deliverContent(List<MediaObject> body) {
                                if (body != null) {
                                    organiseOverlayLaunch(2, body);
                                }
                            }

                            @Override
                            public void failed(ContentException error) {
                                onPageLoadFailed(new ContentException(ContentException.Reason.EXCEPTION, TAG, error));
                            }
                        };
                        // Media objects already parsed onto the page are used directly. Otherwise
                        // they are downloaded, and the listener launches slot 2 once a non-null
                        // list arrives or reports a page load failure.
                        if (mediaObjectList != null) {
                            organiseOverlayLaunch(2, mediaObjectList);
                        } else {
                            downloadIndividualOverlay(listener, mPageGroup.getRight());
                        }
                    }
                } else {
                    organiseOverlayLaunch(2, new ArrayList<MediaObject>());
                }
            } else {
                super.onRenderingFinished();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadOverlays() {
        try {
            if (mPageGroup != null) {
                boolean groupHasWritten = hasWrittenOverlays(mPageGroup);
                boolean leftHasWritten = hasWrittenOverlays(mPageGroup.getLeft());

                // checkDPSSaveSituation marks the whole group written once the spread has been
                // saved, so a written group launches no overlays and the tool manager is switched
                // to read-only.
                if (groupHasWritten) {
                    mOverlaysLoaded = true;
                    mToolManager.setReadOnly(true);
                } else {
                    // The loader must exist before organiseOverlayLaunch writes into
                    // mOverlayLoader. The count of 2 covers slot 1, launched here, and slot 2,
                    // launched from onRenderingFinished.
                    createOverlayLoader();
                    overlaySemaphore = 2;
                    mOverlaysLoaded = false;
                    // Same three cases as for the right page: parsed media objects, a download, or
                    // an empty list when the left page is already written, each launched into slot
                    // 1.
                    if (!leftHasWritten) {
                        if (mPageGroup.hasLeft()) {
                            List<MediaObject> mediaObjectList = mPageGroup.getLeft().getMediaObjects();

                            IContentManager.IContentListListener listener = new IContentManager.IContentListListener<List<MediaObject>>() {
                                @Override
                                public void deliverContent(List<MediaObject> body) {
                                    if (body != null) {
                                        organiseOverlayLaunch(1, body);
                                    }
                                }

                                @Override
                                public void failed(ContentException error) {
                                    onPageLoadFailed(new ContentException(ContentException.Reason.EXCEPTION, TAG, error));
                                }
                            };
                            if (mediaObjectList != null) {
                                organiseOverlayLaunch(1, mediaObjectList);
                            } else {
                                downloadIndividualOverlay(listener, mPageGroup.getLeft());
                            }
                        }
                    } else {
                        organiseOverlayLaunch(1, new ArrayList<MediaObject>());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void downloadOverlays(IContentManager.IContentListListener<List<MediaObject>> listener) {
        try {
            if (mPageGroup != null) {
                boolean hasWrittenOverlays = hasWrittenOverlays(mPageGroup);
                boolean hasLeftWritten = hasWrittenOverlays(mPageGroup.getLeft());
                boolean hasRightWritten = hasWrittenOverlays(mPageGroup.getRight());

                // A written group downloads nothing. Otherwise each unwritten, non-null page is
                // fetched on its own, so a non-null listener may get one deliverContent call per
                // page.
                if (hasWrittenOverlays) {
                    mToolManager.setReadOnly(true);
                } else {
                    if (!hasLeftWritten && mPageGroup.getLeft() != null)
                        downloadIndividualOverlay(listener, mPageGroup.getLeft());

                    if (!hasRightWritten && mPageGroup.getRight() != null)
                        downloadIndividualOverlay(listener, mPageGroup.getRight());
                }
            }
        } catch (Exception e) {
            // Any exception from the checks above reaches the listener as an EXCEPTION failure;
            // with a null listener it is dropped.
            if (listener != null)
                listener.failed(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
    }

    /**
     * Fetches one page's overlay feed from its PXML endpoint, parses it, stores the media objects
     * on the page and hands them to the listener, which may be null. An empty endpoint url does
     * nothing and makes no callback.
     */
    protected void downloadIndividualOverlay(final IContentManager.IContentListListener<List<MediaObject>> listener, final ReaderPage readerPage) {
        try {
                String url = mReaderManager.getEndpointManager().getPXMLEndpoint(readerPage).toString();
            if(!TextUtils.isEmpty(url)) {

                ContentOptions options = new ContentOptions();
                // The feed is requested into the temp directory for the page's edition.
                options.requestedPath = mReaderManager.getPathManager().getTempDirFor(readerPage.getEditionGuid());

                mReaderManager.getContentManager().getFeed(url, options,
                        new IContentManager.IContentListener<Feed>() {
                            @Override
                            public void deliverContent(Feed feed) {
                                try {
                                    // An unusable fragment, a null feed or empty feed content
                                    // reports MISSING_CACHE instead of parsing.
                                    if (usable() && feed != null && !TextUtils.isEmpty(feed.getContent())) {
                                        String xmlToParse = feed.getContent();
                                        if (!TextUtils.isEmpty(xmlToParse)) {
                                            BasicParser parser;
                                            // Content starting with "<" is parsed with
                                            // PXML_Parser; anything else goes to
                                            // ReaderPageOverlayParser.
                                            if (xmlToParse.startsWith("<")) {
                                                parser = new PXML_Parser(readerPage.getEditionGuid(), null, null, null);
                                            } else {
                                                parser = new ReaderPageOverlayParser();
                                            }
                                            Object object = mReaderManager.getParserManager().parse(parser, feed.getContent(), null);

                                            // Only a List result is stored on the page and
                                            // delivered; any other result ends here without a
                                            // callback.
                                            if (object instanceof List) {
                                                readerPage.setMediaObjects((List) object);
                                                if (listener != null)
                                                    listener.deliverContent(readerPage.getMediaObjects());
                                            }
                                        }
                                    } else {
                                        if (listener != null)
                                            listener.failed(new ContentException(ContentException.Reason.MISSING_CACHE, TAG));
                                    }
                                } catch (Exception e) {
                                    if (listener != null)
                                        listener.failed(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
                                }
                            }

                            @Override
                            public void failed(ContentException error) {
                                // Feed failures are passed on unchanged.
                                if (listener != null)
                                    listener.failed(error);
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void downloadOverlays() {
        // With no listener, the downloads only store media objects on the pages, where
        // loadOverlays and onRenderingFinished can pick them up later.
        downloadOverlays(null);
    }

    @Override
    protected void organiseOverlayLaunch(int pageNumber, List<MediaObject> mediaObjectList) {
        try {
            // Each launch counts down overlaySemaphore whether or not its list is empty, which is
            // what lets onRenderingFinished stop launching once both slots are done.
            overlaySemaphore--;
            // Both slots get the display name of mContent, which observePage sets to the whole
            // group rather than to a single page.
            mOverlayLoader.titleList.put(pageNumber, mContent.getDisplayName());
            mOverlayLoader.load(pageNumber, mediaObjectList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadPageContent() {
        try {
            IContentManager.IContentListener listener = new IContentManager.IContentListener<BaseContent>() {
                @Override
                public void deliverContent(BaseContent content) {
                    try {
                        if (content != null) {
                            // Delivered content is matched to a page by id. Content matching
                            // neither page is not stored, but the hasContent check below still
                            // runs.
                            String baseContentID = content.getId();
                            ReaderPage readerPage = null;
                            if (baseContentID.equals(mPageGroup.getLeft().getId())) {
                                readerPage = mPageGroup.getLeft();
                            } else if (baseContentID.equals(mPageGroup.getRight().getId())) {
                                readerPage = mPageGroup.getRight();
                            }

                            // The page is persisted through insertPage only when addContent
                            // returns true.
                            if (readerPage != null && readerPage.addContent(content))
                                mReaderManager.getContentManager().insertPage(readerPage, null);

                            // The merge needs both files, so it waits until the group reports that
                            // it has content.
                            if (mPageGroup.hasContent())
                                loadContentFromPath();
                        } else {
                            onPageLoadFailed(
                                    new ContentException(ContentException.Reason.INVALID_PAGES, TAG));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void failed(ContentException error) {
                    onPageLoadFailed(error);
                }
            };

            if (mPageGroup != null) {
                boolean getContent = false;
                // Each page lacking content is requested separately, so the listener above may be
                // called once per page.
                if (!mPageGroup.getLeft().hasContent()) {
                    mReaderManager.getContentManager().getPageContent(mPageGroup.getLeft(), listener);
                    getContent = true;
                }
                if (!mPageGroup.getRight().hasContent()) {
                    mReaderManager.getContentManager().getPageContent(mPageGroup.getRight(), listener);
                    getContent = true;
                }

                // If both pages already have content, the merge starts at once. Otherwise overlays
                // are downloaded meanwhile, and the merge waits for the listener.
                if (!getContent) {
                    loadContentFromPath();
                } else {
                    downloadOverlays();
                }
            } else {
                onPageLoadFailed(new ContentException(ContentException.Reason.INVALID_PAGES, TAG));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadContentFromPath() {
        try {
            String leftPath = mPageGroup.getLeft().getFullPath();
            String rightPath = mPageGroup.getRight().getFullPath();
            // The merged file sits in the left page's content directory and joins both file names
            // with an underscore. For example, content dir "/c/" with files "a.pdf" and "b.pdf"
            // gives "/c/a.pdf_b.pdf".
            final String mergedPdfPath = mPageGroup.getLeft().getContentDir() + mPageGroup.getLeft().getFileName() + "_" + mPageGroup.getRight().getFileName();

            File outFile = new File(mergedPdfPath);
            // An existing merged file is reused as is, so PSUtils.makeDoublePage only runs when no
            // file is present at that path.
            if (!outFile.exists())
                PSUtils.makeDoublePage(leftPath, rightPath, mergedPdfPath);

            // The file is checked again because the merge may not have produced it; a missing file
            // is reported as UNKNOWN.
            if (outFile.exists()) {
                if (mHandler != null) {
                    // Loading is posted to mHandler. If there is no handler, nothing is loaded and
                    // no failure is reported.
                    mHandler.post(() -> loadContentFromFile(outFile));
                }
            } else
                onPageLoadFailed(new ContentException(ContentException.Reason.UNKNOWN, TAG));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This will fetch the given Page based on its PID, at this point this Fragment will be able
     * to properly fetch the the incoming PIDs.
     *
     * @param pids A comma separated list of the Pages PID information.
     */
    @Override
    public void getPage(String pids) {
        try {
            // For example, "101,102" gives two ids. A single id such as "101" fails with
            // INVALID_PAGES, and a null pids throws and is only logged.
            String[] pIDs = pids.split(",");
            //Fetch the Page PIDs to this Fragment can use the to download the Page Content.
            List<String> pageIds
                    = new ArrayList<>(Arrays.asList(pIDs));

            if (pageIds.size() > 1) {
                ContentOptions contentOptions = new ContentOptions();
                // Only pages of type "normal" are requested from the database.
                contentOptions.pageType = "normal";
                mReaderManager.getContentManager().
                        getPageListFromDb(pageIds, contentOptions, new IContentManager.IContentListListener<List<? extends BaseReaderPage>>() {
                            @Override
                            public void deliverContent(List<? extends BaseReaderPage> body) {
                                if (body != null && body.size() > 0) {
                                    // The first returned page becomes the left page and the second
                                    // the right. Any further pages are ignored, and fewer than two
                                    // fail with INVALID_PAGES.
                                    PageGroup<BaseReaderPage> group = new PageGroup<>(body.get(0));
                                    if (body.size() > 1) {
                                        group.setRight(body.get(1));
                                        observePage(group);
                                    } else {
                                        onPageLoadFailed(
                                                new ContentException(ContentException.Reason.INVALID_PAGES, TAG));
                                    }
                                } else {
                                    onPageLoadFailed(
                                            new ContentException(ContentException.Reason.INVALID_PAGES, TAG));
                                }
                            }

                            @Override
                            public void failed(ContentException error) {
                                onPageLoadFailed(error);
                            }
                        });
            } else {
                onPageLoadFailed(new ContentException(ContentException.Reason.INVALID_PAGES, TAG));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Observe the given IContent object to ensure it has a valid for our Page before attempting
     * to Open the document..
     * the given IContent object and set the PageGroups
     *
     * @param content The object to be observer or this interested in.
     */
    @Override
    public void observePage(IContent content) {
        try {
            // Content other than a PageGroup is ignored without any callback.
            if (content instanceof PageGroup) {
                mPageGroup = (PageGroup<ReaderPage>) content;
                // Both URLs come from the PDF endpoint for each page's edition and id, and are set
                // before the hasBoth check. saveGeneratedPdf later looks pages up in the cache by
                // this url.
                mPageGroup.getLeft().setUrl(mReaderManager.getEndpointManager().getPdfEndpoint(mPageGroup.getLeft().getEditionGuid(), mPageGroup.getLeft().getId()).toString());
                mPageGroup.getRight().setUrl(mReaderManager.getEndpointManager().getPdfEndpoint(mPageGroup.getRight().getEditionGuid(), mPageGroup.getRight().getId()).toString());
                // Only a group with both pages becomes mContent and is loaded; a one-sided group
                // fails with INVALID_PAGES.
                if (mPageGroup.hasBoth()) {
                    mContent = mPageGroup;
                    loadContent();
                } else {
                    onPageLoadFailed(
                            new ContentException(ContentException.Reason.INVALID_PAGES, TAG));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateOrientation() {
        try {
            if (mPdfViewCtrl != null) {
                // The spread is fitted whole and shown in facing mode, so the merged pages sit
                // side by side. Unlike PSPdfPageFragment, this ignores the fit-to-width setting.
                mPdfViewCtrl.setPageViewMode(PDFViewCtrl.PageViewMode.FIT_PAGE);
                mPdfViewCtrl.setPagePresentationMode(PDFViewCtrl.PagePresentationMode.FACING);
                mPdfViewCtrl.setZoom(0.0);
            }
        } catch (Exception e) {
            // Errors here are reported as a page load failure rather than only logged.
            onPageLoadFailed(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
    }

    @Override
    public void loadArticles() {

    }

    @Override
    public void loadArticle(ArticlePage article) {

    }

    @Override
    protected void saveGeneratedPdf(IContent content, int currentPdfPage) {
        try {
            BaseReaderPage readerPage = null;
            if (content instanceof PageGroup) {
                // currentPdfPage is 1-based, so spread page 1 maps to group index 0 and page 2 to
                // index 1. Non-group content is used as the page itself.
                readerPage = ((PageGroup) content).getPage(currentPdfPage - 1);
            } else {
                readerPage = (BaseReaderPage) content;
            }

            // Only normal PDF pages are saved back. Other pages return without calling
            // checkDPSSaveSituation, so they do not count toward savePdfSemaphore.
            if (readerPage != null && "normal".equals(readerPage.getPageType()) && "pdf".equals(readerPage.getContentType())) {
                if (!hasWrittenOverlays(readerPage)) {
                    final int pageNumber = currentPdfPage;
                    final BaseReaderPage page = readerPage;
                    // The page's cached entry is looked up by its url and added back under the
                    // same url before the page file is rewritten. A failure in either cache call
                    // is reported as a page load failure.
                    mReaderManager.getCacheManager().getCachedObjectByUrl(readerPage.getUrl(), new ICacheManager.CacheDaoListener() {
                        @Override
                        public void success(CachedObject object) {
                            if (usable()) {
                                Log.d(TAG, "getCachedPage: " + page.getDisplayName());
                                ICacheManager.CacheDaoListener listener = new ICacheManager.CacheDaoListener() {

                                    @Override
                                    public void success(CachedObject object) {
                                        Log.d(TAG, "savedGeneratedPdf: " + page.getDisplayName());
                                        try {
                                            if (usable()) {
                                                // Written state is checked again here because it may
                                                // have changed while the two cache calls were
                                                // pending. Either way, this page counts once toward
                                                // savePdfSemaphore.
                                                if (!hasWrittenOverlays(page)) {
                                                    saveIndividualDPSPage(page, pageNumber);
                                                    writeHasWrittenOverlays(page);
                                                }

                                                checkDPSSaveSituation();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void failure(String message) {
                                        onPageLoadFailed(new ContentException(ContentException.Reason.EXCEPTION, TAG));
                                    }
                                };

                                mReaderManager.getCacheManager().addToCache(object, page.getUrl(), listener);
                            }
                        }

                        @Override
                        public void failure(String message) {
                            onPageLoadFailed(new ContentException(ContentException.Reason.CACHE_ERROR, TAG));
                        }
                    });
                } else {
                    // An already written page still counts toward savePdfSemaphore.
                    checkDPSSaveSituation();
                }
            }
        } catch (Exception e) {
            onPageLoadFailed(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
    }

    /**
     * Overwrites readerPage's own PDF file with page pageNumber of the merged spread in mPdfDoc,
     * so edits made on the spread reach that page's file. Does nothing when the fragment is
     * unusable or the file is missing; exceptions are only logged.
     */
    protected void saveIndividualDPSPage(BaseReaderPage readerPage, int pageNumber) {
        // Records whether docLock was taken, so the finally block unlocks only a lock this call
        // holds.
        boolean shouldUnlockRead = false;
        try {
            if (usable()) {
                String pdfPath = readerPage.getFullPath();
                File pageFile = new File(pdfPath);
                if (pageFile.exists()) {
                    // The viewer's document stays locked while mPdfDoc is read as the source of
                    // the copied page.
                    mPdfViewCtrl.docLock(true);
                    shouldUnlockRead = true;

                    // Replace the single page file's content with the annotated page from the spread
                    PDFDoc doc = new PDFDoc(pageFile.getAbsolutePath());
                    // The first page is removed before the copy is inserted, so the copy takes the
                    // removed page's place rather than being added to it.
                    doc.pageRemove(doc.getPageIterator(1));
                    doc.insertPages(0, mPdfDoc, pageNumber, pageNumber, PDFDoc.InsertBookmarkMode.NONE, null);
                    doc.save();
                    doc.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The unlock also requires usable(), so it is skipped if the fragment stopped being
            // usable during the copy.
            if (usable() && shouldUnlockRead) {
                mPdfViewCtrl.docUnlock();
            }
        }
    }

    /**
     * Counts one finished page against savePdfSemaphore. On the call that brings it exactly to
     * zero, it saves the merged spread under the viewer lock and marks mContent written. For
     * example, a count of 2 saves on the second call; a count already at zero goes negative and
     * never saves.
     */
    protected void checkDPSSaveSituation() {
        try {
            savePdfSemaphore--;
            if (savePdfSemaphore == 0) {
                boolean shouldUnlockRead = false;
                try {
                    mPdfViewCtrl.docLock(true);
                    shouldUnlockRead = true;
                    // A failed save goes to onPageLoadFailed and skips the written mark; the lock
                    // is still released in the finally block.
                    mPdfDoc.save();
                    // Only a saved spread is marked as written.
                    writeHasWrittenOverlays(mContent);
                } catch (Exception e) {
                    onPageLoadFailed(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
                } finally {
                    if (shouldUnlockRead) {
                        mPdfViewCtrl.docUnlock();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
