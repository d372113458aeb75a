/*
 * Volley request that skips Volley's cache, turns each response into a CachedObject with fixed
 * time-to-live values, and hands it to an IDownloaderListener instead of returning the typed
 * result. Volley calls parseNetworkResponse first, which builds mCacheEntry, and then
 * deliverResponse, which passes that entry on. Failures go to the same listener. The copy
 * constructors rebuild a request from another one so it can be sent again, optionally with a
 * different HTTP method.
 */
package com.sollario.reader_sdk.component.downloads2.request;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.sollario.reader_sdk.component.content.ContentOptions;
import com.sollario.reader_sdk.component.downloads2.IDownloadsManager;
import com.sollario.reader_sdk.component.downloads2.cache.CachedObject;
import com.sollario.reader_sdk.component.object.content.ContentException;
import com.sollario.reader_sdk.util.PSUtils;

import java.util.Map;

public class GenericRequest<T> extends Request<T>
{
    private final static String TAG = "PS_" + GenericRequest.class.getSimpleName();
    protected CachedObject mCacheEntry;
    protected IDownloadsManager.IDownloaderListener mDownloaderListener;
    protected ContentOptions mContentOptions;
    private String mDebugText, mEtag;
    private final Map<String, String> mHeaders;
    /**
     * Starts at zero and is carried over only by the full copy constructor. RETRY_LIMIT is a
     * static shared by every GenericRequest in the process, defaults to 1, and neither value is
     * compared in this class.
     */
    private int mRetryCounter = 0;
    public static int RETRY_LIMIT = 1;
    private boolean mCacheChecked = false;

    public GenericRequest(int method, String url, Map<String, String> headers, ContentOptions options, IDownloadsManager.IDownloaderListener downloaderListener, Response.ErrorListener listener) {
        super(method, url, listener);
        mContentOptions = options;
        mDownloaderListener = downloaderListener;
        mHeaders = headers;
        init();
    }

    /**
     * Re-creates a request with the same method, URL, error listener, options, debug text, ETag
     * and retry count. The headers map is the same object, so a change to it shows in both
     * requests.
     */
    public GenericRequest(GenericRequest<?> request) {
        super(request.getMethod(), request.getUrl(), request.getErrorListener());
        mCacheEntry = new CachedObject(request.getCacheEntry());
        mDownloaderListener = request.getDownloaderListener();
        mContentOptions = request.getContentOptions();
        mDebugText = request.getDebugText();
        mHeaders = request.mHeaders;
        mRetryCounter = request.getRetryCounter();
        mEtag = request.getEtag();
        init();
    }

    /**
     * Switches the HTTP method but leaves the cache entry unset and the retry counter at zero, so
     * getCacheEntry returns null until a response is parsed.
     */
    public GenericRequest(GenericRequest<?> request, int method) {
        super(method, request.getUrl(), request.getErrorListener());
        mDownloaderListener = request.getDownloaderListener();
        mContentOptions = request.getContentOptions();
        mDebugText = request.getDebugText();
        mHeaders = request.mHeaders;
        mEtag = request.getEtag();
        init();
    }

    private void init()
    {
        // Volley's own cache is off for every request of this type. The timeout comes from
        // mContentOptions, so options must not be null by this point.
        setShouldCache(false);
        setRetryPolicy(new DefaultRetryPolicy(mContentOptions.timeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    @Override
    public void deliverError(VolleyError error)
    {
        // Replaces Volley's default delivery, so the constructor's error listener is not called
        // from here. A failure reaches only the downloader listener, wrapped as an EXCEPTION
        // ContentException, and is dropped when that listener is null.
        if (mDownloaderListener != null)
            mDownloaderListener.failed(new ContentException(ContentException.Reason.EXCEPTION, TAG, error));
    }

    @Override
    public Cache.Entry getCacheEntry() {
        return mCacheEntry;
    }

    public String getDebugText() {
        return mDebugText;
    }

    public void setDebugText(String text) {
        mDebugText = text;
    }

    public IDownloadsManager.IDownloaderListener getDownloaderListener() {
        return mDownloaderListener;
    }

    public void setDownloaderListener(IDownloadsManager.IDownloaderListener downloaderListener) {
        mDownloaderListener = downloaderListener;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError
    {
        if (mHeaders == null)
            return super.getHeaders();

        return mHeaders;
    }

    public int getRetryCounter() {
        return mRetryCounter;
    }

    public void setRetryCounter(int retryCounter) {
        mRetryCounter = retryCounter;
    }

    public String getEtag() {
        return mEtag;
    }

    public void setEtag(String etag) {
        mEtag = etag;
    }

    public ContentOptions getContentOptions() {
        return mContentOptions;
    }

    public void setContentOptions(ContentOptions contentOptions) {
        mContentOptions = contentOptions;
    }

    public boolean isCacheChecked() {
        return mCacheChecked;
    }

    public void setCacheChecked(boolean cacheChecked) {
        mCacheChecked = cacheChecked;
    }

    public static int getRetryLimit() {
        return RETRY_LIMIT;
    }

    public static void setRetryLimit(int retryLimit) {
        RETRY_LIMIT = retryLimit;
    }

    @Override
    protected void deliverResponse(T response) {
        // The parsed T value is ignored. The listener instead gets the CachedObject built in
        // parseNetworkResponse, marked as freshly downloaded rather than taken from cache or zip.
        if (mDownloaderListener != null) {
            mCacheEntry.setIsFromCache(false);
            mCacheEntry.setIsFromZip(false);
            mDownloaderListener.downloadComplete(mCacheEntry, this);
        }
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response)
    {
        // The body bytes are cast unchecked to T, so the result is the raw byte array whatever T
        // is declared as.
        Response<T> res = Response.success((T) response.data, HttpHeaderParser.parseCacheHeaders(response));

        // Soft TTL of 30 minutes, hard TTL of a week
        long softTtl = System.currentTimeMillis() + (1000 * 60 * 30);
        // Example: at time t the entry gets softTtl t+1,800,000 ms and ttl t+604,800,000 ms. The
        // int product 604,800,000 stays below the int maximum before it is widened to long.
        long ttl = System.currentTimeMillis() + (1000 * 60 * 60 * 24 * 7);

        if (res.cacheEntry != null) {
            res.cacheEntry.softTtl = softTtl;
            res.cacheEntry.ttl = ttl;
            mCacheEntry = new CachedObject(res.cacheEntry);
            mCacheEntry.setUrl(getUrl());
        } else {
            // When Volley's header parser yields no entry, one is built by hand from the raw body,
            // the headers and the ETag header. In this case the returned Response carries no cache
            // entry.
            mCacheEntry = new CachedObject();
            mCacheEntry.data = response.data;
            mCacheEntry.responseHeaders = response.headers;
            if (response.headers != null)
                mCacheEntry.etag = response.headers.get("ETag");
            mCacheEntry.softTtl = softTtl;
            mCacheEntry.ttl = ttl;
            mCacheEntry.setUrl(getUrl());
        }

        if (!TextUtils.isEmpty(mCacheEntry.etag))
            mCacheEntry.etag = mCacheEntry.etag.replace("\"", "");

        return res;
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        return super.parseNetworkError(volleyError);
    }

    public void debug(String text) {
        setDebugText(text);
        debug();
    }

    public void debug() {
        if (PSUtils.isDebug())
        {
            Log.d(TAG, getDebugText());
        }
    }
}
