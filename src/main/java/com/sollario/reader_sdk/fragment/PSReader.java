/*
 * Hosts a paged reader as a fragment, spreading PageGroups of pages over a ReaderPager through a
 * PagesAdapter. A page list passed to loadPages is grouped as single pages or spreads, then
 * loadContent runs on the UI thread to attach the adapter and restore the page. The pending jump
 * number, the current and previous orientation and the fit-to-width pair decide whether a load
 * jumps to a stored page. Orientation, fit-to-width and page changes are sent out as Actions
 * through the manager's action manager. Incoming Actions reach handleAction between onResume and
 * onPause, when this fragment's observer is enabled. Caught exceptions go to readerLoadFailure,
 * which forwards them to the load listener.
 */
package com.sollario.reader_sdk.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.sollario.reader_sdk.R;
import com.sollario.reader_sdk.ReaderManager;
import com.sollario.reader_sdk.adapter.BasePagerAdapter;
import com.sollario.reader_sdk.adapter.reader.PSPagesAdapter;
import com.sollario.reader_sdk.adapter.reader.PagesAdapter;
import com.sollario.reader_sdk.component.action.Action;
import com.sollario.reader_sdk.component.action.IActionListener;
import com.sollario.reader_sdk.component.content.ContentOptions;
import com.sollario.reader_sdk.component.listener.PageSelectedListener;
import com.sollario.reader_sdk.component.listener.ReaderLoadListener;
import com.sollario.reader_sdk.component.object.config.PSConfigFloatingMenu;
import com.sollario.reader_sdk.component.object.config.PSConfigGenericReader;
import com.sollario.reader_sdk.component.object.config.PSConfigItemState;
import com.sollario.reader_sdk.component.object.content.BaseContent;
import com.sollario.reader_sdk.component.object.content.BaseReaderPage;
import com.sollario.reader_sdk.component.object.content.ContentException;
import com.sollario.reader_sdk.component.object.content.MediaObject;
import com.sollario.reader_sdk.component.object.content.PageGroup;
import com.sollario.reader_sdk.component.object.content.PageGroups;
import com.sollario.reader_sdk.component.object.content.ReaderEdition;
import com.sollario.reader_sdk.component.object.content.ReaderPage;
import com.sollario.reader_sdk.component.reader.ReaderPager;
import com.sollario.reader_sdk.component.threading.PSThreadManager;
import com.sollario.reader_sdk.fragment.page.edition.EditionPageFragment;
import com.sollario.reader_sdk.util.PSUtils;

import java.util.HashMap;
import java.util.List;

public abstract class PSReader<T extends BaseReaderPage> extends BaseFragment implements IReader<T>, IActionListener {

    /**
     * Prefixed class name, used as the source of every Action and ContentException built here.
     */
    private static final String TAG = "PS_" + PSReader.class.getSimpleName();
    public static String PAGE_NUM_SEPARATOR = " / ";


    @Override
    public ContentOptions getContentOptions() {
        return mContentOptions;
    }

    @Override
    public void setContentOptions(ContentOptions contentOptions) {
        mContentOptions = contentOptions;
    }

    /**
     * Survives recreation through the "contentoptions" key in onSaveInstanceState and
     * onViewStateRestored, and is nulled in onDestroy.
     */
    protected ContentOptions mContentOptions;

    /**
     * Page shown now; it is set only through updateCurrentPage, together with mCurrentPageId,
     * mCurrentPageIndex and mCurrentPageGroup.
     */
    protected BaseContent mCurrentPage;
    protected PageGroup<T> mCurrentPageGroup;
    protected String mPageType;

    /**
     * isDualPageSpread follows landscape orientation, while forceDualPageSpread comes from
     * checkForceDPS and overrides both it and fit-to-width wherever the layout is decided.
     */
    protected boolean isDualPageSpread;
    protected boolean forceDualPageSpread;
    /**
     * wasFitToWidth keeps the value before the last setFitToWidth call; loadContent compares the
     * two to decide whether to jump to the stored page.
     */
    protected boolean isFitToWidth;
    protected boolean wasFitToWidth;

    protected String mCurrentPageId;
    /**
     * Position in mPageGroups, so it counts groups, not printed page numbers; in a spread layout
     * pages 4 and 5 can share one index.
     */
    protected int mCurrentPageIndex;

    /**
     * Set by onPageChanged to the index it was given, even when that index fails its checks.
     */
    protected int mPreviousPageIndex;

    protected PageGroups<T> mPageGroups;

    protected ReaderLoadListener mLoadListener;
    protected ReaderPager mViewPager;

    protected PagesAdapter<T> mPagesAdapter;
    /**
     * Page number to show after the next load: -1 means none, and 0 means the current page (see
     * doPostLoadPageJump).
     */
    protected int mPostLoadPageJumpNum = -1;
    protected int mCurrentOrientation = Configuration.ORIENTATION_UNDEFINED;
    protected int mPreviousOrientation = Configuration.ORIENTATION_UNDEFINED;
    protected ViewPager.OnPageChangeListener mOnPageChangeListener;

    /**
     * Cleared by mResetActionInProgressRunnable, or directly in onResume and onDestroy, which also
     * remove any queued copy of that runnable from mHandler.
     */
    protected volatile boolean mActionInProgress = false;
    protected final Runnable mResetActionInProgressRunnable = () -> mActionInProgress = false;

    ///////////////////////////////////////////////////////
    //                     Fragment Lifecycle            //
    ///////////////////////////////////////////////////////
    @Override
    public void onCreate(Bundle savedInstance) {
        // init must run after super.onCreate so that the fragment's resources are ready for the
        // orientation read.
        super.onCreate(savedInstance);
        init();
    }

