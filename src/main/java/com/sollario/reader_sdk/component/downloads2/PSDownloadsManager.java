/*
 * Fetches content by URL for the reader, either as small in-memory responses through a shared
 * Volley request queue or as large zip files through a managed download service, and reconciles
 * the results with a local cache. Only one request per URL is in flight at a time: later requests
 * for the same URL wait in a per-URL list and receive the first request's result or failure. A
 * small download usually starts with a HEAD request whose etag drives a cache lookup. Expired
 * entries, cache misses and network errors then lead to a GET, a retry or a cached copy. Failures
 * pass through onRequestFailed, which counts retries, decides when the cache has been consulted,
 * and finally notifies the caller and the waiting requests. Large downloads are pushed onto a
 * static stack and started through checkZipQueue, and the finished file is copied to its target
 * path before the caller is told.
 */
package com.sollario.reader_sdk.component.downloads2;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.sollario.downloads.RequestQueueSingleton;
import com.sollario.downloads.components.DownloadConsts;
import com.sollario.downloads.interfaces.Listeners;
import com.sollario.downloads.manager.SollarioDownloadManager;
import com.sollario.downloads.objects.QueueStub;
import com.sollario.downloads.objects.ZipDownloadStub;
import com.sollario.httputils.DownloaderException;
import com.sollario.reader_sdk.R;
import com.sollario.reader_sdk.ReaderManager;
import com.sollario.reader_sdk.component.content.ContentOptions;
import com.sollario.reader_sdk.component.content.IPathManager;
import com.sollario.reader_sdk.component.downloads2.cache.CachedObject;
import com.sollario.reader_sdk.component.downloads2.cache.ICacheManager;
import com.sollario.reader_sdk.component.downloads2.request.BytesRequest;
import com.sollario.reader_sdk.component.downloads2.request.GenericRequest;
import com.sollario.reader_sdk.component.object.content.ContentException;
import com.sollario.reader_sdk.component.object.content.ZipStubWithRequest;
import com.sollario.reader_sdk.util.PSUtils;
import com.sollario.utilities.NetworkUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

public class PSDownloadsManager implements IDownloadsManager
{
    private static final String TAG = "PS_" + PSDownloadsManager.class.getSimpleName();
    private final Application mApplication;
    private final ICacheManager mCacheManager;
    private final IPathManager mPathManager;
    private final RequestQueueSingleton mRequestQueue;
    /**
     * Maps each URL to the one request currently in flight for it. attemptDownload checks this map
     * to decide between starting a request and queuing it as a duplicate, so each finishing path
     * must remove its entry or later requests for that URL will only queue.
     */
    private HashMap<String,GenericRequest> mActiveRequests;
    /**
     * Requests that arrived while another request for the same URL was in flight. They are never
     * sent themselves; finishDuplicateRequests or cancelDuplicateRequests resolves them from the
     * active request's outcome.
     */
    private HashMap<String,List<GenericRequest>> mAllDuplicateRequests;

    private final HandlerThread mHandlerThread;
    /**
     * Bound to mHandlerThread's looper and, in the shown code, only handed to the big download
     * manager.
     */
    private final Handler mHandler;
    private final ReaderManager mReaderManager;

    //Big download management
    private SollarioDownloadManager mBigDownloadManager;
    /**
     * Static, so every instance shares one stack, and each constructor replaces it with an empty
     * one. Entries are inserted at index 0 and popped from the top, which makes the oldest entry
     * the next one started.
     */
    private static Stack<ZipStubWithRequest> sBigDownloadQueue;

    public PSDownloadsManager(Application pContext, ICacheManager pCacheManager, IPathManager pathManager) {
        mApplication = pContext;
        mHandlerThread = new HandlerThread(ReaderManager.class.getSimpleName() + mApplication.getPackageName());
        // The thread must be started before getLooper, because HandlerThread returns no looper for
        // a thread that isn't running.
        mHandlerThread.start();
        Looper looper = mHandlerThread.getLooper();
        mHandler = new Handler(looper);
        mReaderManager = ReaderManager.getInstance();
        mCacheManager = pCacheManager;
        mPathManager = pathManager;

        mRequestQueue = RequestQueueSingleton.getInstance();
        mRequestQueue.initaliseMeOnce(mApplication, mApplication.getCacheDir().getAbsolutePath());
        mActiveRequests         = new HashMap<>(); // Active requests, so we can queue duplicate requests from the same URL
        mAllDuplicateRequests   = new HashMap<>(); // all duplicate requests
        sBigDownloadQueue       = new Stack<>();

        mBigDownloadManager     = new SollarioDownloadManager(mApplication, mHandler); //How we download big zips
        // Sets a global static flag, so it affects every user of DownloadConsts and not just this
        // instance.
        DownloadConsts.SHOW_IN_DOWNLOADS_UI = PSUtils.isDebug();
    }

    /**
     * Overwrites any existing entry for the URL. attemptDownload only calls this after finding no
     * active request, so a second live request for the same URL is never registered.
     */
    public void addActiveRequest(String pUrl, GenericRequest pRequest) {
        if(mActiveRequests != null) {
            mActiveRequests.put(pUrl, pRequest);
        }
    }

