/*
 * Builds a PSConfigGenericReader from a JSON object: "settings" goes to
 * ConfigGenericReaderSettingsParser through the running parser manager, and "header" and "footer"
 * go through parseNavigationBar. parseNavigationBar hands each side array to parseItems, where
 * every entry of an item's "states" is read by ConfigItemStateParser through the same manager.
 * Since nested parsers use getParserManager, a parser manager must have started this parser
 * (calling setup) whenever settings or states are present.
 */
package com.sollario.reader_sdk.component.parser.config;

import android.text.TextUtils;

import com.sollario.reader_sdk.component.object.config.PSConfigGenericReader;
import com.sollario.reader_sdk.component.object.config.PSConfigGenericReaderSettings;
import com.sollario.reader_sdk.component.object.config.PSConfigGenericViewSettings;
import com.sollario.reader_sdk.component.object.config.PSConfigItem;
import com.sollario.reader_sdk.component.object.config.PSConfigItemState;
import com.sollario.reader_sdk.component.object.config.PSConfigNavigationBar;
import com.sollario.reader_sdk.component.object.config.PSConfigNavigationBarItems;
import com.sollario.reader_sdk.component.object.config.PSConfigNavigationBarSettings;
import com.sollario.reader_sdk.component.parser.BasicParser;
import com.sollario.reader_sdk.component.styling.IStylingManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Reads a reader screen's config: "uniqueId", the "settings" object, which
 * ConfigGenericReaderSettingsParser reads, and the "header" and "footer" navigation bars. A bar
 * has "settings" (backgroundColor, bkgCornerRadius, requiresShadow) and
 * "items" with "left", "middle" and "right" lists; an item has "guid", "type" and "states", an
 * object of item states (ConfigItemStateParser) keyed by state name, such as "default".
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
                // A nested parser that fails yields null here, as IParserManager returns null on
                // failure, so settings stay unset while the rest of the reader is still read.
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

            // A missing or non-object header or footer gives a null bar; the flag only marks which
            // of the two the bar is.
            mResult.header = parseNavigationBar(mRootJson.optJSONObject("header"), true);
            mResult.footer = parseNavigationBar(mRootJson.optJSONObject("footer"), false);
        }
        return mResult;
    }

    private PSConfigNavigationBar parseNavigationBar(JSONObject barJson, boolean isHeader) {
        if (barJson == null) {
            return null;
        }
        PSConfigNavigationBar bar = new PSConfigNavigationBar();
        // Bar settings are created before the JSON is checked, so a bar without "settings" still
        // has them, with isHeader set and the other fields at the class defaults.
        bar.settings = new PSConfigNavigationBarSettings();
        bar.settings.isHeader = isHeader;
        JSONObject settingsJson = barJson.optJSONObject("settings");
        if (settingsJson != null) {
            // A missing backgroundColor is read as "#00000000", zero alpha in Android's #AARRGGBB
            // form, so the conversion gets a fully transparent colour rather than nothing.
            bar.settings.backgroundColor = IStylingManager.colorHexStringToColorIntOrInvalid(settingsJson.optString("backgroundColor", "#00000000"));
            // optInt coerces numeric text and truncates, so "8.7" gives 8; a missing or
            // non-numeric value gives 0, just as a missing requiresShadow gives false.
            bar.settings.bkgCornerRadius = settingsJson.optInt("bkgCornerRadius");
            bar.settings.requiresShadow = settingsJson.optBoolean("requiresShadow");
        }
        JSONObject itemsJson = barJson.optJSONObject("items");
        if (itemsJson != null) {
            bar.items = new PSConfigNavigationBarItems();
            bar.items.left = parseItems(itemsJson.optJSONArray("left"));
            bar.items.middle = parseItems(itemsJson.optJSONArray("middle"));
            bar.items.right = parseItems(itemsJson.optJSONArray("right"));
        }
        return bar;
    }

    private List<PSConfigItem> parseItems(JSONArray itemsJson) {
        List<PSConfigItem> items = new ArrayList<>();
        // The null check sits in the loop condition, so a missing array gives an empty list rather
        // than null.
        for (int i = 0; itemsJson != null && i < itemsJson.length(); i++) {
            JSONObject itemJson = itemsJson.optJSONObject(i);
            // Non-object entries are skipped, so [{"type":"back"}, 5] yields one item.
            if (itemJson == null) {
                continue;
            }
            PSConfigItem item = new PSConfigItem();
            item.mGuid = itemJson.optString("guid", null);
            item.type = itemJson.optString("type", null);
            JSONObject statesJson = itemJson.optJSONObject("states");
            if (statesJson != null) {
                Iterator<String> names = statesJson.keys();
                while (names.hasNext()) {
                    String name = names.next();
                    Object state = getParserManager().parse(new ConfigItemStateParser(), statesJson.optJSONObject(name), null);
                    if (state instanceof PSConfigItemState) {
                        // Names are upper-cased with Locale.ROOT to match the enum, so "default"
                        // becomes DEFAULT whatever the device language; a name with no enum
                        // constant makes valueOf throw IllegalArgumentException, which ends this
                        // parse and, under PSParserManager, makes the whole reader result null.
                        item.getStates().put(PSConfigItemState.ITEM_STATE.valueOf(name.toUpperCase(Locale.ROOT)), (PSConfigItemState) state);
                    }
                }
            }
            items.add(item);
        }
        return items;
    }
}
