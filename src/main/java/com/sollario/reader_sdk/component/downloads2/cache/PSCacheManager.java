/*
 * Keeps downloaded files on disk with their records in CacheDatabase. Most work runs as
 * PSThreadManager tasks that report through CacheDaoListener instead of returning values. Records
 * are found by etag, by hashed URL or by key, and getCached looks up the etag when the request has
 * one, then falls back to the URL on a miss. addToCache chooses a directory, writes the bytes and
 * saves the record, updateCache moves an existing file and re-saves its record, and the deletes
 * remove records and files.
 */
package com.sollario.reader_sdk.component.downloads2.cache;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;

import com.sollario.downloads.RequestQueueSingleton;
import com.sollario.downloads.cache.BufferedDiskBasedCache;
import com.sollario.reader_sdk.component.content.ContentOptions;
import com.sollario.reader_sdk.component.content.IPathManager;
import com.sollario.reader_sdk.component.downloads2.request.GenericRequest;
import com.sollario.reader_sdk.component.object.db.CacheDatabase;
import com.sollario.reader_sdk.component.threading.PSThreadManager;
import com.sollario.reader_sdk.util.PSUtils;
import com.sollario.utilities.MiscUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.filefilter.TrueFileFilter;

public class PSCacheManager implements ICacheManager {

    private final static String TAG = "PS_" + PSCacheManager.class.getSimpleName();


    private final Application mApplication;
    /**
     * Opened in the constructor; its cacheDao backs every lookup, insert, update and delete in
     * this class.
     */
    private final CacheDatabase mCacheDatabase;
    /**
     * Supplies the persistent or temp directory when addToCache gets no explicit path.
     */
    private final IPathManager mPathManager;

