// Small working replacement for the maker's library com.sollario.utilities (not served): file helpers.
package com.sollario.utilities;

import android.content.Context;

import com.sollario.reader_sdk.util.PSUtils;

/**
 * File and asset helpers.
 */
public class FileManipUtils {

    /**
     * Loads the content of an asset into a string, or null if it can't be read. The SDK has the same
     * helper, so this hands on to it.
     */
    public static String loadAssetTextAsString(Context context, String asset) {
        return PSUtils.loadAssetTextAsString(context, asset);
    }
}
