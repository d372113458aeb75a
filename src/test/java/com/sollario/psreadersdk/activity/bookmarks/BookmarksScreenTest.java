/*
 * Robolectric tests of the bookmarks screen, run through an empty subclass of
 * BookmarksContainerActivity. setUp starts the ReaderManager singleton and adds an observer that
 * records the name of every notified action, so tests can assert what the screen or the reader
 * announced. One test bookmarks the reader's second page and follows the listed bookmark back into
 * a new reader at that page. The others apply the server's config through applyConfig before
 * opening the screen, then check the header it builds. That includes a search that notifies
 * DO_SEARCH and stores the query, and a title tap that notifies CLOSE_VIEW.
 */
package com.sollario.psreadersdk.activity.bookmarks;

import static com.sollario.reader_sdk.SdkRule.nextStartedActivity;
import static com.sollario.reader_sdk.SdkRule.pump;
import static com.sollario.reader_sdk.SdkRule.waitForPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.sollario.reader_sdk.R;
import com.sollario.reader_sdk.ReaderManager;
import com.sollario.reader_sdk.SdkRule;
import com.sollario.reader_sdk.activity.reader.PSReaderContainerActivity;
import com.sollario.reader_sdk.component.action.Action;
import com.sollario.reader_sdk.component.action.Action.ActionName;
import com.sollario.reader_sdk.component.content.ContentOptions;
import com.sollario.reader_sdk.component.content.IContentManager;
import com.sollario.reader_sdk.component.navigation.PSNavigationBarView;
import com.sollario.reader_sdk.component.object.config.PSConfig;
import com.sollario.reader_sdk.component.object.config.PSConfigItemState;
import com.sollario.reader_sdk.component.object.config.PSConfigNavigationBarItems;
import com.sollario.reader_sdk.component.object.content.ContentException;
import com.sollario.reader_sdk.fragment.IEditionReader;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The bookmarks screen, as an app would have it: a plain subclass of BookmarksContainerActivity.
 * Its header is the one navigation bar the SDK builds items for (tabbed screens wait for layout).
 */
@RunWith(RobolectricTestRunner.class)
public class BookmarksScreenTest {

    /**
     * Static, so Android can create it from an intent without an outer instance.
     */
    public static class BookmarksActivity extends BookmarksContainerActivity {
    }

    @Rule
    public final SdkRule mSdk = new SdkRule(true);

    private ReaderManager mReaderManager;
    private final List<ActionName> mActions = new ArrayList<>();

    @Before
    public void setUp() {
        ReaderManager.init(RuntimeEnvironment.getApplication());
        mReaderManager = ReaderManager.getInstance();
        // add returns true, so add(...) && false is always false: the observer records the name
        // but never claims the action, leaving it for other observers.
        mReaderManager.getActionManager().addObserver(action -> mActions.add(action.getName()) && false);
    }

    @Test
    public void bookmarksAreListedAndOneOpensInTheReader() {
        ActivityController<PSReaderContainerActivity> reader = mSdk.openReader("ed20240125");
        // Pager index 1 is the second page; waiting for it makes the bookmark added next belong to
        // that page.
        reader.get().getReader().getViewPager().setCurrentItem(1);
        waitForPage(reader.get().getReader(), 1);
        mReaderManager.getActionManager().notify(new Action(ActionName.ADD_BOOKMARK, "test"));
        // The bookmark is waited for through BOOKMARK_ADDED before the list is opened, so the list
        // already holds it.
        pump("the bookmark", () -> mActions.contains(ActionName.BOOKMARK_ADDED));
        // The bookmarks class is set before OPEN_BOOKMARKS is notified, so the intent started is
        // for this subclass.
        mReaderManager.getClassManager().setBookmarksClass(BookmarksActivity.class);
        mReaderManager.getActionManager().notify(new Action(ActionName.OPEN_BOOKMARKS, "test"));

        BookmarksActivity screen = mSdk.open(BookmarksActivity.class, nextStartedActivity()).get();
        RecyclerView list = screen.findViewById(R.id.bookmarksList);
        pump("the bookmarks list", () -> list.getChildCount() == 1);
        // The only row is titled with the page number, which is 2 for pager index 1.
        assertEquals("2", ((TextView) list.getChildAt(0).findViewById(R.id.bookmarkTitle)).getText().toString());

        list.getChildAt(0).performClick();
        Intent opened = nextStartedActivity();
        assertEquals(PSReaderContainerActivity.class.getName(), opened.getComponent().getClassName());
        // The extra carries the one-based page number 2, while the pager used index 1 for the same
        // page.
        assertEquals(2, ((ContentOptions) opened.getParcelableExtra("arg_content_options")).pageNum);
        PSReaderContainerActivity bookmarked = mSdk.open(PSReaderContainerActivity.class, opened).get();
        // The new reader may exist before its page is shown, so both the reader and its current
        // page id are checked.
        pump("the bookmarked page", () -> {
            IEditionReader opening = bookmarked.getReader();
            return opening != null && "e25p0002".equals(opening.getCurrentPageId());
        });
    }

