/*
 * Reads mRootJson after super.parse and fills a new PSConfigGenericReaderSettings field by field.
 * Missing keys take the opt accessors' defaults: an empty string, false, or true for
 * showPrevNextBtns. A debug key also overwrites the global Consts.isDebug flag.
 */
package com.sollario.reader_sdk.component.parser.config;

import com.sollario.reader_sdk.component.object.config.PSConfigGenericReaderSettings;
import com.sollario.reader_sdk.component.parser.BasicParser;
import com.sollario.reader_sdk.util.Consts;

import org.json.JSONException;

public class ConfigGenericReaderSettingsParser extends BasicParser<PSConfigGenericReaderSettings> {
    @Override
    public PSConfigGenericReaderSettings parse(Object pInput) {
        super.parse(pInput);
        try {
            mResult = new PSConfigGenericReaderSettings();
            mResult.uniqueId = mRootJson.optString("pubGuid");
            mResult.exists = mRootJson.optBoolean("exists");
            mResult.dpsOnLaunch = mRootJson.optBoolean("dpsOnLaunch");
            mResult.broadsheet = mRootJson.optBoolean("broadsheet");
            mResult.backgroundColor = mRootJson.optString("backgroundColor");
            mResult.showSearchSuggestions = mRootJson.optBoolean("showSearchSuggestions");
            mResult.showTutorial = mRootJson.optBoolean("showTutorial");
            mResult.alwaysShowTutorial = mRootJson.optBoolean("alwaysShowTutorial");
            // Defaults to true when absent, unlike the other booleans, which fall back to false.
            mResult.showPrevNextBtns = mRootJson.optBoolean("showPrevNextBtns", true);
            try {
                // getBoolean also accepts the strings "true" and "false"; a value of any other
                // type throws, and the flag is left unchanged.
                Consts.isDebug = mRootJson.getBoolean("debug");
            }catch (JSONException pE1){
                // the debug flag is optional; leave the current value when it is absent
            }
        } catch (Exception pE) {
            // mResult is created before any field is read, so if a later read fails the object
            // returned keeps the fields set so far and defaults for the rest.
            pE.printStackTrace();
        }
        return mResult;
    }
}
