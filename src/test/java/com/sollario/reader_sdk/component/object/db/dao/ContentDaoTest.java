/*
 * Stores a sample edition through ContentDao in a fresh in-memory Room database and reads it back
 * with the queries the content manager uses. Pages are looked up by edition, type and id, and
 * there are live page lists. page() and edition() build the data: one section, normal pages 2 and
 * 1 listed in that order, one popup article and a link overlay on page 1. The tests show that
 * insertCompleteEdition leaves pages already stored alone, while upsertPage replaces a whole row,
 * and that deleting an edition keeps bookmarked pages. awaitSize is static so that the edition and
 * cache DAO tests can wait on LiveData the same way.
 */
package com.sollario.reader_sdk.component.object.db.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.room.Room;

import com.sollario.reader_sdk.component.object.content.MediaObject;
import com.sollario.reader_sdk.component.object.content.ReaderEdition;
import com.sollario.reader_sdk.component.object.content.ReaderPage;
import com.sollario.reader_sdk.component.object.content.ReaderSection;
import com.sollario.reader_sdk.component.object.db.ContentDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Editions and pages stored through ContentDao and read back, as the content manager does.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentDaoTest {

    private ContentDatabase mDatabase;
    private ContentDao mDao;

    @Before
    public void setUp() {
        // In memory, so each test starts empty. Main-thread queries are allowed so that the test
        // can call the DAO directly.
        mDatabase = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ContentDatabase.class)
                .allowMainThreadQueries().build();
        mDao = mDatabase.contentDao();
    }

    @After
    public void tearDown() {
        // Each test gets its own database, which is closed here after that test.
        mDatabase.close();
    }

    /**
     * Every page gets the same edition and publication guids, so the per-edition queries see all
     * of them.
     */
    private static ReaderPage page(String id, String pageType, int pageNum) {
        ReaderPage page = new ReaderPage();
        page.setPageId(id);
        page.setEditionGuid("ed20240126");
        page.setPubGuid("pub001");
        page.setPageType(pageType);
        page.setPageNum(pageNum);
        return page;
    }

    private static ReaderEdition edition() {
        ReaderEdition edition = new ReaderEdition();
        edition.setEditionGuid("ed20240126");
        edition.setPublicationId("pub001");
        edition.setPopupListUrl("http://127.0.0.1:1/production/edition/ed20240126/articles");
        ReaderSection section = new ReaderSection();
        section.name = "News";
        section.target = "1";
        section.startPage = 1;
        edition.setSections(Collections.singletonList(section));

        ReaderPage first = page("e26p0001", "normal", 1);
        // A link overlay stored with page 1, so that the read-back can be compared with what went
        // in.
        MediaObject link = MediaObject.fromString("{\"type\":\"link\",\"x\":0.1,\"y\":0.2,\"width\":0.5,\"height\":0.1,\"url\":\"http://127.0.0.1:1/a\"}");
        first.setMediaObjects(Collections.singletonList(link));
        // Page 2 is listed before page 1, so any page order read back comes from the queries, not
        // from insertion order.
        edition.setPages(Arrays.asList(page("e26p0002", "normal", 2), first));
        // The article is stored as a page of type popup numbered 1, so with the two normal pages
        // the edition holds three rows.
        edition.setArticles(Collections.singletonList(page("e26a01", "popup", 1)));
        return edition;
    }

    @Test
    public void completeEditionGoesInAndComesBack() {
        ReaderEdition edition = edition();
        edition.setIsDownloaded(true);
        mDao.insertCompleteEdition(edition);

        // The flag picks editions by their downloaded state; the one edition is marked, so the
        // false query comes back empty.
        List<ReaderEdition> downloaded = mDao.getEditions(true);
        assertEquals(1, downloaded.size());
        assertEquals(edition, downloaded.get(0));
        assertTrue(mDao.getEditions(false).isEmpty());
        assertEquals("pub001", mDao.getPubGuidForEditionGuid("ed20240126"));

        // Every page type, in page order.
        List<ReaderPage> pages = mDao.getPages("ed20240126");
        assertEquals(3, pages.size());
        // Page numbers are 1, 1 and 2, so the only page numbered 2 comes last.
        assertEquals("e26p0002", pages.get(2).getId());
        assertEquals(2, mDao.getPages("ed20240126", "normal").size());

        ReaderPage first = mDao.getPage("e26p0001");
        assertEquals("pub001", first.getPubGuid());
        // Index 1 of the edition's list is page 1, whose overlays must survive the database
        // unchanged.
        assertEquals(((ReaderPage) edition.getPages().get(1)).getMediaObjects(), first.getMediaObjects());

        // With the "normal" filter the pages hold only the two normal ones, while the popup page
        // appears among the articles.
        ReaderEdition withPages = mDao.getEditionWithPages("ed20240126", "normal");
        assertEquals(2, withPages.getPages().size());
        assertEquals("e26a01", withPages.getArticles().get(0).getId());
    }

    @Test
    public void insertKeepsAStoredPageButUpsertReplacesIt() {
        ReaderPage bookmarked = page("e26p0001", "normal", 1);
        bookmarked.setIsBookmarked(true);
        // The bookmarked page is stored before its edition exists.
        mDao.upsertPage(bookmarked);

        // A fresh copy of the edition leaves the stored page's bookmark alone.
        mDao.insertCompleteEdition(edition());
        assertTrue(mDao.getPage("e26p0001").isBookmarked());

        ReaderPage downloaded = page("e26p0001", "normal", 1);
        downloaded.setIsDownloaded(true);
        // The new copy has no bookmark, and upsert writes it over the whole row, so the bookmark
        // is lost.
        mDao.upsertPage(downloaded);
        ReaderPage stored = mDao.getPage("ed20240126", 1);
        assertTrue(stored.isDownloaded());
        assertFalse(stored.isBookmarked());
    }

    @Test
    public void deleteEditionKeepsBookmarkedPages() {
        mDao.insertCompleteEdition(edition());
        ReaderPage bookmarked = mDao.getPage("e26p0002");
        bookmarked.setIsBookmarked(true);
        mDao.upsertPage(bookmarked);

        // A freshly built edition with the same guid is enough to delete the stored one.
        mDao.deleteEdition(edition());
        assertNull(mDao.getEdition("ed20240126"));
        List<ReaderPage> left = mDao.getPages("ed20240126");
        // Page 1 and the article go with the edition; only the bookmarked page 2 stays.
        assertEquals(1, left.size());
        assertEquals("e26p0002", left.get(0).getId());

        // Deleting by a copy with the same id removes the kept page, after which getPages(true)
        // returns nothing.
        mDao.deletePage(page("e26p0002", "normal", 2));
        assertTrue(mDao.getPages(true).isEmpty());
    }

    @Test
    public void livePagesFollowChanges() throws Exception {
        mDao.insertCompleteEdition(edition());
        LiveData<List<ReaderPage>> live = mDao.getLivePages("ed20240126", "normal");
        List<List<ReaderPage>> seen = new ArrayList<>();
        // observeForever needs no lifecycle owner; the first value delivered is the list as it is
        // now.
        live.observeForever(seen::add);
        awaitSize(seen, 1);
        // The first normal page in page order is e26p0001, still without a bookmark.
        assertFalse(seen.get(0).get(0).isBookmarked());

        ReaderPage bookmarked = page("e26p0001", "normal", 1);
        bookmarked.setIsBookmarked(true);
        // Writing the row makes Room deliver a second list with the bookmark set.
        mDao.upsertPage(bookmarked);
        awaitSize(seen, 2);
        assertTrue(seen.get(1).get(0).isBookmarked());
    }

    /**
     * Room runs live queries on its own threads and posts the result to the main looper.
     */
    static void awaitSize(List<?> list, int size) throws InterruptedException {
        // Waits up to five seconds. Each pass idles the main looper so that posted values reach
        // the observer, then sleeps to give Room's threads time.
        long deadline = System.currentTimeMillis() + 5000;
        while (list.size() < size && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Exact size: an extra emission fails the test just as a missing one does.
        assertEquals(size, list.size());
    }
}
