/*
 * Turns a popup JSON entry at a given list position into a ReaderPage of type popup with html
 * content. Each page is stamped with the publication and edition guids and the cache and zip flags
 * fixed at construction. Exceptions are printed rather than thrown, and whatever mResult holds is
 * still returned.
 */
package com.sollario.reader_sdk.component.parser.content;

import com.sollario.reader_sdk.component.object.content.ReaderPage;
import com.sollario.reader_sdk.component.parser.BasicParser;

/**
 * Parser for popups associated with a page of a edition
 */
public class PopupParser extends BasicParser<ReaderPage> {
    private boolean mIsFromCache;
    private boolean mIsFromZip;
    private String mEditionGuid;
    private String mPubGuid;

    /**
     * Entries built with this constructor are marked as neither cached nor from a zip.
     */
    public PopupParser(String pubGuid, String editionGuid){
        mEditionGuid = editionGuid;
        mPubGuid = pubGuid;

        mIsFromCache = false;
        mIsFromZip = false;
    }

    public PopupParser(String pubGuid, String editionGuid, boolean isFromCache, boolean isFromZip){
        mEditionGuid = editionGuid;
        mPubGuid = pubGuid;
        mIsFromCache = isFromCache;
        mIsFromZip = isFromZip;
    }

    @Override
    public ReaderPage parse(Object json, int index) {
        super.parse(json, index);

        try {
            if (mRootJson != null) {

                mResult = new ReaderPage();
                mResult.setId(mRootJson.optString("id"));
                mResult.setEditionGuid(mEditionGuid);
                mResult.setPubGuid(mPubGuid);
                mResult.setName(mRootJson.optString("headline"));
                // Without a displayName key the headline just stored as the name is reused, so the
                // name must be set first.
                mResult.setDisplayName(mRootJson.optString("displayName", mResult.getName()));
                // optInt yields 0 when parentpage is missing or not numeric.
                mResult.setParentPage(mRootJson.optInt("parentpage"));
                mResult.setUrl(mRootJson.optString("url"));
                mResult.setFileName(mRootJson.optString("filename"));
                // Page numbers are one-based: the entry at index 0 becomes page 1, and index 4
                // becomes page 5.
                mResult.setPageNum(index + 1);
                mResult.setPageType("popup");
                mResult.setContentType("html");
                mResult.setIsFromCache(mIsFromCache);
                mResult.setIsFromZip(mIsFromZip);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mResult;
    }
}