    /**
     * Creates the list on first use. Duplicates are appended in arrival order, and
     * finishDuplicateRequests and cancelDuplicateRequests notify them in that order.
     */
    public void addDuplicateRequest(String pUrl, GenericRequest pRequest){
        if(mAllDuplicateRequests != null) {
            List<GenericRequest> requests = mAllDuplicateRequests.get(pUrl);
            if(requests != null){
                requests.add(pRequest);
            }else {
                List<GenericRequest> reqs = new ArrayList<>();
                reqs.add(pRequest);
                mAllDuplicateRequests.put(pUrl, reqs);
            }
        }
    }

    /**
     * A null result means no request for this URL is in flight, which is the test attemptDownload
     * uses to start a new request instead of queuing one.
     */
    public GenericRequest<?> getActiveRequest(String pRequestUrl) {
        if(mActiveRequests != null){
            return mActiveRequests.get(pRequestUrl);
        }
        return null;
    }

    public List<GenericRequest> getDuplicateRequests(String pUrl){
        if(mAllDuplicateRequests != null) {
            return mAllDuplicateRequests.get(pUrl);
        }
        return null;
    }

    /**
     * Completes (or fails, when no cached object is given) the requests queued behind the given URL.
     * @param pCachedObject
     * @param pUrl
     */
    public void finishDuplicateRequests(CachedObject pCachedObject, String pUrl)
    {
        if(!TextUtils.isEmpty(pUrl)) {

            // The list is removed from the map before the loop. A listener that starts a download
            // for the same URL then adds to a new list instead of the one being iterated, which
            // would otherwise throw a ConcurrentModificationException.
            List<GenericRequest> requests = getDuplicateRequests(pUrl);
            if (requests != null) {
                mAllDuplicateRequests.remove(pUrl);
                for (GenericRequest req : requests) {
                    // A waiting request with no listener is skipped without notice.
                    IDownloadsManager.IDownloaderListener listener = req.getDownloaderListener();
                    if (listener != null) {
                        req.debug("duplicate request completed: " + req.getUrl());
                        // A null cached object marks the active request as failed. Each waiter
                        // then receives FAILED_DUPLICATE_REQUESTS instead of the original reason.
                        if(pCachedObject != null){
                            listener.downloadComplete(pCachedObject, req);
                        }else{
                            listener.failed(new ContentException(ContentException.Reason.FAILED_DUPLICATE_REQUESTS, TAG));
                        }
                    }
                }
            }
        }
    }

    public void cancelDuplicateRequests(String pUrl)
    {
        if(!TextUtils.isEmpty(pUrl)) {
            List<GenericRequest> requests = getDuplicateRequests(pUrl);
            if (requests != null) {
                // The list is removed before iterating, for the same reason as in
                // finishDuplicateRequests.
                mAllDuplicateRequests.remove(pUrl);
                for (GenericRequest req : requests) {
                    // The listener is read before it is cleared two lines below, so the waiter can
                    // still be told of the cancellation.
                    IDownloadsManager.IDownloaderListener listener = req.getDownloaderListener();
                    req.cancel();
                    req.setDownloaderListener(null);
                    if (listener != null) {
                        req.debug("duplicate request cancelled: " + req.getUrl());
                        listener.failed(new ContentException(ContentException.Reason.CANCELLED, TAG));
                    }
                }
            }
        }
    }

    public void removeActiveRequest(String pUrl)
    {
        if(mActiveRequests != null) {
            // Clearing the listener detaches the removed request from the wrapper and caller
            // listeners it was carrying.
            GenericRequest req = mActiveRequests.remove(pUrl);
            if(req != null) {
                req.setDownloaderListener(null);
            }
        }
    }

    //Download manager
    ///////////////////////////////////////////////////////////////////////

