/*
 * Supplies the image layout and its image view to the shared navigation bar item base class.
 * getLayout names the layout resource, init looks the image view up in mRootView once the base
 * init has run, and getContentView hands that view out.
 */
package com.sollario.reader_sdk.component.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.sollario.reader_sdk.R;

/**
 * Navigation bar item showing an image loaded from the item's url.
 */
public class PSNavigationBarItemImageView extends PSNavigationBarItemView
{
    private ImageView mImageView;

    public PSNavigationBarItemImageView(Context context) {
        super(context);
    }

    public PSNavigationBarItemImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PSNavigationBarItemImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getContentView() {
        return mImageView;
    }

    @Override
    public int getLayout() {
        return R.layout.navigation_bar_image_item;
    }

    @Override
    protected void init(Context context)
    {
        super.init(context);

        // When mRootView is null the lookup is skipped, so mImageView stays null and
        // getContentView returns null.
        if (mRootView != null)
            mImageView = mRootView.findViewById(R.id.image_item);
    }
}
