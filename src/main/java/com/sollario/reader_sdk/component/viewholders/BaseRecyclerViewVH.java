package com.sollario.reader_sdk.component.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder whose whole item view is clickable when a listener is given.
 */
public class BaseRecyclerViewVH extends RecyclerView.ViewHolder {

    public BaseRecyclerViewVH(View itemView) {
        super(itemView);
    }

    public BaseRecyclerViewVH(View itemView, View.OnClickListener itemClickListener) {
        super(itemView);
        itemView.setOnClickListener(itemClickListener);
    }

    /**
     * Resets the holder before its view is reused. The base holds nothing to reset.
     */
    public void recycleViewHolder() {
    }
}
