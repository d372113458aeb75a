package com.sollario.reader_sdk.adapter;

import androidx.fragment.app.FragmentManager;

/**
 * Base of the SDK's pager adapters. FragmentPagerAdapter counts only the fragments it has cached,
 * so each subclass gives the real page count from its own items.
 */
public abstract class BasePagerAdapter extends FragmentPagerAdapter {

    public BasePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public abstract int getCount();
}
