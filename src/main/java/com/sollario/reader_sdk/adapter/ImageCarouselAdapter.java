/*
 * RecyclerView adapter that shows a strip of images, one for each URL string in the inherited
 * list, each in the item_image layout. Binding loads the URL through the reader's image manager
 * with a cover placeholder. When page numbers are on, binding also labels the row and shows the
 * selected page in bold. setSelectedPage rebinds only the old and new selected rows. Recycling
 * resets a holder to the placeholder, so a reused row starts blank instead of showing its previous
 * image.
 */
package com.sollario.reader_sdk.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollario.reader_sdk.R;
import com.sollario.reader_sdk.component.images.ImageOptions;
import com.sollario.reader_sdk.component.viewholders.BaseRecyclerViewVH;
import com.sollario.reader_sdk.util.PSUtils;

public class ImageCarouselAdapter extends BaseRecyclerViewAdapter<String, ImageCarouselAdapter.ImageViewHolder> {

    private boolean mShowPageNumbers;
    /**
     * Selected position, or -1 when nothing is selected; it changes styling only while page
     * numbers are shown.
     */
    private int mSelectedPage;

    public ImageCarouselAdapter() {
        mShowPageNumbers = false;
        mSelectedPage = -1;
    }

    public ImageCarouselAdapter(View.OnClickListener onClickListener) {
        super(onClickListener);
        mShowPageNumbers = false;
        mSelectedPage = -1;
    }

    @Override
    protected ImageViewHolder getViewHolder(View inflatedView, int viewType) {
        return new ImageViewHolder(inflatedView, mItemClickListener);
    }

    @Override
    public int getLayout(int viewType) {
        return R.layout.item_image;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so getLayout ignores the view type.
        return 1; // 1 to support a single view type
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        try {

            if (mList != null){

                // Page numbers are hidden when not enabled
                if (holder.pageNumber != null){
                    if (mShowPageNumbers){
                        // Labels count from one: position 0 reads Page 1.
                        holder.pageNumber.setText("Page " + (position + 1));
                        holder.pageNumber.setVisibility(View.VISIBLE);
                        if (mSelectedPage == position){
                            holder.pageNumber.setTypeface(holder.pageNumber.getTypeface(), Typeface.BOLD);
                        } else {
                            holder.pageNumber.setTypeface(holder.pageNumber.getTypeface(), Typeface.NORMAL);
                        }
                    } else if (holder.pageNumber.getVisibility() != View.GONE){
                        holder.pageNumber.setVisibility(View.GONE);
                    }
                }

                String url = mList.get(position);
                if (holder.imageView != null) {
                    loadImage(holder.imageView, url);
                }
            }

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onViewRecycled(ImageViewHolder holder) {
        super.onViewRecycled(holder);
        holder.recycleViewHolder();
    }

    public boolean isShowPageNumbers() {
        return mShowPageNumbers;
    }

    public void setShowPageNumbers(boolean showPageNumbers) {
        // No rows are notified here, so the change appears only on rows bound afterwards.
        this.mShowPageNumbers = showPageNumbers;
    }

    public void setSelectedPage(int selectedPage) {
        try {

            int previouslySelectedPage = mSelectedPage;
            mSelectedPage = selectedPage;

            // Both the old and the new row are rebound so the bold label moves. For example, going
            // from 1 to 3 rebinds row 1 as normal and row 3 as bold; a value of -1 on either side
            // skips that notify.
            if (previouslySelectedPage != -1) {
                notifyItemChanged(previouslySelectedPage);
            }

            if (mSelectedPage != -1) {
                notifyItemChanged(mSelectedPage);
            }

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void loadImage(ImageView imageView, String url){
        try {
            // Invalid URLs are skipped and the view keeps its current image. The tag records which
            // URL this view was last asked to load.
            if (PSUtils.isValidUrl(url) && imageView != null){
                ImageOptions options = new ImageOptions();
                options.placeholderResource = R.drawable.cover_placeholder;
                imageView.setTag(R.id.tag_imageUrl, url);
                mReaderManager.getImageManager().loadImage(imageView, url, options);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Inner, non-static class, so recycling can read the adapter's mShowPageNumbers.
     */
    public class ImageViewHolder extends BaseRecyclerViewVH {

        public ImageView imageView;
        public TextView pageNumber;

        public ImageViewHolder(View itemView) {
            super(itemView);
            init(itemView);
        }

        public ImageViewHolder(View itemView, View.OnClickListener itemClickListener) {
            super(itemView, itemClickListener);
            init(itemView);
        }

        private void init(View itemView){
            imageView = itemView.findViewById(R.id.imageView);
            pageNumber = itemView.findViewById(R.id.pageNumber);
        }

        @Override
        public void recycleViewHolder(){
            super.recycleViewHolder();

            if (imageView != null){
                imageView.setImageResource(R.drawable.cover_placeholder);
            }

            // The label is cleared only when page numbers are on; otherwise binding keeps it GONE.
            if (pageNumber != null && mShowPageNumbers){
                pageNumber.setText("");
                pageNumber.setTypeface(null, Typeface.NORMAL);
            }
        }
    }
}
