package com.sollario.reader_sdk.component.parser;

import android.util.Log;

/**
 * Runs a parser on the calling thread. A parser that throws gives null, so a broken input reads
 * as "no result" to the caller.
 */
public class PSParserManager implements IParserManager {

    private static final String TAG = "PS_" + PSParserManager.class.getSimpleName();

    public PSParserManager() {
    }

    @Override
    public Object parse(BasicParser parser, Object input, Object defaultObj) {
        try {
            parser.setup(this, defaultObj);
            return parser.parse(input);
        } catch (Exception e) {
            Log.w(TAG, parser.getClass().getSimpleName() + " failed: " + e);
            return null;
        }
    }
}
