package com.sollario.reader_sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollario.reader_sdk.adapter.ImageCarouselAdapter;
import com.sollario.reader_sdk.component.listener.OnClickedIndexListener;

import java.util.ArrayList;

/**
 * Horizontal strip of images around an ImageCarouselAdapter. Taps are reported with the tapped
 * index, and when a scroll settles the image nearest the centre becomes the main image.
 */
public class ImageCarouselView extends RecyclerView {

    /**
     * Told the index of the new main image, and whether a drag by the user led to it.
     */
    public interface OnMainImageChangedListener {
        void onMainImageChanged(int position, boolean fromUser);
    }

    private ImageCarouselAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private OnClickedIndexListener mImageClickListener;
    private OnMainImageChangedListener mOnMainImageChangedListener;
    private int mMainImage = -1;
    private boolean mDraggedByUser;

    public ImageCarouselView(Context context) {
        super(context);
        init(context);
    }

    public ImageCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ImageCarouselView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(mLayoutManager);

        mAdapter = new ImageCarouselAdapter(this::onImageClicked);
        setAdapter(mAdapter);

        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_DRAGGING) {
                    mDraggedByUser = true;
                } else if (newState == SCROLL_STATE_IDLE) {
                    updateMainImage(mDraggedByUser);
                    mDraggedByUser = false;
                }
            }
        });
    }

    private void onImageClicked(View itemView) {
        int index = getChildAdapterPosition(itemView);
        if (index != NO_POSITION && mImageClickListener != null) {
            mImageClickListener.onClick(itemView, index);
        }
    }

    /**
     * Picks the child whose centre is nearest the centre of the strip.
     */
    private void updateMainImage(boolean fromUser) {
        int centre = getWidth() / 2;
        int nearest = NO_POSITION;
        int nearestDistance = Integer.MAX_VALUE;
        for (int i = 0, count = getChildCount(); i < count; i++) {
            View child = getChildAt(i);
            int distance = Math.abs((child.getLeft() + child.getRight()) / 2 - centre);
            if (distance < nearestDistance) {
                nearestDistance = distance;
                nearest = getChildAdapterPosition(child);
            }
        }

        if (nearest != NO_POSITION && nearest != mMainImage) {
            mMainImage = nearest;
            if (mOnMainImageChangedListener != null) {
                mOnMainImageChangedListener.onMainImageChanged(nearest, fromUser);
            }
        }
    }

    public void setImageUrls(ArrayList<String> imageUrls) {
        mAdapter.setList(imageUrls);
    }

    /**
     * Marks the image at index as the current page; -1 marks none.
     */
    public void setCurrentPage(int index) {
        mAdapter.setSelectedPage(index);
    }

    public void setShowPageNumbers(boolean showPageNumbers) {
        mAdapter.setShowPageNumbers(showPageNumbers);
    }

    public void setImageClickListener(OnClickedIndexListener imageClickListener) {
        mImageClickListener = imageClickListener;
    }

    public void setOnMainImageChangedListener(OnMainImageChangedListener listener) {
        mOnMainImageChangedListener = listener;
    }

    /**
     * Brings the image at index into view, in the middle of the strip where there is room. An
     * index outside the list is ignored.
     */
    public void scrollToSelectedChild(int index, boolean smooth) {
        if (index < 0 || index >= mAdapter.getItemCount()) {
            return;
        }

        if (smooth) {
            smoothScrollToPosition(index);
        } else {
            View child = mLayoutManager.findViewByPosition(index);
            int childWidth = child != null ? child.getWidth() : 0;
            mLayoutManager.scrollToPositionWithOffset(index, (getWidth() - childWidth) / 2);
        }
    }
}
