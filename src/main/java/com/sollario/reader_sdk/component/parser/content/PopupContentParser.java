/*
 * Builds a PopupContentObject from one popup JSON object. Text fields come from the JSON, while
 * content dir, file name, key, url and id come from the Feed given at construction. The result is
 * null when there is no root JSON or when any step throws.
 */
package com.sollario.reader_sdk.component.parser.content;

import com.sollario.reader_sdk.component.object.content.Feed;
import com.sollario.reader_sdk.component.object.content.PopupContentObject;
import com.sollario.reader_sdk.component.parser.BasicParser;

/**
 * Parser for popup content object json
 */

public class PopupContentParser extends BasicParser<PopupContentObject> {
    private final Feed mFeed;

    public PopupContentParser(Feed feed) {
        mFeed = feed;
    }

    @Override
    public PopupContentObject parse(Object json) {
        super.parse(json);

        try {
            if (mRootJson != null) {
                mResult = new PopupContentObject();
                mResult.setAuthor(mRootJson.optString("author"));
                mResult.setHeadline(mRootJson.optString("headline"));
                mResult.setShareLink(mRootJson.optString("sharelink"));
                // A missing parentpage defaults to "1", giving page 1; a value such as "abc" makes
                // parseInt throw, and the catch below turns that into a null result.
                mResult.setParentPage(Integer.parseInt(mRootJson.optString("parentpage", "1")));
                mResult.setBody(mRootJson.optString("body"));
                mResult.setPageType("popup");
                // The feed-derived fields and the html content type are set only when a feed was
                // supplied; otherwise they keep the object's defaults.
                if(mFeed != null) {
                    mResult.setContentDir(mFeed.getContentDir());
                    mResult.setFileName(mFeed.getFileName());
                    mResult.setKey(mFeed.getKey());
                    mResult.setUrl(mFeed.getUrl());
                    mResult.setId(mFeed.getId());
                    mResult.setContentType("html");
                }
            }else{
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return mResult;
    }
}
