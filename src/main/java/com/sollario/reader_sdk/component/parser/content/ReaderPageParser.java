/*
 * Converts one page JSON object into a ReaderPage of type normal. It attaches the edition and
 * publication guids and the cache and zip flags given at construction, plus a PDF url when an
 * endpoint manager is available. The andpid and type keys are required; if either is missing, the
 * page is discarded by returning null.
 */
package com.sollario.reader_sdk.component.parser.content;

import android.text.TextUtils;
import android.util.Log;

import com.sollario.reader_sdk.component.object.content.ReaderPage;
import com.sollario.reader_sdk.component.parser.BasicParser;
import com.sollario.reader_sdk.util.PSUtils;

import org.json.JSONException;

/**
 * Parser for page object json
 */

public class ReaderPageParser extends BasicParser<ReaderPage> {
    private static final String TAG = "PS_" + ReaderPageParser.class.getSimpleName();

    private String mEditionGuid;
    private String mPublicationGuid;
    private boolean mIsFromCache;
    private boolean mIsFromZip;

    /**
     * Pages from this constructor are flagged as neither cached nor from a zip.
     */
    public ReaderPageParser(String publicationGuid, String editionGuid){
        mEditionGuid = editionGuid;
        mPublicationGuid = publicationGuid;

        mIsFromCache = false;
        mIsFromZip = false;
    }

    public ReaderPageParser(String publicationGuid, String editionGuid, boolean isFromCache, boolean isFromZip){
        mEditionGuid = editionGuid;
        mPublicationGuid = publicationGuid;
        mIsFromCache = isFromCache;
        mIsFromZip = isFromZip;
    }

    @Override
    public ReaderPage parse(Object json) {
        return this.parse(json, -1);
    }

    @Override
    public ReaderPage parse(Object json, int index) {
        super.parse(json, index);

        mResult = new ReaderPage();
        try {
            // getString throws JSONException when andpid is absent, which ends parsing with a null
            // result.
            mResult.setPageId(mRootJson.getString("andpid"));
            mResult.setIosPid(mRootJson.optString("pid"));
            // The type is lowercased, so "PDF" and "pdf" give the same content type.
            mResult.setContentType(mRootJson.getString("type").toLowerCase());
            mResult.setDisplayName(mRootJson.optString("displayName"));
            mResult.setPageNum(mRootJson.optInt("pageNumber"));
            mResult.setPageFileName(mRootJson.optString("pageFilename"));
            mResult.setThumbnailUrl(mRootJson.optString("thumbnailUrl"));
            mResult.setThumbnailFileName(mRootJson.optString("thumbnailFilename"));
            mResult.setMediaObjectsUrl(mRootJson.optString("mediaObjectsURL"));
            mResult.setMediaObjectsFileName(mRootJson.optString("mediaObjectsFilename"));
            mResult.setPageType("normal");

            // Empty guids are not applied, leaving whatever the page already holds.
            if(!TextUtils.isEmpty(mEditionGuid)){
                mResult.setEditionGuid(mEditionGuid);
            }

            if(!TextUtils.isEmpty(mPublicationGuid)){
                mResult.setPubGuid(mPublicationGuid);
            }

            if(mEndpointManager != null){
                // Built after the guids are applied, so the endpoint receives the constructor's
                // edition guid when one was given.
                mResult.setUrl(mEndpointManager.getPdfEndpoint(mResult.getEditionGuid(), mResult.getId()).toString());
            }

            mResult.setIsFromCache(mIsFromCache);
            mResult.setIsFromZip(mIsFromZip);

        } catch (JSONException e) {
            // The error is logged only in debug builds; callers just see null.
            if(PSUtils.isDebug()){
                Log.e(TAG, e.getMessage());
            }
            return null;
        }
        return mResult;
    }
}
