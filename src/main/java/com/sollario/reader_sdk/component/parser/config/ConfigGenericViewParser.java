/*
 * Builds a PSConfigGenericView from a JSON object, filling only its settings; input that is not an
 * object gives null, and a missing or non-object "settings" leaves settings unset.
 */
package com.sollario.reader_sdk.component.parser.config;

import android.text.TextUtils;

import com.sollario.reader_sdk.component.object.config.PSConfigGenericView;
import com.sollario.reader_sdk.component.object.config.PSConfigGenericViewSettings;
import com.sollario.reader_sdk.component.parser.BasicParser;
import com.sollario.reader_sdk.component.styling.IStylingManager;

import org.json.JSONObject;

/**
 * Reads a screen's config. Only its "settings" object is read: exists, backgroundColor (a hex
 * colour such as "#FF336699") and bkgCornerRadius (dp).
 */
public class ConfigGenericViewParser extends BasicParser<PSConfigGenericView> {

    public ConfigGenericViewParser() {
    }

    @Override
    public PSConfigGenericView parse(Object pInput) {
        super.parse(pInput);
        if (mRootJson != null) {
            mResult = new PSConfigGenericView();

            JSONObject settingsJson = mRootJson.optJSONObject("settings");
            if (settingsJson != null) {
                PSConfigGenericViewSettings settings = new PSConfigGenericViewSettings();
                settings.exists = settingsJson.optBoolean("exists");
                // optString without a fallback returns "" for a missing key, so the empty check
                // leaves backgroundColor at the class default instead of converting empty text.
                String backgroundColor = settingsJson.optString("backgroundColor");
                if (!TextUtils.isEmpty(backgroundColor)) {
                    settings.backgroundColor = IStylingManager.colorHexStringToColorIntOrInvalid(backgroundColor);
                }
                // A missing bkgCornerRadius reads as 0, just as a missing exists reads as false.
                settings.bkgCornerRadius = settingsJson.optInt("bkgCornerRadius");
                mResult.settings = settings;
            }
        }
        return mResult;
    }
}
