/*
 * Runs content jobs through ReaderManager's content and edition managers against the content
 * server SdkRule starts. It covers publications, editions, page lists read from the database,
 * offline downloads and their removal, search, and the failure reasons. Every request gets a
 * listener from the Outcome family, which records the content or the failure. get() and failure()
 * pump the main looper until the listener has been called, so the tests read as if each call were
 * synchronous. download() also waits for the edition manager's state, which it learns after the
 * listener is told.
 */
package com.sollario.reader_sdk.component.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcel;

import com.sollario.reader_sdk.ReaderManager;
import com.sollario.reader_sdk.SdkRule;
import com.sollario.reader_sdk.component.downloads2.edition.IEditionManager;
import com.sollario.reader_sdk.component.downloads2.edition.PSEditionManager;
import com.sollario.reader_sdk.component.object.content.BaseReaderPage;
import com.sollario.reader_sdk.component.object.content.ContentException;
import com.sollario.reader_sdk.component.object.content.IContent;
import com.sollario.reader_sdk.component.object.content.ReaderEdition;
import com.sollario.reader_sdk.component.object.content.ReaderPublication;
import com.sollario.reader_sdk.component.object.content.SearchResult;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The content jobs through ReaderManager's managers against the content server stand-in: the
 * publication, an edition, an edition downloaded for offline use, listed from the database and
 * removed, and the failures the code checks.
 */
@RunWith(RobolectricTestRunner.class)
public class PSContentManagerTest {

    /**
     * The newest edition of pub001, listed first by the publication.
     */
    private static final String TODAY = "ed20240126";

    @Rule
    public final SdkRule mSdk = new SdkRule(true);

    private IContentManager mContentManager;
    private IEditionManager mEditionManager;

    @Before
    public void setUp() {
        // init must succeed here, because the rule dropped any instance an earlier test built.
        assertTrue(ReaderManager.init(RuntimeEnvironment.getApplication()));
        mContentManager = ReaderManager.getInstance().getContentManager();
        mEditionManager = ReaderManager.getInstance().getEditionManager();
    }

    @Test
    public void publicationListsItsEditionsNewestFirst() {
        Result<ReaderPublication> result = new Result<>();
        mContentManager.getPublication("pub001", "pub001", result);
        List<String> guids = new ArrayList<>();
        for (ReaderEdition edition : result.get().getEditions()) {
            guids.add(edition.getEditionGuid());
        }
        // Newest first: the edition dated later comes before ed20240125.
        assertEquals(Arrays.asList(TODAY, "ed20240125"), guids);
    }

    @Test
    public void editionComesWithPagesAndArticlesAndIsStored() {
        ReaderEdition edition = getEdition("ed20240125");
        assertEquals("pub001", edition.getPublicationId());
        assertEquals(Arrays.asList("e25p0001", "e25p0002"), ids(edition.getPages()));
        assertEquals(Collections.singletonList("e25a01"), ids(edition.getArticles()));

        ListResult stored = new ListResult();
        // Reads the pages back from the database, where fetching the edition stored them.
        mContentManager.getPageListFromDb("ed20240125", new ContentOptions(), stored);
        assertEquals(Arrays.asList("e25p0001", "e25p0002"), ids(stored.get()));
    }

    @Test
    public void insertedPagesAreDeliveredToAPageListListener() {
        ReaderEdition edition = getEdition("ed20240125");
        ListResult inserted = new ListResult();
        // insertPages hands the inserted pages back through the list listener in the order given.
        mContentManager.insertPages(new ArrayList<>(edition.getPages()), inserted);
        assertEquals(Arrays.asList("e25p0001", "e25p0002"), ids(inserted.get()));
    }