    /**
     * Enabling the observer here and disabling it in onPause keeps actions away from a paused
     * reader. Only the orientation fields move here; onOrientationChanged is not called, so a
     * rotation while paused is acted on by the next loadContent.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            mReaderManager.getActionManager().enableObserver(this);
            updateOrientation(getResources().getConfiguration().orientation);
            mHandler.removeCallbacks(mResetActionInProgressRunnable);
            mActionInProgress = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        // The observer is disabled before super.onPause, so no action arrives during the pause
        // transition.
        try {
            mReaderManager.getActionManager().disableObserver(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    /**
     * Restores the fields written by onSaveInstanceState, key for key. mCurrentPageIndex is not
     * among them, and it keeps its field default until a page change or load sets it.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            mContentOptions = savedInstanceState.getParcelable("contentoptions");
            mPageType = savedInstanceState.getString("pagetype");
            forceDualPageSpread = savedInstanceState.getBoolean("forcedualpagespread");
            isDualPageSpread = savedInstanceState.getBoolean("dualpagespread");
            isFitToWidth = savedInstanceState.getBoolean("fitToWidth");
            wasFitToWidth = savedInstanceState.getBoolean("wasFitToWidth");
            mPostLoadPageJumpNum = savedInstanceState.getInt("postloadpagejump");
            mCurrentOrientation = savedInstanceState.getInt("currentorientation");
            mPreviousOrientation = savedInstanceState.getInt("previousorientation");
            mCurrentPageId = savedInstanceState.getString("currentpageid");
            mCurrentPage = savedInstanceState.getParcelable("currentpage");
            mPreviousPageIndex = savedInstanceState.getInt("previouspageindex");
        }
    }

    /**
     * The keys must match those read in onViewStateRestored; a renamed key there restores false, 0
     * or null.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("contentoptions", mContentOptions);
        outState.putString("pagetype", mPageType);
        outState.putBoolean("forcedualpagespread", forceDualPageSpread);
        outState.putBoolean("dualpagespread", isDualPageSpread);
        outState.putBoolean("fitToWidth", isFitToWidth);
        outState.putBoolean("wasFitToWidth", wasFitToWidth);
        outState.putInt("postloadpagejump", mPostLoadPageJumpNum);
        outState.putInt("currentorientation", mCurrentOrientation);
        outState.putInt("previousorientation", mPreviousOrientation);
        outState.putString("currentpageid", mCurrentPageId);
        outState.putInt("previouspageindex", mPreviousPageIndex);
        outState.putParcelable("currentpage", mCurrentPage);
    }

    @Override
    public void onDestroy() {
        // Drops the pager, the adapter, the groups and the listeners so the destroyed fragment
        // holds no views. Queued action-reset and load runnables are removed from mHandler, so a
        // late post of loadContent cannot run against the nulled pager.
        this.mLoadListener = null;

        this.mViewPager = null;
        this.mPagesAdapter = null;
        this.mPageGroups = null;
        this.mContentOptions = null;
        this.mPostLoadPageJumpNum = -1;
        mCurrentOrientation = Configuration.ORIENTATION_UNDEFINED;
        mPreviousOrientation = Configuration.ORIENTATION_UNDEFINED;

        mActionInProgress = false;
        mHandler.removeCallbacks(mResetActionInProgressRunnable);
        mHandler.removeCallbacks(mLoadContentRunnable);
        mPageType = null;
        mCurrentPageGroup = null;
        mCurrentPage = null;
        mCurrentPageId = null;
        mCurrentPageIndex = -1;
        mPreviousPageIndex = -1;

        // Removes the observer added in setupComponents; onPause only disabled it.
        mReaderManager.getActionManager().removeObserver(this);
        super.onDestroy();
    }
    ///////////////////////////////////////////////////////
    //                      Base Reader Methods          //
    ///////////////////////////////////////////////////////
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // updateOrientation moves the old value into mPreviousOrientation first, so
        // onOrientationChanged sees the two differ and rebuilds the layout.
        super.onConfigurationChanged(newConfig);
        try {
            if (usableAndResumed()) {
                updateOrientation(newConfig.orientation);
                onOrientationChanged(mCurrentOrientation, true);
            }
        } catch (Exception e) {
            readerLoadFailure(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
    }

    /**
     * Acts only when the previous and current orientation differ. The new value is passed to the
     * subclass hook checkForceDPS, and spreads are turned on in landscape for every page type but
     * "popup". updateDoublePaged then drops the adapter and stores the current page as the pending
     * jump. The next loadContent rebuilds the adapter and returns to that page. When notify is
     * true, an ORIENTATION_CHANGED action is sent.
     */
    public void onOrientationChanged(int newOrientation, boolean notify) {
        try {
            if (mPreviousOrientation != mCurrentOrientation) {
                setForcedDualPageSpread(checkForceDPS(newOrientation));
                if (!mPageType.equals("popup")) {
                    setDualPageSpread(isLandscape(newOrientation));
                }
                updateDoublePaged();
                if (notify) {
                    Action action = new Action(Action.ActionName.ORIENTATION_CHANGED, TAG);
                    action.addParam(Action.ActionParam.ORIENTATION, newOrientation);
                    addDefaultParams(action);
                    mReaderManager.getActionManager().notify(action);
                }
            }
        } catch (Exception e) {
            readerLoadFailure(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
    }

    /**
     * Runs from onCreate. If the previous orientation is still undefined and content already
     * exists, it is set equal to the current one, so the next loadContent sees no rotation.
     * Without content it stays undefined and forces the jump path.
     */
    private void init() {
        try {
            mCurrentOrientation = getResources().getConfiguration().orientation;
            if (mPreviousOrientation == Configuration.ORIENTATION_UNDEFINED && hasContent()) {
                mPreviousOrientation = mCurrentOrientation;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int doPostLoadPageJump() {
        try {
            int pageNum = getPostLoadPageJumpNum();
            int index = 0;
            // A page number of 0 or below resolves to mCurrentPage. Anything else is looked up in
            // the groups first, then through findContentByPnum. Example: pending jump 9, and page
            // 9 sits in group 4, so index is 4.
            if (hasContent() && mViewPager != null && mViewPager.getAdapter() != null && mPagesAdapter != null && pageNum > -1) {
                BaseReaderPage page = null;
                if (pageNum <= 0 && mCurrentPage != null) {
                    page = (BaseReaderPage) mCurrentPage;
                } else if (pageNum > 0) {
                    page = mPageGroups.getPageByPnum(pageNum);
                }

                if (page == null) {
                    page = (BaseReaderPage) findContentByPnum(pageNum);
                }
                if (page != null) {
                    index = mPageGroups.getIndexForPage((T) page);
                }

                // Listeners are detached so setCurrentItem does not fire onPageSelected, which
                // would send a PAGE_CHANGED action. onPageChanged is called with notify false
                // instead, then the listener is reattached.
                mViewPager.clearOnPageChangeListeners();
                // With index 4, setCurrentItem(4) runs. With index 0 while the pager shows item 2,
                // the first branch moves it to 0. With index 0 while the pager already shows 0,
                // only the page state is updated.
                if (index >= 0 && mViewPager.getCurrentItem() > 0) {
                    mViewPager.setCurrentItem(index);
                    onPageChanged(index, false);
                } else if(index > 0){
                    mViewPager.setCurrentItem(index);
                    onPageChanged(index, false);
                }else {
                    onPageChanged(0, false);
                }
                mViewPager.addOnPageChangeListener(mOnPageChangeListener);
                // The pending number goes back to -1 only on this successful path, so a failed
                // attempt keeps it for the next load.
                clearPostLoadPageJumpNum();
            }
            return index;
        } catch (Exception e) {
            readerLoadFailure(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
        return -1;
    }

    @Override
    public void updateDoublePaged() {
        try {
            mPagesAdapter = null;
            if (mCurrentPage instanceof BaseReaderPage && mPostLoadPageJumpNum < 1) {
                setPostLoadPageJumpNum(((BaseReaderPage) mCurrentPage).getPageNum());
            }
        } catch (Exception e) {
            readerLoadFailure(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
    }

    ///////////////////////////////////////////////////////
    //                      Base Reader Getters/Setters  //
    ///////////////////////////////////////////////////////

    @Override
    public void setupArguments(Bundle bundle) {
        // A bundle without "arg_page_type" gives "normal"; a null bundle leaves mPageType
        // untouched, possibly null.
        if (bundle != null) {
            try {
                mPageType = bundle.getString("arg_page_type", "normal");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setupComponents() {
        try {
            mReaderManager.getActionManager().addObserver(this);
            mLoadListener = ReaderManager.sReaderLoadListener;

            mCurrentOrientation = getResources().getConfiguration().orientation;
        } catch (Exception e) {
            readerLoadFailure(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
    }

    @Override
    public void setupViews(View view) {
        // The page-change listener is created once and reused. Clearing before adding keeps
        // exactly one copy on the pager when views are set up again. Only onPageSelected does
        // work, and it reports the change with notify true.
        if (view != null) {
            try {
                if (mOnPageChangeListener == null) {
                    mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }

                        @Override
                        public void onPageSelected(int position) {
                            onPageChanged(position, true);
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    };
                }
                mViewPager = view.findViewById(R.id.readerPager);
                mViewPager.clearOnPageChangeListeners();
                mViewPager.addOnPageChangeListener(mOnPageChangeListener);
            } catch (Exception e) {
                readerLoadFailure(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.ps_reader_fragment;
    }

    @Override
    public void enablePageSwipe(boolean enable){
        try {
            if(mViewPager != null){
                mViewPager.enablePageSwipe(enable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public PSConfigGenericReader getConfig(){
        return mReaderManager.getConfigManager().getReader();
    }

    public PSConfigFloatingMenu getConfigFloatingMenu(){
        return mReaderManager.getConfigManager().getReaderFloatingMenu();
    }

    ///////////////////////////////////////////////////////
    //                      Loading Methods              //
    ///////////////////////////////////////////////////////
    protected final Runnable mLoadContentRunnable = () -> this.loadContent(true);

    public boolean isLandscape() {
        return isLandscape(getResources().getConfiguration());
    }

    public boolean isLandscape(Configuration configuration) {
        return isLandscape(configuration.orientation);
    }
    
    public boolean isLandscape(int orientation){
        return orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
    
    /**
     * True when the pager has no adapter or holds a different one than mPagesAdapter, as after
     * updateDoublePaged or setFitToWidth nulled the field and loadAdapter built a new one. An
     * exception is reported and the method answers false.
     */
    public boolean shouldResetAdapter() {
        try {
            if (mViewPager.getAdapter() == null) {
                return true;
            } else if (!mViewPager.getAdapter().equals(mPagesAdapter)) {
                return true;
            }
        } catch (Exception e) {
            readerLoadFailure(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
        return false;
    }

    /**
     * Example: not forced, dual true, fit true gives isDual false and isFit true. Forced gives
     * isDual true and isFit false whatever the other flags are, matching isDualPageSpread() and
     * isFitToWidth(). The contents are reloaded from mPageGroups each time.
     */
    public void updateAdapter() {
        try {
            if (mPagesAdapter != null) {
                boolean isDual = isDualPageSpread && !isFitToWidth;
                boolean isFit = false;
                if (forceDualPageSpread) {
                    isDual = forceDualPageSpread;
                } else {
                    isFit = isFitToWidth;
                }
                mPagesAdapter.setDualPageSpread(isDual);
                mPagesAdapter.setFitToWidth(isFit);
                mPagesAdapter.updateContents(mPageGroups.groupsToList());
                mPagesAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            readerLoadFailure(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
    }

    /**
     * Translates a pager position into the current page, and sends a PAGE_CHANGED action when
     * notify is true. updateCurrentPage runs before createPageChangeAction because that method
     * reads bookmark and download flags from mCurrentPage. Index -1 or empty groups leave the
     * current page unchanged.
     */
    public void onPageChanged(int index, boolean notify) {
        try {
            if (index > -1 && mPageGroups != null && mPageGroups.size() > 0) {
                PageGroup<T> group = mPageGroups.get(index);
                BaseReaderPage content = group.getPage();
                if (content != null) {
                    updateCurrentPage(content, index, group);
                    if (notify) {
                        Action action = createPageChangeAction(index, content);
                        if (action != null) {
                            mReaderManager.getActionManager().notify(action);
                        }
                    }
                }
            }
            mPreviousPageIndex = index;
        } catch (Exception e) {
            readerLoadFailure(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
    }

    /**
     * Builds the PAGE_CHANGED action with label, number, id, bookmark and download flags, and
     * first and last page flags with matching item states. Example: 10 groups at index 9 gives
     * IS_LASTPAGE true and lastPageState INACTIVE. On any exception it returns null, which callers
     * check.
     */
    protected Action createPageChangeAction(int index, BaseReaderPage page) {
        try {
            String pageNumLabel = getPageNumberLabel(index);
            Action action = new Action(Action.ActionName.PAGE_CHANGED, TAG);
            action.addParam(Action.ActionParam.PAGE_NUM_LABEL, pageNumLabel);
            action.addParam(Action.ActionParam.PAGE_NUM, page.getPageNum());
            action.addParam(Action.ActionParam.PAGE_GUID, page.getPageId());

            // The flags come from mCurrentPage, not from page, so callers must call
            // updateCurrentPage first.
            boolean bookmarked = mCurrentPage.isBookmarked();
            action.addParam(Action.ActionParam.IS_BOOKMARKED, bookmarked);
            PSConfigItemState.ITEM_STATE bookmarkState = PSConfigItemState.ITEM_STATE.DEFAULT;
            if (bookmarked) {
                bookmarkState = PSConfigItemState.ITEM_STATE.ACTIVE;
            }

            boolean downloaded = mCurrentPage.isDownloaded();
            action.addParam(Action.ActionParam.IS_DOWNLOADED, downloaded);
            PSConfigItemState.ITEM_STATE downloadState = PSConfigItemState.ITEM_STATE.DEFAULT;
            if (downloaded) {
                downloadState = PSConfigItemState.ITEM_STATE.ACTIVE;
            }

            final boolean isFirstPage;
            PSConfigItemState.ITEM_STATE firstPageState = PSConfigItemState.ITEM_STATE.DEFAULT;
            if (index == 0) {
                isFirstPage = true;
                firstPageState = PSConfigItemState.ITEM_STATE.INACTIVE;
            } else {
                isFirstPage = false;
            }
            action.addParam(Action.ActionParam.IS_FIRSTPAGE, isFirstPage);

            final boolean isLastPage;
            PSConfigItemState.ITEM_STATE lastPageState = PSConfigItemState.ITEM_STATE.DEFAULT;
            if (index == mPageGroups.size() - 1) {
                isLastPage = true;
                lastPageState = PSConfigItemState.ITEM_STATE.INACTIVE;
            } else {
                isLastPage = false;
            }
            action.addParam(Action.ActionParam.IS_LASTPAGE, isLastPage);

            action.addParam(Action.ActionParam.IS_BOOKMARKED_STATE, bookmarkState);
            action.addParam(Action.ActionParam.IS_DOWNLOADED_STATE, downloadState);

            // First and last page states are only sent when the prev/next buttons are hidden.
            // Without reader settings the buttons count as shown, their default.
            if (mReaderManager.getConfigManager().getReaderSettings() != null && !mReaderManager.getConfigManager().getReaderSettings().showPrevNextBtns) {
                action.addParam(Action.ActionParam.IS_FIRSTPAGE_STATE, firstPageState);
                action.addParam(Action.ActionParam.IS_LASTPAGE_STATE, lastPageState);
            }

            addDefaultParams(action);
            return action;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Base Handler function for adding necessary params to Action object
     */
    public void addDefaultParams(Action action) {
    }

    /**
     * Hands the media object to the manager's media loader; nothing else is done here.
     */
    protected void handleOverlayClicked(MediaObject mediaObject) {
        mReaderManager.getMediaLoader().loadMediaObject(mediaObject);
    }

     /* PageGroup functions */
    @Override
    public void loadPages(List<T> pages) {
        // Spreads are used only for a page type that is set and is not "popup", either when forced
        // or when dual is on and fit-to-width is off. A null or empty mPageType gives single
        // pages. The groups are built here, and the loading itself is queued on the UI thread
        // through mLoadContentRunnable.
        try {
            boolean dualPageSpread = false;
            if (!TextUtils.isEmpty(mPageType) && !mPageType.equals("popup")) {
                if (forceDualPageSpread) {
                    dualPageSpread = forceDualPageSpread;
                } else if (isDualPageSpread && !isFitToWidth) {
                    dualPageSpread = true;
                }
            }
            mPageGroups = new PageGroups<>(pages, dualPageSpread);
            PSThreadManager.getInstance().submitOnUiThread(mLoadContentRunnable);
        } catch (Exception e) {
            readerLoadFailure(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
    }

    /**
     * Loads the page groups into the pager and restores the current page
     *
     * @param doJump whether to notify an EDITION_LOADED action for the current page
     */
    @Override
    public void loadContent(boolean doJump) {
        // Needs both the pager and the groups. Without either it reports CANT_RECOVER to the load
        // listener and does nothing more.
        try {
            if (mViewPager != null && mPageGroups != null) {
                // A null adapter here means updateDoublePaged or setFitToWidth asked for a
                // rebuild, or this is the first load. shouldResetAdapter then attaches the new
                // one.
                if (mPagesAdapter == null) {
                    loadAdapter();
                }

                if (shouldResetAdapter()) {
                    mViewPager.setAdapter(mPagesAdapter);
                }
                updateAdapter();

                int pageIndex = mCurrentPageIndex;
                // The stored page is applied on the first load, when the previous orientation is
                // unknown, after a rotation, or after a fit-to-width change. In those cases the
                // group indices may have moved. Otherwise the group at mCurrentPageIndex is reread
                // and its left page number is looked up again to refresh the current page.
                if (mIsFirstLoad || mPreviousOrientation == Configuration.ORIENTATION_UNDEFINED || mPreviousOrientation != mCurrentOrientation || wasFitToWidth != isFitToWidth) {
                    int jumpIndex = doPostLoadPageJump();
                    // doPostLoadPageJump returns -1 only after an exception; then the old
                    // mCurrentPageIndex is kept for the notification below.
                    if (jumpIndex != -1) {
                        pageIndex = jumpIndex;
                    }
                } else {
                    PageGroup<T> group = mPageGroups.get(mCurrentPageIndex);
                    BaseContent baseContent = findContentByPnum(group.getLeft().getPageNum());
                    if (baseContent != null) {
                        updateCurrentPage(baseContent, mCurrentPageIndex, group);
                    }
                }
                // Reuses the page-change action but renames it EDITION_LOADED and adds the
                // fit-to-width flag, so observers get one load event instead of a PAGE_CHANGED.
                if (doJump && pageIndex > -1 && mPageGroups != null && mPageGroups.size() > 0) {
                    BaseReaderPage content = mPageGroups.get(pageIndex).getPage();
                    if (content != null) {
                        Action action = createPageChangeAction(pageIndex, content);
                        if (action != null) {
                            action.setName(Action.ActionName.EDITION_LOADED);
                            action.addParam(Action.ActionParam.FIT_TO_WIDTH, isFitToWidth);
                            mReaderManager.getActionManager().notify(action);
                        }
                    }
                }

                // getVisibility reports GONE when there is no view, and setVisibility then does
                // nothing, so this only shows an existing view.
                if (getVisibility() != View.VISIBLE) {
                    setVisibility(View.VISIBLE);
                }
                // Clearing the flag after the first pass makes later loads take the orientation
                // and fit-to-width checks above.
                if (mIsFirstLoad) {
                    mIsFirstLoad = false;
                }
            } else {
                if (mLoadListener != null) {
                    mLoadListener.failed(new ContentException(ContentException.Reason.CANT_RECOVER, TAG));
                }
            }
        } catch (Exception e) {
            readerLoadFailure(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
    }

    /**
     * Hook for subclasses; here no orientation forces spreads.
     */
    protected boolean checkForceDPS(int orientation) {
        return false;
    }

    /**
     * Uses the child fragment manager, so page fragments belong to this reader and are destroyed
     * with it.
     */
    protected void loadAdapter() {
        mPagesAdapter = new PSPagesAdapter<>(getChildFragmentManager());
    }

    /**
     * Hook returning null here; bookmark toggles pass its result along with the page.
     */
    protected ReaderEdition getReaderEdition(){
        return null;
    }

    ///////////////////////////////////////////////////////
    //                      Action handling              //
    ///////////////////////////////////////////////////////

    /**
     * Handles reader Actions
     *
     * @param action Action object containing params
     * @return true if the action was handled
     */
    @Override
    public boolean handleAction(Action action) {
        // Most recognised names return true even when their parameters are missing or of the wrong
        // type; only unknown names, or a null action, return false.
        try {
            if (action != null) {
                Action.ActionName actionName = action.getName();
                HashMap<Action.ActionParam, Object> params = action.getParams();

                boolean hasParams = params != null;
                PSConfigItemState.ITEM_STATE defaultState = PSConfigItemState.ITEM_STATE.DEFAULT;
                // The STATE parameter is cast without a type check; a value that is not an
                // ITEM_STATE throws and is reported through readerLoadFailure.
                if(hasParams){
                    defaultState = (PSConfigItemState.ITEM_STATE) params.get(Action.ActionParam.STATE);
                }

                switch (actionName) {
                    // Asks the content manager for a live list of "popup" pages for the edition
                    // id, and sends it back as SET_EDITION_POPUPS keyed by the edition guid.
                    // Nothing is sent when no list is returned.
                    case GET_EDITION_POPUPS:
                        if (hasParams) {
                            Object obj = params.get(Action.ActionParam.EDITION);
                            if (obj instanceof ReaderEdition) {
                                ReaderEdition edition = (ReaderEdition) obj;
                                LiveData<List<ReaderPage>> liveData = mReaderManager.getContentManager().getLivePageList(edition.getId(), "popup");
                                if (liveData != null) {
                                    Action outAction = new Action(Action.ActionName.SET_EDITION_POPUPS, TAG);
                                    outAction.addParam(Action.ActionParam.EDITION_GUID, edition.getEditionGuid());
                                    outAction.addParam(Action.ActionParam.POPUPS, liveData);
                                    mReaderManager.getActionManager().notify(outAction);
                                }
                            }
                        }
                        return true;
                    case NOT_SUPPORTED:
                        mReaderManager.getActionManager().handleNotSupported(getContext(), action);
                        return true;
                    case OPEN_PREVIOUS_PAGE:
                        goToPrevPage();
                        Log.d(TAG, "Action: " + actionName);
                        return true;
                    case OPEN_NEXT_PAGE:
                        goToNextPage();
                        Log.d(TAG, "Action: " + actionName);
                        return true;
                    case OPEN_FIRST_PAGE:
                        goToStartPage();
                        Log.d(TAG, "Action: " + actionName);
                        return true;
                    case OPEN_FINAL_PAGE:
                        goToEndPage();
                        Log.d(TAG, "Action: " + actionName);
                        return true;
                    // Without a Boolean FIT_TO_WIDTH parameter the current value is flipped; with
                    // one, that value is applied, even when it equals the current one.
                    case TOGGLE_FIT_TO_WIDTH:
                        boolean isFitToWidth = !this.isFitToWidth;
                        if (hasParams) {
                            Object obj = params.get(Action.ActionParam.FIT_TO_WIDTH);
                            if(obj instanceof Boolean){
                                isFitToWidth = (boolean) obj;
                            }
                        }
                        setFitToWidth(isFitToWidth);
                        Log.d(TAG, "Action: " + actionName);
                        return true;
                    // GOTOPAGE tries a page number first and falls back to an index. GOTOINDEX
                    // below does the reverse, so each accepts either parameter.
                    case GOTOPAGE:
                        if (hasParams) {
                            Object object = params.get(Action.ActionParam.PAGE_NUM);
                            if (object instanceof Integer) {
                                int jump = (int) object;
                                goToPage(jump);
                            } else {
                                object = params.get(Action.ActionParam.PAGE_INDEX);
                                if (object instanceof Integer) {
                                    int jump = (int) object;
                                    goToIndex(jump);
                                }
                            }
                        }
                        Log.d(TAG, "Action: " + actionName);
                        return true;
                    case GOTOINDEX:
                        if (hasParams) {
                            Object object = params.get(Action.ActionParam.PAGE_INDEX);
                            if (object instanceof Integer) {
                                int jump = (int) object;
                                goToIndex(jump);
                            } else {
                                object = params.get(Action.ActionParam.PAGE_NUM);
                                if (object instanceof Integer) {
                                    int jump = (int) object;
                                    goToPage(jump);
                                }
                            }
                        }
                        Log.d(TAG, "Action: " + actionName);
                        return true;
                    case DOWNLOAD_PAGE:
                    case DELETE_PAGE:
                    case ADD_BOOKMARK:
                    case REMOVE_BOOKMARK:
                        // Download gets its own message and every other case starts from the
                        // deleted message. Both bookmark cases then replace it. The
                        // isBookmarkAction flag passed to toggleBookmark is false for
                        // DOWNLOAD_PAGE and DELETE_PAGE.
                        String message = actionName.equals(Action.ActionName.DOWNLOAD_PAGE) ? getString(R.string.reader_dialog_selectPage_message_page_downloaded) : getString(R.string.reader_dialog_selectPage_message_page_deleted);
                        final boolean isBookmarkAction;
                        if (actionName.equals(Action.ActionName.ADD_BOOKMARK)) {
                            message = getString(R.string.reader_dialog_selectPage_message_bookmark);
                            isBookmarkAction = true;
                        } else if (actionName.equals(Action.ActionName.REMOVE_BOOKMARK)) {
                            message = getString(R.string.reader_dialog_selectPage_message_bookmark_remove);
                            isBookmarkAction = true;
                        } else {
                            isBookmarkAction = false;
                        }

                        // In a spread the user picks a side in a dialog. The listener checks
                        // mCurrentPageGroup again because onDestroy nulls it if the fragment goes
                        // away before a choice is made.
                        if (mCurrentPageGroup.isDualPage()) {
                            final boolean isBookmark = isBookmarkAction;
                            PageSelectedListener listener = new PageSelectedListener() {
                                public void leftPageSelected() {
                                    if (mCurrentPageGroup != null) {
                                        mReaderManager.getBookmarkManager().toggleBookmark(mCurrentPageGroup.getLeft(), getReaderEdition(), isBookmark);
                                    }
                                }

                                public void rightPageSelected() {
                                    if (mCurrentPageGroup != null) {
                                        mReaderManager.getBookmarkManager().toggleBookmark(mCurrentPageGroup.getRight(), getReaderEdition(), isBookmark);
                                    }
                                }
                            };
                            PSUtils.showSelectPageDialog(getActivity(), message, getString(R.string.left), getString(R.string.right), listener, (ViewGroup) getView());
                        } else {
                            // A single page is taken from mCurrentPage and cast to ReaderPage; any
                            // other content type throws and is reported.
                            mReaderManager.getBookmarkManager().toggleBookmark((ReaderPage) mCurrentPage, getReaderEdition(), isBookmarkAction);
                        }
                        Log.d(TAG, "Action: " + actionName);
                        return true;
                    case PRINT_PAGE:
                        // Only an already created page fragment of type EditionPageFragment is
                        // printed; no fragment is created for this.
                        Fragment frag = mPagesAdapter.getExistingFragment(mViewPager.getCurrentItem());
                        if (frag instanceof EditionPageFragment) {
                            ((EditionPageFragment) frag).printPage();
                        }
                        Log.d(TAG, "Action: " + actionName);
                        return true;
                    case OPEN_URI:
                        if (hasParams) {
                            Object uriObj = params.get(Action.ActionParam.URI);
                            if (uriObj instanceof String) {
                                String uri = (String) uriObj;
                                if (!TextUtils.isEmpty(uri)) {
                                    // Any non-empty string is parsed and opened with ACTION_VIEW;
                                    // startActivity throws when no app handles it, and that is
                                    // reported as a load failure.
                                    Intent browserCall = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                                    startActivity(browserCall);
                                }
                            }
                        }
                        return true;
                    case OPEN_EMAIL:
                        if (hasParams) {
                            Object emailObj = params.get(Action.ActionParam.EMAIL);
                            if (emailObj instanceof String) {
                                String email = (String) emailObj;
                                if (!TextUtils.isEmpty(email)) {
                                    // ACTION_SENDTO with a bare "mailto:" lets only mail apps
                                    // answer, and the address travels in EXTRA_EMAIL as a
                                    // one-element array.
                                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                                    intent.setData(Uri.parse("mailto:"));
                                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
                                    startActivity(intent);
                                }
                            }
                        }
                        return true;
                    // Here the media object is only logged; handleOverlayClicked is the path that
                    // loads one.
                    case OPEN_MEDIA_OBJ:
                        if (hasParams) {
                            Object obj = params.get(Action.ActionParam.MEDIA_OBJECT);
                            if (obj instanceof MediaObject) {
                                MediaObject mediaObject = (MediaObject) obj;
                                Log.w(TAG, "Handling MediaObject: " + mediaObject.getMediaType());
                            }
                        }
                        return true;
                    default:
                        break;
                }
            }
            return false;
        } catch (Exception e) {
            readerLoadFailure(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
            return false;
        }
    }

    ///////////////////////////////////////////////////////
    //                      Menu Helpers              //
    ///////////////////////////////////////////////////////

    /* Menu Helper methods */
    @Override
    public BasePagerAdapter getPagesAdapter() {
        return mPagesAdapter;
    }

    @Override
    public BaseContent getCurrentPage() {
        return mCurrentPage;
    }

    /**
     * Keeps the four current-page fields in step; a null page throws on getId and is reported,
     * leaving mCurrentPage set to null but the other fields unchanged.
     */
    public void updateCurrentPage(BaseContent page, int index, PageGroup<T> group) {
        try {
            mCurrentPage = page;
            mCurrentPageId = page.getId();
            mCurrentPageIndex = index;
            mCurrentPageGroup = group;
        } catch (Exception e) {
            readerLoadFailure(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
    }

     ///////////////////////////////////////////////////////
    //                      Internal Methods              //
    ///////////////////////////////////////////////////////
    public void updateOrientation(int newOrientation) {
        // The previous value moves only on a real change, so calling this twice with the same
        // orientation keeps the record of the last rotation.
        if (mCurrentOrientation != newOrientation) {
            mPreviousOrientation = mCurrentOrientation;
            mCurrentOrientation = newOrientation;
        }
    }

    ///////////////////////////////////////////////////////
    //                      External Interactions              //
    ///////////////////////////////////////////////////////

    /* Visibility Methods */
    @Override
    public void setVisibility(int visibility) {
        // Acts on the fragment's root view and does nothing before a view exists or after it is
        // gone.
        View v = getView();
        if (v != null) {
            v.setVisibility(visibility);
        }
    }

    @Override
    public int getVisibility() {
        View v = getView();
        if (v != null) {
            return v.getVisibility();
        }
        return View.GONE;
    }

    /* Page Getter Methods */
    @Override
    public String getCurrentPageId() {
        return mCurrentPageId;
    }

    @Override
    public int getCurrentPageIndex() {
        return mCurrentPageIndex;
    }

    @Override
    public int getPageCount() {
        // Counts groups, so 12 pages in two-page spreads can report fewer than 12.
        if(mPageGroups != null) {
            return mPageGroups.size();
        }
        return 0;
    }

    /**
     * True once loadPages or setPageGroups has set the groups, even if they are empty.
     */
    public boolean hasContent(){
        return mPageGroups != null;
    }

    /* PageGroup Getter/Setter Methods */
    @Override
    public PageGroups<T> getPageGroups() {
        return mPageGroups;
    }

    @Override
    public void setPageGroups(PageGroups<T> pageGroups) {
        this.mPageGroups = pageGroups;
    }

    /* Page Number Getter Methods */
    @Override
    public String getPageNumberLabel() {
        // Uses the stored index, which may be -1 after onDestroy; getPageNumberString then fails
        // and the label comes back as "".
        return getPageNumberLabel(mCurrentPageIndex);
    }

    @Override
    public String getPageNumberLabel(int index) {
        // Example: pageNumber "4 & 5" with 12 groups replaces each {PAGENUM} in the format string
        // with 4 & 5 and each {TOTALNUM} with 12. It returns "" when the fragment is not usable or
        // on an exception.
        try {
            if (usable()) {
                String pageNumber = getPageNumberString(index);
                return getResources().getString(R.string.reader_format_pagenumberlabel).replace("{PAGENUM}", pageNumber).replace("{TOTALNUM}", Integer.toString(getPageCount()));
            }
        } catch (Exception e) {
            readerLoadFailure(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
        return "";
    }

    @Override
    public String getPageNumberString(int index) {
        // Returns null when the fragment is not usable, and "" when there are no groups. A single
        // page gives its number, such as "7", and a spread joins both, such as "4 & 5".
        String pageNumber = null;
        try {
            if (usable()) {
                pageNumber = "";
                if (mPageGroups != null) {
                    PageGroup<T> pageGroup = mPageGroups.get(index);
                    BaseReaderPage leftPage = pageGroup.getPage();
                    if (leftPage != null) {
                        pageNumber = Integer.toString(leftPage.getPageNum());
                    }
                    if (pageGroup.isDualPage()) {
                        pageNumber += " & " + pageGroup.getRight().getPageNum();
                    }
                }
            }
        } catch (Exception e) {
            readerLoadFailure(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
        return pageNumber;
    }

    @Override
    public int getPostLoadPageJumpNum() {
        return mPostLoadPageJumpNum;
    }

    @Override
    public void setPostLoadPageJumpNum(int pageNum) {
        // Only a pending value below 1 is replaced, so the first real jump wins. Example: with 7
        // pending, a call with 3 keeps 7 until clearPostLoadPageJumpNum resets it to -1.
        if (mPostLoadPageJumpNum < 1) {
            mPostLoadPageJumpNum = pageNum;
        }
    }

    public void clearPostLoadPageJumpNum() {
        mPostLoadPageJumpNum = -1;
    }

    @Override
    public int getPreviousPageIndex() {
        return mPreviousPageIndex;
    }

    @Override
    public BaseReaderPage getReaderPage(int index) {
        // A bad index is caught and reported, and null is returned.
        try {
            if (mPageGroups != null) {
                PageGroup<T> group = mPageGroups.get(index);
                // The index is a group position, as in onPageChanged; a spread gives its left
                // page, or its right one when it has no left.
                return group.getPage();
            }
        } catch (Exception e) {
            readerLoadFailure(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
        return null;
    }

    /* Orientation Getter/Setter Methods */
    @Override
    public boolean isForcedDualPageSpread() {
        return forceDualPageSpread;
    }

    @Override
    public void setForcedDualPageSpread(boolean forced) {
        forceDualPageSpread = forced;
    }

    @Override
    public boolean isDualPageSpread() {
        // A forced spread always wins over the orientation-driven value.
        if (forceDualPageSpread) {
            return forceDualPageSpread;
        }
        return isDualPageSpread;
    }

    @Override
    public void setDualPageSpread(boolean dualPageSpread) {
        this.isDualPageSpread = dualPageSpread;
    }


     /* View Pager Getter/Setter Methods */
    @Override
    public ReaderPager getViewPager() {
        return mViewPager;
    }

    /* Go Methods */
    @Override
    public void goToDirection(int modifier) {
        // Works on group indices, so in spread mode one step moves a whole spread. From index 0, a
        // step of -1 gives -1, which goes to the pending-jump branch of goToIndex.
        goToIndex(mCurrentPageIndex + modifier);
    }

    @Override
    public void goToEndPage() {
        // Uses the adapter count, not mPageGroups, so it needs the adapter built by loadContent.
        if (mViewPager != null) {
            goToIndex(getPagesAdapter().getCount() - 1);
        }
    }

    @Override
    public void goToNextPage() {
        goToDirection(1);
    }

    @Override
    public void goToPage(int pageNum) {
        try {
            // Page numbers of 0 or below are ignored. While the fragment is not resumed the number
            // is stored and applied by the next loadContent.
            if (mViewPager != null && pageNum > 0) {
                if (usableAndResumed()) {
                    goToIndex(mPageGroups.getIndexForPnum(pageNum));
                } else {
                    setPostLoadPageJumpNum(pageNum);
                }
            }
        } catch (Exception e) {
            readerLoadFailure(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
    }

    @Override
    public void goToIndex(int index) {
        try {
            if (mPageGroups != null) {
                // Moves the pager only when the index is inside the adapter and the fragment is
                // resumed, which fires onPageSelected and a PAGE_CHANGED action. Otherwise the
                // page number at that index is stored as a pending jump.
                if (index > -1 && usableAndResumed() && mViewPager != null && mPagesAdapter != null && mPagesAdapter.getCount() > index) {
                    mViewPager.setCurrentItem(index);
                } else {
                    setPostLoadPageJumpNum(mPageGroups.getPageByIndex(index).getPageNum());
                }
            }
        } catch (Exception e) {
            readerLoadFailure(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
    }

    @Override
    public void goToPrevPage() {
        goToDirection(-1);
    }

    @Override
    public void goToStartPage() {
        goToIndex(0);
    }

    /**
     * @return Page type identifier, "normal" when the arguments give none
     */
    @Override
    public String getPageType() {
        return mPageType;
    }

    @Override
    public void setPageType(String pageType) {
        mPageType = pageType;
    }

    @Override
    public boolean isFitToWidth() {
        // A forced spread hides fit-to-width, matching updateAdapter, where forcing turns it off.
        if(forceDualPageSpread){
            return false;
        }
        return isFitToWidth;
    }

    @Override
    public void setFitToWidth(boolean fitToWidth) {
        try {
            // On the first load both values become the new one, so loadContent sees no change but
            // the action below is still sent. Later calls keep the old value: going from false to
            // true leaves wasFitToWidth false, which differs and triggers both the jump path and
            // the notification.
            if(isFirstLoad()){
                wasFitToWidth = fitToWidth;
            } else {
                wasFitToWidth = isFitToWidth;
            }
            isFitToWidth = fitToWidth;
            // Dropping the adapter and storing the current page mean the next loadContent rebuilds
            // the layout and returns to the same page.
            mPagesAdapter = null;
            if (mCurrentPage instanceof BaseReaderPage) {
                setPostLoadPageJumpNum(((BaseReaderPage) mCurrentPage).getPageNum());
            }
            if(wasFitToWidth != isFitToWidth || isFirstLoad()){
                Action action = new Action(Action.ActionName.UPDATED_FIT_TO_WIDTH, TAG);
                action.addParam(Action.ActionParam.FIT_TO_WIDTH, isFitToWidth);
                mReaderManager.getActionManager().notify(action);
            }
        } catch (Exception e) {
            readerLoadFailure(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
    }

    /*********************************
     *          Internal Logic
     **********************************/
    protected BaseContent findContentByPageId(String pageId) {
        // An empty or null id returns null without touching the groups; otherwise the first group
        // that holds the id answers.
        if (!TextUtils.isEmpty(pageId)) {
            for (PageGroup<T> group : mPageGroups) {
                T content = group.getPageById(pageId);
                if (content != null) {
                    return content;
                }
            }
        }
        return null;
    }

    protected BaseContent findContentByPnum(int pageNum) {
        try {
            // As in doPostLoadPageJump, a number of 0 or below means the current page. A number
            // found in no group returns null.
            if (pageNum <= 0 && mCurrentPage != null) {
                return mCurrentPage;
            } else {
                for (PageGroup<T> group : mPageGroups) {
                    T content = group.getPageByPnum(pageNum);
                    if (content != null) {
                        return content;
                    }
                }
            }
        } catch (Exception e) {
            readerLoadFailure(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
        return null;
    }


    public void readerLoadFailure(ContentException e) {
        try {
            // A null argument becomes an UNKNOWN exception. The listener receives it, or the trace
            // is printed when no listener is set.
            ContentException exception = e != null ? e : new ContentException(ContentException.Reason.UNKNOWN, TAG);
            if (mLoadListener != null) {
                mLoadListener.failed(exception);
            } else {
                exception.printStackTrace();
            }
        } catch (Exception ex) {
            // If reporting itself throws, the original exception is sent again together with an
            // UNKNOWN one that wraps the new error.
            if (mLoadListener != null) {
                mLoadListener.failed(e);
                mLoadListener.failed(new ContentException(ContentException.Reason.UNKNOWN, TAG, ex));
            } else {
                if (e != null) {
                    e.printStackTrace();
                }
                ex.printStackTrace();
            }
        }
    }

    public void readerLoadFailure() {
        readerLoadFailure(null);
    }

    @Override
    public boolean isFirstLoad() {
        return mIsFirstLoad;
    }

    @Override
    public void resetFirstLoad() {
        // Makes the next loadContent take the stored-page jump path and mark fit-to-width changes
        // as first-load ones.
        mIsFirstLoad = true;
    }

    @Override
    public BaseFragment getBaseFragment() {
        return this;
    }
}
