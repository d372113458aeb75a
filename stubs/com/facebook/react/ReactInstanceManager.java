// Stand-in for React Native's com.facebook.react.ReactInstanceManager (react-android): there is no JS
// engine; it makes the context, the UIManager and every package's native modules at once, and passes
// the host activity's lifecycle on to the context.
package com.facebook.react;

import android.app.Activity;
import android.content.Context;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.UIManagerModule;

import java.util.List;

/**
 * Owns the ReactApplicationContext and the native modules registered on it.
 */
public class ReactInstanceManager {

    private final ReactApplicationContext mReactContext;

    ReactInstanceManager(Context context, List<ReactPackage> packages) {
        mReactContext = new ReactApplicationContext(context);
        mReactContext.addNativeModule(new UIManagerModule(mReactContext));
        for (ReactPackage reactPackage : packages) {
            for (NativeModule module : reactPackage.createNativeModules(mReactContext)) {
                mReactContext.addNativeModule(module);
            }
        }
    }

    public ReactApplicationContext getCurrentReactContext() {
        return mReactContext;
    }

    public void onHostResume(Activity activity) {
        mReactContext.onHostResume(activity);
    }

    /**
     * Only the activity that is current clears the context's activity.
     */
    public void onHostDestroy(Activity activity) {
        if (activity == mReactContext.getCurrentActivity()) {
            mReactContext.onHostDestroy();
        }
    }
}
