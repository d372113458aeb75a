package com.sollario.reader_sdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.room.RoomDatabase;

import com.android.volley.RequestQueue;
import com.pdftron.pdf.PDFNet;
import com.sollario.contentserver.ContentServer;
import com.sollario.downloads.RequestQueueSingleton;
import com.sollario.reader_sdk.activity.reader.PSReaderContainerActivity;
import com.sollario.reader_sdk.component.content.ContentOptions;
import com.sollario.reader_sdk.component.downloads2.PSEndpointManager;
import com.sollario.reader_sdk.component.object.db.dao.ContentDao;
import com.sollario.reader_sdk.component.threading.PSThreadManager;
import com.sollario.reader_sdk.fragment.IEditionReader;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.function.BooleanSupplier;

/**
 * Gives each test the SDK as a new process has it. Robolectric gives each test a new Application
 * and data folder, but the SDK keeps its managers, worker thread and request queue in statics bound
 * to the Application that first built them; before each test they are dropped, so ReaderManager.init
 * builds them again. With the server, the content server stand-in runs for the test and
 * PSEndpointManager points at it. After the test, the screens opened through the rule are
 * destroyed, queued work is let finish and the server is closed.
 */
public class SdkRule extends ExternalResource {

    private final boolean mWithServer;
    private final List<ActivityController<?>> mOpened = new ArrayList<>();
    private final Map<Field, Object> mEndpoints = new HashMap<>();
    private ContentServer mServer;

    /**
     * @param withServer true starts the content server stand-in for each test
     */
    public SdkRule(boolean withServer) {
        mWithServer = withServer;
    }

    @Override
    protected void before() throws Exception {
        drop();
        if (mWithServer) {
            for (Field field : PSEndpointManager.class.getFields()) {
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    mEndpoints.put(field, field.get(null));
                }
            }
            mServer = ContentServer.start();
            mServer.pointEndpointManagerHere();
        }
    }

    @Override
    protected void after() {
        for (int i = mOpened.size() - 1; i >= 0; i--) {
            mOpened.get(i).pause().stop().destroy();
        }
        settle();
        if (mServer != null) {
            mServer.close();
            mEndpoints.forEach((field, value) -> ReflectionHelpers.setStaticField(field, value));
        }
        drop();
    }

    public String baseUrl() {
        return mServer.baseUrl();
    }

    /**
     * Drops what the SDK keeps for the process: ReaderManager's instance and managers (closing
     * their databases and the downloads manager's thread), the worker thread, the request queue
     * and PDFNet's start.
     */
    private static void drop() {
        for (Field field : ReaderManager.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers()) && !field.getType().isPrimitive()) {
                close(ReflectionHelpers.getStaticField(field));
                ReflectionHelpers.setStaticField(field, null);
            }
        }
        ReaderManager.sReaderActivityHash = -1;

        PSThreadManager worker = ReflectionHelpers.getStaticField(PSThreadManager.class, "sInstance");
        if (worker != null) {
            ((ExecutorService) ReflectionHelpers.getField(worker, "mBackgroundExecutor")).shutdown();
        }
        ReflectionHelpers.setStaticField(PSThreadManager.class, "sInstance", null);
        RequestQueueSingleton queue = ReflectionHelpers.getStaticField(RequestQueueSingleton.class, "sInstance");
        RequestQueue requests = queue != null ? ReflectionHelpers.getField(queue, "mRequestQueue") : null;
        if (requests != null) {
            requests.stop();
        }
        ReflectionHelpers.setStaticField(RequestQueueSingleton.class, "sInstance", null);
        ReflectionHelpers.setStaticField(PDFNet.class, "sInitialized", false);
    }

    /**
     * Closes the databases (the content database through its DAO) and the thread a manager holds.
     */
    private static void close(Object manager) {
        for (Field held : manager == null ? new Field[0] : manager.getClass().getDeclaredFields()) {
            Object value = ReflectionHelpers.getField(manager, held.getName());
            value = value instanceof ContentDao ? ReflectionHelpers.getField(value, "__db") : value;
            if (value instanceof RoomDatabase) {
                ((RoomDatabase) value).close();
            } else if (value instanceof HandlerThread) {
                ((HandlerThread) value).quitSafely();
            }
        }
    }

    /**
     * Runs the main looper until it and the worker thread have both stayed idle for a moment (five
     * seconds at most), so no work of this test is left to run in the next.
     */
    private static void settle() {
        long deadline = System.currentTimeMillis() + 5000;
        for (int quiet = 0; quiet < 10 && System.currentTimeMillis() < deadline; ) {
            CountDownLatch worker = new CountDownLatch(1);
            PSThreadManager.getInstance().submit(worker::countDown, true);
            idle();
            quiet = worker.getCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
        }
    }

    private static void idle() {
        // The main looper's clock keeps pace, for the SDK's delayed steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs the main looper until done holds; fails after 30 seconds.
     */
    public static void pump(String what, BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            idle();
        }
    }

    /**
     * The next activity the app asked Android to start.
     */
    public static Intent nextStartedActivity() {
        Intent[] intent = new Intent[1];
        pump("an activity start", () -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return intent[0];
    }

    /**
     * Starts the screen as Android would (intent may be null); it is destroyed after the test.
     */
    public <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        mOpened.add(controller);
        return controller;
    }

    /**
     * Opens the edition through ReaderManager.loadReader and the PSReaderContainerActivity it asks
     * for, and waits until its first page shows its PDF.
     */
    public ActivityController<PSReaderContainerActivity> openReader(String editionId) {
        ReaderManager.getInstance().loadReader(RuntimeEnvironment.getApplication(), editionId, new ContentOptions(), null);
        ActivityController<PSReaderContainerActivity> controller = open(PSReaderContainerActivity.class, nextStartedActivity());
        pump("the reader", () -> controller.get().getReader() != null);
        waitForPage(controller.get().getReader(), 0);
        return controller;
    }

    /**
     * Waits until the page at index shows its PDF; a page still loading would store its older copy.
     */
    public static void waitForPage(IEditionReader reader, int index) {
        pump("page " + index, () -> {
            Fragment page = reader.getPagesAdapter() != null ? reader.getPagesAdapter().getExistingFragment(index) : null;
            return page != null && page.getView() != null && page.getView().findViewById(R.id.pdfviewctrl).getVisibility() == View.VISIBLE;
        });
    }
}
