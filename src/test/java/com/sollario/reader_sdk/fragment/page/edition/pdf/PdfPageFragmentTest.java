/*
 * Runs the whole reader on sample editions and checks a PDF page end to end. The first test waits
 * until the page's overlays are written into its PDF. It reads the page's cached PDF back through
 * the downloads manager to find the link that carries the overlay's JSON. It then taps that link
 * and expects an OPEN_URI action and a VIEW intent. The second test puts a proxy print service in
 * place and checks that a PRINT_PAGE action submits one job named after the app.
 */
package com.sollario.reader_sdk.fragment.page.edition.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Looper;
import android.os.SystemClock;
import android.print.IPrintManager;
import android.view.MotionEvent;

import com.sollario.reader_sdk.R;
import com.sollario.reader_sdk.ReaderManager;
import com.sollario.reader_sdk.SdkRule;
import com.sollario.reader_sdk.activity.reader.PSReaderContainerActivity;
import com.sollario.reader_sdk.component.action.Action;
import com.sollario.reader_sdk.component.object.content.BaseReaderPage;
import com.sollario.reader_sdk.component.object.content.MediaObject;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionURI;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * A PDF page in the reader: its overlays go into its PDF as links that open when tapped, and it
 * prints.
 */
@RunWith(RobolectricTestRunner.class)
public class PdfPageFragmentTest {

    @Rule
    public final SdkRule mSdk = new SdkRule(true);

    private final List<Action> mActions = new ArrayList<>();

    @Before
    public void setUp() {
        ReaderManager.init(RuntimeEnvironment.getApplication());
        // ArrayList.add returns true, so the observer records each action and always answers
        // false.
        ReaderManager.getInstance().getActionManager().addObserver(action -> mActions.add(action) && false);
    }

    @Test
    public void overlaysAreSavedAsLinksInThePagePdfAndATappedLinkOpensItsUrl() throws Exception {
        PdfPageFragment page = firstPage(mSdk.openReader("ed20240126").get());
        // Polls until the edition's preferences hold a key for the first page, which marks its
        // overlays as written.
        SdkRule.pump("the overlays written", () -> RuntimeEnvironment.getApplication()
                .getSharedPreferences("pdfWrittenOverlays_ed20240126", Context.MODE_PRIVATE).contains("e26p0001"));
        // The flag is written only once the page PDF is saved.

        String articleUrl = mSdk.baseUrl() + "/production/edition/ed20240126/articles/e26a01";
        // The overlay's article URL is built on the test server's base URL, so the link's JSON
        // carries it in full.
        MediaObject expected = MediaObject.fromString("{\"type\":\"link\",\"x\":0.1,\"y\":0.15,\"width\":0.8,\"height\":0.1,\"url\":\"" + articleUrl + "\"}");
        // The page's cache entry still reads back after the save, as the PDF with the link.
        byte[] cached = ReaderManager.getInstance().getDownloadsManager().getBytesFromDisk(new File(((BaseReaderPage) page.getContent()).getFullPath()));
        assertNotNull("the page's cache entry no longer reads", cached);
        try (PDDocument saved = Loader.loadPDF(cached)) {
            PDAnnotationLink link = (PDAnnotationLink) saved.getPage(0).getAnnotations().get(0);
            assertEquals(expected, MediaObject.fromString(((PDActionURI) link.getAction()).getURI()));
        }

        // A tap in the middle of the link, which covers 0.1-0.9 across and 0.15-0.25 down.
        mActions.clear();
        tap(page, 0.5, 0.2);
        // mActions was cleared just before, so the tap's first action is the link's OPEN_URI
        // carrying the article URL. Handling it then starts a VIEW intent from the application.
        assertEquals(Action.ActionName.OPEN_URI, mActions.get(0).getName());
        assertEquals(articleUrl, mActions.get(0).getParam(Action.ActionParam.URI));
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(articleUrl), view.getData());
    }

    @Test
    public void printingAPageHandsItToThePrintService() {
        List<String> jobs = new ArrayList<>();
        // A dynamic proxy implements IPrintManager. print records its first argument, the job
        // name. asBinder returns a fresh Binder. Every other method returns null.
        IPrintManager printService = (IPrintManager) Proxy.newProxyInstance(IPrintManager.class.getClassLoader(),
                new Class<?>[]{IPrintManager.class}, (proxy, method, args) -> {
                    if (method.getName().equals("print")) {
                        jobs.add((String) args[0]);
                    }
                    return method.getName().equals("asBinder") ? new Binder() : null;
                });
        ShadowServiceManager.addBinderService(Context.PRINT_SERVICE, IPrintManager.class, printService);
        // The package manager is made to report the printing feature.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_PRINTING, true);

        PSReaderContainerActivity activity = mSdk.openReader("ed20240125").get();
        firstPage(activity);
        // Robolectric hands activities the application's PrintManager, which refuses to print; on a
        // device each activity has its own.
        ReflectionHelpers.setField(activity.getSystemService(Context.PRINT_SERVICE), "mContext", activity);
        ReaderManager.getInstance().getActionManager().notify(new Action(Action.ActionName.PRINT_PAGE, "test"));
        // One action gives one job, named by the app_name string.
        assertEquals(1, jobs.size());
        assertEquals(activity.getString(R.string.app_name), jobs.get(0));
    }

    /** Taps the page's PDF view at a point given as fractions of the page, from its top left. */
    private static void tap(PdfPageFragment page, double x, double y) {
        int viewWidth = page.mPdfViewCtrl.getWidth(), viewHeight = page.mPdfViewCtrl.getHeight();
        int canvasWidth = page.mPdfViewCtrl.getCanvasWidth(), canvasHeight = page.mPdfViewCtrl.getCanvasHeight();
        // The canvas is centred in the view, so half the spare width is added first. With a view
        // 1080 wide and a canvas 800 wide, x 0.5 lands at 140 + 400 = 540. A canvas wider than the
        // view gets no offset.
        float tapX = (float) (Math.max(0, (viewWidth - canvasWidth) / 2.0) + x * canvasWidth);
        float tapY = (float) (Math.max(0, (viewHeight - canvasHeight) / 2.0) + y * canvasHeight);
        long now = SystemClock.uptimeMillis();
        // Down and up come 50 ms apart at the same point.
        page.mPdfViewCtrl.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, tapX, tapY, 0));
        page.mPdfViewCtrl.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, tapX, tapY, 0));
        // Advances the main looper's clock by a second so delayed tap handling posted to it runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The first page's fragment, once its PDF is open in the view. */
    private static PdfPageFragment firstPage(PSReaderContainerActivity activity) {
        PdfPageFragment[] page = new PdfPageFragment[1];
        // A one-element array lets the lambda keep the fragment. Polling ends once the fragment at
        // index 0 exists and has loaded its PDF.
        SdkRule.pump("the first page", () -> (page[0] = (PdfPageFragment) activity.getReader().getPagesAdapter().getExistingFragment(0)).mLoaded);
        return page[0];
    }
}
