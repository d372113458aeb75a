package com.sollario.reader_sdk.adapter;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * State-based pager adapter that caches fragments by position. The page count is the number of
 * cached fragments.
 */
public abstract class FragmentPagerAdapter extends FragmentStatePagerAdapter {

    //region Member Variables
    private SparseArray<Fragment> fragments;
    private FragmentManager fragmentManager;
    //endregion

    //region Constructors
    public FragmentPagerAdapter(FragmentManager fm) {
        // Only the current page's fragment is resumed; the others stay started.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        fragmentManager = fm;
        fragments = new SparseArray<>();
    }
    //endregion

    //region FragmentStatePagerAdapter Methods
    @Override public int getCount() {
        // An empty cache reports 0 pages.
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        // A cached fragment is reused. Otherwise makeFragment builds one, and it is cached under
        // its position.
        Fragment fragment = getExistingFragment(position);

        if (fragment == null) {
            fragment = makeFragment(position);
            fragments.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public Parcelable saveState() {
        // Returning null means the pager keeps no saved fragment states, so restoreState receives
        // nothing to restore.
        return null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Dropping the cache entry before the base call makes the next getItem for this position
        // build a fresh fragment. It also lowers getCount.
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override public boolean isViewFromObject(View view, Object object) {
        // Pages are matched by their fragment's root view, so every page object must be a
        // Fragment.
        return ((Fragment) object).getView() == view;
    }
    //endregion

    //region Abstract Methods
    /**
     * Constructs a new fragment to be displayed at the specified position.
     *
     * @param position The position the fragment will be added to
     * @return The fragment to be displayed
     */
    public abstract Fragment makeFragment(int position);
    //endregion

    //region Public Methods
    /**
     * Gets the existing fragment for the specified position.
     *
     * @param position The position of the fragment to retrieve
     * @return The fragment at the specified position; <code>null</code> if no such fragment exists
     */
    public Fragment getExistingFragment(int position) {
        return isInRange(position) ? fragments.get(position) : null;
    }

    /**
     * @param position The position of the fragment to check
     * @return <code>true</code> if a fragment is stored for the position
     */
    public boolean isInRange(int position) {
        return fragments != null && fragments.indexOfKey(position) > -1;
    }
    //endregion
}
