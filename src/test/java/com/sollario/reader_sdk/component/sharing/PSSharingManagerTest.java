package com.sollario.reader_sdk.component.sharing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sollario.contentserver.ContentServer;
import com.sollario.reader_sdk.ReaderManager;
import com.sollario.reader_sdk.activity.reader.PSReaderContainerActivity;
import com.sollario.reader_sdk.component.action.Action;
import com.sollario.reader_sdk.component.content.ContentOptions;
import com.sollario.reader_sdk.component.listener.ReaderLoadListener;
import com.sollario.reader_sdk.component.object.content.ContentException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class PSSharingManagerTest {

    private ContentServer mServer;
    private ActivityController<PSReaderContainerActivity> mReader;

    @Before
    public void setUp() throws Exception {
        mServer = ContentServer.start();
        mServer.pointEndpointManagerHere();
        ReaderManager.init(RuntimeEnvironment.getApplication());
        // The action manager outlives each test; screens of earlier tests may still be listening.
        ReaderManager.getInstance().getActionManager().removeAllObservers();
    }

    @After
    public void tearDown() {
        if (mReader != null) {
            mReader.pause().stop().destroy();
        }
        mServer.close();
    }

    @Test
    public void sharingAPageOffersItsLinkThroughTheChooser() {
        ReaderManager.getInstance().loadReader(RuntimeEnvironment.getApplication(), "ed20240126", new ContentOptions(), new ReaderLoadListener() {
            @Override public void loaded() { }
            @Override public void failed(ContentException e) { }
        });
        Intent[] intent = new Intent[1];
        pump("the reader", () -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        mReader = Robolectric.buildActivity(PSReaderContainerActivity.class, intent[0]).setup();
        PSReaderContainerActivity activity = mReader.get();
        pump("the first page", () -> activity.getReader() != null && activity.getReader().getCurrentPageId() != null);

        ReaderManager.getInstance().getActionManager().notify(new Action(Action.ActionName.SHARE_PAGE, "test"));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(ReaderManager.getInstance().getEndpointManager().getShareLink("ed20240126", 1).toString(),
                share.getStringExtra(Intent.EXTRA_TEXT));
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
