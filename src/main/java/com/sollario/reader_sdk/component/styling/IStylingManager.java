package com.sollario.reader_sdk.component.styling;

import android.graphics.Color;
import android.view.View;

import androidx.core.graphics.ColorUtils;

/**
 * Colours for config-driven views. The static helpers read and judge colours; an instance tints
 * views.
 */
public interface IStylingManager {

    /**
     * What an unreadable colour string gives: the "ignored" value PSConfigItemState uses.
     */
    int INVALID_COLOR = -999;

    /**
     * Reads "#RRGGBB" or "#AARRGGBB" (or a colour name Color.parseColor knows). Example: "#DFDFDF"
     * gives 0xFFDFDFDF, "#00000000" gives 0, and "blue-ish" gives INVALID_COLOR.
     */
    static int colorHexStringToColorIntOrInvalid(String color) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return INVALID_COLOR;
        }
    }

    /**
     * True when light text reads better on the colour than dark text, that is when its relative
     * luminance is below one half.
     */
    static boolean isColorDark(int color) {
        return ColorUtils.calculateLuminance(color) < 0.5;
    }

    /**
     * Tints the view's content with color. 0 (unset) and INVALID_COLOR leave the view as it is.
     */
    void setViewTint(View view, int color);
}
