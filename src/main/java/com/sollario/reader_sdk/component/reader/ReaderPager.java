package com.sollario.reader_sdk.component.reader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The reader's page pager. Swiping between pages can be switched off, for example while another
 * view covers the reader; programmatic page changes still work.
 */
public class ReaderPager extends ViewPager {

    private boolean mSwipeEnabled = true;

    public ReaderPager(Context context) {
        super(context);
    }

    public ReaderPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void enablePageSwipe(boolean enable) {
        mSwipeEnabled = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return mSwipeEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mSwipeEnabled && super.onTouchEvent(event);
    }
}
