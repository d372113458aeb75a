/*
 * Robolectric tests that drive the native module through the same methods JavaScript calls, then
 * check what reaches the screen or the callbacks. setUp opens MainActivity through SdkRule and
 * takes the module out of the React context that MainApplication's host built. Callback methods go
 * through call, which waits for the answer map. Screen methods start an activity intent that
 * showScreen or the rule then opens, and reader finds the edition reader fragment inside it.
 * Edition lists, covers and downloads come from the content server the rule serves at baseUrl.
 */
package com.bratavik.sollario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bratavik.MainActivity;
import com.bratavik.MainApplication;
import com.bratavik.R;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.sollario.reader_sdk.SdkRule;
import com.sollario.reader_sdk.component.downloads2.PSEndpointManager;
import com.sollario.reader_sdk.fragment.IEditionReader;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.function.Consumer;

/**
 * The module's jobs as JavaScript reaches them: the module comes from MainApplication's package
 * and the SDK reads the content server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SollaRioModuleTest {

    @Rule
    public final SdkRule mSdk = new SdkRule(true);

    private ActivityController<MainActivity> mMain;
    private SollaRioModule mModule;

    @Before
    public void setUp() {
        mMain = mSdk.open(MainActivity.class, null);
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        // Taking the module from the live React context gives the instance the app registered, so
        // the test sees what JavaScript would.
        mModule = app.getReactNativeHost().getReactInstanceManager().getCurrentReactContext()
                .getNativeModule(SollaRioModule.class);
    }

    @Test
    public void appStartsAtMainActivityWithTheModuleRegistered() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher intent for the app's own package must resolve to MainActivity, which shows
        // the app opens there.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals("SollaRio", mModule.getName());
    }

    @Test
    public void openEditionShowsItsPagesAndExitCloses() {
        mModule.openEdition("ed20240125");
        SollaRioActivity screen = showScreen();
        IEditionReader reader = reader(screen);
        assertEquals("ed20240125", reader.getEdition().getEditionGuid());
        assertEquals("e25p0001", reader.getCurrentPageId());
        assertEquals(2, reader.getPageCount());
        // Asked again while it shows, the screen's spinner (beside the reader's own) stays.
        View spinner = ((ViewGroup) screen.findViewById(R.id.fragment_container).getParent()).getChildAt(1);
        screen.showSpinner(true);
        // Idling the main looper runs the work posted to it, so any visibility change the call
        // posted has happened before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, spinner.getVisibility());
        screen.showSpinner(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, spinner.getVisibility());
        screen.findViewById(R.id.exit_text).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anEditionFoundWhileTheScreenIsAwayShowsWhenItReturns() {
        mModule.openEdition("ed20240125");
        ActivityController<SollaRioActivity> screen = mSdk.open(SollaRioActivity.class, SdkRule.nextStartedActivity());
        // Pausing, saving state and stopping sends the screen to the background, as leaving the
        // app would, so the reader arrives while the screen is stopped.
        screen.pause().saveInstanceState(new Bundle()).stop();
        // The reader fragment is expected to be added even while the screen is stopped; its first
        // page is waited for only after resuming.
        SdkRule.pump("the reader", () -> reader(screen.get()) != null);
        screen.start().resume();
        SdkRule.pump("a page", () -> reader(screen.get()).getCurrentPageId() != null);
        assertEquals("e25p0001", reader(screen.get()).getCurrentPageId());
    }

    @Test
    public void openSollaRioShowsTodaysEdition() {
        mModule.openSollaRio();
        IEditionReader reader = reader(showScreen());
        assertEquals("ed20240126", reader.getEdition().getEditionGuid());
        assertEquals("e26p0001", reader.getCurrentPageId());
    }

    @Test
    public void getTodayEditionsGivesTheNewestEditionAndItsCover() {
        ReadableMap today = call(cb -> mModule.getTodayEditions("pub001", cb));
        assertEquals("ed20240126", today.getString("guid"));
        // The cover URL is the server's image endpoint with height 500, the edition id and page
        // number 1.
        assertEquals(mSdk.baseUrl() + "/get_image.aspx?h=500&eid=ed20240126&pnum=1", today.getString("pageUrl"));
    }

    @Test
    public void getIssuedEditionsPairsIdsWithDates() {
        ReadableMap issued = call(cb -> mModule.getIssuedEditions("pub001", cb));
        // Both arrays list the newest edition first, and the date at each index belongs to the id
        // at the same index.
        assertEquals(Arrays.asList("ed20240126", "ed20240125"), issued.getArray("EditionIDArray").toArrayList());
        assertEquals(Arrays.asList("26/01/2024", "25/01/2024"), issued.getArray("publishedDates").toArrayList());
    }

    @Test
    public void editionListsAnswerEmptyWhenTheServerCannotBeReached() {
        // Port 1 on the loopback address is expected to refuse connections, so every request fails
        // and the module must still call back, with empty strings and empty arrays.
        PSEndpointManager.BASE_URL = "http://127.0.0.1:1/production/";
        ReadableMap today = call(cb -> mModule.getTodayEditions("pub001", cb));
        assertEquals("", today.getString("guid"));
        assertEquals("", today.getString("pageUrl"));
        ReadableMap issued = call(cb -> mModule.getIssuedEditions("pub001", cb));
        assertEquals(0, issued.getArray("EditionIDArray").toArrayList().size());
        assertEquals(0, issued.getArray("publishedDates").toArrayList().size());
    }

    @Test
    public void getReaderEditionUrlGivesTheCover() {
        ReadableMap url = call(cb -> mModule.getReaderEditionUrl("ed20240125", cb));
        assertEquals(mSdk.baseUrl() + "/get_image.aspx?h=500&eid=ed20240125&pnum=1", url.getString("pageUrl"));
    }

    @Test
    public void downloadOfUnknownEditionFailsAndNothingIsListed() {
        // Each download test looks up a cover first, so the module has already answered a server
        // call before downloads are asked about.
        call(cb -> mModule.getReaderEditionUrl("ed20240126", cb));
        // An id the server does not know gives "false"; since nothing was stored, the count stays
        // "0" and the known edition is not reported as downloaded.
        assertEquals("false", call(cb -> mModule.downloadEdition("ed19990101", cb)).getString("download"));
        assertEquals("0", call(mModule::getAllDownloads).getString("getDownload"));
        assertEquals("false", call(cb -> mModule.isEditionDownloaded("ed20240126", cb)).getString("isDownloaded"));
    }

    @Test
    public void downloadedEditionIsListedFoundAndDeleted() {
        call(cb -> mModule.getReaderEditionUrl("ed20240126", cb));
        assertEquals("true", call(cb -> mModule.downloadEdition("ed20240126", cb)).getString("download"));
        ReadableMap downloads = call(mModule::getAllDownloads);
        // The first entry's path begins with the edition id followed by a slash; the path itself
        // serves as the failure message.
        assertTrue(downloads.getString("pageUrl0"), downloads.getString("pageUrl0").startsWith("ed20240126/"));
        assertEquals("true", call(cb -> mModule.isEditionDownloaded("ed20240126", cb)).getString("isDownloaded"));
        assertEquals("false", call(cb -> mModule.isEditionDownloaded("ed20240125", cb)).getString("isDownloaded"));
        // Deleting answers under the same "download" key and brings the download count back to
        // "0".
        assertEquals("true", call(cb -> mModule.deleteDownload("ed20240126", cb)).getString("download"));
        assertEquals("0", call(mModule::getAllDownloads).getString("getDownload"));
    }

    @Test
    public void orientationLocksReachTheCurrentActivity() {
        mModule.lockToLandscape();
        // The MainActivity opened in setUp is the module's current activity, so the requested
        // orientation is read from it.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, mMain.get().getRequestedOrientation());
        mModule.lockToPortrait();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, mMain.get().getRequestedOrientation());
    }

    /** Calls a method with a JS callback and returns the map it got. */
    private static ReadableMap call(Consumer<Callback> js) {
        // The answer lives in a one-slot array because a lambda may only capture effectively final
        // variables but can still write into an array it captures.
        Object[][] answer = new Object[1][];
        js.accept(args -> answer[0] = args);
        SdkRule.pump("the callback", () -> answer[0] != null);
        // The result map is taken from the first argument the callback received.
        return (ReadableMap) answer[0][0];
    }

    /** Starts the activity the module asked for, as Android would, once its reader shows a page. */
    private SollaRioActivity showScreen() {
        SollaRioActivity screen = mSdk.open(SollaRioActivity.class, SdkRule.nextStartedActivity()).get();
        // reader is null until the fragment is added and has no current page until one loads, so
        // the wait checks both.
        SdkRule.pump("a page", () -> reader(screen) != null && reader(screen).getCurrentPageId() != null);
        return screen;
    }

    private static IEditionReader reader(SollaRioActivity screen) {
        // The activity adds its reader under this tag, and the lookup returns null until it has
        // been added.
        return (IEditionReader) screen.getSupportFragmentManager().findFragmentByTag("arg_reader_fragment");
    }
}
