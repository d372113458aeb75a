/*
 * Shows a book's pages as a thumbnail carousel, with optional section tabs, and keeps the
 * carousel, the tabs and the reader's current page in step. The setters supply a page group,
 * sections and page identifiers. setupArguments derives the start page number and config, and
 * setupComponents, which reads that config, wires the listeners. onActivityCreated then loads the
 * pages from the database, and loadContent builds the image URLs, the tabs and a
 * page-number-to-tab map, then scrolls to the start page. Carousel changes select tabs and tab
 * selections scroll the carousel, with two shared flags stopping each from feeding back into the
 * other. Actions from the action manager move the carousel on page changes and redo the layout on
 * orientation changes.
 */
package com.sollario.reader_sdk.fragment.pagebrowser;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;
import com.sollario.reader_sdk.R;
import com.sollario.reader_sdk.component.action.Action;
import com.sollario.reader_sdk.component.action.IActionListener;
import com.sollario.reader_sdk.component.content.ContentOptions;
import com.sollario.reader_sdk.component.content.IContentManager;
import com.sollario.reader_sdk.component.downloads2.IEndpointManager;
import com.sollario.reader_sdk.component.listener.OnClickedIndexListener;
import com.sollario.reader_sdk.component.object.config.PSConfigGenericView;
import com.sollario.reader_sdk.component.object.content.BaseReaderPage;
import com.sollario.reader_sdk.component.object.content.ContentException;
import com.sollario.reader_sdk.component.object.content.PageGroup;
import com.sollario.reader_sdk.component.object.content.ReaderSection;
import com.sollario.reader_sdk.component.threading.PSThreadManager;
import com.sollario.reader_sdk.fragment.BaseContentFragment;
import com.sollario.reader_sdk.widget.ImageCarouselView;
import com.sollario.utilities.DeviceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Type parameter T only types the page group passed to setCurrentPageGroup. The loaded pages are
 * held as plain BaseReaderPage.
 */
public class PSPageBrowserFragment<T extends BaseReaderPage> extends BaseContentFragment implements IPageBrowserFragment, IActionListener {
    private final static String TAG = "PS_" + PSPageBrowserFragment.class.getSimpleName();

    private PageGroup<T> mCurrentPageGroup;
    /**
     * Page number, not list position, of the page to show first. It stays -1 when no page group or
     * page was set, and loadContent then matches no page and skips the initial scroll.
     */
    private int mStartPage = -1;
    private PSConfigGenericView mConfig;

    /**
     * Pages in carousel order: a carousel index is a position in this list. It stays null until
     * the database delivers them.
     */
    private List<BaseReaderPage> mPages;
    private List<ReaderSection> mSections;
    /**
     * Identifiers passed to the content manager to fetch mPages; when null or empty, no fetch is
     * made.
     */
    private ArrayList<String> mPageStrings;
    /**
     * Maps a page number to the position of its section's tab. It exists only when the tab layout
     * was found in setupComponents, so findTabForPage returns null without it.
     */
    private SparseIntArray mTabs;

    /**
     * allowOnTabSelected is cleared by updateTabs just before a code-driven tab select, so that
     * select does not scroll the carousel back. isScrolling is set by any tab selection so the
     * main-image callback that follows does not re-select a tab.
     */
    private boolean allowOnTabSelected = true, isScrolling = false;

    // UI Components
    public ImageCarouselView mImageCarouselView;
    public TextView mTitleTV;
    public TextView mCloseBtn;
    private TabLayout mSectionTabs;
    private View mDivider1, mDivider2;

