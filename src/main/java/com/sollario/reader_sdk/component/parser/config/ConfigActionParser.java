/*
 * Turns a JSON object into a PSConfigAction holding its "name" and, when "args" is an object, a
 * map of each argument key to its raw value. Input that is not a JSON object gives null.
 */
package com.sollario.reader_sdk.component.parser.config;

import com.sollario.reader_sdk.component.object.config.PSConfigAction;
import com.sollario.reader_sdk.component.parser.BasicParser;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Reads an action: {"name":"..","args":{"PARAM_NAME":value,..}}. Argument values are kept as
 * JSON gives them (text, number or boolean).
 */
public class ConfigActionParser extends BasicParser<PSConfigAction> {

    public ConfigActionParser() {
    }

    @Override
    public PSConfigAction parse(Object pInput) {
        super.parse(pInput);
        if (mRootJson != null) {
            mResult = new PSConfigAction();
            mResult.name = mRootJson.optString("name", null);

            JSONObject argsJson = mRootJson.optJSONObject("args");
            if (argsJson != null) {
                mResult.args = new HashMap<>();
                Iterator<String> keys = argsJson.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // opt keeps the JSON type, so {"size":3,"on":true} maps size to a number and
                    // on to a Boolean, and nested objects stay JSONObject.
                    mResult.args.put(key, argsJson.opt(key));
                }
            }
        }
        return mResult;
    }
}
