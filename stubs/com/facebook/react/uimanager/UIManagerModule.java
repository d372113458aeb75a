// Stand-in for React Native's com.facebook.react.uimanager.UIManagerModule (react-android): no JS view
// batches exist, so a UI block is posted to the main thread's queue and runs when that queue reaches it.
package com.facebook.react.uimanager;

import android.os.Handler;
import android.os.Looper;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * The native module that runs work on the main thread for other modules.
 */
public class UIManagerModule extends ReactContextBaseJavaModule {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final NativeViewHierarchyManager mNativeViewHierarchyManager = new NativeViewHierarchyManager();

    public UIManagerModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "UIManager";
    }

    public void addUIBlock(final UIBlock block) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                block.execute(mNativeViewHierarchyManager);
            }
        });
    }
}
