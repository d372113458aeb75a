// Stand-in for React Native's com.facebook.react.uimanager.UIBlock (react-android).
package com.facebook.react.uimanager;

/**
 * Work queued with UIManagerModule.addUIBlock; it runs on the main thread.
 */
public interface UIBlock {

    void execute(NativeViewHierarchyManager nativeViewHierarchyManager);
}
