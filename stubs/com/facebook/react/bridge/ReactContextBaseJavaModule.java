// Stand-in for React Native's com.facebook.react.bridge.ReactContextBaseJavaModule (react-android).
package com.facebook.react.bridge;

import android.app.Activity;

/**
 * Base of native modules that need the React context and its current activity.
 */
public abstract class ReactContextBaseJavaModule implements NativeModule {

    private final ReactApplicationContext mReactApplicationContext;

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
        mReactApplicationContext = reactContext;
    }

    /**
     * The activity hosting the JS app, or null when none is resumed yet or it was destroyed.
     */
    protected final Activity getCurrentActivity() {
        return mReactApplicationContext.getCurrentActivity();
    }
}
