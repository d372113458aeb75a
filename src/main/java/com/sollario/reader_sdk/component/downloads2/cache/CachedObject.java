package com.sollario.reader_sdk.component.downloads2.cache;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.android.volley.Cache;
import com.sollario.reader_sdk.component.content.ContentOptions;

/**
 * A cache entry with the file that holds its body, as recorded in CacheDatabase. The key is the
 * response's ETag, or its URL when there was none; hashedUrl lets it be found by URL as well.
 * <p>
 * The body, the headers and the options stay in memory only: a stored entry is read back from its
 * file.
 */
@Entity(tableName = "CachedObject", ignoredColumns = {"data", "responseHeaders", "allResponseHeaders"})
public class CachedObject extends Cache.Entry {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "key")
    private String mKey = "";
    @ColumnInfo(name = "hashedUrl")
    private String mHashedUrl;
    @ColumnInfo(name = "url")
    private String mUrl;
    @ColumnInfo(name = "dirPath")
    private String mDirPath;
    @ColumnInfo(name = "filename")
    private String mFilename;
    @ColumnInfo(name = "downloadId")
    private long mDownloadId;
    /**
     * Entries taken from an edition zip are raw files and never expire.
     */
    @ColumnInfo(name = "isFromZip")
    private boolean mIsFromZip;
    @Ignore
    private boolean mIsFromCache;
    @Ignore
    private ContentOptions mContentOptions;

    public CachedObject() {
    }

    /**
     * Copies the Volley entry: body, ETag, dates, lifetimes and headers. When the entry is a
     * CachedObject its key, location and flags are copied as well. A null entry gives an empty
     * object.
     */
    @Ignore
    public CachedObject(Cache.Entry entry) {
        if (entry != null) {
            data = entry.data;
            etag = entry.etag;
            serverDate = entry.serverDate;
            lastModified = entry.lastModified;
            ttl = entry.ttl;
            softTtl = entry.softTtl;
            responseHeaders = entry.responseHeaders;
            allResponseHeaders = entry.allResponseHeaders;

            if (entry instanceof CachedObject) {
                CachedObject other = (CachedObject) entry;
                mKey = other.mKey;
                mHashedUrl = other.mHashedUrl;
                mUrl = other.mUrl;
                mDirPath = other.mDirPath;
                mFilename = other.mFilename;
                mDownloadId = other.mDownloadId;
                mIsFromZip = other.mIsFromZip;
                mIsFromCache = other.mIsFromCache;
                mContentOptions = other.mContentOptions;
            }
        }
    }

    /**
     * The directory joined with the file name, with a "/" put between them when the directory
     * lacks one. Null when either part is missing.
     */
    public String getFullPath() {
        if (TextUtils.isEmpty(mDirPath) || TextUtils.isEmpty(mFilename)) {
            return null;
        }
        return mDirPath + (mDirPath.endsWith("/") ? "" : "/") + mFilename;
    }

    @NonNull
    public String getKey() {
        return mKey;
    }

    public void setKey(@NonNull String key) {
        mKey = key;
    }

    public String getHashedUrl() {
        return mHashedUrl;
    }

    public void setHashedUrl(String hashedUrl) {
        mHashedUrl = hashedUrl;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getDirPath() {
        return mDirPath;
    }

    public void setDirPath(String dirPath) {
        mDirPath = dirPath;
    }

    public String getFilename() {
        return mFilename;
    }

    public void setFilename(String filename) {
        mFilename = filename;
    }

    public long getDownloadId() {
        return mDownloadId;
    }

    public void setDownloadId(long downloadId) {
        mDownloadId = downloadId;
    }

    public boolean isFromZip() {
        return mIsFromZip;
    }

    public void setIsFromZip(boolean isFromZip) {
        mIsFromZip = isFromZip;
    }

    public boolean isFromCache() {
        return mIsFromCache;
    }

    public void setIsFromCache(boolean isFromCache) {
        mIsFromCache = isFromCache;
    }

    public ContentOptions getContentOptions() {
        return mContentOptions;
    }

    public void setContentOptions(ContentOptions contentOptions) {
        mContentOptions = contentOptions;
    }
}
