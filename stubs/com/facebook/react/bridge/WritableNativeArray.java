// Stand-in for React Native's com.facebook.react.bridge.WritableNativeArray (react-android): backed by an
// ArrayList instead of native memory.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

/**
 * An array of the values it was made from.
 */
public class WritableNativeArray implements WritableArray {

    private final ArrayList<Object> mValues;

    WritableNativeArray(List<?> values) {
        mValues = new ArrayList<>(values);
    }

    @Override
    public ArrayList<Object> toArrayList() {
        return new ArrayList<>(mValues);
    }

    @Override
    public String toString() {
        return mValues.toString();
    }
}
