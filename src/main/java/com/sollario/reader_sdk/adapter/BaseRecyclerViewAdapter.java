package com.sollario.reader_sdk.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sollario.reader_sdk.ReaderManager;
import com.sollario.reader_sdk.component.viewholders.BaseRecyclerViewVH;

import java.util.List;

/**
 * Recycler adapter over a list of T. Subclasses name the item layout per view type and wrap the
 * inflated view in their holder; clicks on an item go to mItemClickListener.
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends BaseRecyclerViewVH> extends RecyclerView.Adapter<VH> {

    protected List<T> mList;
    protected View.OnClickListener mItemClickListener;
    protected ReaderManager mReaderManager = ReaderManager.getInstance();

    public BaseRecyclerViewAdapter() {
    }

    public BaseRecyclerViewAdapter(View.OnClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    protected abstract VH getViewHolder(View inflatedView, int viewType);

    public abstract int getLayout(int viewType);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayout(viewType), parent, false);
        return getViewHolder(view, viewType);
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    public List<T> getList() {
        return mList;
    }

    /**
     * Replaces the whole list and rebinds every item.
     */
    public void setList(List<T> list) {
        mList = list;
        notifyDataSetChanged();
    }
}
