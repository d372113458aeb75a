/*
 * Checks that the reader's media loader turns each media object into one action on the reader's
 * action manager. An observer added in setUp records these actions in order. The assertions then
 * read mActions by index, so they depend on one action per load and on the load order.
 */
package com.sollario.reader_sdk.component.reader.overlays.medialoader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.sollario.reader_sdk.ReaderManager;
import com.sollario.reader_sdk.SdkRule;
import com.sollario.reader_sdk.component.action.Action;
import com.sollario.reader_sdk.component.object.content.MediaObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PSMediaLoaderTest {

    @Rule
    public final SdkRule mSdk = new SdkRule(false);

    private final List<Action> mActions = new ArrayList<>();

    @Before
    public void setUp() {
        ReaderManager.init(RuntimeEnvironment.getApplication());
        // Records every action. ArrayList.add returns true, so the && false makes the observer
        // always answer false.
        ReaderManager.getInstance().getActionManager().addObserver(action -> mActions.add(action) && false);
    }

    @Test
    public void eachMediaTypeBecomesTheActionTheReaderHandles() {
        IMediaLoader loader = ReaderManager.getInstance().getMediaLoader();
        MediaObject video = media("video", "https://example.org/v.mp4");
        loader.loadMediaObject(media("link", "https://example.org/a"));
        loader.loadMediaObject(media("EMAIL", "mailto:desk@example.org"));
        loader.loadMediaObject(media("email", "news@example.org"));
        loader.loadMediaObject(media("article", "e26a01"));
        loader.loadMediaObject(video);

        // Five loads give five actions. The uppercase EMAIL type with a mailto: URL is expected to
        // give the same action as the lowercase one, with the mailto: prefix gone.
        assertEquals(5, mActions.size());
        assertAction(Action.ActionName.OPEN_URI, Action.ActionParam.URI, "https://example.org/a", mActions.get(0));
        assertAction(Action.ActionName.OPEN_EMAIL, Action.ActionParam.EMAIL, "desk@example.org", mActions.get(1));
        assertAction(Action.ActionName.OPEN_EMAIL, Action.ActionParam.EMAIL, "news@example.org", mActions.get(2));
        // An article's url field is expected to come through unchanged as the popup id.
        assertAction(Action.ActionName.OPEN_POPUP, Action.ActionParam.POPUP_ID, "e26a01", mActions.get(3));
        assertEquals(Action.ActionName.OPEN_MEDIA_OBJ, mActions.get(4).getName());
        // A video is passed on as the very object loaded, hence assertSame.
        assertSame(video, mActions.get(4).getParam(Action.ActionParam.MEDIA_OBJECT));
    }

    private static MediaObject media(String type, String url) {
        // Type and url are spliced into the JSON unescaped, so they must not hold quotes or
        // backslashes. Every object gets the same box, at 0.1,0.1 with size 0.2 by 0.2.
        return MediaObject.fromString("{\"type\":\"" + type + "\",\"x\":0.1,\"y\":0.1,\"width\":0.2,\"height\":0.2,\"url\":\"" + url + "\"}");
    }

    private static void assertAction(Action.ActionName name, Action.ActionParam param, Object value, Action action) {
        assertEquals(name, action.getName());
        assertEquals(value, action.getParam(param));
    }
}
