package com.sollario.reader_sdk.component.styling;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The SDK's styling manager. An image is tinted over its own shape (SRC_ATOP, as the search item
 * does), text takes the colour as its text colour.
 */
public class PSStylingManager implements IStylingManager {

    @Override
    public void setViewTint(View view, int color) {
        if (color == 0 || color == INVALID_COLOR) {
            return;
        }

        if (view instanceof ImageView) {
            ((ImageView) view).setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        } else if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        }
    }
}
