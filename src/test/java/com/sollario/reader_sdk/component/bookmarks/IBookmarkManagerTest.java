package com.sollario.reader_sdk.component.bookmarks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sollario.contentserver.ContentServer;
import com.sollario.reader_sdk.ReaderManager;
import com.sollario.reader_sdk.component.action.Action;
import com.sollario.reader_sdk.component.action.IActionListener;
import com.sollario.reader_sdk.component.content.IContentManager;
import com.sollario.reader_sdk.component.object.content.BaseReaderPage;
import com.sollario.reader_sdk.component.object.content.ContentException;
import com.sollario.reader_sdk.component.object.content.ReaderEdition;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The reader toggles pages it holds by their base type; those calls reach PSBookmarkManager.
 */
@RunWith(RobolectricTestRunner.class)
public class IBookmarkManagerTest {

    private ContentServer mServer;
    private final List<Action> mActions = new ArrayList<>();
    private final IActionListener mRecorder = action -> { mActions.add(action); return false; };

    @Before
    public void setUp() throws Exception {
        mServer = ContentServer.start();
        mServer.pointEndpointManagerHere();
        ReaderManager.init(RuntimeEnvironment.getApplication());
        // The action manager outlives each test; screens of earlier tests may still be listening.
        ReaderManager.getInstance().getActionManager().removeAllObservers();
        ReaderManager.getInstance().getActionManager().addObserver(mRecorder);
    }

    @After
    public void tearDown() {
        ReaderManager.getInstance().getActionManager().removeObserver(mRecorder);
        mServer.close();
    }

    @Test
    public void togglingABaseReaderPageBookmarksItAndThenRemovesIt() {
        ReaderEdition edition = edition("ed20240126");
        BaseReaderPage page = edition.getPages().get(1);
        IBookmarkManager bookmarks = ReaderManager.getInstance().getBookmarkManager();

        bookmarks.toggleBookmark(page, edition, true);
        Action added = next(Action.ActionName.BOOKMARK_ADDED);
        assertEquals(page.getId(), added.getParam(Action.ActionParam.PAGE_GUID));
        assertTrue(page.isBookmarked());
        assertEquals(1, bookmarked("ed20240126").size());

        bookmarks.toggleBookmark(page, edition, true);
        next(Action.ActionName.BOOKMARK_REMOVED);
        assertFalse(page.isBookmarked());
        assertEquals(0, bookmarked("ed20240126").size());
    }

    private Action next(Action.ActionName name) {
        pump(name.name(), () -> mActions.stream().anyMatch(a -> a.getName() == name));
        Action action = mActions.stream().filter(a -> a.getName() == name).findFirst().get();
        mActions.clear();
        return action;
    }

    private static ReaderEdition edition(String id) {
        ReaderEdition[] edition = new ReaderEdition[1];
        ReaderManager.getInstance().getContentManager().getEdition(id, new IContentManager.IContentListener<ReaderEdition>() {
            @Override public void deliverContent(ReaderEdition content) { edition[0] = content; }
            @Override public void failed(ContentException e) { throw new AssertionError(e); }
        });
        pump("edition " + id, () -> edition[0] != null);
        return edition[0];
    }

    private static List<? extends BaseReaderPage> bookmarked(String editionId) {
        List<List<? extends BaseReaderPage>> pages = new ArrayList<>();
        ReaderManager.getInstance().getBookmarkManager().getBookmarksForEditionGuid(editionId,
                new IContentManager.IContentListListener<List<? extends BaseReaderPage>>() {
                    @Override public void deliverContent(List<? extends BaseReaderPage> content) { pages.add(content); }
                    @Override public void failed(ContentException e) { throw new AssertionError(e); }
                });
        pump("bookmarks", () -> !pages.isEmpty());
        assertNotNull(pages.get(0));
        return pages.get(0);
    }

    private static void pump(String what, BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }
}
