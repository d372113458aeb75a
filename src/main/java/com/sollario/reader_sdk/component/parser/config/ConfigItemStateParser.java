/*
 * Builds a PSConfigItemState from JSON on top of a default: when mDefault is set it is cloned and
 * only keys present in the JSON overwrite its fields, so one state can inherit from another and
 * change a few properties. A string counts as present when non-empty, an integer when not -1, and
 * a boolean when its key exists. Colors go through the IStylingManager hex conversion, and a
 * nested action object is parsed by ConfigActionParser through the parser manager. Any exception
 * is printed and the partly filled result is returned.
 */
package com.sollario.reader_sdk.component.parser.config;

import android.graphics.Typeface;
import android.text.TextUtils;

import com.sollario.reader_sdk.component.object.config.PSConfigAction;
import com.sollario.reader_sdk.component.object.config.PSConfigItemState;
import com.sollario.reader_sdk.component.parser.BasicParser;
import com.sollario.reader_sdk.component.parser.IParserManager;
import com.sollario.reader_sdk.component.styling.IStylingManager;

import org.json.JSONObject;

public class ConfigItemStateParser extends BasicParser<PSConfigItemState> {
    @Override
    public PSConfigItemState parse(Object pInput) {
        super.parse(pInput);
        try {
            IParserManager parserManager = getParserManager();

           if(mDefault != null) {
               // Works on a clone, so the overrides below are written to the result rather than to
               // the mDefault object itself.
               mResult = ((PSConfigItemState) mDefault).clone();
           } else{
               mResult = new PSConfigItemState();
           }

           // The has() check lets an absent key keep the inherited value; the fallback true
           // applies only when the key exists but its value cannot be read as a boolean.
           if(mRootJson.has("enabled")){
               mResult.enabled = mRootJson.optBoolean("enabled", true);
           }
           if(mRootJson.has("tabletOnly")){
                mResult.tabletOnly = mRootJson.optBoolean("tabletOnly", false);
            }

            String logoURL = mRootJson.optString("logoURL","");
            // Empty strings are skipped, so a blank logoURL cannot clear an inherited URL.
            if(!TextUtils.isEmpty(logoURL)) {
                mResult.url = logoURL;
            }
            String tintColor = mRootJson.optString("tintColor","");
            if(!TextUtils.isEmpty(tintColor)) {
                // The converted value is stored without a check, so a malformed hex string still
                // overwrites the inherited tint with whatever the conversion returns for it.
                mResult.tintColor = IStylingManager.colorHexStringToColorIntOrInvalid(tintColor);
            }
            String textColor = mRootJson.optString("textColor","");
            if(!TextUtils.isEmpty(textColor)) {
                mResult.textColor = IStylingManager.colorHexStringToColorIntOrInvalid(textColor);
            }

            // Computed on every parse but used only when the JSON has no backgroundColor.
            int transparentValue = IStylingManager.colorHexStringToColorIntOrInvalid("#00000000");
            String backgroundColor = mRootJson.optString("backgroundColor","");
            if(!TextUtils.isEmpty(backgroundColor)) {
                mResult.backgroundColor = IStylingManager.colorHexStringToColorIntOrInvalid(backgroundColor);
            } else{
                // Without a backgroundColor key, an inherited INVALID_COLOR is replaced by fully
                // transparent. Any other inherited color is kept.
                if(mResult.backgroundColor == IStylingManager.INVALID_COLOR){
                    mResult.backgroundColor = transparentValue;
                }
            }

            int heightPercent = mRootJson.optInt("heightPercent",  -1);
            // -1 marks the key as absent, so an explicit -1 in JSON cannot override; for example
            // heightPercent 50 sets 50, while -1 or no key keeps the inherited value.
            if(heightPercent != -1) {
                mResult.heightPercentage = heightPercent;
            }
            String label = mRootJson.optString("label", "");
            if(!TextUtils.isEmpty(label)) {
                mResult.label = label;
            }
            String font = mRootJson.optString("font","");
            if(!TextUtils.isEmpty(font)) {
                mResult.font = font;
            }

            int fontSize = mRootJson.optInt("fontSize", -1);
            if(fontSize != -1) {
                mResult.fontSize = fontSize;
            }

            if(mRootJson.has("fontStyle")){
                // Any value other than italic, bold or bolditalic (compared case-insensitively)
                // leaves Typeface.NORMAL. A present fontStyle key therefore always
                // overwrites the inherited style.
                String fontStyleString = mRootJson.optString("fontStyle","normal");
                int typeface = Typeface.NORMAL;
                // The three checks are separate ifs, but the strings differ, so at most one can
                // match.
                if(fontStyleString.equalsIgnoreCase("italic")){
                    typeface  = Typeface.ITALIC;
                }
                if(fontStyleString.equalsIgnoreCase("bold")){
                    typeface = Typeface.BOLD;
                }
                if(fontStyleString.equalsIgnoreCase("bolditalic")){
                    typeface = Typeface.BOLD_ITALIC;
                }
                mResult.fontStyle = typeface;
            }

            // Same -1 marker as heightPercent: a JSON priority of -1 leaves the inherited priority
            // in place.
            int priority = mRootJson.optInt("priority",  -1);
            if(priority != -1) {
                mResult.priority = priority;
            }

            if(mRootJson.has("overflow")){
                mResult.overflow = mRootJson.optBoolean("overflow",false);
            }

            if(mRootJson.has("hidden")){
                mResult.hidden = mRootJson.optBoolean("hidden",false);
            }

            if(mRootJson.has("clickable")){
                mResult.clickable = mRootJson.optBoolean("clickable",true);
            }

            int size = mRootJson.optInt("size",  -1);
            if(size != -1) {
                mResult.size = size;
            }

            int minWidth = mRootJson.optInt("minWidth",  -1);
            if(minWidth != -1) {
                mResult.minWidth = minWidth;
            }

            // optJSONObject gives null for a missing key or a non-object value, so an action given
            // as a string is ignored.
            JSONObject actionJson = mRootJson.optJSONObject("action");
            if(actionJson != null) {
                Object object = parserManager.parse(new ConfigActionParser(), actionJson, null);
                // The instanceof check also drops a null from the parser manager, keeping the
                // inherited action.
                if (object instanceof PSConfigAction) {
                    mResult.action = (PSConfigAction) object;
                }
            }

            // Without a fallback, optString returns an empty string for a missing key, so the same
            // non-empty rule applies.
            String textAlign = mRootJson.optString("textAlign");
            if(!TextUtils.isEmpty(textAlign)) {
                mResult.mTextAlignment = textAlign;
            }
        } catch (Exception e) {
            // Fields are assigned one by one, so an exception midway returns a result with the
            // earlier keys applied and the later fields still inherited.
            e.printStackTrace();
        }
        return mResult;
    }
}
