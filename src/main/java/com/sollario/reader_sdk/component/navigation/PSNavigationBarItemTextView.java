/*
 * Supplies the text layout and its text view to the shared navigation bar item base class.
 * getLayout names the layout resource, init looks the text view up in mRootView after the base
 * init has run, and getContentView hands that view out.
 */
package com.sollario.reader_sdk.component.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.sollario.reader_sdk.R;

/**
 * Navigation bar item showing text, used for text, page number and search title items.
 */
public class PSNavigationBarItemTextView extends PSNavigationBarItemView
{
    private TextView mTextView;

    public PSNavigationBarItemTextView(Context context) {
        super(context);
    }

    public PSNavigationBarItemTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PSNavigationBarItemTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getContentView() {
        return mTextView;
    }

    @Override
    public int getLayout() {
        return R.layout.navigation_bar_text_item;
    }

    @Override
    protected void init(Context context)
    {
        super.init(context);

        // With no mRootView the lookup is skipped, so mTextView stays null and getContentView then
        // returns null.
        if (mRootView != null)
            mTextView = mRootView.findViewById(R.id.text_item);
    }
}
