// Small working replacement for the maker's library com.sollario.downloads (not served): one Volley
// RequestQueue for the app, with its disk cache.
package com.sollario.downloads;

import android.content.Context;
import android.util.Log;

import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.sollario.downloads.cache.BufferedDiskBasedCache;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

/**
 * The app's single Volley request queue. Responses are delivered on the main thread. Its disk cache
 * (a BufferedDiskBasedCache) lives in the "volley" folder of the cache folder given to
 * initaliseMeOnce; cache files elsewhere are written and read in the same format by path.
 */
public class RequestQueueSingleton {

    private static final String TAG = "PS_" + RequestQueueSingleton.class.getSimpleName();
    private static final String CACHE_FOLDER = "volley";

    private static RequestQueueSingleton sInstance;
    private RequestQueue mRequestQueue;

    public static synchronized RequestQueueSingleton getInstance() {
        if (sInstance == null) {
            sInstance = new RequestQueueSingleton();
        }
        return sInstance;
    }

    /**
     * Creates and starts the queue on the first call; later calls do nothing.
     */
    public synchronized void initaliseMeOnce(Context context, String cacheDirPath) {
        if (mRequestQueue == null) {
            mRequestQueue = new RequestQueue(new BufferedDiskBasedCache(new File(cacheDirPath, CACHE_FOLDER)), new BasicNetwork(new HurlStack()));
            mRequestQueue.start();
        }
    }

    /**
     * Queues the request. A request without a tag is tagged with its URL, so it can be cancelled by
     * either.
     */
    public void addToRequestQueue(Request<?> request) {
        if (request.getTag() == null) {
            request.setTag(request.getUrl());
        }
        mRequestQueue.add(request);
    }

    /**
     * Cancels every queued or running request for the URL or with the tag; none of them is delivered.
     */
    public void cancelDownload(String url, String tag) {
        mRequestQueue.cancelAll(request -> Objects.equals(url, request.getUrl()) || Objects.equals(tag, request.getTag()));
    }

    /**
     * Keeps an entry the app has checked in the queue's disk cache under the key.
     */
    public void fileWasGood(String key, Cache.Entry entry) {
        mRequestQueue.getCache().put(key, entry);
    }

    /**
     * Writes an entry the app has checked to dir/BufferedDiskBasedCache.getFilenameForKey(key), in the
     * disk cache's format.
     */
    public void fileWasGood(String key, File dir, Cache.Entry entry) {
        try {
            BufferedDiskBasedCache.writeEntry(new File(dir, BufferedDiskBasedCache.getFilenameForKey(key)), key, entry);
        } catch (IOException e) {
            Log.e(TAG, "Could not write the cache file for: " + key, e);
        }
    }

    /**
     * Reads a file written in the disk cache's format.
     */
    public Cache.Entry getEntryFromDisk(File file) throws IOException {
        return BufferedDiskBasedCache.readEntry(file);
    }
}
