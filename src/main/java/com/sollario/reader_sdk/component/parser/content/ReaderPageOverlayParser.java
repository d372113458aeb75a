package com.sollario.reader_sdk.component.parser.content;

import com.sollario.reader_sdk.component.object.content.MediaObject;
import com.sollario.reader_sdk.component.parser.BasicParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Parser for a page's overlays in their JSON form: an array of media objects, each read by
 * MediaObject.fromJson.
 */
public class ReaderPageOverlayParser extends BasicParser<List<MediaObject>> {

    public ReaderPageOverlayParser() {
    }

    /**
     * @return the media objects in array order, or null when the input is not an array. Elements
     * that are not objects are left out.
     */
    @Override
    public List<MediaObject> parse(Object json, int index) {
        super.parse(json, index);

        if (mRootArray != null) {
            mResult = new ArrayList<>(mRootArray.length());
            for (int i = 0; i < mRootArray.length(); i++) {
                JSONObject mediaJson = mRootArray.optJSONObject(i);
                if (mediaJson != null) {
                    mResult.add(MediaObject.fromJson(mediaJson));
                }
            }
        }
        return mResult;
    }
}
