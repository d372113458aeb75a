/*
 * Base navigation bar item: a FrameLayout that inflates its subclass's layout into itself during
 * construction and stores per-item settings for other code to read. Because init runs from this
 * constructor, subclass overrides of init and getLayout run before subclass field initializers. So
 * getLayout must not depend on subclass fields.
 */
package com.sollario.reader_sdk.component.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sollario.reader_sdk.component.action.Action;
import com.sollario.reader_sdk.component.object.config.PSConfigAction;

public abstract class PSNavigationBarItemView extends FrameLayout
{
    private Action mAction;
    private int mHeightPercentage;
    private View.OnClickListener mOnClickListener;
    private ViewGroup mParentView;
    /**
     * Null in layout preview or when inflation throws, so subclasses must check it before use.
     */
    protected View mRootView;
    private int mPriority;
    private String mUrl;

    public PSNavigationBarItemView(Context context) {
        super(context);
        init(context);
    }

    public PSNavigationBarItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PSNavigationBarItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public abstract View getContentView();
    public abstract int getLayout();

    public Action getAction() {
        return mAction;
    }

    public void setAction(Action action) {
        mAction = action;
    }

    public void setAction(PSConfigAction action) {
        mAction = new Action(action);
    }

    public int getHeightPercentage() {
        return mHeightPercentage;
    }

    public void setHeightPercentage(int heightPercentage) {
        mHeightPercentage = heightPercentage;
    }

    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * Also keeps the listener so getOnClickListener can return whatever was last set, including
     * null.
     */
    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        super.setOnClickListener(onClickListener);
        mOnClickListener = onClickListener;
    }

    public ViewGroup getParentView() {
        return mParentView;
    }

    public void setParentView(ViewGroup parentView) {
        mParentView = parentView;
    }

    public int getPriority() {
        return mPriority;
    }

    public void setPriority(int priority) {
        mPriority = priority;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    protected void init(Context context)
    {
        // Inflation is skipped in the layout editor preview, which leaves mRootView null there.
        if (!isInEditMode())
            mRootView = inflateRootView(context);
    }

    private View inflateRootView(Context context) {
        try {
            // With a non-null root, inflate attaches the layout to this view and returns the root.
            // So mRootView is this item itself, not the top view of the layout, and lookups by id
            // still work through it.
            return inflate(context, getLayout(), this);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