    @Test
    public void optionsTravelInAnIntentAndReadBack() {
        // Two options one field apart: one of them has an odd hash code.
        for (int pageNum = 0; pageNum < 2; pageNum++) {
            ContentOptions options = new ContentOptions();
            options.pageNum = pageNum;
            assertFalse(new Intent().putExtra("arg_content_options", options).hasFileDescriptors());
        }

        // A class name that no longer resolves is left out; the fields after it still read right.
        ContentOptions options = new ContentOptions();
        options.activityClass = null;
        options.fragmentClass = null;
        options.pageId = "e26p0002";
        // Writes options whose two class fields are null, then rewinds to the first value written.
        Parcel parcel = Parcel.obtain();
        options.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // Overwriting a value of the same length leaves every later field at its offset, so only
        // the class read changes.
        parcel.writeString("x.GoneClass"); // as long as the null-class marker it replaces
        parcel.setDataPosition(0);
        // The unresolvable class reads as null, so the result equals options with its null classes
        // and pageId e26p0002.
        assertEquals(options, ContentOptions.CREATOR.createFromParcel(parcel));
        // Returns the parcel to the platform's pool.
        parcel.recycle();
    }

    @Test
    public void unknownEditionAndEditionWithoutZipUrlFail() {
        Result<ReaderEdition> unknown = new Result<>();
        mContentManager.getEdition("ed19990101", unknown);
        // Any failure passes; the reason is not checked for an unknown edition.
        assertNotNull(unknown.failure());

        ProgressResult noZip = new ProgressResult();
        // Asked by guid and publication id alone, the edition manager has no zip URL and fails
        // with INVALID_URL.
        mEditionManager.get(TODAY, "pub001", noZip);
        assertEquals(ContentException.Reason.INVALID_URL, noZip.failure().getReason());
    }

    @Test
    public void downloadedEditionIsUnzippedMarkedListedAndRemoved() {
        ProgressResult download = download(TODAY);
        // Progress came at least once and reached 50 or more. The message prints the list when
        // this fails.
        assertTrue(download.mProgress.toString(), !download.mProgress.isEmpty() && Collections.max(download.mProgress) >= 50);
        // Only editions marked downloaded are listed, and TODAY is the only one.
        assertEquals(Collections.singletonList(TODAY), ids(downloadedEditions()));

        // Each page now lies in the edition's persistent folder, where its zip was unzipped.
        String persistentDir = ReaderManager.getInstance().getPathManager().getPersistentDirFor("pub001", TODAY);
        ListResult pages = new ListResult();
        mContentManager.getPageListFromDb(TODAY, new ContentOptions(), pages);
        // Each page's content dir is the edition's persistent dir, and its file exists.
        for (BaseReaderPage page : pages.get()) {
            assertEquals(persistentDir, page.getContentDir());
            assertTrue(page.getFullPath(), page.hasContent());
        }

        Result<ReaderEdition> removed = new Result<>();
        mEditionManager.remove(TODAY, removed);
        // remove hands back the removed edition. Its state clears later, hence the pump.
        assertEquals(TODAY, removed.get().getEditionGuid());
        SdkRule.pump("the download forgotten", () -> mEditionManager.getState(TODAY) == null);
        assertTrue(downloadedEditions().isEmpty());
        // The path was read before removal, so this checks that the unzipped page file was
        // deleted.
        String pageFile = pages.get().get(0).getFullPath();
        assertFalse(pageFile, new File(pageFile).exists());
    }

    @Test
    public void downloadingADownloadedEditionFailsWithAlreadyDownloaded() {
        download(TODAY);
        ProgressResult again = new ProgressResult();
        // A second download of the same edition, given as a full object, fails with
        // ALREADY_DOWNLOADED.
        mEditionManager.get(getEdition(TODAY), again);
        assertEquals(ContentException.Reason.ALREADY_DOWNLOADED, again.failure().getReason());
    }

    @Test
    public void searchFindsTheArticlesThatHoldTheWord() {
        SearchResults pier = new SearchResults();
        mContentManager.getSearchResults("Pier", null, false, pier);
        // Exactly one article matches, and its display name is the article title.
        assertEquals(Collections.singletonList("e26a01"), ids(pier.get()));
        assertEquals("Harbour reopens", pier.get().get(0).getDisplayName());

        SearchResults ferry = new SearchResults();
        // The search is limited to TODAY, and it finds nothing for this word.
        mContentManager.getSearchResults("ferry", TODAY, false, ferry);
        assertTrue(ferry.get().isEmpty());
    }

