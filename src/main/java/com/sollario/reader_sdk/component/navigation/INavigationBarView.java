package com.sollario.reader_sdk.component.navigation;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.sollario.reader_sdk.component.action.Action;
import com.sollario.reader_sdk.component.action.IActionListener;
import com.sollario.reader_sdk.component.listener.LoadingCallback;
import com.sollario.reader_sdk.component.object.config.PSConfigItem;
import com.sollario.reader_sdk.component.object.config.PSConfigItemState.ITEM_STATE;
import com.sollario.reader_sdk.component.object.config.PSConfigNavigationBar;
import com.sollario.reader_sdk.component.object.config.PSConfigNavigationBarItems;

import java.util.List;

/**
 * A navigation bar built from a PSConfigNavigationBar: left, middle and right item groups in a
 * toolbar, whose item clicks send the items' actions.
 */
public interface INavigationBarView extends IActionListener {

    PSConfigNavigationBarItems getItemsList();

    void setItemsList(PSConfigNavigationBarItems allItems);

    View.OnClickListener getNavBarItemClickListener(Action action);

    Toolbar getToolbar();

    /**
     * Called once every item has finished setting up.
     */
    void onNavigationBarViewLoaded();

    void removeAllItems();

    void setup(Context context, PSConfigNavigationBar navBarConfig, LoadingCallback loadingCallback);

    void setup(Context context, PSConfigNavigationBar navBarConfig, boolean hideItems, LoadingCallback loadingCallback);

    void setupAllItems(Context context, PSConfigNavigationBarItems allItems);

    void setupItems(Context context, ViewGroup layout, SparseArray<ITEM_STATE> states, List<PSConfigItem> items);

    /**
     * @return the offset for the next item: the number of earlier items in the group that got no
     * view
     */
    int setupItem(Context context, ViewGroup layout, PSConfigItem item, SparseArray<ITEM_STATE> states, int index, int offset);

    void toggleItemsVisibility(boolean shouldShow);

    /**
     * @param pending keep the label for when the page label item is created, if it does not
     *                exist yet
     */
    void updatePageLabel(String msg, boolean pending);
}
