// Stand-in for React Native's com.facebook.react.bridge.Arguments (react-android).
package com.facebook.react.bridge;

import java.util.List;

/**
 * Makes the maps and arrays native methods hand to JavaScript.
 */
public class Arguments {

    public static WritableMap createMap() {
        return new WritableNativeMap();
    }

    /**
     * An array of the list's values, in its order.
     */
    public static WritableArray fromList(List list) {
        return new WritableNativeArray(list);
    }
}