    /**
     * Returns true for PAGE_CHANGED and ORIENTATION_CHANGED even when their params are missing or
     * of the wrong type. It returns false for other actions, a null action, or when an exception
     * is caught.
     */
    @Override
    public boolean handleAction(Action action) {
        try {
            if(action != null) {
                Action.ActionName actionName = action.getName();
                HashMap<Action.ActionParam, Object> params = action.getParams();
                boolean checkParams = (params != null);

                switch (actionName) {
                    case PAGE_CHANGED:
                        //Page Switched
                        if (checkParams) {
                            Object pageObj = params.get(Action.ActionParam.PAGE_NUM);
                            if (pageObj instanceof Integer) {
                                int pageNum = (int) pageObj;
                                // Matches by page number, then converts to a carousel position.
                                // With pages numbered 3, 4, 5 and PAGE_NUM 4, index is 1. The
                                // break stops at the first page with that number.
                                for (BaseReaderPage page : mPages) {
                                    if (page.getPageNum() == pageNum) {
                                        int index = mPages.indexOf(page);
                                        if (index != -1) {
                                            mImageCarouselView.setCurrentPage(index);
                                            mImageCarouselView.scrollToSelectedChild(index, true);
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                        return true;
                    case ORIENTATION_CHANGED:
                        if (checkParams) {
                            Object orientationObject = params.get(Action.ActionParam.ORIENTATION);
                            if (orientationObject instanceof Integer) {
                                onOrientationChanged((int) orientationObject);
                            }
                        }
                        Log.d(TAG, "Action: " + actionName);
                        return true;
                    default:
                        break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * mStartPage comes from the group's page, so setCurrentPageGroup has to be called before this
     * runs.
     */
    @Override
    public void setupArguments(Bundle args) {
        try {
            if (mCurrentPageGroup != null && mCurrentPageGroup.getPage() != null) {
                mStartPage = mCurrentPageGroup.getPage().getPageNum();
            }
            mConfig = mReaderManager.getConfigManager().getConfig().pageBrowser;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void setupViews(View rootView) {
        try {
            mCloseBtn = rootView.findViewById(R.id.pageBrowser_close);
            mTitleTV = rootView.findViewById(R.id.pageBrowser_title);
            mDivider1 = rootView.findViewById(R.id.pageBrowser_divider1);
            mSectionTabs = rootView.findViewById(R.id.pageBrowser_sections);
            mDivider2 = rootView.findViewById(R.id.pageBrowser_divider2);
            mImageCarouselView = rootView.findViewById(R.id.pageBrowser_imageCarousel);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setupComponents() {
        try {
            //Register with ActionManager
            mReaderManager.getActionManager().addObserver(this);

            if(mRootView != null) {
                // The config gives the corner radius in dp. Zero selects a plain colour fill
                // instead of the curved drawable.
                int backgroundColor = mConfig.settings.backgroundColor;

                int cornerRadius = mConfig.settings.bkgCornerRadius;
                if(cornerRadius != 0){
                    // Converts dp to pixels, truncated to int; for example, 8 dp at a display
                    // density of 2.0 gives 16 px.
                    cornerRadius = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cornerRadius, getResources().getDisplayMetrics());
                    GradientDrawable gradientDrawable = (GradientDrawable) getResources().getDrawable(R.drawable.background_curved);
                    gradientDrawable.setColor(backgroundColor);
                    float outerRadius = (float) cornerRadius;
                    // GradientDrawable takes x/y radius pairs for top-left, top-right,
                    // bottom-right and bottom-left. Only the two top corners are rounded here.
                    gradientDrawable.setCornerRadii(new float[]{outerRadius, outerRadius, outerRadius, outerRadius, 0, 0, 0, 0});
                    mRootView.setBackground(gradientDrawable);
                } else {
                    mRootView.setBackgroundColor(backgroundColor);
                }
            }

            if (mCloseBtn != null) {
                // Closing goes through the activity's back handling, and only while usable()
                // holds.
                mCloseBtn.setOnClickListener(view -> {
                    if (usable()) {
                        getActivity().onBackPressed();
                    }
                });
            }

            if (mImageCarouselView != null) {
                mImageCarouselView.setShowPageNumbers(true);

                //Set the OnClick Listener
                mImageCarouselView.setImageClickListener(new OnClickedIndexListener() {
                    @Override
                    public void onClick(View view, int index) {
                        onIndexClickedListener(view, index);
                    }
                });

                //Set the OnSetListener
                mImageCarouselView.setOnMainImageChangedListener((position, fromUser) -> {
                    // Skipped right after a tab selection, because that scroll was caused by the
                    // tab and the tab is already correct. The flag is cleared on every callback,
                    // so only one change is skipped.
                    try {
                        if (!isScrolling && position > -1) {
                            BaseReaderPage page = getPageForPosition(position);
                            if (page != null) {
                                updateTabs(page);
                            }
                        }
                        isScrolling = false;
                    } catch (Exception ex){
                        ex.printStackTrace();
                    }
                });
            }

            //Set the TabSelectionListener
            if (mSectionTabs != null) {
                mTabs = new SparseIntArray();
                // Reselection is routed the same way as selection, so tapping the current tab
                // scrolls the carousel back to its section start.
                mSectionTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                        //For reselect, scroll and fix up too
                        onSectionTabSelected(tab);
                    }

                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        onSectionTabSelected(tab);
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        setTabAppearance(tab, false);
                    }
                });
            }
        } catch(Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Only a tab that is not already selected is selected, because select fires
     * onSectionTabSelected, and that is what sets allowOnTabSelected back to true. Clearing it
     * without a select would make the next user tap skip its scroll.
     */
    protected void updateTabs(BaseReaderPage page){
        try {
            //Find relevant tab
            TabLayout.Tab tab = findTabForPage(page);
            if (tab != null && !tab.isSelected()) {
                allowOnTabSelected = false;
                tab.select();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * An out-of-range position throws inside the try, so the method returns null then as well as
     * for a null or empty page list.
     */
    protected BaseReaderPage getPageForPosition(int position){
        try {
            //Get page associated to this index
            if (mPages != null && mPages.size() > 0) {
                return mPages.get(position);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * Relies on the tab's view being a ViewGroup whose second child is its label TextView. Any
     * other layout throws, the exception is caught, and the style is left unchanged. Bold keeps
     * the current typeface, while normal falls back to the default.
     */
    private void setTabAppearance(TabLayout.Tab tab, boolean active){
        try {
            //Find textview from tab
            ViewGroup tabView = (ViewGroup) tab.view;
            TextView label = (TextView) tabView.getChildAt(1);
            if (active) {
                label.setTypeface(label.getTypeface(), Typeface.BOLD);
            } else {
                label.setTypeface(null, Typeface.NORMAL);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Turns a carousel position into the page's number for GOTOPAGE; with pages numbered 3, 4, 5,
     * a tap on position 0 sends PAGE_NUM 3.
     */
    protected void onIndexClickedListener(View imageView, int position){
        try {
            if (usable() && mPages != null) {
                //Obtain page which this index represents
                BaseReaderPage page = mPages.get(position);
                Action action = new Action(Action.ActionName.GOTOPAGE, TAG, Action.ActionParam.PAGE_NUM, page.getPageNum());
                mReaderManager.getActionManager().notify(action);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * isScrolling is set before the usable() check, so even when nothing else runs the next
     * main-image callback is still skipped.
     */
    protected void onSectionTabSelected(TabLayout.Tab tab){
        try {
            isScrolling = true;
            if (usable()) {
                if (allowOnTabSelected) {
                    //If for some reason we don't know this tab, do nothing
                    //The tab carries its section's start page, by its position in mPages
                    Integer page = (Integer) tab.getTag();
                    // The tag is the position of the section's first page in mPages, set in
                    // loadContent. A tab created elsewhere has no tag and causes no scroll.
                    if (page != null) {
                        //Scroll to to page
                        mImageCarouselView.scrollToSelectedChild(page, true);
                    }
                }
                //Reset boolean's and update tab
                allowOnTabSelected = true;
                setTabAppearance(tab, true);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Tab and second divider visibility depends only on whether sections were given;
     * onOrientationChanged may change it again later. Without page strings no fetch is made,
     * mPages stays null and loadContent is not reached from here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            int visibilityFlag = View.GONE;

            //If we have sections, lets show them
            if (mSections != null && mSections.size() > 0) {
                visibilityFlag = View.VISIBLE;
            }

            //Set section tabs visibility
            if (mDivider2 != null) {
                mDivider2.setVisibility(visibilityFlag);
            }
            if (mSectionTabs != null) {
                mSectionTabs.setVisibility(visibilityFlag);
            }

            // If we have pageStrings, lets obtain our content from the database
            if (mPageStrings != null && mPageStrings.size() > 0) {
                mReaderManager.getContentManager().getPageListFromDb(mPageStrings, new ContentOptions(), new IContentManager.IContentListListener<List<? extends BaseReaderPage>>() {
                    @Override
                    public void deliverContent(List<? extends BaseReaderPage> data) {
                        obtainedPagesFromDB(data);
                    }

                    @Override
                    public void failed(ContentException exception) {
                        onContentException(exception);
                    }
                });
            }
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Method called when content has successfully been obtained from the database
     * @param pages = obtained content
     */
    @SuppressWarnings("unchecked")
    protected void obtainedPagesFromDB(List<? extends BaseReaderPage> pages){
        // Keeps the delivered list itself; the cast does not copy it.
        try {
            //Store pages
            mPages = (List<BaseReaderPage>) pages;
            loadContent();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * All view work runs in a task submitted through PSThreadManager for the UI thread. Nothing
     * happens unless both the pages and the carousel exist.
     */
    @Override
    public void loadContent() {
        try {
            //If we have pages and image carousel, lets populate / setup carousel
            PSThreadManager.getInstance().submitOnUiThread(() -> {
                if (mPages != null && mImageCarouselView != null) {
                    //Obtain endpoint manager
                    IEndpointManager epMgr = mReaderManager.getEndpointManager();

                    //Create the list of page image urls
                    ArrayList<String> imageUrls = new ArrayList<>(mPages.size());
                    BaseReaderPage activePage = null;
                    int pageCount = mPages.size();
                    int sectionCount = 0;
                    //If we have sections, count
                    if (mSections != null && mSections.size() > 0) {
                        sectionCount = mSections.size();
                    }

                    //Loop through pages, add each page image url to list
                    int sectionIndex = -1;
                    // For each page, the start page is recorded (the last page with that number
                    // wins), its image URL is added and any section starting there gets a tab. For
                    // example, with sections A starting at page 1 and B at page 3 and pages 1 to
                    // 4, A gets tag 0 and B gets tag 2. mTabs then holds 1→0, 2→0, 3→1, 4→1.
                    for (int p = 0; p < pageCount; p++) {
                        BaseReaderPage page = mPages.get(p);
                        if (page.getPageNum() == mStartPage) {
                            activePage = page;
                        }

                        //Add to list
                        imageUrls.add(epMgr.getPageJpgEndpoint(page.getIosPid()).toString());


                        //Add tab here
                        for (int s = 0; s < sectionCount; s++) {
                            ReaderSection section = mSections.get(s);
                            if (section.startPage == page.getPageNum()) {
                                //Create tab, add to tabs; the tab carries its start page's position
                                mSectionTabs.addTab(mSectionTabs.newTab().setText(section.name).setTag(p));
                                // Tab positions come from getTabCount, so tabs already in the
                                // layout shift the positions stored in mTabs.
                                sectionIndex = mSectionTabs.getTabCount() - 1;
                                break;
                            }
                        }

                        //Pages belong to the last section started at or before them
                        if (sectionIndex > -1) {
                            // Maps page number to its section's tab position. Pages before the
                            // first matching section stay unmapped, so findTabForPage returns
                            // null for them.
                            mTabs.put(page.getPageNum(), sectionIndex);
                        }
                    }

                    //Set the page to current page, by its position in mPages
                    int startIndex = mPages.indexOf(activePage);
                    // indexOf on a null activePage gives -1 when no page matched mStartPage.
                    mImageCarouselView.setCurrentPage(startIndex);

                    // Add images to ImageCarousel
                    mImageCarouselView.setImageUrls(imageUrls);
                    // The root view is shown only after the carousel has its current page and
                    // URLs.
                    mRootView.setVisibility(View.VISIBLE);

                    // With no page numbered mStartPage (it stays -1 when no page group was set),
                    // no initial scroll is done.
                    if (startIndex > -1) {
                        //Use selected page to scroll to page correctly
                        mImageCarouselView.scrollToSelectedChild(startIndex, false);
                    }

                    // The tab strip is scrolled only when there is a start page and sections; a
                    // page before the first section has no tab, which throws inside the task and
                    // is caught.
                    if (activePage != null) {
                        //Scroll tabs to as required and set them to selected
                        if (mSections != null && mSections.size() > 0) {
                            //Select correct tab and scroll to as required
                            BaseReaderPage finalActivePage = activePage;

                            PSThreadManager.getInstance().submitOnUiThread(() -> {
                                TabLayout.Tab tab;
                                try {
                                    tab = findTabForPage(finalActivePage);
                                    // Treats the TabLayout's first child as the strip holding the
                                    // tab views, and uses the tab's position to pick its view.
                                    ViewGroup tabStrip = (ViewGroup) mSectionTabs.getChildAt(0);
                                    View tabView = tabStrip.getChildAt(tab.getPosition());

                                    int scrollX = tabView.getLeft();
                                    // In right-to-left layouts, the right edge of the tab is the
                                    // scroll target instead of its left edge.
                                    if (mReaderManager.getConfigManager().isRightToLeft()) {
                                        scrollX = tabView.getRight();
                                    }

                                    //Attempt to align tab so its consistently at the left hand side, correct position
                                    mSectionTabs.scrollTo(scrollX, 0);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            });
                        }
                    }
                }
            });
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Returns null for a null page, when mTabs was never created, or when the page number is
     * unmapped (the -1 default).
     */
    private TabLayout.Tab findTabForPage(BaseReaderPage page){
        TabLayout.Tab tab = null;
        if(page != null && mTabs != null){
            try {
                //See if we have a valid tab position for the page's section
                int sectionIndex = mTabs.get(page.getPageNum(), -1);
                if (sectionIndex > -1) {
                    //See if we can get a valid tab
                    tab = mSectionTabs.getTabAt(sectionIndex);
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
        return tab;
    }

    /**
     * Only NotFoundException is caught here. Other failures, such as the
     * ConstraintLayout.LayoutParams casts, go to the caller; onResume and handleAction both catch
     * them.
     */
    public void onOrientationChanged(int orientation) {
        //Sections slightly different space for phone versus tablet has
        try {
            if (mParentContainer != null && usable()) {
                // Runs only when the container's parent is a ConstraintLayout, since the margin
                // casts below need ConstraintLayout.LayoutParams.
                if (mParentContainer.getParent() instanceof ConstraintLayout) {
                    boolean hasSections = false;

                    //See if we have sections
                    if (mSections != null && mSections.size() > 0) {
                        //check if is phone, may be different space than tablet
                        if ((!DeviceUtils.isPhone(getActivity()) || orientation == Configuration.ORIENTATION_LANDSCAPE)) {
                            hasSections = true;
                        }
                    }

                    int vis = View.GONE;
                    if (hasSections) {
                        vis = View.VISIBLE;
                    } else {
                        vis = View.GONE;
                    }

                    int dimen = 0;
                    //Modify margin
                    if (mTitleTV != null) {
                        // Margins are re-read from dimension resources on each call, so values for
                        // the current configuration apply after rotation.
                        dimen = getResources().getDimensionPixelOffset(R.dimen.page_browser_title_margin_top);
                        ((ConstraintLayout.LayoutParams) mTitleTV.getLayoutParams()).topMargin = dimen;
                    }
                    if (mCloseBtn != null) {
                        dimen = getResources().getDimensionPixelOffset(R.dimen.page_browser_close_margin_top);
                        ((ConstraintLayout.LayoutParams) mCloseBtn.getLayoutParams()).topMargin = dimen;
                    }
                    if (mDivider1 != null) {
                        dimen = getResources().getDimensionPixelOffset(R.dimen.page_browser_divider1_margin_top);
                        ((ConstraintLayout.LayoutParams) mDivider1.getLayoutParams()).topMargin = dimen;
                    }
                    if (mSectionTabs != null) {
                        dimen = getResources().getDimensionPixelOffset(R.dimen.page_browser_sectiontab_margin_top);
                        ((ConstraintLayout.LayoutParams) mSectionTabs.getLayoutParams()).topMargin = dimen;

                        // Visibility is set only when it differs from the target.
                        if (mSectionTabs.getVisibility() != vis) {
                            mSectionTabs.setVisibility(vis);
                        }
                    }
                    if (mDivider2 != null) {
                        dimen = getResources().getDimensionPixelOffset(R.dimen.page_browser_divider2_margin_top);
                        ((ConstraintLayout.LayoutParams) mDivider2.getLayoutParams()).topMargin = dimen;

                        if (mDivider2.getVisibility() != vis) {
                            mDivider2.setVisibility(vis);
                        }
                    }
                    if (mImageCarouselView != null) {
                        dimen = getResources().getDimensionPixelOffset(R.dimen.page_browser_imagecarousel_margin_top);
                        ((ConstraintLayout.LayoutParams) mImageCarouselView.getLayoutParams()).topMargin = dimen;

                        //Notify view changed

                        mImageCarouselView.getAdapter().notifyDataSetChanged();
                    }
                }
            }
        } catch (Resources.NotFoundException ex){
            ex.printStackTrace();
        }
    }

    /** == Getter / Setter == **/

    @Override
    public List<BaseReaderPage> getPages() {
        return mPages;
    }
    /**
     * Must be set before setupArguments reads it; only the reference is stored.
     */
    public void setCurrentPageGroup(PageGroup<T> currentPageGroup) {
        this.mCurrentPageGroup = currentPageGroup;
    }

    /**
     * Read in onActivityCreated, loadContent and onOrientationChanged, so it has to be set before
     * the view is created.
     */
    public void setSections(ArrayList<ReaderSection> sections) {
        this.mSections = sections;
    }

    /**
     * Only read in onActivityCreated, so a later call does not trigger a fetch.
     */
    public void setPageStrings(ArrayList<String> pageStrings) {
        this.mPageStrings = pageStrings;
    }

    /**
     * Reapplies margins and tab visibility for the orientation current at resume time.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            //Rejig margin
            if (usable()) {
                Activity activity = getActivity();
                if (activity != null) {
                    Configuration config = activity.getResources().getConfiguration();
                    onOrientationChanged(config.orientation);
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Stops taking actions before sending the visibility broadcast, then sends
     * PAGEBROWSER_VISBILITY_CHANGED with GONE so observers learn the browser is closing.
     */
    @Override
    public void onDestroy() {
        try {
            //Deregister with ActionManager
            mReaderManager.getActionManager().removeObserver(this);
            //Send Visibility update
            Action action = new Action(Action.ActionName.PAGEBROWSER_VISBILITY_CHANGED, TAG);
            action.addParam(Action.ActionParam.VISIBILITY, View.GONE);
            mReaderManager.getActionManager().notify(action);
        } catch(Exception ex){
            ex.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public int getLayout(){
        return R.layout.ps_pagebrowser_fragment;
    }
}
