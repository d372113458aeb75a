/*
 * Parses the top-level configuration into a PSConfig by handing each known section to a sub-parser
 * through the parser manager. reader and articles use ConfigGenericReaderParser; pageBrowser,
 * archive, bookmarks, downloads and search use ConfigGenericViewParser; defaults uses
 * ConfigDefaultsParser. A section that is missing, is not a JSON object, or whose parse does not
 * produce the expected type leaves that field at PSConfig's initial value. Every sub-parse
 * receives null as its third argument. The right-to-left flag comes from an app resource, not from
 * the JSON.
 */
package com.sollario.reader_sdk.component.parser.config;

import com.sollario.reader_sdk.R;
import com.sollario.reader_sdk.component.object.config.PSConfig;
import com.sollario.reader_sdk.component.object.config.PSConfigDefaults;
import com.sollario.reader_sdk.component.object.config.PSConfigGenericReader;
import com.sollario.reader_sdk.component.object.config.PSConfigGenericView;
import com.sollario.reader_sdk.component.parser.BasicParser;
import com.sollario.reader_sdk.component.parser.IParserManager;

import org.json.JSONObject;

public class ConfigParser extends BasicParser<PSConfig> {
    @Override
    public PSConfig parse(Object pInput) {
        super.parse(pInput);
        try {
            IParserManager parserManager = getParserManager();
            // A new PSConfig on each call, so nothing carries over from an earlier parse.
            mResult = new PSConfig();
            JSONObject readerJson = mRootJson.optJSONObject("reader");
            if (readerJson != null) {
                // reader and articles share one parser type, so both sections are read with the
                // same schema.
                Object object = parserManager.parse(new ConfigGenericReaderParser(), readerJson, null);
                if (object instanceof PSConfigGenericReader) {
                    mResult.reader = (PSConfigGenericReader) object;
                }
            }

            JSONObject pageBrowserJson = mRootJson.optJSONObject("pageBrowser");
            if (pageBrowserJson != null) {
                // Each section gets a fresh parser instance, even where the parser class is the
                // same.
                Object object = parserManager.parse(new ConfigGenericViewParser(), pageBrowserJson, null);
                if (object instanceof PSConfigGenericView) {
                    mResult.pageBrowser = (PSConfigGenericView) object;
                }
            }

            JSONObject archiveJson = mRootJson.optJSONObject("archive");
            if (archiveJson != null) {
                Object object = parserManager.parse(new ConfigGenericViewParser(), archiveJson, null);
                if (object instanceof PSConfigGenericView) {
                    mResult.archive = (PSConfigGenericView) object;
                }
            }

            JSONObject bookmarksJson = mRootJson.optJSONObject("bookmarks");
            if (bookmarksJson != null) {
                Object object = parserManager.parse(new ConfigGenericViewParser(), bookmarksJson, null);
                if (object instanceof PSConfigGenericView) {
                    mResult.bookmarks = (PSConfigGenericView) object;
                }
            }
            JSONObject downloadsJson = mRootJson.optJSONObject("downloads");
            if (downloadsJson != null) {
                Object object = parserManager.parse(new ConfigGenericViewParser(), downloadsJson, null);
                if (object instanceof PSConfigGenericView) {
                    mResult.downloads = (PSConfigGenericView) object;
                }
            }

            JSONObject searchJson = mRootJson.optJSONObject("search");
            if (searchJson != null) {
                Object object = parserManager.parse(new ConfigGenericViewParser(), searchJson, null);
                if (object instanceof PSConfigGenericView) {
                    mResult.search = (PSConfigGenericView) object;
                }
            }

            JSONObject articlesJson = mRootJson.optJSONObject("articles");
            if (articlesJson != null) {
                Object object = parserManager.parse(new ConfigGenericReaderParser(), articlesJson, null);
                if (object instanceof PSConfigGenericReader) {
                    mResult.articles = (PSConfigGenericReader) object;
                }
            }

            JSONObject defaultsJson = mRootJson.optJSONObject("defaults");
            if (defaultsJson != null) {
                Object object = parserManager.parse(new ConfigDefaultsParser(), defaultsJson, null);
                if (object instanceof PSConfigDefaults) {
                    mResult.defaults = (PSConfigDefaults) object;
                }
            }
            // Taken from R.bool.is_right_to_left through the reader manager's application context,
            // so the JSON has no say in it. It runs after every section, so an exception from any
            // sub-parse skips it and isRightToLeft keeps PSConfig's initial value.
            mResult.isRightToLeft  = mReaderManager.getApplicationContext().getResources().getBoolean(R.bool.is_right_to_left);

        } catch (Exception e) {
            // Failures are printed and the partly built PSConfig is still returned, so callers get
            // a non-null object once it has been created.
            e.printStackTrace();
        }
        return mResult;
    }
}
