package com.sollario.reader_sdk.adapter;

import androidx.fragment.app.FragmentManager;

import com.sollario.reader_sdk.component.object.content.IContent;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter with one page per tab, each fed by one inner list of content. Subclasses build the
 * tab fragment in makeFragment.
 */
public abstract class PSContentAdapter extends BasePagerAdapter {

    protected List<List<IContent>> mItems = new ArrayList<>();
    protected List<String> mTabTitles;
    protected String mPageType;

    /**
     * @param tabTitles Tab labels by position; null or a short list leaves the tabs unlabelled
     * @param pageType  Page type of the listed content, e.g. "normal" or "popup"
     */
    public PSContentAdapter(FragmentManager fm, List<String> tabTitles, String pageType) {
        super(fm);
        mTabTitles = tabTitles;
        mPageType = pageType;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (mTabTitles != null && position < mTabTitles.size()) {
            return mTabTitles.get(position);
        }
        return "";
    }

    /**
     * Replaces every tab's content. A null list empties the pager.
     */
    public void updateItems(List<List<IContent>> items) {
        mItems = items != null ? items : new ArrayList<>();
        notifyDataSetChanged();
    }
}
