package com.sollario.reader_sdk.adapter.reader;

import androidx.fragment.app.FragmentManager;

import com.sollario.reader_sdk.adapter.BasePagerAdapter;
import com.sollario.reader_sdk.component.object.content.BaseReaderPage;
import com.sollario.reader_sdk.component.object.content.ReaderEdition;

import java.util.ArrayList;
import java.util.List;

/**
 * Reader pager adapter: one pager page per page group, a group being the one or two pages shown
 * together. The spread and fit-to-width modes and the edition are handed to the page fragments it
 * makes.
 */
public abstract class PagesAdapter<T extends BaseReaderPage> extends BasePagerAdapter {

    protected List<List<T>> mContents = new ArrayList<>();
    protected boolean mIsDualPageSpread;
    protected boolean mIsFitToWidth;
    protected ReaderEdition mEdition;

    public PagesAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return mContents.size();
    }

    /**
     * Takes the groups in pager order; callers follow with notifyDataSetChanged.
     */
    public void updateContents(List<List<T>> contents) {
        mContents = contents != null ? contents : new ArrayList<>();
    }

    public void setDualPageSpread(boolean dualPageSpread) {
        mIsDualPageSpread = dualPageSpread;
    }

    public void setFitToWidth(boolean fitToWidth) {
        mIsFitToWidth = fitToWidth;
    }

    public void setEdition(ReaderEdition edition) {
        mEdition = edition;
    }
}
