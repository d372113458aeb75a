// Stand-in for React Native's com.facebook.react.bridge.WritableMap (react-android).
package com.facebook.react.bridge;

/**
 * A map Java fills for JavaScript.
 */
public interface WritableMap extends ReadableMap {

    void putString(String key, String value);

    void putArray(String key, ReadableArray value);
}
