// Stand-in for React Native's com.facebook.react.ReactPackage (react-android): only the member the
// app's packages implement.
package com.facebook.react;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;

/**
 * A group of native modules the host registers with JavaScript.
 */
public interface ReactPackage {

    List<NativeModule> createNativeModules(ReactApplicationContext reactContext);
}