    @Override
    public void cancelDownload(String pUrl){
        // Any exception is only printed, so the caller gets no sign that cancelling failed.
        try
        {
            if(!TextUtils.isEmpty(pUrl)) {
                // The URL is cancelled on both the Volley queue and the big download manager
                // because the caller may not know which one handled it. The active request's
                // listener is then cleared rather than called, so only the waiting duplicates
                // receive CANCELLED.
                mRequestQueue.cancelDownload(pUrl, pUrl);
                mBigDownloadManager.cancelDownload(pUrl, new DownloaderException(DownloaderException.ERROR.REQUEST_CANCELLED));
                removeActiveRequest(pUrl);
                cancelDuplicateRequests(pUrl);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void download(Context pContext, String pUrl, ContentOptions pOptions, IDownloadsManager.IDownloaderListener pDownloaderListener)
    {
        //Important to check URL constraints first
        if (PSUtils.isValidUrl(pUrl)) {
            //Building our request
            int volleyMethod = Request.Method.HEAD; //By default send a HEAD request first (how we know if cache needs updating)
            if (pOptions != null) {
                // Only NETWORK_ONLY and PREFER_NETWORK skip the HEAD. Any other strategy, or null
                // options, keeps the HEAD-then-cache path.
                if (pOptions.cacheStrategy == ContentOptions.CacheStrategy.NETWORK_ONLY || pOptions.cacheStrategy == ContentOptions.CacheStrategy.PREFER_NETWORK) {
                    volleyMethod = Request.Method.GET; //Network preferred, go straight to a GET request
                }
            }
            // Volley errors are reported to the caller's own listener as CONNECTION_ERROR.
            Response.ErrorListener errListener = e -> pDownloaderListener.failed(new ContentException(ContentException.Reason.CONNECTION_ERROR, TAG, e));
            GenericRequest request = new BytesRequest(volleyMethod, pUrl, null, pOptions, pDownloaderListener, errListener);
            attemptDownload(request, pDownloaderListener);
        }else{
            // Nothing is registered for an invalid URL, so no retry or cache fallback happens and
            // no waiters are affected.
            pDownloaderListener.failed(new ContentException(ContentException.Reason.INVALID_URL));
        }
    }

    @Override
    public void download(Context pContext, GenericRequest<?> pRequest, IDownloaderListener pDownloaderListener) {
        if (PSUtils.isValidUrl(pRequest.getUrl()))
        {
            attemptDownload(pRequest, pDownloaderListener);
        }else{
            pDownloaderListener.failed(new ContentException(ContentException.Reason.INVALID_URL, TAG));
        }
    }

    /**
     * Registers the request as the URL's active one, then picks the zip path or the in-memory path
     * from isGonnaBeBig. When offline it goes straight to onRequestFailed, which on a first
     * CONNECTION_ERROR with the cache unchecked looks up the cache instead of retrying.
     */
    public void attemptDownload(GenericRequest<?> pRequest, IDownloaderListener pDownloaderListener)
    {
        if(pRequest != null) {
            String url = pRequest.getUrl();
            // A second call for a URL already in flight is only queued. Its listener is called
            // later by finishDuplicateRequests or cancelDuplicateRequests with the first request's
            // outcome.
            if (getActiveRequest(url) == null) {

                //Start new process, and register
                addActiveRequest(url, pRequest);

                //Start
                pRequest.debug((pRequest.getMethod() == Request.Method.HEAD ? "HEAD " : "GET ")  + "request, attempt: #" + (pRequest.getRetryCounter() + 1) + ", for: " + url);
                if (NetworkUtils.isConnected(mApplication)) {
                    // The request must carry content options at this point, since the flag is read
                    // without a null check.
                    if (pRequest.getContentOptions().isGonnaBeBig) {
                        doBigDownload(pRequest, pDownloaderListener);
                    } else {
                        doSmallDownload(pRequest, pDownloaderListener);
                    }
                } else {
                    onRequestFailed(pRequest, new ContentException(ContentException.Reason.CONNECTION_ERROR, TAG), pDownloaderListener);
                }

            } else {
                //Another request on the go, queue this for later processing
                addDuplicateRequest(url, pRequest);
            }
        }else{
            onRequestFailed(null, new ContentException(ContentException.Reason.UNKNOWN, TAG), pDownloaderListener);
        }
    }

    /**
     * Replaces the request's listener with a wrapper that sends results into the HEAD or GET
     * handlers by request method. The caller's listener is kept in the closure and called once
     * those handlers finish.
     */
    public void doSmallDownload(GenericRequest<?> pRequest, IDownloaderListener pDownloaderListener){

        try
        {

            final GenericRequest volleyRequest = pRequest;
            volleyRequest.setDownloaderListener(new IDownloadsManager.IDownloaderListener() {
                @Override
                public void downloadComplete(CachedObject pCachedObject, GenericRequest<?> pRequest) {
                    if (pRequest.getMethod() == Request.Method.HEAD) {
                        onHeadRequestCompleted(pRequest, pCachedObject, pDownloaderListener);
                    }else{
                        onGetRequestCompleted(pRequest, pCachedObject, pDownloaderListener);
                    }
                }

                @Override
                public void failed(ContentException pDownloaderException) {
                    onRequestFailed(volleyRequest, pDownloaderException, pDownloaderListener);
                }
            });

            // Volley runs the request asynchronously, so the wrapper's callbacks fire after this
            // method returns.
            mRequestQueue.addToRequestQueue(pRequest);

        }catch(Exception e){
            onCacheError(pRequest, null, new ContentException(ContentException.Reason.EXCEPTION, TAG), pRequest.getDownloaderListener());
            e.printStackTrace();
        }
    }

    public void doBigDownload(GenericRequest<?> pGenericRequest, IDownloadsManager.IDownloaderListener pDownloaderListener){
        final String url = pGenericRequest.getUrl();

        //Override listener if passed in object requires progress updates
        pGenericRequest.setDownloaderListener(new IDownloadsManager.IDownloaderWithProgressListener()
        {
            @Override
            public void progressUpdate(String pUrl, int pProgress){
                if(pDownloaderListener instanceof IDownloadsManager.IDownloaderWithProgressListener)
                {
                    ((IDownloadsManager.IDownloaderWithProgressListener)pDownloaderListener).progressUpdate(pUrl, pProgress);
                }
            }

            @Override
            public void downloadComplete(CachedObject pCachedObject, GenericRequest<?> pRequest){
                if(pDownloaderListener != null){
                    pDownloaderListener.downloadComplete(pCachedObject, pRequest);
                }
                // The URL comes from the cached object, which doQueuedDownload fills from the
                // stub's mZipUrl, the same URL the request was registered under.
                removeActiveRequest(pCachedObject.getUrl());
                finishDuplicateRequests(pCachedObject, pCachedObject.getUrl());
            }

            @Override
            public void failed(ContentException pDownloaderException){
                if(pDownloaderListener != null){
                    pDownloaderListener.failed(pDownloaderException);
                }
                removeActiveRequest(url);
                // A null object makes every waiter fail with FAILED_DUPLICATE_REQUESTS.
                finishDuplicateRequests(null, url);
            }
        });

        // The stub only carries the request into the ZipStubWithRequest built below.
        QueueStub stub          = new QueueStub();
        stub.mEditionStub       = pGenericRequest;

        {
            String dirPath    = null;

            //Are we saving somewhere in particular - if not use the default path
            ContentOptions contentOptions = pGenericRequest.getContentOptions();
            if (contentOptions != null) {
                if (!TextUtils.isEmpty(contentOptions.requestedPath)) {
                    dirPath = contentOptions.requestedPath;
                }
            }

            // With no non-empty requestedPath, the file goes to the path manager's temp directory
            // for "zip".
            if (dirPath == null) {
                dirPath = mPathManager.getTempDirFor("zip");
            }

            // The hashed name is appended directly, so the file lands inside dirPath only when
            // dirPath ends with a separator. For example, "/data/zip/" plus "abc" gives
            // "/data/zip/abc".
            String fileName = dirPath + mCacheManager.getHashedName(pGenericRequest.getUrl());

            //Makes sure we have the wanted file directory
            File correctDirectory = new File(dirPath);
            // The target directory is created before the download is queued.
            if (!correctDirectory.exists()) {
                correctDirectory.mkdirs();
            }

            ZipStubWithRequest bigDownloadRequest = new ZipStubWithRequest();
            bigDownloadRequest.mEditionStub = stub.mEditionStub;
            bigDownloadRequest.mFileName    = fileName;
            bigDownloadRequest.mZipUrl      = url;
            bigDownloadRequest.mDownloadId  = 0;
            bigDownloadRequest.mProgress    = -1; //-ve 1 to reset
            bigDownloadRequest.setRequest(pGenericRequest);

            // Inserting at index 0 while checkZipQueue pops from the top serves entries oldest
            // first.
            sBigDownloadQueue.add(0, bigDownloadRequest);
            pGenericRequest.debug("Added to download queue: " + pGenericRequest.getUrl());
            // Each enqueue calls checkZipQueue once, and each call pops and starts at most one
            // entry.
            checkZipQueue();
        }
    }

    /**
     * Downloads zips one at a time
     */
    public void checkZipQueue()
    {
        try
        {
            //Try and manage the zip download queue
            synchronized (sBigDownloadQueue)
            {
                // An empty stack does nothing. Exceptions are printed and swallowed, so a failure
                // to start leaves the caller without a callback from here.
                if (sBigDownloadQueue.size() > 0)
                {
                    // pop takes the element at the end of the stack. With insertion at index 0,
                    // that is the earliest-added entry.
                    ZipStubWithRequest bigDownloadRequest = sBigDownloadQueue.pop();
                    if(PSUtils.isDebug()) {
                        Log.d(TAG, "Starting download for: " + bigDownloadRequest.mEditionStub);
                    }
                    doQueuedDownload(bigDownloadRequest);
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Starts the managed download for a queued zip and copies the result to its target file.
     */
    public void doQueuedDownload(ZipStubWithRequest pBigDownloadRequest)
    {
        final GenericRequest request = pBigDownloadRequest.getRequest();
        // Normally the wrapper set by doBigDownload. If the listener isn't of the progress type,
        // this is null and completion, progress and zip errors below reach no one.
        final IDownloadsManager.IDownloaderWithProgressListener downloaderListener = (request.getDownloaderListener() instanceof IDownloadsManager.IDownloaderWithProgressListener) ? (IDownloadsManager.IDownloaderWithProgressListener) request.getDownloaderListener() : null;

        final Listeners.ManagedDownloadListener managedListener = new Listeners.ManagedDownloadListener() {
            @Override
            public void downloadComplete(long pDownloadId, String pReference, ZipDownloadStub pZipStub) {

                request.debug("Big download complete: " + pZipStub.mZipUrl);

                try
                {
                    ContentResolver contentResolver = mApplication.getContentResolver();
                    // The reference given by the download manager is parsed as a URI and opened
                    // through the ContentResolver.
                    InputStream zipFileInputStream = contentResolver.openInputStream(Uri.parse(pReference));
                    if(zipFileInputStream != null){

                        File fullyQualifiedFile = new File(pZipStub.mFileName);
                        // The file is copied before the managed download is removed, so the source
                        // still exists while it is being read.
                        FileUtils.copyInputStreamToFile(zipFileInputStream, fullyQualifiedFile);
                        mBigDownloadManager.removeDownload(pDownloadId);
                        if(downloaderListener != null){
                            CachedObject cachedObject = new CachedObject();
                            // For a file name "/data/zip/abc", the directory is "/data/zip/" and
                            // the file name is "abc". getBaseName also drops any extension.
                            cachedObject.setDirPath(FilenameUtils.getFullPath(pZipStub.mFileName));
                            cachedObject.setFilename(FilenameUtils.getBaseName(pZipStub.mFileName));
                            cachedObject.setUrl(pZipStub.mZipUrl);
                            cachedObject.setDownloadId(pDownloadId);
                            downloaderListener.downloadComplete(cachedObject, request);
                        }
                    }else{
                        if(downloaderListener != null){
                            // A null stream fails with ZIP_ERROR, using the zip URL as the
                            // exception's second argument instead of TAG.
                            downloaderListener.failed(new ContentException(ContentException.Reason.ZIP_ERROR, pZipStub.mZipUrl));
                        }
                    }
                }catch(IOException exp){
                    if(downloaderListener != null){
                        downloaderListener.failed(new ContentException(ContentException.Reason.EXCEPTION, pZipStub.mZipUrl, exp));
                    }
                }

            }

            @Override
            public void downloadFailed(ZipDownloadStub pZipStub, DownloaderException pException) {
                request.debug("Big download failed: " + pZipStub.mZipUrl);
                //Send back failed message if task is failed
                ContentException.Reason reason = ContentException.Reason.CONNECTION_ERROR;
                // The three slow or timed-out errors become TIMEOUT. Every other downloader error
                // becomes CONNECTION_ERROR.
                if(pException.error() == DownloaderException.ERROR.REQUEST_TIMEOUT ||
                        pException.error() == DownloaderException.ERROR.REQUEST_TIMEOUT_SLOW ||
                        pException.error() == DownloaderException.ERROR.REQUEST_TOO_SLOW
                ){
                    reason = ContentException.Reason.TIMEOUT;
                }
                // Failures go through onRequestFailed, so a big download can be retried through
                // attemptDownload before the wrapper's failed callback is reached.
                onRequestFailed(request, new ContentException(reason, TAG, pException.innerException()), downloaderListener);
            }

            @Override
            public void progressUpdate(int pProgress, ZipDownloadStub pZipStub) {
                if(downloaderListener != null){
                    downloaderListener.progressUpdate(pZipStub.mZipUrl, pProgress);
                }
            }
        };

        String downloadTitle = "com.sollario.reader_sdk " + mReaderManager.getApplicationContext().getString(R.string.downloadManager_downloadingEdition);
        mBigDownloadManager.download(pBigDownloadRequest.mZipUrl, "", downloadTitle, pBigDownloadRequest.mCookies, managedListener, pBigDownloadRequest, false);
    }

    ///////////////////////////////////////////////////////////////////////


    /**
     * On successful completion of a HEAD request
     * @param pRequest
     * @param pHeadCacheObject
     */
    private void onHeadRequestCompleted(GenericRequest<?> pRequest, CachedObject pHeadCacheObject, IDownloaderListener pDownloaderListener){

        try{
            if(pHeadCacheObject != null){

                if(pRequest != null){
                    // The request carries the server's etag into mCacheManager.getCached below.
                    pRequest.setEtag(pHeadCacheObject.etag); //this is the key step

                    //Now check whether there is a valid cache object
                    pRequest.debug("HEAD request complete for: " + pHeadCacheObject.getUrl());
                    // The cache listener sends an expired entry to onCacheExpired and a found one
                    // to onCacheFound. A miss goes to onCacheMissed as MISSING_CACHE, which
                    // onRequestFailed turns into a GET retry.
                    mCacheManager.getCached(pRequest, getCacheListener(pRequest, pDownloaderListener));

                }else{
                    // This branch passes a null request to onRequestFailed, which ends in its
                    // catch block.
                    onRequestFailed(null, new ContentException(ContentException.Reason.CANT_RECOVER, TAG), pDownloaderListener);
                }

            }else{
                // A HEAD response with no object goes to onCacheError with no cached entry, which
                // fails the caller and the waiters with CANT_RECOVER.
                onCacheError(pRequest, null, new ContentException(ContentException.Reason.CANT_RECOVER, TAG), pDownloaderListener);
            }
        }catch(Exception e){
            onCacheError(pRequest, null, new ContentException(ContentException.Reason.EXCEPTION, TAG), pDownloaderListener);
            e.printStackTrace();
        }

    }

    /**
     * On successful completion of a GET request
     * @param pRequest
     * @param pRequestCacheObject
     */
    private void onGetRequestCompleted(GenericRequest<?> pRequest, CachedObject pRequestCacheObject, IDownloaderListener pDownloaderListener){

        // Built before the add call so the cache write can report back. On success the caller and
        // all waiters receive the same stored object.
        ICacheManager.CacheDaoListener cacheListener = new ICacheManager.CacheDaoListener()
        {
            @Override
            public void success(CachedObject pCachedObject){

                try
                {
                    if (pCachedObject != null)
                    {
                        pDownloaderListener.downloadComplete(pCachedObject, pRequest);
                    }
                    else
                    {
                        // A null stored object goes to onCacheError with the response object,
                        // which deletes the entry by URL and re-attempts the download. Lines that
                        // follow still clear the active entry and fail the waiters, because the
                        // object passed there is null.
                        onCacheError(pRequest, pRequestCacheObject, new ContentException(ContentException.Reason.CACHE_ERROR, TAG), pDownloaderListener);
                    }

                    // finish any duplicate requests
                    removeActiveRequest(pRequest.getUrl());
                    finishDuplicateRequests(pCachedObject, pRequest.getUrl());

                } catch (Exception e) {
                    onCacheError(pRequest, pRequestCacheObject, new ContentException(ContentException.Reason.EXCEPTION, TAG, e), pDownloaderListener);
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String pErrorMessage){
                // A failed cache write is handled like a network failure, so it can be retried or
                // fall back to the cache.
                onRequestFailed(pRequest, new ContentException(ContentException.Reason.CACHE_ERROR, TAG), pDownloaderListener);
            }
        };

        // The response object takes the request's options before it is stored.
        pRequestCacheObject.setContentOptions(pRequest.getContentOptions());
        pRequest.debug("GET request complete for: " + pRequestCacheObject.getUrl());
        mCacheManager.addToCache(pRequestCacheObject, pRequest.getUrl(), cacheListener);

    }

    /**
     * We've encountered a problem with processing one of our requests, our options are:
     *
     *  - request failed but we have retries to go (in which case we re-run the initial request / method (e.g HEAD / GET)
     *  - request still failed; we have a cache, lets return it (there will be a check inside to see if cache is required)
     *  - request still failed; no cache OPTION set, lets return the error
     * @param pRequest
     */
    private void onRequestFailed(GenericRequest<?> pRequest, ContentException pDownloaderException, IDownloaderListener pDownloaderListener){

        try
        {
            // For example, a HEAD fails with CONNECTION_ERROR, the counter is below the limit and
            // the cache is unchecked. The counter rises and the cache is consulted. On a miss,
            // onCacheMissed passes the same CONNECTION_ERROR back here with the cache now checked,
            // so the next pass retries while the counter stays below the limit.
            int retries = pRequest.getRetryCounter();
            ContentOptions.CacheStrategy cacheStrategy = pRequest.getContentOptions().cacheStrategy;
            // CACHE_ONLY never retries the network, whatever the counter.
            if (retries < GenericRequest.RETRY_LIMIT && cacheStrategy != ContentOptions.CacheStrategy.CACHE_ONLY)
            {
                //Increment the retry counter
                pRequest.setRetryCounter(pRequest.getRetryCounter() + 1);

                //We have a retry, try again (a connection error once the cache has been checked too)
                if (pDownloaderException.getReason() != ContentException.Reason.CONNECTION_ERROR || pRequest.isCacheChecked())
                {
                    GenericRequest volleyRequest = pRequest;
                    if (pRequest.getMethod() == Request.Method.HEAD) {
                        if(pDownloaderException.getReason() == ContentException.Reason.MISSING_CACHE){
                            // A HEAD that ended in MISSING_CACHE is replaced by a GET copy. Any
                            // other failure re-sends the same request object with its raised
                            // counter.
                            volleyRequest = new BytesRequest(pRequest, Request.Method.GET);
                        }
                    }

                    // The URL's entry must be removed first; otherwise attemptDownload would find
                    // the URL still active and only queue the retry as its own duplicate.
                    removeActiveRequest(pRequest.getUrl());
                    attemptDownload(volleyRequest, pDownloaderListener);

                } else {
                    //Connection error, fall back to the cache as it hasn't been checked yet
                    getCachedObject(pRequest, pDownloaderException, pDownloaderListener);
                    // Returns without the cleanup below, because the cache listener continues the
                    // flow.
                    return;
                }
            }
            else
            {
                //Cache already checked or not allowed, report the failure
                if(pRequest.isCacheChecked() || cacheStrategy == ContentOptions.CacheStrategy.NETWORK_ONLY)
                {
                    pRequest.debug((pRequest.getMethod() == Request.Method.HEAD ? "HEAD" : "GET")  + " request: failed after " + pRequest.getRetryCounter() + " attempts" + (pRequest.isCacheChecked() ? " - not cached" : (cacheStrategy == ContentOptions.CacheStrategy.NETWORK_ONLY ? " - network only request" : "")) + ", url: " + pRequest.getUrl());

                    boolean sendAnswer = true;
                    Exception error = pDownloaderException.getInternalException();
                    // A miss while offline is relabelled CONNECTION_ERROR, so the caller sees the
                    // connectivity problem rather than the absent entry.
                    if(pDownloaderException.getReason() == ContentException.Reason.MISSING_CACHE)
                    {
                        //The request said that there is no cache for this entry
                        //If we are also offline, report it as a connection error
                        if(!NetworkUtils.isConnected(mApplication))
                        {
                            sendAnswer = true;
                            pDownloaderException.setReason(ContentException.Reason.CONNECTION_ERROR);
                        }
                    }
                    else if(error != null) //We had some weird exception from volley
                    {
                        // A HEAD rejected with AuthFailureError gets a fresh attempt as a GET, and
                        // nothing is reported for this request.
                        if(pRequest.getMethod() == Request.Method.HEAD && error instanceof AuthFailureError)
                        {
                            //Authentication failed, lets try a normal get request instead
                            sendAnswer                  = false;
                            GenericRequest newRequest   = new BytesRequest(pRequest, Request.Method.GET);
                            removeActiveRequest(pRequest.getUrl());
                            attemptDownload(newRequest, pDownloaderListener);
                        }
                        else if(error instanceof TimeoutError && pDownloaderException.getReason() == ContentException.Reason.EXCEPTION)
                        {
                            // Timeout exhausted use connection error reason
                            pDownloaderException.setReason(ContentException.Reason.CONNECTION_ERROR);
                        }
                    }

                    if(sendAnswer){
                        //Send back failed message if task is failed
                        pDownloaderListener.failed(pDownloaderException);
                        removeActiveRequest(pRequest.getUrl());
                        finishDuplicateRequests(null, pRequest.getUrl());
                    }

                }
                //Check the cache
                else
                {
                    // With the cache unchecked, a lookup is made first. A miss re-enters this
                    // method with cacheChecked set, so the next pass reports the error, for
                    // example as a GET failed with " - not cached".
                    getCachedObject(pRequest, pDownloaderException, pDownloaderListener);
                }
            }

        }catch(Exception e){
            //Send back failed message if task is failed
            pDownloaderListener.failed(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
            removeActiveRequest(pRequest.getUrl());
            finishDuplicateRequests(null, pRequest.getUrl());
        }

    }

    /**
     * Cache was found for the request
     * @param pRequest
     */
    private void onCacheFound(GenericRequest<?> pRequest, CachedObject pCachedObject, IDownloaderListener pDownloaderListener){

        try{
            if(pCachedObject != null)
            {
                // The from-cache flag is set before any branch, so even an entry that later fails
                // is marked.
                pCachedObject.setIsFromCache(true);
                if(pCachedObject.data != null)
                {
                    pRequest.debug("cache found: " + pCachedObject.getUrl());
                    // In-memory data is returned at once, without reading disk or handling a move.
                    pDownloaderListener.downloadComplete(pCachedObject, pRequest);
                }
                else if(!TextUtils.isEmpty(pCachedObject.getDirPath()))
                {
                    // The stored full path is URL-decoded and then parsed, so only the URI's path
                    // part is used as the file location.
                    Uri uri   = Uri.parse(Uri.decode(pCachedObject.getFullPath()));
                    File file = new File(uri.getPath());
                    if(file.exists())
                    {
                        // Zip entries are read as raw file bytes. Other entries go through
                        // getBytesFromDisk, which returns null for an unreadable file and leads to
                        // CACHE_ERROR below.
                        if(pCachedObject.isFromZip()){
                            pCachedObject.data = FileUtils.readFileToByteArray(file);
                        }else{
                            pCachedObject.data = getBytesFromDisk(file);
                        }

                        if(pCachedObject.data != null)
                        {
                            pRequest.debug("cache found: " + pCachedObject.getUrl());
                            String dirPath = null;
                            boolean forceMove  = false;

                            //Are we saving somewhere in particular?
                            ContentOptions contentOptions = pRequest.getContentOptions();
                            if(contentOptions != null)
                            {
                                dirPath = contentOptions.requestedPath;
                                forceMove  = contentOptions.forceMove;
                            }

                            String existingPath = pCachedObject.getDirPath();
                            // The entry moves only when a non-empty requestedPath differs from its
                            // current directory and forceMove is set. updateCache is called
                            // without a listener, so the move's outcome is not waited on before
                            // the caller is answered.
                            if(!TextUtils.isEmpty(dirPath))
                            {
                                if(!existingPath.equals(dirPath))
                                {
                                    if(forceMove)
                                    {
                                        pRequest.debug("moving: " + pCachedObject.getUrl() + " to: " + dirPath);
                                        mCacheManager.updateCache(pCachedObject, dirPath, null);
                                    }
                                }
                            }

                            pDownloaderListener.downloadComplete(pCachedObject, pRequest);
                            //Remove any active request for this request
                            String requestUrl = pRequest.getUrl();
                            removeActiveRequest(requestUrl);
                            finishDuplicateRequests(pCachedObject, requestUrl);
                        }
                        else
                        {
                           // Through onCacheError with a non-null entry, the broken entry is
                           // deleted and the download is attempted again.
                           onCacheError(pRequest, pCachedObject, new ContentException(ContentException.Reason.CACHE_ERROR, TAG), pDownloaderListener);
                        }
                    }
                    else
                    {
                         onCacheError(pRequest, pCachedObject, new ContentException(ContentException.Reason.CACHE_ERROR, TAG), pDownloaderListener);
                    }
                }
                else
                {
                     onCacheError(pRequest, pCachedObject, new ContentException(ContentException.Reason.CACHE_ERROR, TAG), pDownloaderListener);
                }
            }
            else
            {
                 // With no object, onCacheError fails the caller and the waiters instead of
                 // re-downloading.
                 onCacheError(pRequest, null, new ContentException(ContentException.Reason.CACHE_ERROR, TAG), pDownloaderListener);
            }

        }catch(Exception e){
            onCacheError(pRequest, pCachedObject, new ContentException(ContentException.Reason.EXCEPTION, TAG), pDownloaderListener);
            e.printStackTrace();
        }

    }

    /**
     * Cache expired for the request
     * @param pRequest
     * @param pCachedObject
     * @param pDownloaderListener
     */
    private void onCacheExpired(GenericRequest<?> pRequest, CachedObject pCachedObject, IDownloaderListener pDownloaderListener){
        try{

            //HIT SERVICE AGAIN
            cancelDownload(pRequest.getUrl());
            // A HEAD would only find the same expired entry again, so the content is fetched with
            // a GET. Its next failure is reported without looking at the cache again.
            GenericRequest volleyRequest = pRequest.getMethod() == Request.Method.HEAD ? new BytesRequest(pRequest, Request.Method.GET) : pRequest;
            volleyRequest.setCacheChecked(true); //Means we skip the cache check this time
            attemptDownload(volleyRequest, pDownloaderListener);

        }catch(Exception e){
            pDownloaderListener.failed(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
            removeActiveRequest(pRequest.getUrl());
            e.printStackTrace();
        }
    }

    /**
     * Cache was not found for the request
     * @param pRequest
     */
    private void onCacheMissed(GenericRequest<?> pRequest, ContentException pDownloaderException, IDownloaderListener pDownloaderListener)
    {
        pRequest.debug("cache not found: " + pRequest.getUrl());
        // A null exception becomes MISSING_CACHE. A non-null one keeps the error that triggered
        // the lookup, such as CONNECTION_ERROR, so onRequestFailed applies its rules to that
        // error.
        onRequestFailed(pRequest, pDownloaderException != null ? pDownloaderException : new ContentException(ContentException.Reason.MISSING_CACHE, TAG), pDownloaderListener);
    }

    /**
     * @param pRequest
     * @param pCachedObject
     * @param pDownloaderException
     * @param pDownloaderListener
     */
    private void onCacheError(GenericRequest<?> pRequest, CachedObject pCachedObject, ContentException pDownloaderException, IDownloaderListener pDownloaderListener)
    {
        // A null request is ignored, so the listener is never told.
        if(pRequest != null)
        {
            try
            {
                String message;
                if(pCachedObject != null)
                {
                    message = "cache error: " + pCachedObject.getUrl();

                    //delete the broken cache entry, then requery against the service
                    ICacheManager.CacheDaoListener onCacheDeleted = new ICacheManager.CacheDaoListener()
                    {
                        @Override
                        public void success(CachedObject pCachedObject){
                            attemptDownload(pRequest, pDownloaderListener);
                        }

                        @Override
                        public void failure(String pErrorMessage){
                            attemptDownload(pRequest, pDownloaderListener);
                        }
                    };

                    mCacheManager.deleteCachedFile(pCachedObject.getUrl(), onCacheDeleted);
                }
                else
                {
                    message         = "cache error: " + pRequest.getUrl();
                }

                removeActiveRequest(pRequest.getUrl());
                pRequest.debug(message);
                // With no entry to delete and fetch again, the caller and the requests queued
                // behind it are told of the failure.
                if(pCachedObject == null)
                {
                    pDownloaderListener.failed(pDownloaderException);
                    finishDuplicateRequests(null, pRequest.getUrl());
                }

            }
            catch(Exception e)
            {
                // This path clears the active entry but doesn't resolve the waiting duplicates.
                pDownloaderListener.failed(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
                removeActiveRequest(pRequest.getUrl());
                e.printStackTrace();
            }
        }
    }

    /**
     *
     * @param pVolleyRequest
     * @param pDownloaderException
     * @param pDownloaderListener
     * @return
     */
    private ICacheManager.CacheDaoListener getCacheListener(final GenericRequest<?> pVolleyRequest, final ContentException pDownloaderException, final IDownloaderListener pDownloaderListener)
    {
        return new ICacheManager.CacheDaoListener()
        {
            @Override
            public void success(CachedObject pCachedObject){
                // cacheChecked is set before either branch. onRequestFailed reads it to decide
                // between another cache lookup and a retry or final report.
                pVolleyRequest.setCacheChecked(true);
                // Entries that came from a zip are never treated as expired and go straight to
                // onCacheFound.
                if(pCachedObject.isExpired() && !pCachedObject.isFromZip()){
                    onCacheExpired(pVolleyRequest, pCachedObject, pDownloaderListener);
                }else{
                    onCacheFound(pVolleyRequest, pCachedObject, pDownloaderListener);
                }
            }

            @Override
            public void failure(String pErrorMessage){
                pVolleyRequest.setCacheChecked(true);
                onCacheMissed(pVolleyRequest, pDownloaderException, pDownloaderListener);
            }
        };
    }

    /**
     * Passes a null exception, so a miss from this listener is reported as MISSING_CACHE.
     */
    private ICacheManager.CacheDaoListener getCacheListener(final GenericRequest<?> pVolleyRequest, final IDownloaderListener pDownloaderListener)
    {
        return getCacheListener(pVolleyRequest, null, pDownloaderListener);
    }

    /**
     * Reads the cached bytes for the given file from the request queue's disk cache
     * @param pCurrentFile
     *
     * @return
     */
    @Override
    public byte[] getBytesFromDisk(File pCurrentFile){
        try
        {
            // Returns null when the queue is absent, the file doesn't exist, or reading the entry
            // throws.
            if(mRequestQueue != null && pCurrentFile.exists())
            {
                return mRequestQueue.getEntryFromDisk(pCurrentFile).data;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }


    protected void getCachedObject(GenericRequest<?> pRequest, ContentException pDownloaderException, IDownloaderListener pDownloaderListener){

        // NETWORK_ONLY never consults the cache. It fails the caller directly, and a null listener
        // means nothing is reported.
        if (pRequest.getContentOptions().cacheStrategy != ContentOptions.CacheStrategy.NETWORK_ONLY) {
            // Check to see if we have cache already and return it if we do
            mCacheManager.getCached(pRequest, getCacheListener(pRequest, pDownloaderException, pDownloaderListener));
        } else if (pDownloaderListener != null) {
            //no file on disk or a network error
            pDownloaderListener.failed(pDownloaderException);
        }
    }

    //Downloads manager
    ///////////////////////////////////////////////////////////////////////

}
