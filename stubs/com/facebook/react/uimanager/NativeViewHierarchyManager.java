// Stand-in for React Native's com.facebook.react.uimanager.NativeViewHierarchyManager (react-android):
// no JS views exist here, so it holds nothing; UI blocks only receive it.
package com.facebook.react.uimanager;

/**
 * The native views JavaScript has made, as UI blocks see them.
 */
public class NativeViewHierarchyManager {

    NativeViewHierarchyManager() {
    }
}
