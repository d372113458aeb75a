// Small working replacement for the maker's library com.sollario.downloads (not served): a Volley
// request whose result is the response as a cache entry.
package com.sollario.downloads.cache;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * GETs a URL and delivers the response as a Cache.Entry (body, headers, etag, TTLs from the cache
 * headers). The entry is null when the response forbids caching (no-cache, no-store).
 */
public class CacheEntryRequest extends Request<Cache.Entry> {

    public interface Listener {
        void onResponse(String requestUrl, Cache.Entry entry);
    }

    private final Listener mListener;

    /**
     * @param shouldCache whether the queue keeps the response in its own disk cache
     */
    public CacheEntryRequest(String url, boolean shouldCache, Listener listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, errorListener);
        mListener = listener;
        setShouldCache(shouldCache);
    }

    @Override
    protected Response<Cache.Entry> parseNetworkResponse(NetworkResponse response) {
        Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(response);
        return Response.success(entry, entry);
    }

    @Override
    protected void deliverResponse(Cache.Entry entry) {
        mListener.onResponse(getUrl(), entry);
    }
}
