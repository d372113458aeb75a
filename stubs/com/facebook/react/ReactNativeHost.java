// Stand-in for React Native's com.facebook.react.ReactNativeHost (react-android): no JS bundle and no
// developer support, only the packages and the instance manager made from them.
package com.facebook.react;

import android.app.Application;

import java.util.List;

/**
 * Holds the app's packages and makes the one ReactInstanceManager on first use.
 */
public abstract class ReactNativeHost {

    private final Application mApplication;
    private ReactInstanceManager mReactInstanceManager;

    protected ReactNativeHost(Application application) {
        mApplication = application;
    }

    public ReactInstanceManager getReactInstanceManager() {
        if (mReactInstanceManager == null) {
            mReactInstanceManager = new ReactInstanceManager(mApplication, getPackages());
        }
        return mReactInstanceManager;
    }

    protected abstract List<ReactPackage> getPackages();
}
