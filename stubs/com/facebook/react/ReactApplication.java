// Stand-in for React Native's com.facebook.react.ReactApplication (react-android).
package com.facebook.react;

/**
 * Implemented by the Application, so ReactActivity can find the host that holds the packages.
 */
public interface ReactApplication {

    ReactNativeHost getReactNativeHost();
}