    /** Applies the content server's config, whose header has a title, a logo and a search box. */
    private PSConfig applyConfig() {
        // The host sets the default item state before it applies a config with items.
        mReaderManager.getConfigManager().setDefaultConfigItemState(new PSConfigItemState());
        // A one-slot array lets the anonymous listener hand the config back to this method.
        PSConfig[] config = new PSConfig[1];
        mReaderManager.getContentManager().getConfig(mSdk.baseUrl() + "/production/config", new IContentManager.IContentListener<PSConfig>() {
            @Override public void deliverContent(PSConfig content) { config[0] = content; }
            // A failed load fails the test with the content error.
            @Override public void failed(ContentException e) { throw new AssertionError(e); }
        });
        pump("the config", () -> config[0] != null);
        return config[0];
    }

    @Test
    public void aHeaderOfTextAloneLoads() {
        // Emptying the middle and right lists leaves a header of text alone, which must still load
        // and show its title.
        PSConfigNavigationBarItems items = applyConfig().getReader().header.items;
        items.middle = new ArrayList<>();
        items.right = new ArrayList<>();
        BookmarksActivity screen = mSdk.open(BookmarksActivity.class, new Intent(RuntimeEnvironment.getApplication(), BookmarksActivity.class)).get();
        PSNavigationBarView bar = screen.findViewById(R.id.navigationBar);
        pump("the header", () -> bar.getSearchTitle() != null && bar.isLoaded());
        assertEquals(View.VISIBLE, ((View) bar.getSearchTitle().getParent()).getVisibility());
    }

    @Test
    public void theHeaderIsBuiltFromTheConfigAndItsSearchBoxSendsTheQuery() {
        applyConfig();

        BookmarksActivity screen = mSdk.open(BookmarksActivity.class, new Intent(RuntimeEnvironment.getApplication(), BookmarksActivity.class)).get();
        PSNavigationBarView bar = screen.findViewById(R.id.navigationBar);
        // The bar counts as ready only once it reports loaded and both the image item and the
        // search item exist.
        pump("the header items", () -> bar.isLoaded() && bar.findViewById(R.id.image_item) != null
                && bar.findViewById(R.id.search_item) != null);
        TextView title = bar.getSearchTitle();
        assertEquals("Saved", title.getText().toString());
        assertNotNull(((ImageView) bar.findViewById(R.id.image_item)).getDrawable());

        ((SearchView) bar.findViewById(R.id.search_item)).setQuery("harbour", true);
        // Submitting the query notifies DO_SEARCH before setQuery returns, so no wait is needed
        // here.
        assertTrue(mActions.contains(ActionName.DO_SEARCH));
        // The title then shows the query wrapped in double quotes.
        assertEquals("\"harbour\"", title.getText().toString());
        // The query reaches the search suggestions provider later, so the test waits until exactly
        // one row matches it.
        pump("the stored query", () -> {
            // Try-with-resources closes the cursor on each poll.
            try (Cursor stored = screen.getContentResolver().query(
                    Uri.parse("content://com.sollario.reader_sdk.EditionSearchProvider/suggestions"), null, "query = ?",
                    new String[]{"harbour"}, null)) {
                return stored != null && stored.getCount() == 1;
            }
        });

        ((View) title.getParent()).performClick();
        // A tap on the title's row notifies CLOSE_VIEW.
        assertTrue(mActions.contains(ActionName.CLOSE_VIEW));
    }
}
