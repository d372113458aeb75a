// Stand-in for React Native's com.facebook.react.bridge.Callback (react-android): the JS function a
// native method answers through; whoever plays the JS side implements it.
package com.facebook.react.bridge;

/**
 * A JavaScript function passed to a native method; it may be invoked once.
 */
public interface Callback {

    void invoke(Object... args);
}
