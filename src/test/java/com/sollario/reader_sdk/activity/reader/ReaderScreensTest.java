/*
 * Drives the SDK's reader screens under Robolectric against the content server that SdkRule starts
 * for each test. setUp initialises ReaderManager and adds an action observer that records every
 * notified action in mActions. The tests then send actions through the action manager and find the
 * answers, such as PAGE_CHANGED or BOOKMARK_ADDED, with last() and pageAfter(). The SDK works on
 * its worker thread and the main looper, so each check that follows an asynchronous step waits
 * through SdkRule.pump instead of asserting at once. Helpers apply a page browser config, open the
 * page browser, and open an article popup over a reader opened with SdkRule.openReader.
 */
package com.sollario.reader_sdk.activity.reader;

import static com.sollario.reader_sdk.SdkRule.nextStartedActivity;
import static com.sollario.reader_sdk.SdkRule.pump;
import static com.sollario.reader_sdk.SdkRule.waitForPage;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sollario.reader_sdk.R;
import com.sollario.reader_sdk.ReaderManager;
import com.sollario.reader_sdk.SdkRule;
import com.sollario.reader_sdk.activity.popups.PSPopupContainerActivity;
import com.sollario.reader_sdk.component.action.Action;
import com.sollario.reader_sdk.component.action.Action.ActionName;
import com.sollario.reader_sdk.component.action.Action.ActionParam;
import com.sollario.reader_sdk.component.content.ContentOptions;
import com.sollario.reader_sdk.component.content.IContentManager;
import com.sollario.reader_sdk.component.listener.ReaderLoadListener;
import com.sollario.reader_sdk.component.object.config.PSConfig;
import com.sollario.reader_sdk.component.object.content.ContentException;
import com.sollario.reader_sdk.component.object.content.ReaderEdition;
import com.sollario.reader_sdk.component.object.content.ReaderPage;
import com.sollario.reader_sdk.component.parser.config.ConfigParser;
import com.sollario.reader_sdk.fragment.IEditionReader;
import com.sollario.reader_sdk.fragment.WebViewFragment;
import com.sollario.reader_sdk.fragment.page.popup.PopupPageFragment;
import com.sollario.utilities.MiscUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The reader screens on editions of the content server stand-in, opened the way the SDK opens
 * them: ReaderManager.loadReader, then the PSReaderContainerActivity it asks for.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderScreensTest {

    /**
     * True makes the rule start the content server for each test and point PSEndpointManager at
     * it, on top of dropping the SDK's statics before and after.
     */
    @Rule
    public final SdkRule mSdk = new SdkRule(true);

    /**
     * Read after init in setUp, so each test uses the instance rebuilt for it and not one left by
     * an earlier test.
     */
    private ReaderManager mReaderManager;
    /**
     * Every action the action manager notifies, in order. Tests clear it before a step so last()
     * only sees that step's answers.
     */
    private final List<Action> mActions = new ArrayList<>();

    @Before
    public void setUp() {
        // Must come before getInstance, since the rule has cleared the statics the instance lives
        // in.
        ReaderManager.init(RuntimeEnvironment.getApplication());
        mReaderManager = ReaderManager.getInstance();
        // add returns true and the && false turns the result into false, so the observer records
        // the action and always answers false.
        mReaderManager.getActionManager().addObserver(action -> mActions.add(action) && false);
    }

    /** A load listener that keeps the reason it failed with. */
    private static class Failure implements ReaderLoadListener {
        /**
         * Stays null until failed runs. The tests read it right after loadReader returns, so they
         * depend on the failure being reported before loadReader returns.
         */
        ContentException.Reason mReason;

        @Override
        public void loaded() {
        }

        @Override
        public void failed(ContentException exception) {
            mReason = exception.getReason();
        }
    }

    /**
     * Searches from the end so the latest action of that name wins. Returns null when none was
     * recorded since the last clear.
     */
    private Action last(ActionName name) {
        for (int i = mActions.size() - 1; i >= 0; i--) {
            if (mActions.get(i).getName() == name) return mActions.get(i);
        }
        return null;
    }

    /** Sends the action and returns the page number of the PAGE_CHANGED it leads to. */
    private Object pageAfter(Action action) {
        // Cleared first so a PAGE_CHANGED from an earlier step cannot end the wait.
        mActions.clear();
        mReaderManager.getActionManager().notify(action);
        pump(action.getName() + " to change the page", () -> last(ActionName.PAGE_CHANGED) != null);
        // PAGE_NUM counts from 1, one more than the page index: GOTOINDEX with index 1 answers
        // with 2.
        return last(ActionName.PAGE_CHANGED).getParam(ActionParam.PAGE_NUM);
    }

    @Test
    public void editionOpensInTheReaderWithItsPages() {
        PSReaderContainerActivity activity = mSdk.openReader("ed20240126").get();
        IEditionReader reader = activity.getReader();
        // The edition has two pages, and the reader opens on the first one, e26p0001.
        assertEquals("ed20240126", reader.getEdition().getId());
        assertEquals(2, reader.getPageCount());
        assertEquals(2, reader.getPagesAdapter().getCount());
        assertEquals("e26p0001", reader.getCurrentPageId());

        // No pump is needed here: the activity is already finishing when notify returns.
        mReaderManager.getActionManager().notify(new Action(ActionName.CLOSE_READER, "test"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aReaderOpensAtAPageGivenByItsId() {
        boolean[] stored = new boolean[1];
        // The edition is fetched, and waited for, before the reader is asked for one of its pages
        // by id alone.
        mReaderManager.getContentManager().getEdition("ed20240125", new IContentManager.IContentListener<ReaderEdition>() {
            @Override public void deliverContent(ReaderEdition edition) { stored[0] = true; }
            @Override public void failed(ContentException e) { throw new AssertionError(e); }
        });
        pump("the edition", () -> stored[0]);
        // The page ids go in an ArrayList; the next test shows that another kind of list fails.
        mReaderManager.loadReader(RuntimeEnvironment.getApplication(), new ArrayList<>(Arrays.asList("e25p0002")), new ContentOptions(), null);
        PSReaderContainerActivity activity = mSdk.open(PSReaderContainerActivity.class, nextStartedActivity()).get();
        // Waits for both the reader and its current page, since the reader reaches e25p0002 only
        // after the activity is set up.
        pump("the page", () -> activity.getReader() != null && "e25p0002".equals(activity.getReader().getCurrentPageId()));
        // The edition is found from the page id alone.
        assertEquals("ed20240125", activity.getReader().getEdition().getId());
    }

    @Test
    public void aReaderThatCannotOpenTellsItsListener() {
        // Page ids in a list that is not an ArrayList.
        Failure pageIds = new Failure();
        // Arrays.asList does not return a java.util.ArrayList, and the listener gets UNKNOWN
        // before loadReader returns.
        mReaderManager.loadReader(RuntimeEnvironment.getApplication(), Arrays.asList("e25p0002"), new ContentOptions(), pageIds);
        assertEquals(ContentException.Reason.UNKNOWN, pageIds.mReason);

        // An edition the content manager delivers without pages is not asked for again.
        IContentManager contentManager = mReaderManager.getContentManager();
        // Counts every call made to the proxy content manager.
        int[] asked = new int[1];
        // The proxy answers every method the same way: it takes args[0] as the edition id and
        // args[2] as the listener, which fits the edition request loadReader makes here.
        mReaderManager.setContentManager((IContentManager) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IContentManager.class},
                (proxy, method, args) -> {
                    asked[0]++;
                    // A new ReaderEdition with only its id set has no pages.
                    ReaderEdition empty = new ReaderEdition();
                    empty.setId((String) args[0]);
                    ((IContentManager.IContentListener<ReaderEdition>) args[2]).deliverContent(empty);
                    return null;
                }));
        try {
            Failure empty = new Failure();
            mReaderManager.loadReader(RuntimeEnvironment.getApplication(), "ed20240127", empty);
            assertEquals(ContentException.Reason.INVALID_PAGES, empty.mReason);
            // One call shows that loadReader failed with INVALID_PAGES without asking the content
            // manager again.
            assertEquals(1, asked[0]);
        } finally {
            // In finally, so the real content manager is put back even when an assertion fails.
            mReaderManager.setContentManager(contentManager);
        }
    }

    @Test
    public void swipesAndNavigationActionsChangeThePage() {
        IEditionReader reader = mSdk.openReader("ed20240126").get().getReader();
        mActions.clear();
        // Acts as a swipe to index 1. PAGE_CHANGED is read at once without pumping, so it is sent
        // before setCurrentItem returns.
        reader.getViewPager().setCurrentItem(1);
        Action changed = last(ActionName.PAGE_CHANGED);
        assertNotNull("a swipe sends PAGE_CHANGED without a reader config", changed);
        // Index 1 is page 2 of 2, which gives the label "2 / 2" and IS_LASTPAGE true.
        assertEquals(2, changed.getParam(ActionParam.PAGE_NUM));
        assertEquals("e26p0002", changed.getParam(ActionParam.PAGE_GUID));
        assertEquals("2 / 2", changed.getParam(ActionParam.PAGE_NUM_LABEL));
        assertEquals(true, changed.getParam(ActionParam.IS_LASTPAGE));

        // Each step starts from the page the previous one left: previous gives 1, final 2, first
        // 1, next 2, GOTOPAGE 1 gives 1, and GOTOINDEX 1 gives 2.
        assertEquals(1, pageAfter(new Action(ActionName.OPEN_PREVIOUS_PAGE, "test")));
        assertEquals(2, pageAfter(new Action(ActionName.OPEN_FINAL_PAGE, "test")));
        assertEquals(1, pageAfter(new Action(ActionName.OPEN_FIRST_PAGE, "test")));
        assertEquals(2, pageAfter(new Action(ActionName.OPEN_NEXT_PAGE, "test")));
        assertEquals(1, pageAfter(new Action(ActionName.GOTOPAGE, "test", ActionParam.PAGE_NUM, 1)));
        assertEquals(2, pageAfter(new Action(ActionName.GOTOINDEX, "test", ActionParam.PAGE_INDEX, 1)));
        assertEquals("e26p0002", reader.getCurrentPageId());
    }

    @Test
    public void rotationAndFitToWidthRegroupThePagesAndKeepThePage() {
        ActivityController<PSReaderContainerActivity> controller = mSdk.openReader("ed20240125");
        IEditionReader reader = controller.get().getReader();
        // Moves off the first page, so the later id checks show that the page is kept and not
        // reset.
        reader.getViewPager().setCurrentItem(1);

        // setQualifiers switches the resources to landscape. configurationChange then hands that
        // configuration to the activity, which rebuilds its pages.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange(new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration()));
        // The adapter's fragments are rebuilt after the change, so the check waits for index 1
        // again.
        pump("the landscape pages", () -> reader.getPagesAdapter() != null && reader.getPagesAdapter().getExistingFragment(1) != null);
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, last(ActionName.ORIENTATION_CHANGED).getParam(ActionParam.ORIENTATION));
        assertTrue(reader.isDualPageSpread());
        // In landscape the reader turns on the dual page spread, and the page fragment's arguments
        // carry it.
        assertTrue(reader.getPagesAdapter().getExistingFragment(1).getArguments().getBoolean("ARG_DOUBLESPREADSPREAD"));
        assertEquals("e25p0002", reader.getCurrentPageId());

        // Fit to width starts off here, so one toggle turns it on, as UPDATED_FIT_TO_WIDTH true
        // shows.
        mReaderManager.getActionManager().notify(new Action(ActionName.TOGGLE_FIT_TO_WIDTH, "test"));
        pump("the fitted pages", () -> reader.getPagesAdapter() != null && reader.getPagesAdapter().getExistingFragment(1) != null);
        assertEquals(true, last(ActionName.UPDATED_FIT_TO_WIDTH).getParam(ActionParam.FIT_TO_WIDTH));
        Fragment page = reader.getPagesAdapter().getExistingFragment(1);
        assertTrue(page.getArguments().getBoolean("ARG_FIT_TO_WIDTH"));
        // With fit to width on, the fragment's spread flag is false even in landscape.
        assertTrue("fit to width wins over the landscape spread", !page.getArguments().getBoolean("ARG_DOUBLESPREADSPREAD"));
        assertEquals("e25p0002", reader.getCurrentPageId());
    }

    /** Applies a reader config with a page browser, and returns it. */
    private PSConfig pageBrowserConfig() throws Exception {
        // The JSON has a reader block with empty settings and a pageBrowser block. The parser
        // manager turns it into a PSConfig.
        PSConfig config = (PSConfig) mReaderManager.getParserManager().parse(new ConfigParser(),
                new JSONObject("{\"reader\":{\"settings\":{}},\"pageBrowser\":{\"settings\":{\"backgroundColor\":\"#FFEEEEEE\"}}}"), null);
        // Set before openReader in every test that uses it, so the reader is built with a page
        // browser.
        mReaderManager.getConfigManager().setConfig(config);
        // Returned so a test can change it further before the reader opens, as setRightToLeft
        // does.
        return config;
    }

    /** Opens the page browser over the reader and returns its thumbnails, once both show. */
    private RecyclerView openPageBrowser(PSReaderContainerActivity activity) {
        mReaderManager.getActionManager().notify(new Action(ActionName.OPEN_PAGEBROWSER, "test"));
        RecyclerView[] thumbnails = new RecyclerView[1];
        // Ready once the carousel exists and holds two children, one thumbnail for each of the
        // edition's two pages.
        pump("the thumbnails", () -> (thumbnails[0] = activity.findViewById(R.id.pageBrowser_imageCarousel)) != null
                && thumbnails[0].getChildCount() == 2);
        return thumbnails[0];
    }

    @Test
    public void aRightToLeftPageBrowserMarksTheCurrentPage() throws Exception {
        pageBrowserConfig().setRightToLeft(true);
        PSReaderContainerActivity activity = mSdk.openReader("ed20240126").get();
        // The pages run 2, 1.
        int current = Arrays.asList("e26p0002", "e26p0001").indexOf(activity.getReader().getCurrentPageId());
        // The reader opens on e26p0001, which is position 1 when the pages run right to left. The
        // current page's label is set in bold.
        TextView label = openPageBrowser(activity).findViewHolderForAdapterPosition(current).itemView.findViewById(R.id.pageNumber);
        assertEquals(Typeface.BOLD, label.getTypeface().getStyle());
    }

    @Test
    public void pageBrowserOpensAndAThumbnailTapGoesToItsPage() throws Exception {
        pageBrowserConfig();
        PSReaderContainerActivity activity = mSdk.openReader("ed20240126").get();
        // Looked up once and read again after the browser opens and after it closes.
        View blocker = activity.findViewById(R.id.readerPager_touchBlocker);

        RecyclerView thumbnails = openPageBrowser(activity);
        // The touch blocker shows while the page browser is open; after the close it is GONE.
        assertEquals(View.VISIBLE, blocker.getVisibility());

        mActions.clear();
        // Child 1 is the second page's thumbnail, so the tap answers with PAGE_CHANGED for page 2.
        thumbnails.getChildAt(1).performClick();
        pump("the tapped page", () -> last(ActionName.PAGE_CHANGED) != null);
        assertEquals(2, last(ActionName.PAGE_CHANGED).getParam(ActionParam.PAGE_NUM));

        activity.findViewById(R.id.pageBrowser_close).performClick();
        // The browser has closed once its carousel can no longer be found in the activity.
        pump("the browser to close", () -> activity.findViewById(R.id.pageBrowser_imageCarousel) == null);
        assertEquals(View.GONE, blocker.getVisibility());
        assertTrue("closing the browser keeps the reader open", !activity.isFinishing());
    }

    @Test
    public void aPageIsBookmarkedAndSaved() {
        IEditionReader reader = mSdk.openReader("ed20240126").get().getReader();
        // Waiting for index 1 to show its PDF matters because a page still loading would store an
        // older copy when bookmarked.
        reader.getViewPager().setCurrentItem(1);
        waitForPage(reader, 1);

        // ADD_BOOKMARK acts on the current page, e26p0002, as the PAGE_GUID check shows.
        mReaderManager.getActionManager().notify(new Action(ActionName.ADD_BOOKMARK, "test"));
        pump("the bookmark", () -> last(ActionName.BOOKMARK_ADDED) != null);
        assertEquals("e26p0002", last(ActionName.BOOKMARK_ADDED).getParam(ActionParam.PAGE_GUID));
        List<List<ReaderPage>> bookmarks = new ArrayList<>();
        // observeForever collects every list the live data emits, so the last entry is the newest
        // database state.
        mReaderManager.getBookmarkManager().getLiveBookmarksForEditionGuid("ed20240126").observeForever(bookmarks::add);
        // Waits for both the database list and the reader's own copy of the page to show the
        // bookmark.
        pump("the bookmark in the database", () -> !bookmarks.isEmpty() && bookmarks.get(bookmarks.size() - 1).stream()
                .anyMatch(page -> page.getId().equals("e26p0002")) && reader.getCurrentPage().isBookmarked());

        // DOWNLOAD_PAGE saves the current page and answers with PAGE_SAVED.
        mReaderManager.getActionManager().notify(new Action(ActionName.DOWNLOAD_PAGE, "test"));
        pump("the saved page", () -> last(ActionName.PAGE_SAVED) != null);
        assertEquals("e26p0002", last(ActionName.PAGE_SAVED).getParam(ActionParam.PAGE_GUID));

        // The same actions again take the page back out of both lists. Each toggle stores the
        // reader's copy of the page, so the next one waits for the database to hand it back.
        mReaderManager.getActionManager().notify(new Action(ActionName.REMOVE_BOOKMARK, "test"));
        // Reuses the same observer list; the wait ends only when the newest list has dropped the
        // page and the reader's copy is unbookmarked.
        pump("no bookmark in the database", () -> last(ActionName.BOOKMARK_REMOVED) != null
                && bookmarks.get(bookmarks.size() - 1).stream().noneMatch(page -> page.getId().equals("e26p0002"))
                && !reader.getCurrentPage().isBookmarked());
        mReaderManager.getActionManager().notify(new Action(ActionName.DELETE_PAGE, "test"));
        pump("the removed saved page", () -> last(ActionName.PAGE_DELETED) != null);
    }

    /** Opens article e26a01 over the reader, and returns its page once its WebView has the script's interface. */
    private Fragment openArticle() {
        // Set so that OPEN_POPUP starts PSPopupContainerActivity, whose intent nextStartedActivity
        // then picks up.
        mReaderManager.getClassManager().setPopupClass(PSPopupContainerActivity.class);
        mSdk.openReader("ed20240126");
        mReaderManager.getActionManager().notify(new Action(ActionName.OPEN_POPUP, "test", ActionParam.POPUP_ID, "e26a01"));
        PSPopupContainerActivity articles = mSdk.open(PSPopupContainerActivity.class, nextStartedActivity()).get();

        Fragment[] page = new Fragment[1];
        // page[0] is computed again on each round, since the popup's reader and its adapter arrive
        // later. The article counts as ready once its WebView has the interface named "Android".
        pump("the article", () -> {
            IEditionReader reader = articles.getReader();
            page[0] = reader != null && reader.getPagesAdapter() != null ? reader.getPagesAdapter().getExistingFragment(0) : null;
            WebView webView = webView(page[0]);
            return webView != null && shadowOf(webView).getJavascriptInterface("Android") != null;
        });
        return page[0];
    }

    private static WebView webView(Fragment page) {
        // The WebView sits in a child fragment under webViewContainer. Any other case returns
        // null, so the pump keeps waiting.
        Fragment web = page != null ? page.getChildFragmentManager().findFragmentById(R.id.webViewContainer) : null;
        return web instanceof WebViewFragment ? ((WebViewFragment) web).getWebView() : null;
    }

    @Test
    public void anArticleOpensFromTheReaderItsTextSizeChangesAndItShares() {
        Fragment page = openArticle();
        WebView webView = webView(page);
        // The article's HTML is loaded with a base URL. It holds the article title and the
        // starting font size the page script reads.
        String html = shadowOf(webView).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("Harbour reopens") && html.contains("var articleFontSize = \"26px\""));

        mActions.clear();
        ((PopupPageFragment.TextSizeChangeInterface) shadowOf(webView).getJavascriptInterface("Android")).increaseTextSize("28px");
        assertEquals("e26a01", last(ActionName.TEXT_SIZE_CHANGED).getParam(ActionParam.PAGE_GUID));
        assertEquals("28px", page.requireActivity().getSharedPreferences("user_preferences", 0).getString("article_text_size_key", null));

        // The article's share link, as its page asks for it.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "infinity://share");
        Intent share = shadowOf(page.requireActivity()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("default.aspx?edid=ed20240126&pnum=1"));
    }

    @Test
    public void aFileAnArticleLoadsOnlineIsCachedWhole() throws Exception {
        WebView webView = webView(openArticle());
        String url = mSdk.baseUrl() + "/zip/ed20240126/pages/e26p0001.pdf";
        // The client is asked for a file on the server's zip path, and it saves a copy while the
        // test waits.
        shadowOf(webView).getWebViewClient().shouldInterceptRequest(webView, url);
        // The path is relative to the working directory of the test run.
        byte[] served = Files.readAllBytes(Paths.get("stubs/contentserver/editions/ed20240126/pages/e26p0001.pdf"));
        // The cached copy is named by the MD5 of the full URL inside cacheDir/webcache.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "webcache/" + MiscUtils.makeMd5(url));
        // Waits on the length so a partly written copy does not count. The byte comparison then
        // checks the content.
        pump("the cached copy", () -> cached.length() == served.length);
        assertArrayEquals(served, Files.readAllBytes(cached.toPath()));
    }
}
