package com.sollario.reader_sdk.component.config;

import android.util.SparseArray;

import com.sollario.reader_sdk.component.object.config.PSConfigItem;
import com.sollario.reader_sdk.component.object.config.PSConfigItemState.ITEM_STATE;
import com.sollario.reader_sdk.component.object.config.PSConfigNavigationBar;

import java.util.List;

/**
 * The state each navigation bar item is in, kept apart for the header and the footer bar. In
 * each group (left, middle, right) the state is keyed by the item's index in the group, which
 * is how PSNavigationBarView looks it up.
 */
public class EditionState {

    private final SparseArray<ITEM_STATE> mHeaderLeftStates = new SparseArray<>();
    private final SparseArray<ITEM_STATE> mHeaderMiddleStates = new SparseArray<>();
    private final SparseArray<ITEM_STATE> mHeaderRightStates = new SparseArray<>();
    private final SparseArray<ITEM_STATE> mFooterLeftStates = new SparseArray<>();
    private final SparseArray<ITEM_STATE> mFooterMiddleStates = new SparseArray<>();
    private final SparseArray<ITEM_STATE> mFooterRightStates = new SparseArray<>();

    public EditionState() {
    }

    /**
     * Same as setupNavBarStates(navBar, true), for the header.
     */
    public void setupNavBarStates(PSConfigNavigationBar navBar) {
        setupNavBarStates(navBar, true);
    }

    /**
     * Starts every item of the bar in the state the item is currently in, replacing the states
     * kept for that bar.
     *
     * @param isHeader true for the header bar, false for the footer
     */
    public void setupNavBarStates(PSConfigNavigationBar navBar, boolean isHeader) {
        if (navBar != null && navBar.items != null) {
            setupStates(getLeftStates(isHeader), navBar.items.left);
            setupStates(getMiddleStates(isHeader), navBar.items.middle);
            setupStates(getRightStates(isHeader), navBar.items.right);
        }
    }

    private void setupStates(SparseArray<ITEM_STATE> states, List<PSConfigItem> items) {
        states.clear();
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                PSConfigItem item = items.get(i);
                if (item != null && item.getCurrentState() != null) {
                    states.put(i, item.getCurrentState());
                }
            }
        }
    }

    public SparseArray<ITEM_STATE> getLeftStates(boolean isHeader) {
        return isHeader ? mHeaderLeftStates : mFooterLeftStates;
    }

    public SparseArray<ITEM_STATE> getMiddleStates(boolean isHeader) {
        return isHeader ? mHeaderMiddleStates : mFooterMiddleStates;
    }

    public SparseArray<ITEM_STATE> getRightStates(boolean isHeader) {
        return isHeader ? mHeaderRightStates : mFooterRightStates;
    }
}
