/*
 * Declares the cache of downloaded objects: storing and moving files, lookups by etag, URL or key,
 * updates and deletions. getFilePathFromKey and getHashedName return strings, and every other
 * method returns nothing and answers through CacheDaoListener.
 */
package com.sollario.reader_sdk.component.downloads2.cache;

import com.sollario.reader_sdk.component.downloads2.request.GenericRequest;

import java.util.List;

public interface ICacheManager {

    void updateCache(CachedObject cachedObject, String path, CacheDaoListener cacheDaoListener);

    void addToCache(String path, String url, CacheDaoListener cacheDaoListener);
    
    void addToCache(CachedObject cachedObject, String url, CacheDaoListener cacheDaoListener);

    void getCached(GenericRequest<?> request, CacheDaoListener cacheDaoListener);

    void getCached(GenericRequest<?> request, String byCheck, CacheDaoListener cacheDaoListener);

    /**
     * PSCacheManager sends a valid URL to urlListener through a hashed-URL lookup, and anything
     * else to cacheDaoListener through an etag lookup.
     */
    void getCachedObject(String byCheck, CacheDaoListener urlListener, CacheDaoListener cacheDaoListener);

    void getCachedObject(String byCheck, CacheDaoListener cacheDaoListener);

    void getCachedObjectByEtag(String etag, CacheDaoListener cacheDaoListener);

    void getCachedObjectByUrl(String url, CacheDaoListener cacheDaoListener);

    void getCachedObjectByKey(String byCheck, CacheDaoListener cacheDaoListener);

    void deleteCachedFile(String key, CacheDaoListener cacheDaoListener);

    void deleteCachedDir(String path, CacheDaoListener daoListener);

    void deleteCachedDir(String filePath, List<String> excludes, CacheDaoListener daoListener);

    String getFilePathFromKey(String url, String persistentCacheDir);

    String getHashedName(String url);

    void updateCachedObject(CachedObject cachedObject, CacheDaoListener cacheDaoListener);

    /**
     * In PSCacheManager, failure gets the key, URL or path that was tried, or from updateCache a
     * message naming a missing source file.
     */
    public interface CacheDaoListener {
        void success(CachedObject object);
        void failure(String key);
    }
}
