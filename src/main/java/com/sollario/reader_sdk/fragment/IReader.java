/*
 * Contract for a paged reader over BaseReaderPage items grouped in PageGroups. It covers
 * navigation by direction, page number or index, page counts and labels, single or dual page
 * spreads, fit-to-width, swipe control and content loading with ContentOptions.
 */
package com.sollario.reader_sdk.fragment;

import com.sollario.reader_sdk.adapter.BasePagerAdapter;
import com.sollario.reader_sdk.component.content.ContentOptions;
import com.sollario.reader_sdk.component.object.content.BaseContent;
import com.sollario.reader_sdk.component.object.content.BaseReaderPage;
import com.sollario.reader_sdk.component.object.content.PageGroups;
import com.sollario.reader_sdk.component.reader.ReaderPager;

import java.util.List;

public interface IReader<T extends BaseReaderPage> {

    /**
     * Page Methods
     */
    void goToNextPage();
    void goToPrevPage();
    void goToEndPage();
    void goToStartPage();

    String getCurrentPageId();
    String getPageType();
    void setPageType(String pageType);
    void resetFirstLoad();
    boolean isFirstLoad();

    /**
     * A page number can be stored for later and applied through doPostLoadPageJump, which returns
     * an int whose meaning is left to implementations.
     */
    int getPostLoadPageJumpNum();
    void setPostLoadPageJumpNum(int page);
    int doPostLoadPageJump();

    void goToDirection(int direction);
    void goToPage(int page);
    void goToIndex(int index);
    int getPageCount();
    int getCurrentPageIndex();
    int getPreviousPageIndex();

    int getVisibility();
    void setVisibility(int visibility);

    ReaderPager getViewPager();
    PageGroups<T> getPageGroups();
    void setPageGroups(PageGroups<T> pageGroups);
    boolean isFitToWidth();
    void setFitToWidth(boolean fitToWidth);
    void enablePageSwipe(boolean enabled);
    void setDualPageSpread(boolean isDualPageSpread);
    boolean isDualPageSpread();
    void setForcedDualPageSpread(boolean forceDualPageSpread);
    boolean isForcedDualPageSpread();
    /**
     * Dual page spread has a normal and a forced setting, each with its own getter;
     * updateDoublePaged takes no argument and works from the implementation's own state.
     */
    void updateDoublePaged();
    String getPageNumberString(int pageIndex);
    String getPageNumberLabel();
    String getPageNumberLabel(int pageIndex);
    BasePagerAdapter getPagesAdapter();

    BaseContent getCurrentPage();
    BaseContent getReaderPage(int index);
    void loadPages(List<T> pages);

    void setContentOptions(ContentOptions contentOptions);
    ContentOptions getContentOptions();
    void loadContent(boolean forceReload);

    /**
     * Gives callers the fragment behind a reader, so BaseFragment helpers such as usable() and
     * displayToast are reachable through the interface.
     */
    BaseFragment getBaseFragment();
}