    /**
     * Moves the object's file into newPath, named newFilename or, when that is empty, the hashed
     * key, then re-inserts the record with the new directory and name. When source and target
     * paths are equal, nothing is moved or saved, but success is still reported.
     */
    public void updateCache(CachedObject cachedObject, final String newPath, final String newFilename, final CacheDaoListener cacheDaoListener) {
        PSThreadManager.getInstance().submit(() -> {
            String fullPath = cachedObject.getFullPath();
            // Only the path part of the parsed full path is used for the source file.
            Uri uri = Uri.parse(Uri.decode(fullPath));
            File fromFile = new File(uri.getPath());
            File dir = FileUtils.getFile(newPath);
            String filename = TextUtils.isEmpty(newFilename) ? getHashedName(cachedObject.getKey()) : newFilename;
            File toFile = FileUtils.getFile(dir, filename);

            try {
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                if (!toFile.getPath().equals(fromFile.getPath())) {
                    // moveFile fails when the destination exists, so any file already at the
                    // target is deleted first.
                    if (toFile.exists()) {
                        FileUtils.deleteQuietly(toFile);
                    }
                    FileUtils.moveFile(fromFile, toFile);
                    // The record changes only after a successful move, so a failed move leaves it
                    // naming the old file.
                    cachedObject.setDirPath(FilenameUtils.getFullPath(toFile.getPath()));
                    cachedObject.setFilename(filename);
                    mCacheDatabase.cacheDao().insert(cachedObject);
                }
                if (cacheDaoListener != null) {
                    cacheDaoListener.success(cachedObject);
                }
            } catch (FileNotFoundException e) {
                // moveFile reports a missing source this way, and this message names the file as
                // well as the key.
                if (cacheDaoListener != null)
                    cacheDaoListener.failure("File: " + fromFile.getAbsolutePath() + " not found, tried with: " + cachedObject.getKey());
            } catch (IOException e) {
                // Other I/O errors pass just the key; with no listener, the trace is printed only
                // when PSUtils.isDebug() is true.
                if (cacheDaoListener != null)
                    cacheDaoListener.failure(cachedObject.getKey());
                else {
                    if (PSUtils.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }

        }, true);
    }

    @Override
    public void updateCache(CachedObject cachedObject, String path, CacheDaoListener cacheDaoListener) {
        updateCache(cachedObject, path, null, cacheDaoListener);
    }

    @Override
    public void addToCache(String path, String url, CacheDaoListener cacheDaoListener) {
        // Builds a record keyed by url and marked as from a zip and from cache, then lets
        // updateCache rename the file within path to getHashedName(url). Only exceptions thrown
        // before the hand-off are caught, and they are printed rather than sent to the listener.
        try {

            CachedObject cachedObject = new CachedObject();
            cachedObject.setKey(url);
            cachedObject.setFilename(MiscUtils.toSHA1(url.getBytes()));
            cachedObject.setHashedUrl(getHashedName(url));
            cachedObject.setUrl(url);
            cachedObject.setIsFromZip(true);
            cachedObject.setIsFromCache(true);
            cachedObject.setDirPath(path);

            updateCache(cachedObject, path, cacheDaoListener);

        } catch (Exception e) {

            e.printStackTrace();

        }
    }

    @Override
    public void addToCache(CachedObject cachedObject, final String url, CacheDaoListener cacheDaoListener) {
        // The etag, or the url when there is none, becomes the key and is hashed into the file
        // name. hashedUrl always hashes the url, so getCachedObjectByUrl can find the record
        // either way.
        PSThreadManager.getInstance().submit(() -> {
            String etag = cachedObject.etag != null ? cachedObject.etag : url;
            cachedObject.setKey(etag);
            cachedObject.setFilename(getHashedName(etag));
            cachedObject.setHashedUrl(getHashedName(url));

            String path;

            // With options, requestedPath wins and is cleared after reading. Without options, the
            // object's own dirPath is used, and a default ContentOptions sets the write and save
            // flags below.
            ContentOptions contentOptions = cachedObject.getContentOptions();
            if (contentOptions == null) {
                contentOptions = new ContentOptions();
                path = cachedObject.getDirPath();
            } else {
                path = contentOptions.requestedPath;
                contentOptions.requestedPath = null;
            }

            if (TextUtils.isEmpty(path)) {
                //if nothing is explicitly defined - we check the isFromZip - we know where to put it.
                if (cachedObject.isFromZip()) {
                    path = mPathManager.getPersistentCacheDir();
                } else {
                    path = mPathManager.getTempCacheDir();
                }
            }


            cachedObject.setDirPath(path);
            File outputFile = new File(path);
            if (!outputFile.exists()) {
                outputFile.mkdirs();
            }

            // Bytes are written only when present and shouldWriteFile is set, and the record is
            // saved on its own flag, so a record can be saved without a file written in this call.
            if (cachedObject.data != null && contentOptions.shouldWriteFile)
                RequestQueueSingleton.getInstance().fileWasGood(etag, outputFile, cachedObject);
            if (contentOptions.shouldSaveRecord) {
                mCacheDatabase.cacheDao().insert(cachedObject);
            }
            if (cacheDaoListener != null) {
                cacheDaoListener.success(cachedObject);
            }
        }, true);
    }

    @Override
    public void getCached(GenericRequest<?> genericRequest, CacheDaoListener cacheDaoListener) {
        if (genericRequest != null) {
            String byEtag = genericRequest.getEtag();
            String byUrl = genericRequest.getUrl();
            getCached(genericRequest, byEtag == null ? byUrl : byEtag, cacheDaoListener);
        }
    }

    @Override
    public void getCached(GenericRequest<?> genericRequest, String byCheck, CacheDaoListener cacheDaoListener) {

        // Wraps the caller's listener so a missed etag lookup retries once by the request's URL;
        // that retry's result goes straight to the caller.
        CacheDaoListener listener = new CacheDaoListener() {
            @Override
            public void success(CachedObject object) {
                cacheDaoListener.success(object);
            }

            @Override
            public void failure(String key) {
                if (genericRequest != null) {
                    String url = genericRequest.getUrl();
                    genericRequest.debug("cache not found: " + key + ", trying: " + url);
                    getCachedObjectByUrl(url, cacheDaoListener);
                }
            }
        };

        genericRequest.debug("cache lookup for: " + byCheck);

        // The URL route gets the caller's listener directly, so a URL miss ends there; only the
        // etag route gets the fallback wrapper.
        getCachedObject(byCheck, cacheDaoListener, listener);
    }

    @Override
    public void getCachedObject(String byCheck, CacheDaoListener urlListener, CacheDaoListener cacheDaoListener) {
        if (PSUtils.isValidUrl(byCheck)) {
            getCachedObjectByUrl(byCheck, urlListener);
        } else {
            getCachedObjectByEtag(byCheck, cacheDaoListener);
        }
    }

    @Override
    public void getCachedObject(String byCheck, CacheDaoListener cacheDaoListener) {
        getCachedObject(byCheck, cacheDaoListener, cacheDaoListener);
    }

    @Override
    public void getCachedObjectByEtag(String etag, final CacheDaoListener cacheDaoListener) {
        PSThreadManager.getInstance().submit(() -> {
            try {
                CachedObject cachedObject = mCacheDatabase.cacheDao().getCachedObjectByEtag(etag);
                if (cacheDaoListener != null) {
                    if (cachedObject != null) {
                        cacheDaoListener.success(cachedObject);
                    } else {
                        cacheDaoListener.failure(etag);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                cacheDaoListener.failure(etag);
            }
        }, true);
    }

    @Override
    public void getCachedObjectByUrl(String url, final CacheDaoListener cacheDaoListener) {
        PSThreadManager.getInstance().submit(() -> {
            try {
                String hashedName = getHashedName(url);
                // Rows are stored under getHashedName(url), so the URL is hashed the same way
                // before the query.
                CachedObject cachedObject = mCacheDatabase.cacheDao().getCachedObjectByHashedUrl(hashedName);
                if (cacheDaoListener != null) {
                    if (cachedObject != null) {
                        cacheDaoListener.success(cachedObject);
                    } else {
                        cacheDaoListener.failure(url);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                cacheDaoListener.failure(url);
            }
        }, true);
    }

    @Override
    public void getCachedObjectByKey(String byCheck, CacheDaoListener cacheDaoListener) {
        PSThreadManager.getInstance().submit(() -> {
            try {
                CachedObject cachedObject = mCacheDatabase.cacheDao().getCachedObjectByKey(byCheck);
                if (cacheDaoListener != null) {
                    if (cachedObject != null) {
                        cacheDaoListener.success(cachedObject);
                    } else {
                        cacheDaoListener.failure(byCheck);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                cacheDaoListener.failure(byCheck);
            }
        }, true);
    }

    @Override
    public String getFilePathFromKey(String key, String dir) {

        // A slash is added only when dir lacks one: /cache and /cache/ both give /cache/<hash>,
        // and an empty dir gives /<hash>.
        return dir + (TextUtils.isEmpty(dir) || !dir.endsWith("/") ? "/" : "") + getHashedName(key);
    }

    @Override
    public String getHashedName(String url) {
        // Uses BufferedDiskBasedCache's key-to-filename mapping, so names match that cache's for
        // the same key.
        return BufferedDiskBasedCache.getFilenameForKey(url);
    }

    @Override
    public void deleteCachedFile(final String key, final CacheDaoListener cacheDaoListener) {
        PSThreadManager.getInstance().submit(() -> {
            try {
                // The row is read before deletion so its full path is known for removing the file;
                // deleteQuietly does not throw, so a missing file still counts as success.
                CachedObject object = mCacheDatabase.cacheDao().getCachedObjectByKey(key);
                if (object != null) {
                    mCacheDatabase.cacheDao().deleteByKey(key);
                    // Delete actual file
                    File file = new File(object.getFullPath());
                    FileUtils.deleteQuietly(file);
                    if (cacheDaoListener != null) {
                        cacheDaoListener.success(object);
                    }
                } else {
                    if (cacheDaoListener != null) {
                        cacheDaoListener.failure(key);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (cacheDaoListener != null) {
                    cacheDaoListener.failure(key);
                }
            }
        }, true);
    }

    @Override
    public void deleteCachedDir(String path, CacheDaoListener daoListener) {
        deleteCachedDir(path, new ArrayList<>(0), daoListener);
    }

    /**
     * @param path        - Path in which to clear content
     * @param paths       - Paths to exclude from deletion, ignores any given directories
     * @param daoListener - Notified when the path is not an existing directory
     */
    @Override
    public void deleteCachedDir(String path, List<String> excludes, CacheDaoListener daoListener) {
        PSThreadManager.getInstance().submit(() -> {
            File dir = new File(path);
            if (dir.exists() && dir.isDirectory()) {
                // Both filters are TrueFileFilter, so files in every subdirectory are listed too;
                // directories are not returned and stay in place.
                Collection<File> filesToDelete = FileUtils.listFiles(dir, TrueFileFilter.INSTANCE, TrueFileFilter.INSTANCE);
                for (File file : filesToDelete) {
                    // Excludes are compared with absolute paths, so they must be given in that
                    // form to match.
                    if (!excludes.contains(file.getAbsolutePath())) {

                        // The row is matched by the top-level path passed in and the file's bare
                        // name.
                        mCacheDatabase.cacheDao().deleteByPathAndFilename(path, file.getName());

                        FileUtils.deleteQuietly(file);
                    }
                }
            } else {
                // Only this case reaches the listener; a finished sweep reports nothing.
                if (daoListener != null)
                    daoListener.failure(path);
            }
        }, true);
    }

    @Override
    public void updateCachedObject(final CachedObject cachedObject, final CacheDaoListener cacheDaoListener) {
        PSThreadManager.getInstance().submit(() -> {
            try {
                mCacheDatabase.cacheDao().update(cachedObject);
                if (cacheDaoListener != null) {
                    cacheDaoListener.success(cachedObject);
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (cacheDaoListener != null) {
                    cacheDaoListener.failure(cachedObject.getKey());
                }
            }
        }, true);
    }

    public PSCacheManager(Application application, IPathManager pathManager) {
        mApplication = application;
        mCacheDatabase = CacheDatabase.initDb(application);
        mPathManager = pathManager;
    }


}
