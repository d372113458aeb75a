package com.sollario.reader_sdk.component.sharing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sollario.reader_sdk.ReaderManager;
import com.sollario.reader_sdk.SdkRule;
import com.sollario.reader_sdk.activity.reader.PSReaderContainerActivity;
import com.sollario.reader_sdk.component.action.Action;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PSSharingManagerTest {

    @Rule
    public final SdkRule mSdk = new SdkRule(true);

    @Test
    public void sharingAPageOffersItsLinkThroughTheChooser() {
        ReaderManager.init(RuntimeEnvironment.getApplication());
        PSReaderContainerActivity activity = mSdk.openReader("ed20240126").get();

        ReaderManager.getInstance().getActionManager().notify(new Action(Action.ActionName.SHARE_PAGE, "test"));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(ReaderManager.getInstance().getEndpointManager().getShareLink("ed20240126", 1).toString(),
                share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
