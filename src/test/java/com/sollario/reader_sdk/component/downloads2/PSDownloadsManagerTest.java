/*
 * Checks the downloads manager and the cache manager that ReaderManager hands out, with every
 * request aimed at one pages address on the SdkRule's base URL. Downloads and cache calls report
 * through listeners, so each call gets an Outcome or Stored holder whose callbacks fill volatile
 * fields. The holder's get() or failure() then runs SdkRule.pump until a result has arrived and
 * asserts which kind it was. setUp must run ReaderManager.init before asking
 * ReaderManager.getInstance for either manager.
 */
package com.sollario.reader_sdk.component.downloads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.sollario.reader_sdk.ReaderManager;
import com.sollario.reader_sdk.SdkRule;
import com.sollario.reader_sdk.component.content.ContentOptions;
import com.sollario.reader_sdk.component.downloads2.cache.CachedObject;
import com.sollario.reader_sdk.component.downloads2.cache.ICacheManager;
import com.sollario.reader_sdk.component.downloads2.request.GenericRequest;
import com.sollario.reader_sdk.component.object.content.ContentException;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;

/**
 * Downloads through the HEAD, cache and GET steps against the content server stand-in, and the
 * cache manager's records of the files it keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class PSDownloadsManagerTest {

    /**
     * Supplies baseUrl() for the address below; SdkRule.pump, used by both holders, belongs to the
     * same class.
     */
    @Rule
    public final SdkRule mSdk = new SdkRule(true);

    private IDownloadsManager mDownloads;
    private ICacheManager mCache;
    private String mUrl;

    @Before
    public void setUp() {
        // init has to succeed before getInstance can give managers, so a false return stops the
        // test here.
        assertTrue(ReaderManager.init(RuntimeEnvironment.getApplication()));
        mDownloads = ReaderManager.getInstance().getDownloadsManager();
        mCache = ReaderManager.getInstance().getCacheManager();
        // Every test downloads and caches under this one address, so queued requests and cache
        // entries all share one key.
        mUrl = mSdk.baseUrl() + "/production/edition/ed20240126/pages";
    }

    @Test
    public void cancellingTellsTheRequestsQueuedForTheSameAddress() {
        // This outcome is never awaited; the request only has to be in flight when the second one
        // for the same address is issued.
        download();
        Outcome queued = download();
        // Cancelling by address must also reach the request queued behind the first, which
        // failure() then reads as CANCELLED.
        mDownloads.cancelDownload(mUrl);
        assertEquals(ContentException.Reason.CANCELLED, queued.failure().getReason());
    }

    @Test
    public void anExpiredEntryIsFetchedAgainOnlineAndFailsOffline() {
        storeExpiredEntry();
        CachedObject fresh = download().get();
        // A result not from the cache shows that the expired entry was not served as it stood.
        assertFalse(fresh.isFromCache());
        assertTrue(new String(fresh.data, StandardCharsets.UTF_8).contains("e26p0001"));

        // The online download may have replaced the entry, so an expired one is stored again
        // before going offline.
        storeExpiredEntry();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the expired entry can be neither refreshed nor used, so the
        // download fails with CONNECTION_ERROR.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(ContentException.Reason.CONNECTION_ERROR, download().failure().getReason());
    }

    @Test
    public void aMovedEntryIsRecordedInItsNewFolderAndAnUpdateIsConfirmed() throws Exception {
        File from = new File(RuntimeEnvironment.getApplication().getFilesDir(), "from");
        FileUtils.writeStringToFile(new File(from, "entry"), "page", StandardCharsets.UTF_8);
        CachedObject entry = new CachedObject();
        entry.setKey(mUrl);
        // The trailing slash matters because the full path joins dirPath and filename directly, as
        // in "/cache/" plus "v1file".
        entry.setDirPath(from.getPath() + "/");
        entry.setFilename("entry");

        File to = new File(RuntimeEnvironment.getApplication().getFilesDir(), "to");
        Stored moved = new Stored();
        // The target folder goes in without a slash, and the recorded dirPath comes back with one
        // added.
        mCache.updateCache(entry, to.getPath(), moved);
        assertEquals(to.getPath() + "/", moved.get().getDirPath());
        // After the move, the entry's own full path still gives the file's text.
        assertEquals("page", FileUtils.readFileToString(new File(entry.getFullPath()), StandardCharsets.UTF_8));

        Stored updated = new Stored();
        mCache.updateCachedObject(entry, updated);
        // updateCachedObject reports the very instance it was given.
        assertSame(entry, updated.get());
    }

    /** Records an entry for the address whose time to live is over. */
    private void storeExpiredEntry() {
        CachedObject expired = new CachedObject();
        // One millisecond in the past, so the entry is already out of date when it is stored; no
        // folder or filename is set.
        expired.ttl = System.currentTimeMillis() - 1;
        Stored stored = new Stored();
        mCache.addToCache(expired, mUrl, stored);
        // Waits for the store, and fails the test at once if the cache reports failure.
        stored.get();
    }

    /**
     * Starts a download with default options and returns without waiting, so a caller can issue
     * several before reading any outcome.
     */
    private Outcome download() {
        Outcome outcome = new Outcome();
        mDownloads.download(RuntimeEnvironment.getApplication(), mUrl, new ContentOptions(), outcome);
        return outcome;
    }

    /** Holds what a downloader listener got; get() and failure() wait for it. */
    private static class Outcome implements IDownloadsManager.IDownloaderListener {
        /**
         * Callbacks may run on a thread other than the test's, hence volatile. Each callback
         * writes its result before mDone, so once pump sees mDone the result is visible.
         */
        volatile CachedObject mCached;
        volatile ContentException mFailure;
        volatile boolean mDone;

        @Override
        public void downloadComplete(CachedObject cachedObject, GenericRequest<?> request) {
            mCached = cachedObject;
            mDone = true;
        }

        @Override
        public void failed(ContentException exception) {
            mFailure = exception;
            mDone = true;
        }

        CachedObject get() {
            SdkRule.pump("a download", () -> mDone);
            // Pumping stops at either callback; when a failure came instead of a download, its
            // reason name becomes the assertion message.
            assertNotNull(mFailure == null ? "no download" : mFailure.getReason().name(), mCached);
            return mCached;
        }

        ContentException failure() {
            // A successful download also ends this wait, and then the assertion fails with "no
            // failure".
            SdkRule.pump("a failure", () -> mDone);
            assertNotNull("no failure", mFailure);
            return mFailure;
        }
    }

    /** Holds what a cache listener got; get() waits for success. */
    private static class Stored implements ICacheManager.CacheDaoListener {
        /**
         * There is no done flag here; pumping ends as soon as either field is non-null.
         */
        volatile CachedObject mObject;
        volatile String mFailedKey;

        @Override
        public void success(CachedObject object) {
            mObject = object;
        }

        @Override
        public void failure(String key) {
            mFailedKey = key;
        }

        CachedObject get() {
            SdkRule.pump("the cache", () -> mObject != null || mFailedKey != null);
            // On failure the message shows the key that the cache reported.
            assertNotNull("failed: " + mFailedKey, mObject);
            return mObject;
        }
    }
}