    private ReaderEdition getEdition(String guid) {
        Result<ReaderEdition> result = new Result<>();
        mContentManager.getEdition(guid, result);
        return result.get();
    }

    /**
     * Downloads the edition and waits until the edition manager knows it as downloaded: it learns
     * the state from the database some time after the listener is told.
     */
    private ProgressResult download(String guid) {
        ProgressResult result = new ProgressResult();
        // The edition is fetched first and passed whole, unlike the guid-only call that fails with
        // INVALID_URL.
        mEditionManager.get(getEdition(guid), result);
        // Blocks until the download delivers or fails; a failure fails the test with its message.
        assertNotNull(result.get());
        SdkRule.pump("the state downloaded", () -> mEditionManager.getState(guid) == PSEditionManager.PSDownloadState.SUCCESS);
        return result;
    }

    private List<ReaderEdition> downloadedEditions() {
        EditionsResult result = new EditionsResult();
        mContentManager.getEditionListFromDb(true, result);
        return result.get();
    }

    private static List<String> ids(List<? extends IContent> contents) {
        List<String> ids = new ArrayList<>();
        for (IContent content : contents) {
            ids.add(content.getId());
        }
        return ids;
    }

    /** Holds what a listener got; get() and failure() wait for it. */
    private static class Outcome<T> {
        /**
         * The content a listener delivered. It stays null on failure.
         */
        T mContent;
        ContentException mFailure;
        /**
         * Set by either callback; get() and failure() pump until it is true.
         */
        boolean mDone;

        T get() {
            SdkRule.pump("an answer", () -> mDone);
            // Passes the failure's message as the assertion text, so a failing job shows why it
            // failed.
            assertNull(mFailure == null ? null : mFailure.getMessage(), mFailure);
            assertNotNull("no answer", mContent);
            return mContent;
        }

        ContentException failure() {
            SdkRule.pump("an answer", () -> mDone);
            assertNotNull("no failure", mFailure);
            return mFailure;
        }

        /**
         * Public, so this one method implements failed for every listener interface the subclasses
         * implement.
         */
        public void failed(ContentException exception) {
            mFailure = exception;
            mDone = true;
        }

        void done(T content) {
            mContent = content;
            mDone = true;
        }
    }

    /**
     * Adapts Outcome to a single content listener; the subclasses below do the same for list and
     * progress listeners.
     */
    private static class Result<T extends IContent> extends Outcome<T> implements IContentManager.IContentListener<T> {
        @Override
        public void deliverContent(T content) {
            done(content);
        }
    }

    private static class ListResult extends Outcome<List<? extends BaseReaderPage>> implements IContentManager.IContentListListener<List<? extends BaseReaderPage>> {
        @Override
        public void deliverContent(List<? extends BaseReaderPage> content) {
            done(content);
        }
    }

    private static class EditionsResult extends Outcome<List<ReaderEdition>> implements IContentManager.IContentListListener<List<ReaderEdition>> {
        @Override
        public void deliverContent(List<ReaderEdition> content) {
            done(content);
        }
    }

    private static class SearchResults extends Outcome<List<SearchResult>> implements IContentManager.IContentListListener<List<SearchResult>> {
        @Override
        public void deliverContent(List<SearchResult> content) {
            done(content);
        }
    }

    private static class ProgressResult extends Outcome<IContent> implements IContentManager.IContentProgressListener {
        /**
         * Every progress value reported, in the order received.
         */
        final List<Integer> mProgress = new ArrayList<>();

        @Override
        public void deliverContent(IContent content) {
            done(content);
        }

        @Override
        public void progressUpdate(String url, int progress) {
            mProgress.add(progress);
        }
    }
}
