// Stand-in for React Native's com.facebook.react.bridge.ReadableMap (react-android): a plain Java map
// instead of the native one.
package com.facebook.react.bridge;

/**
 * The read side of a map passed between Java and JavaScript.
 */
public interface ReadableMap {

    String getString(String name);

    ReadableArray getArray(String name);
}
