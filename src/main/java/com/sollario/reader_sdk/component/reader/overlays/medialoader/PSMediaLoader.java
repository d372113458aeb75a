package com.sollario.reader_sdk.component.reader.overlays.medialoader;

import com.sollario.reader_sdk.ReaderManager;
import com.sollario.reader_sdk.component.action.Action;
import com.sollario.reader_sdk.component.object.content.MediaObject;

/**
 * Turns a media object into the action the reader handles and sends it through the action
 * manager. The media type, in any case, decides the action:
 * <ul>
 * <li>"link": OPEN_URI with the url as URI;</li>
 * <li>"email": OPEN_EMAIL with the url, less any "mailto:", as EMAIL;</li>
 * <li>"article": OPEN_POPUP with the url, the article id, as POPUP_ID;</li>
 * <li>any other type (video, audio, ...): OPEN_MEDIA_OBJ with the object as MEDIA_OBJECT.</li>
 * </ul>
 */
public class PSMediaLoader implements IMediaLoader {
    private static final String TAG = "PS_" + PSMediaLoader.class.getSimpleName();

    public static final String TYPE_LINK = "link";
    public static final String TYPE_EMAIL = "email";
    public static final String TYPE_ARTICLE = "article";

    private static final String MAILTO = "mailto:";

    @Override
    public void loadMediaObject(MediaObject mediaObject) {
        String type = (mediaObject.getMediaType() != null) ? mediaObject.getMediaType().toLowerCase() : "";
        String url = mediaObject.getUrl();
        Action action;
        switch (type) {
            case TYPE_LINK:
                action = new Action(Action.ActionName.OPEN_URI, TAG, Action.ActionParam.URI, url);
                break;
            case TYPE_EMAIL:
                String email = (url != null && url.toLowerCase().startsWith(MAILTO)) ? url.substring(MAILTO.length()) : url;
                action = new Action(Action.ActionName.OPEN_EMAIL, TAG, Action.ActionParam.EMAIL, email);
                break;
            case TYPE_ARTICLE:
                action = new Action(Action.ActionName.OPEN_POPUP, TAG, Action.ActionParam.POPUP_ID, url);
                break;
            default:
                action = new Action(Action.ActionName.OPEN_MEDIA_OBJ, TAG, Action.ActionParam.MEDIA_OBJECT, mediaObject);
                break;
        }

        ReaderManager.getInstance().getActionManager().notify(action);
    }
}
