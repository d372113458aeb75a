// Stand-in for React Native's com.facebook.react.bridge.WritableNativeMap (react-android): backed by a
// LinkedHashMap instead of native memory, so it works off a device.
package com.facebook.react.bridge;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map of strings and arrays, printed in the order its keys were put.
 */
public class WritableNativeMap implements WritableMap {

    private final Map<String, Object> mValues = new LinkedHashMap<>();

    @Override
    public String getString(String name) {
        return (String) mValues.get(name);
    }

    @Override
    public ReadableArray getArray(String name) {
        return (ReadableArray) mValues.get(name);
    }

    @Override
    public void putString(String key, String value) {
        mValues.put(key, value);
    }

    @Override
    public void putArray(String key, ReadableArray value) {
        mValues.put(key, value);
    }

    @Override
    public String toString() {
        return mValues.toString();
    }
}
