/*
 * Builds throwaway in-memory Room databases for the edition manager's download states and the
 * cache manager's entry records, and closes each one at the end of its test. The edition test
 * watches getAllEntries through LiveData, with ContentDaoTest.awaitSize counting emissions after
 * each write. The cache test works with plain queries.
 */
package com.sollario.reader_sdk.component.object.db.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import com.android.volley.Cache;
import com.sollario.reader_sdk.component.downloads2.cache.CachedObject;
import com.sollario.reader_sdk.component.downloads2.edition.PSEditionManager.PSDownloadState;
import com.sollario.reader_sdk.component.object.content.DownloadEntry;
import com.sollario.reader_sdk.component.object.db.CacheDatabase;
import com.sollario.reader_sdk.component.object.db.EditionDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The records the edition and cache managers keep: one download state per edition, and cache
 * entries found by ETag or URL.
 */
@RunWith(RobolectricTestRunner.class)
public class EditionAndCacheDaoTest {

    /**
     * Every entry uses the same edition guid, so a second insert hits the first one's row.
     */
    private static DownloadEntry entry(PSDownloadState state) {
        DownloadEntry entry = new DownloadEntry();
        entry.setEditionGuid("ed20240126");
        entry.setTimestamp(System.currentTimeMillis());
        entry.setState(state);
        return entry;
    }

    @Test
    public void aNewDownloadStateReplacesTheOldOneAndDeleteNeedsOnlyTheGuid() throws Exception {
        EditionDatabase database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), EditionDatabase.class)
                .allowMainThreadQueries().build();
        EditionDao dao = database.editionDao();
        List<List<DownloadEntry>> seen = new ArrayList<>();
        dao.getAllEntries().observeForever(seen::add);
        // The first emission is the empty table, before anything is inserted.
        ContentDaoTest.awaitSize(seen, 1);

        dao.insert(entry(PSDownloadState.DOWNLOADING));
        ContentDaoTest.awaitSize(seen, 2);
        // Same guid, so this replaces the DOWNLOADING row: the third emission still holds one
        // entry, now in SUCCESS.
        dao.insert(entry(PSDownloadState.SUCCESS));
        ContentDaoTest.awaitSize(seen, 3);
        assertEquals(1, seen.get(2).size());
        assertEquals(PSDownloadState.SUCCESS, seen.get(2).get(0).getState());

        DownloadEntry byGuid = new DownloadEntry();
        byGuid.setEditionGuid("ed20240126");
        // Only the guid is set, and that is enough to remove the row; the next emission is empty.
        dao.delete(byGuid);
        ContentDaoTest.awaitSize(seen, 4);
        assertTrue(seen.get(3).isEmpty());
        database.close();
    }

    @Test
    public void cacheEntriesAreFoundByEtagKeyAndLatestUrl() {
        CacheDatabase database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CacheDatabase.class)
                .allowMainThreadQueries().build();
        CacheDao dao = database.cacheDao();

        // A CachedObject built from a Volley cache entry takes its etag, ttl and body.
        Cache.Entry response = new Cache.Entry();
        response.etag = "v1";
        response.ttl = 1234L;
        response.data = new byte[]{1};
        CachedObject first = new CachedObject(response);
        first.setKey("v1");
        first.setHashedUrl("hash");
        first.setDirPath("/cache/");
        first.setFilename("v1file");
        dao.insert(first);

        // The copy keeps the hashed URL and folder, so both records share "hash" and "/cache/".
        CachedObject second = new CachedObject(first);
        second.etag = "v2";
        second.setKey("v2");
        second.setFilename("v2file");
        dao.insert(second);

        CachedObject byEtag = dao.getCachedObjectByEtag("v1");
        // The full path is the folder followed directly by the filename.
        assertEquals("/cache/v1file", byEtag.getFullPath());
        assertEquals(1234L, byEtag.ttl);
        // Only the record is stored, not the body.
        assertNull(byEtag.data);
        // Both records carry "hash", and the lookup gives the later one, v2.
        assertEquals("v2", dao.getCachedObjectByHashedUrl("hash").getKey());

        second.setDirPath("/persistent/");
        // Only the folder changes; the record is still found by its key with the new path.
        dao.update(second);
        assertEquals("/persistent/v2file", dao.getCachedObjectByKey("v2").getFullPath());

        dao.deleteByPathAndFilename("/persistent/", "v2file");
        dao.deleteByKey("v1");
        // Once both records are deleted, by path and by key, the shared hash finds nothing.
        assertNull(dao.getCachedObjectByHashedUrl("hash"));
        database.close();
    }
}
