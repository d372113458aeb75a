// Stand-in for React Native's com.facebook.react.bridge.NativeModule (react-android).
package com.facebook.react.bridge;

/**
 * A Java object JavaScript reaches as NativeModules.<name>.
 */
public interface NativeModule {

    String getName();
}
