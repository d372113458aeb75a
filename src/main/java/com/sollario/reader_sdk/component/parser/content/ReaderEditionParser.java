/*
 * Builds a ReaderEdition from edition JSON and then overrides its location fields with Feed values
 * when a Feed was given. Sections and pages are parsed through the parser manager. Guids passed to
 * a constructor serve as fallbacks when the JSON lacks them. Pages use a ReaderPageParser built
 * from the edition's resolved publication id, edition guid and the same cache and zip flags, so
 * each page carries its edition's identity. Missing sections or pages leave those lists unset
 * instead of failing the whole edition.
 */
package com.sollario.reader_sdk.component.parser.content;

import android.text.TextUtils;
import android.util.Log;

import com.sollario.reader_sdk.component.object.content.Feed;
import com.sollario.reader_sdk.component.object.content.ReaderEdition;
import com.sollario.reader_sdk.component.parser.BasicParser;
import com.sollario.reader_sdk.component.parser.IParserManager;
import com.sollario.reader_sdk.component.parser.ListParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Parser for a reader edition object
 */
public class ReaderEditionParser extends BasicParser<ReaderEdition> {
    protected final static String TAG = ReaderEditionParser.class.getSimpleName();

    /**
     * Edition last modified pattern
     */
    public static final String LAST_MODIFIED_PATTERN = "dd/MM/yyyy HH:mm:ss";

    private String mExtEditionGuid;
    private String mExtPublicationGuid;
    private boolean mExtIsFromCache;
    private boolean mExtIsFromZip;

    private String mExtUrl;
    private String mExtContentLocation;
    private String mExtFileName;
    private String mExtContentType;
    private String mExtKey;

    /**
     * Parses lastmodified values in the day/month/year order of the pattern above, using the
     * device's default locale.
     */
    private SimpleDateFormat mLastModifiedFormatter =  new SimpleDateFormat(LAST_MODIFIED_PATTERN, Locale.getDefault());

    public ReaderEditionParser(String externalEditionGuid) {
        mExtEditionGuid = externalEditionGuid;
    }

    public ReaderEditionParser(String externalEditionId, String externalPublicationGuid) {
        mExtEditionGuid = externalEditionId;
        mExtPublicationGuid = externalPublicationGuid;
    }

    /**
     * Only this constructor fills the url, content and key overrides; the string constructors
     * leave them null, so the override blocks in parse are skipped.
     */
    public ReaderEditionParser(Feed feed) {
        init(feed);
    }

    private void init(Feed feed) {
        mExtEditionGuid = feed.getId();
        mExtUrl = feed.getUrl();
        mExtContentLocation = feed.getContentDir();
        mExtContentType = feed.getContentType();
        mExtFileName = feed.getFileName();
        mExtKey = feed.getKey();
        mExtIsFromCache = feed.isFromCache();
        mExtIsFromZip = feed.isFromZip();
    }

    @Override
    public ReaderEdition parse(Object json) {
        // Delegates with index -1 so both entry points share the same parsing path.
        return this.parse(json, -1);
    }

    @Override
    public ReaderEdition parse(Object json, int index) {
        super.parse(json, index);

        mResult = new ReaderEdition();

        IParserManager parserManager = getParserManager();

        mResult.setPublicationName(mRootJson.optString("publicationName"));
        mResult.setPublicationId(mRootJson.optString("publicationGuid", mExtPublicationGuid));
        // The name comes from editionName, then name, then the empty string; displayName below
        // falls back to that result.
        mResult.setName(mRootJson.optString("editionName", mRootJson.optString("name")));
        mResult.setDisplayName(mRootJson.optString("displayName", mResult.getName()));
        mResult.setDate(mRootJson.optString("date"));
        String lastModifiedStr = mRootJson.optString("lastmodified");
        mResult.setLastModifiedString(lastModifiedStr);

        try {
            // An empty or absent lastmodified is skipped. A value that does not match the pattern
            // is logged as a warning and leaves the numeric timestamp unset, while the raw string
            // is still kept.
            if(!TextUtils.isEmpty(lastModifiedStr)) {
                mResult.setLastModified(mLastModifiedFormatter.parse(lastModifiedStr).getTime());
            }
        } catch (ParseException e) {
            Log.w(TAG, "Error - Unable to parse [" + lastModifiedStr + "]");
        }

        // Both the editionGuid and lowercase editionguid spellings are accepted, with editionGuid
        // taking precedence.
        mResult.setEditionGuid(mRootJson.optString("editionGuid", mRootJson.optString("editionguid")));
        if (TextUtils.isEmpty(mResult.getId())) {
            mResult.setEditionGuid(mExtEditionGuid);
        }

        // An empty feed url does not replace the edition's url, whereas the overrides below apply
        // for any non-null value, even an empty one.
        if (!TextUtils.isEmpty(mExtUrl)) {
            mResult.setUrl(mExtUrl);
        }

        if (mExtContentLocation != null) {
            mResult.setContentDir(mExtContentLocation);
        }

        if(mExtContentType != null){
            mResult.setContentType(mExtContentType);
        }

        if(mExtFileName != null){
            mResult.setFileName(mExtFileName);
        }

        if(mExtKey != null){
            mResult.setKey(mExtKey);
        }

        String pageCount = mRootJson.optString("pageCount");
        if (!TextUtils.isEmpty(pageCount)) {
            mResult.setPageCount(Integer.parseInt(pageCount));
        }

        String zipUrl = mRootJson.optString("andZipUrl");
        if (!TextUtils.isEmpty(zipUrl)) {
            mResult.setZipUrl(zipUrl);
        }

        if(mEndpointManager!= null){
            // The endpoint manager receives the edition built so far, so this call must follow the
            // id and location fields set above.
            mResult.setPopupListUrl(mEndpointManager.getPopupListEndpoint(mResult).toString());
        }

        mResult.setIsFromCache(mExtIsFromCache);
        mResult.setIsFromZip(mExtIsFromZip);

        ReaderSectionParser sectionParser = new ReaderSectionParser();
        try {
            // getJSONArray throws JSONException when the key is missing or is not an array, and
            // that case is treated as an edition without sections.
            JSONArray sections = mRootJson.getJSONArray("sections");
            mResult.setSections((List) parserManager.parse(sectionParser, sections, null));
        } catch (JSONException e) {
            // edition has no sections
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            JSONArray pages = mRootJson.getJSONArray("pages");
            ListParser pageListParser = new ListParser(new ReaderPageParser(mResult.getPublicationId(),
                    mResult.getEditionGuid(), mExtIsFromCache, mExtIsFromZip));

            Object parsedPages = getParserManager().parse(pageListParser, pages, null);

            // Pages are stored only when the parser manager returns a List; any other result
            // leaves them unset.
            if (parsedPages instanceof List) {
                mResult.setPages((List) parsedPages);
            }
        } catch (JSONException e) {
            // edition has no pages
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mResult;
    }
}
