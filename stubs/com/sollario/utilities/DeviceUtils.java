// Small working replacement for the maker's library com.sollario.utilities (not served): facts about
// the device's screen.
package com.sollario.utilities;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size helpers.
 */
public class DeviceUtils {

    /**
     * Screens narrower than this (in dp, shortest side) are phones; wider ones are tablets.
     */
    private static final int TABLET_SMALLEST_WIDTH_DP = 600;

    /**
     * Whether the device is a phone rather than a tablet, judged by the shortest side of its screen.
     */
    public static boolean isPhone(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp < TABLET_SMALLEST_WIDTH_DP;
    }

    /**
     * The screen's width and height in pixels, in the current orientation.
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
