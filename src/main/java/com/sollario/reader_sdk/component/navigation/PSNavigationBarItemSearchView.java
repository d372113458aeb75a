/*
 * Navigation bar item that hosts an AppCompat SearchView from its layout and restyles it from a
 * PSConfigItemState. A recursive walk gives every EditText inside the config text colour and every
 * ImageView drawable the tint colour. updateLayoutDirection pushes this view's layout direction
 * down a given subtree.
 */
package com.sollario.reader_sdk.component.navigation;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.sollario.reader_sdk.R;
import com.sollario.reader_sdk.component.object.config.PSConfigItemState;

public class PSNavigationBarItemSearchView extends PSNavigationBarItemView
{
    /**
     * Set only by updateTintColour with a non-null item. If changeSearchViewTextColor runs before
     * that, dereferencing it throws, and the catch prints the exception.
     */
    private PSConfigItemState mConfig;
    private EditText mSearchQueryText;

    /**
     * Assigned in init, which the superclass constructor calls before this class's field
     * initializers run. The assignment survives only because this field has no initializer.
     */
    private SearchView mSearchView;

    public PSNavigationBarItemSearchView(Context context) {
        super(context);
    }

    public PSNavigationBarItemSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PSNavigationBarItemSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getContentView() {
        return mSearchView;
    }

    @Override
    public int getLayout() {
        return R.layout.navigation_bar_search_item;
    }

    @Override
    protected void init(Context context)
    {
        super.init(context);

        // mRootView is null in edit mode or after a failed inflation. The search view then stays
        // null, and updateTintColour only stores the config.
        if (mRootView != null)
            mSearchView = mRootView.findViewById(R.id.search_item);
    }

    public void updateTintColour(PSConfigItemState item)
    {
        if (item != null)
        {
            mConfig = item;

            if (mSearchView != null)
                changeSearchViewTextColor(mSearchView);
        }
    }

    protected void changeSearchViewTextColor(View view) {
        if (view != null) {
            try {
                if (view instanceof EditText) {
                    EditText searchQueryText = (EditText) view;
                    // Keeps the last EditText found in the walk, so with several the last one
                    // wins.
                    mSearchQueryText = searchQueryText;
                    // Zero counts as "no colour set", so a fully transparent black colour can
                    // never be applied here.
                    if (mConfig.textColor != 0)
                    {
                        searchQueryText.setTextColor(mConfig.textColor);
                        searchQueryText.setHintTextColor(mConfig.textColor);
                    }
                }
                else if (view instanceof ImageView)
                {
                    if (mConfig.tintColor != 0)
                        ((ImageView) view).getDrawable().setColorFilter(mConfig.tintColor, PorterDuff.Mode.SRC_ATOP);
                }
                else if (view instanceof ViewGroup) {
                    for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                        changeSearchViewTextColor(((ViewGroup) view).getChildAt(i));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void updateLayoutDirection(View view)
    {
        if (view != null)
        {
            try
            {
                // Each view gets this item's layout direction. ViewGroups are walked recursively,
                // and leaf TextViews, EditText included, also switch to locale text direction and
                // start gravity.
                view.setLayoutDirection(getLayoutDirection());

                if (view instanceof ViewGroup)
                {
                    for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                        updateLayoutDirection(((ViewGroup) view).getChildAt(i));
                }
                else if (view instanceof TextView)
                {
                    ((TextView)view).setTextDirection(View.TEXT_DIRECTION_LOCALE);
                    ((TextView)view).setGravity(Gravity.START);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
