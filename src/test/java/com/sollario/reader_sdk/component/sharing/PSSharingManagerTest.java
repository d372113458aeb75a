/*
 * Opens the reader on an edition and moves it to page number 2 with a GOTOPAGE action. It then
 * checks what the share and email actions start. Each action goes through the action manager, and
 * the intent it starts is taken from the activity's shadow queue. getNextStartedActivity removes
 * one entry at a time, so each action's intent is read before the next action is sent.
 */
package com.sollario.reader_sdk.component.sharing;

import static org.junit.Assert.assertArrayEquals;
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
    public void aPageOrTheEditionIsSharedByItsLinkAndAnAddressOpensAnEmail() {
        ReaderManager.init(RuntimeEnvironment.getApplication());
        PSReaderContainerActivity activity = mSdk.openReader("ed20240126").get();
        ReaderManager.getInstance().getActionManager().notify(new Action(Action.ActionName.GOTOPAGE, "test", Action.ActionParam.PAGE_NUM, 2));
        // The action gives page number 2 and the wait is for 1, so the two count pages from
        // different bases.
        SdkRule.waitForPage(activity.getReader(), 1);

        assertEquals(shareLink(2), sharedText(activity, Action.ActionName.SHARE_PAGE));
        // An edition is shared by the link of its first page.
        assertEquals(shareLink(1), sharedText(activity, Action.ActionName.SHARE_EDITION));

        ReaderManager.getInstance().getActionManager().notify(new Action(Action.ActionName.OPEN_EMAIL, "test", Action.ActionParam.EMAIL, "desk@example.org"));
        Intent email = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        // The address travels on a SENDTO intent, as a one-element array in EXTRA_EMAIL.
        assertArrayEquals(new String[]{"desk@example.org"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    private static String shareLink(int pageNum) {
        // The expected text is the endpoint manager's share link for the edition and page, as a
        // string.
        return ReaderManager.getInstance().getEndpointManager().getShareLink("ed20240126", pageNum).toString();
    }

    /** The text of the ACTION_SEND intent that the chooser, opened by the action, offers. */
    private static String sharedText(PSReaderContainerActivity activity, Action.ActionName share) {
        ReaderManager.getInstance().getActionManager().notify(new Action(share, "test"));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the SEND intent in EXTRA_INTENT, so the shared text sits one level
        // down.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }
}
