package com.sollario.reader_sdk.component.parser.config;

import android.text.TextUtils;

import com.sollario.reader_sdk.component.object.config.PSConfigGenericReader;
import com.sollario.reader_sdk.component.object.config.PSConfigGenericReaderSettings;
import com.sollario.reader_sdk.component.object.config.PSConfigGenericViewSettings;
import com.sollario.reader_sdk.component.parser.BasicParser;
import com.sollario.reader_sdk.component.styling.IStylingManager;

import org.json.JSONObject;

/**
 * Reads a reader screen's config: "uniqueId" and the "settings" object, which
 * ConfigGenericReaderSettingsParser reads.
 */
public class ConfigGenericReaderParser extends BasicParser<PSConfigGenericReader> {

    public ConfigGenericReaderParser() {
    }

    @Override
    public PSConfigGenericReader parse(Object pInput) {
        super.parse(pInput);
        if (mRootJson != null) {
            mResult = new PSConfigGenericReader();
            mResult.uniqueId = mRootJson.optString("uniqueId", null);

            JSONObject settingsJson = mRootJson.optJSONObject("settings");
            if (settingsJson != null) {
                Object object = getParserManager().parse(new ConfigGenericReaderSettingsParser(), settingsJson, null);
                if (object instanceof PSConfigGenericReaderSettings) {
                    PSConfigGenericReaderSettings settings = (PSConfigGenericReaderSettings) object;
                    // The reader settings keep the colour as text in a field that hides the base
                    // int, which screens read; the int gets the colour's value.
                    if (!TextUtils.isEmpty(settings.backgroundColor)) {
                        ((PSConfigGenericViewSettings) settings).backgroundColor = IStylingManager.colorHexStringToColorIntOrInvalid(settings.backgroundColor);
                    }
                    mResult.settings = settings;
                }
            }
        }
        return mResult;
    }
}
