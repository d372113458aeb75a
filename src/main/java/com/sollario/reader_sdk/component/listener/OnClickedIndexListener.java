package com.sollario.reader_sdk.component.listener;

import android.view.View;

/**
 * Click on one item of a list of views, given with the item's position.
 */
public interface OnClickedIndexListener {

    void onClick(View view, int index);
}
