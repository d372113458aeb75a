// Stand-in for React Native's com.facebook.react.bridge.ReactApplicationContext (react-android): a
// ContextWrapper over the Application that knows the host's current activity and holds the native
// modules (the real one reaches them through the JS bridge's catalyst instance).
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The context handed to native modules.
 */
public class ReactApplicationContext extends ContextWrapper {

    private final List<NativeModule> mNativeModules = new ArrayList<>();
    private WeakReference<Activity> mCurrentActivity;

    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext());
    }

    public void addNativeModule(NativeModule module) {
        mNativeModules.add(module);
    }

    /**
     * The registered module of the given class, or null if none is.
     */
    public <T extends NativeModule> T getNativeModule(Class<T> nativeModuleInterface) {
        for (NativeModule module : mNativeModules) {
            if (nativeModuleInterface.isInstance(module)) {
                return nativeModuleInterface.cast(module);
            }
        }
        return null;
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity != null ? mCurrentActivity.get() : null;
    }

    public void onHostResume(Activity activity) {
        mCurrentActivity = new WeakReference<>(activity);
    }

    /**
     * As in React Native, a paused host stays the current activity until it is destroyed.
     */
    public void onHostDestroy() {
        mCurrentActivity = null;
    }
}
