package com.sollario.reader_sdk.component.parser;

import android.util.Log;

import com.sollario.reader_sdk.ReaderManager;
import com.sollario.reader_sdk.component.downloads2.IEndpointManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the parsers. parse fills mRootJson or mRootArray from the input and clears the last
 * result; subclasses then build mResult from them.
 * <p>
 * Parsers are run through an IParserManager, which hands them itself and the default object.
 * The reader and endpoint managers are taken from ReaderManager when the parser is made, and
 * are null before ReaderManager.init.
 */
public class BasicParser<T> {

    private static final String TAG = "PS_" + BasicParser.class.getSimpleName();

    protected T mResult;
    protected JSONObject mRootJson;
    protected JSONArray mRootArray;
    /**
     * The object the result starts from, as handed to the parser manager; may be null.
     */
    protected Object mDefault;
    protected IEndpointManager mEndpointManager;
    protected ReaderManager mReaderManager;

    private IParserManager mParserManager;

    public BasicParser() {
        mReaderManager = ReaderManager.getInstance();
        if (mReaderManager != null) {
            mEndpointManager = mReaderManager.getEndpointManager();
        }
    }

    /**
     * Called by the parser manager before parse.
     */
    void setup(IParserManager parserManager, Object defaultObj) {
        mParserManager = parserManager;
        mDefault = defaultObj;
    }

    /**
     * The manager running this parser, for parsing nested parts.
     */
    public IParserManager getParserManager() {
        return mParserManager;
    }

    /**
     * Same as parse(input, -1).
     */
    public T parse(Object input) {
        return parse(input, -1);
    }

    /**
     * Sets mRootJson from a JSONObject or from text starting with "{", and mRootArray from a
     * JSONArray or from text starting with "[". Any other input, or text that is not valid JSON,
     * leaves both null.
     *
     * @param index the input's position in a list, or -1
     * @return mResult, which this base leaves null
     */
    public T parse(Object input, int index) {
        mResult = null;
        mRootJson = null;
        mRootArray = null;

        if (input instanceof JSONObject) {
            mRootJson = (JSONObject) input;
        } else if (input instanceof JSONArray) {
            mRootArray = (JSONArray) input;
        } else if (input instanceof String) {
            String text = ((String) input).trim();
            try {
                if (text.startsWith("{")) {
                    mRootJson = new JSONObject(text);
                } else if (text.startsWith("[")) {
                    mRootArray = new JSONArray(text);
                }
            } catch (JSONException e) {
                Log.w(TAG, "Invalid JSON: " + e.getMessage());
            }
        }
        return mResult;
    }
}
