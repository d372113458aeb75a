package com.sollario.reader_sdk.component.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sollario.contentserver.ContentServer;
import com.sollario.reader_sdk.ReaderManager;
import com.sollario.reader_sdk.component.downloads2.edition.IEditionManager;
import com.sollario.reader_sdk.component.object.content.BaseReaderPage;
import com.sollario.reader_sdk.component.object.content.ContentException;
import com.sollario.reader_sdk.component.object.content.IContent;
import com.sollario.reader_sdk.component.object.content.ReaderEdition;
import com.sollario.reader_sdk.component.object.content.ReaderPublication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The content jobs through ReaderManager's managers against the content server stand-in: the
 * publication, an edition, an edition downloaded for offline use, listed from the database and
 * removed, and the failures the code checks.
 */
@RunWith(RobolectricTestRunner.class)
public class PSContentManagerTest {

    private static final String TODAY = "ed20240126";

    private ContentServer mServer;
    private IContentManager mContentManager;
    private IEditionManager mEditionManager;

    @Before
    public void setUp() throws Exception {
        mServer = ContentServer.start();
        mServer.pointEndpointManagerHere();
        assertTrue(ReaderManager.init(RuntimeEnvironment.getApplication()));
        mContentManager = ReaderManager.getInstance().getContentManager();
        mEditionManager = ReaderManager.getInstance().getEditionManager();
    }

    @After
    public void tearDown() {
        mServer.close();
    }

    @Test
    public void publicationListsItsEditionsNewestFirst() {
        Result<ReaderPublication> result = new Result<>();
        mContentManager.getPublication("pub001", "pub001", result);
        List<String> guids = new ArrayList<>();
        for (ReaderEdition edition : result.get().getEditions()) {
            guids.add(edition.getEditionGuid());
        }
        assertEquals(Arrays.asList(TODAY, "ed20240125"), guids);
    }

    @Test
    public void editionComesWithPagesAndArticlesAndIsStored() {
        ReaderEdition edition = getEdition("ed20240125");
        assertEquals("pub001", edition.getPublicationId());
        assertEquals(Arrays.asList("e25p0001", "e25p0002"), ids(edition.getPages()));
        assertEquals(Collections.singletonList("e25a01"), ids(edition.getArticles()));

        ListResult stored = new ListResult();
        mContentManager.getPageListFromDb("ed20240125", new ContentOptions(), stored);
        assertEquals(Arrays.asList("e25p0001", "e25p0002"), ids(stored.get()));
    }

    @Test
    public void unknownEditionFails() {
        Result<ReaderEdition> result = new Result<>();
        mContentManager.getEdition("ed19990101", result);
        assertNotNull(result.failure());
    }

    @Test
    public void editionWithoutZipUrlFailsWithInvalidUrl() {
        ProgressResult result = new ProgressResult();
        mEditionManager.get(TODAY, "pub001", result);
        assertEquals(ContentException.Reason.INVALID_URL, result.failure().getReason());
    }

    @Test
    public void downloadedEditionIsUnzippedMarkedAndListed() {
        ProgressResult download = download(TODAY);
        try {
            assertTrue(download.mProgress.toString(), !download.mProgress.isEmpty() && Collections.max(download.mProgress) >= 50);
            assertEquals(Collections.singletonList(TODAY), ids(downloadedEditions()));

            // Each page now lies in the edition's persistent folder, where its zip was unzipped.
            String persistentDir = ReaderManager.getInstance().getPathManager().getPersistentDirFor("pub001", TODAY);
            ListResult pages = new ListResult();
            mContentManager.getPageListFromDb(TODAY, new ContentOptions(), pages);
            for (BaseReaderPage page : pages.get()) {
                assertEquals(persistentDir, page.getContentDir());
                assertTrue(page.getFullPath(), page.hasContent());
            }
        } finally {
            remove(TODAY);
        }
    }

    @Test
    public void downloadingADownloadedEditionFailsWithAlreadyDownloaded() {
        download(TODAY);
        try {
            ProgressResult again = new ProgressResult();
            mEditionManager.get(getEdition(TODAY), again);
            assertEquals(ContentException.Reason.ALREADY_DOWNLOADED, again.failure().getReason());
        } finally {
            remove(TODAY);
        }
    }

    @Test
    public void removedEditionIsNoLongerListedAndItsFilesAreGone() {
        download(TODAY);
        ListResult pages = new ListResult();
        mContentManager.getPageListFromDb(TODAY, new ContentOptions(), pages);
        String pageFile = pages.get().get(0).getFullPath();

        remove(TODAY);
        assertTrue(downloadedEditions().isEmpty());
        assertFalse(pageFile, new File(pageFile).exists());
    }

    private ReaderEdition getEdition(String guid) {
        Result<ReaderEdition> result = new Result<>();
        mContentManager.getEdition(guid, result);
        return result.get();
    }

    private ProgressResult download(String guid) {
        ProgressResult result = new ProgressResult();
        mEditionManager.get(getEdition(guid), result);
        assertNotNull(result.get());
        return result;
    }

    /** Removes the edition and waits until the edition manager has forgotten its download. */
    private void remove(String guid) {
        Result<ReaderEdition> result = new Result<>();
        mEditionManager.remove(guid, result);
        assertEquals(guid, result.get().getEditionGuid());
        waitFor(() -> mEditionManager.getState(guid) == null);
        assertNull(mEditionManager.getState(guid));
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

    private static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Holds what a listener got; get() and failure() wait for it. */
    private static class Outcome<T> {
        T mContent;
        ContentException mFailure;
        boolean mDone;

        T get() {
            waitFor(() -> mDone);
            assertNull(mFailure == null ? null : mFailure.getMessage(), mFailure);
            assertNotNull("no answer", mContent);
            return mContent;
        }

        ContentException failure() {
            waitFor(() -> mDone);
            assertNotNull("no failure", mFailure);
            return mFailure;
        }

        public void failed(ContentException exception) {
            mFailure = exception;
            mDone = true;
        }

        void done(T content) {
            mContent = content;
            mDone = true;
        }
    }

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

    private static class ProgressResult extends Outcome<IContent> implements IContentManager.IContentProgressListener {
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
