package com.sollario.reader_sdk.activity;

import com.sollario.reader_sdk.R;
import com.sollario.reader_sdk.adapter.PSContentAdapter;
import com.sollario.reader_sdk.component.object.content.IContent;
import com.sollario.reader_sdk.component.reader.ReaderPager;

import java.util.List;

/**
 * Tabbed screen with one fragment per tab in a pager. Subclasses supply the adapter, and the tabs
 * follow the adapter's pages.
 */
public abstract class TabbedFragmentsActivity extends TabbedToolbarActivity {

    protected ReaderPager mViewPager;
    protected PSContentAdapter mAdapter;

    @Override
    public int getLayout() {
        return R.layout.ps_tabbed_fragments_activity;
    }

    /**
     * Builds the pager adapter. It is called once, from setupViews, after setupArguments.
     */
    public abstract PSContentAdapter getAdapter();

    @Override
    public void setupViews() {
        // Super finds mTabLayout, which is wired to the pager below.
        super.setupViews();

        try {
            mViewPager = findViewById(R.id.tabbedPager);

            if (mViewPager != null) {
                mAdapter = getAdapter();
                mViewPager.setAdapter(mAdapter);

                if (mTabLayout != null) {
                    mTabLayout.setupWithViewPager(mViewPager);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One inner list per tab, in tab order.
     */
    public void updateItems(List<List<IContent>> items) {
        if (mAdapter != null) {
            mAdapter.updateItems(items);
        }
    }
}
