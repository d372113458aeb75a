// Stand-in for React Native's com.facebook.react.bridge.WritableArray (react-android).
package com.facebook.react.bridge;

/**
 * An array Java fills for JavaScript.
 */
public interface WritableArray extends ReadableArray {
}
