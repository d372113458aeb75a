package com.sollario.reader_sdk.component.parser.config;

import com.sollario.reader_sdk.R;
import com.sollario.reader_sdk.component.object.config.PSConfig;
import com.sollario.reader_sdk.component.object.config.PSConfigDefaults;
import com.sollario.reader_sdk.component.object.config.PSConfigGenericReader;
import com.sollario.reader_sdk.component.object.config.PSConfigGenericView;
import com.sollario.reader_sdk.component.parser.BasicParser;
import com.sollario.reader_sdk.component.parser.IParserManager;

import org.json.JSONObject;

/**
 * Builds the top-level config. Every section is optional, and a missing or non-object key leaves
 * that field at its PSConfig default.
 */
public class ConfigParser extends BasicParser<PSConfig> {
    @Override
    public PSConfig parse(Object pInput) {
        // mRootJson is read below, so the base parse must run first.
        super.parse(pInput);
        try {
            IParserManager parserManager = getParserManager();
            // A fresh PSConfig is built on each call; unlike the item-state parser, no default
            // object is merged in.
            mResult = new PSConfig();
            JSONObject mReaderJson = mRootJson.optJSONObject("reader");
            if (mReaderJson != null) {
                // Sub-results are type-checked, so a failed nested parse leaves the field at its
                // default instead of throwing here.
                Object object = parserManager.parse(new ConfigGenericReaderParser(), mReaderJson, null);
                if (object instanceof PSConfigGenericReader) {
                    mResult.reader = (PSConfigGenericReader) object;
                }
            }

            JSONObject mPageBrowserJson = mRootJson.optJSONObject("pageBrowser");
            if (mPageBrowserJson != null) {
                // pageBrowser, archive, bookmarks, downloads and search all share the generic view
                // parser; reader and articles share the generic reader parser.
                Object object = parserManager.parse(new ConfigGenericViewParser(), mPageBrowserJson, null);
                if (object instanceof PSConfigGenericView) {
                    mResult.pageBrowser = (PSConfigGenericView) object;
                }
            }

            JSONObject mArchiveJson = mRootJson.optJSONObject("archive");
            if (mArchiveJson != null) {
                Object object = parserManager.parse(new ConfigGenericViewParser(), mArchiveJson, null);
                if (object instanceof PSConfigGenericView) {
                    mResult.archive = (PSConfigGenericView) object;
                }
            }

            JSONObject mBookmarksJson = mRootJson.optJSONObject("bookmarks");
            if (mBookmarksJson != null) {
                Object object = parserManager.parse(new ConfigGenericViewParser(), mBookmarksJson, null);
                if (object instanceof PSConfigGenericView) {
                    mResult.bookmarks = (PSConfigGenericView) object;
                }
            }
            JSONObject mDownloadsJson = mRootJson.optJSONObject("downloads");
            if (mDownloadsJson != null) {
                Object object = parserManager.parse(new ConfigGenericViewParser(), mDownloadsJson, null);
                if (object instanceof PSConfigGenericView) {
                    mResult.downloads = (PSConfigGenericView) object;
                }
            }

            JSONObject mSearchJson = mRootJson.optJSONObject("search");
            if (mSearchJson != null) {
                Object object = parserManager.parse(new ConfigGenericViewParser(), mSearchJson, null);
                if (object instanceof PSConfigGenericView) {
                    mResult.search = (PSConfigGenericView) object;
                }
            }

            JSONObject mArticlesJson = mRootJson.optJSONObject("articles");
            if (mArticlesJson != null) {
                Object object = parserManager.parse(new ConfigGenericReaderParser(), mArticlesJson, null);
                if (object instanceof PSConfigGenericReader) {
                    mResult.articles = (PSConfigGenericReader) object;
                }
            }

            JSONObject mDefaultsJson = mRootJson.optJSONObject("defaults");
            if (mDefaultsJson != null) {
                Object object = parserManager.parse(new ConfigDefaultsParser(), mDefaultsJson, null);
                if (object instanceof PSConfigDefaults) {
                    mResult.defaults = (PSConfigDefaults) object;
                }
            }
            mResult.isRightToLeft  = mReaderManager.getApplicationContext().getResources().getBoolean(R.bool.is_right_to_left);

        } catch (Exception e) {
            // An exception in any section also skips the isRightToLeft assignment, which reads the
            // is_right_to_left resource rather than the JSON. The partly filled result is still
            // returned.
            e.printStackTrace();
        }
        return mResult;
    }
}
