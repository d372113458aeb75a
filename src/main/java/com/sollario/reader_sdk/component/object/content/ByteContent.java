package com.sollario.reader_sdk.component.object.content;

import com.sollario.reader_sdk.component.downloads2.cache.CachedObject;

/**
 * Downloaded content as raw bytes. It points at the file the cache keeps: id and key are the
 * cache key, url the address it came from.
 */
public class ByteContent extends BaseContent {

    private final CachedObject mCachedObject;

    public ByteContent(CachedObject cachedObject) {
        mCachedObject = cachedObject;
        setId(cachedObject.getKey());
        setKey(cachedObject.getKey());
        setUrl(cachedObject.getUrl());
        setContentDir(cachedObject.getDirPath());
        setFileName(cachedObject.getFilename());
        setIsFromZip(cachedObject.isFromZip());
        setIsFromCache(cachedObject.isFromCache());
    }

    /**
     * @return the body held in memory, or null when only the file has it.
     */
    public byte[] getBytes() {
        return mCachedObject.data;
    }

    public CachedObject getCachedObject() {
        return mCachedObject;
    }
}
