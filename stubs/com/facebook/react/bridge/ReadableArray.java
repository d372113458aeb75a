// Stand-in for React Native's com.facebook.react.bridge.ReadableArray (react-android): a plain Java list
// instead of the native one.
package com.facebook.react.bridge;

import java.util.ArrayList;

/**
 * The read side of an array passed between Java and JavaScript.
 */
public interface ReadableArray {

    ArrayList<Object> toArrayList();
}
