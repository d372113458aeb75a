/*
 * Splits a flat list of pages into an ordered list of PageGroup spreads, keeping the flat list in
 * mPageList. In single-page mode each page gets its own group; in dual-page mode the first page
 * stands alone, the following pages pair up, and an even count leaves the last page alone on the
 * right. refreshGroups rebuilds the groups from mPageList, and setDualPageMode calls it, whereas
 * setPageList does not, so callers changing the list should refresh afterwards. Page and index
 * lookups scan the groups in order and stop at the first match.
 */
package com.sollario.reader_sdk.component.object.content;

import java.util.ArrayList;
import java.util.List;

public class PageGroups <T extends BaseReaderPage> extends ArrayList<PageGroup<T>> {

    private boolean mDualPageMode;
    private List<T> mPageList;

    /**
     * Starts with no groups, an empty page list and single-page mode.
     */
    public PageGroups(int capacity) {
        super(capacity);
        mDualPageMode = false;
        mPageList = new ArrayList<>(capacity);
    }

    /**
     * Builds groups once in single-page mode, since mDualPageMode is still false here.
     */
    public PageGroups(List<T> pageList){
        mPageList = pageList;
        addAll(listToGroups(pageList));
    }

    /**
     * The groups are built inside setDualPageMode through refreshGroups.
     */
    public PageGroups(List<T> pageList, boolean isDualPageMode){
        mPageList = pageList;
        setDualPageMode(isDualPageMode);
    }

    /**
     * Matches by id when the page has one and by page number otherwise, returning the first group
     * that holds it or -1; an exception is printed and the index found so far is returned.
     */
    public int getIndexForPage(T page){
        int index = -1;
        try {
            int groupCount = size();
            if (page != null) {
                for (int i = 0; i < groupCount; i++) {
                    PageGroup<T> pageGroup = get(i);
                    if (pageGroup != null) {
                        T groupedPage;
                        String id = page.getId();
                        if (id != null) {
                            groupedPage = pageGroup.getPageById(id);
                        } else {
                            groupedPage = pageGroup.getPageByPnum(page.getPageNum());
                        }
                        if (groupedPage != null) {
                            index = i;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return index;
    }

    /**
     * Resolves the page first and then searches the groups again for it, so two scans happen.
     */
    public int getIndexForPnum(int pageNum){
        int groupIndex = -1;
        T page = getPageByPnum(pageNum);
        if (page != null){
            groupIndex = getIndexForPage(page);
        }
        return groupIndex;
    }

    public int getIndexForId(String pageId){
        int groupIndex = -1;
        T page = getPageById(pageId);
        if (page != null){
            groupIndex = getIndexForPage(page);
        }
        return groupIndex;
    }

    /**
     * Indexes the flat page list, not the groups; an index out of range or a missing list gives
     * null.
     */
    public T getPageByIndex(int pageIndex){
        T target = null;
        if (mPageList != null && pageIndex >= 0 && pageIndex < mPageList.size()){
            target = mPageList.get(pageIndex);
        }
        return target;
    }

    public T getPageByPnum(int pageNum){
        T target = null;
        for (PageGroup<T> pageGroup : this){
            target = pageGroup.getPageByPnum(pageNum);
            if (target != null){
                break;
            }
        }
        return target;
    }

    public T getPageById(String pageId){
        T target = null;
        for (PageGroup<T> pageGroup : this){
            target = pageGroup.getPageById(pageId);
            if (target != null){
                break;
            }
        }
        return target;
    }

    /**
     * Puts the page into the group holding a page with the same id, or the same number when it has
     * no id, and then replaces the first page in the flat list whose id equals it; the group index
     * found is returned.
     */
    public int setPage(T page){
        int index = getIndexForPage(page);
        try {
            PageGroup<T> targetGroup;
            if (index > -1) {
                targetGroup = get(index);
            } else {
                targetGroup = new PageGroup<>(page);
            }
            targetGroup.setPageById(page);
            set(index, targetGroup);
            int pageCount = mPageList.size();
            for (int i = 0; i <= pageCount-1; i++){
                T listedPage = mPageList.get(i);
                String pageId = page.getId();
                if (pageId.equals(listedPage.getId())){
                    mPageList.set(i, page);
                    break;
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return index;
    }

    /**
     * Grouping follows this instance's mode, and the result is a separate PageGroups whose own
     * page list stays empty. With 5 pages in dual mode it yields [0], [1,2], [3,4]; with 6 it adds
     * a fourth group holding page 5 on the right. The computed groupCount only sizes the new list.
     */
    public PageGroups<T> listToGroups(List<T> pages){
        if (pages == null)
            return new PageGroups<>(0);
        int pageCount = pages.size();
        int groupCount = mDualPageMode ? pageCount/2 : pageCount;
        PageGroups<T> groupList = new PageGroups<>(groupCount);
        if (pages.size() > 0){
            if (!mDualPageMode){
                for(T page : pages){
                    groupList.add(new PageGroup<>(page));
                }
            } else {
                // First page alone, then pairs, then the last page as a right-hand page
                groupList.add(new PageGroup<>(pages.get(0)));
                int pagesSize = pages.size();
                for (int i = 1; i < pagesSize-1; i=i+2){
                    groupList.add(new PageGroup<>(pages.get(i), pages.get(i+1)));
                }
                // With an even page count the last page is left over and sits alone on the right
                // side; with an odd count it already closes the last pair.
                if (pagesSize % 2 == 0)
                    groupList.add(new PageGroup<>(pages.get(pagesSize-1), false));
            }
        }
        return groupList;
    }

    /**
     * Gives each group as its own list of pages, left first, and skips null groups.
     */
    public List<List<T>> groupsToList(){
        List<List<T>> pageList = new ArrayList<>(size());
        for (PageGroup<T> pageGroup : this){
            if (pageGroup != null){
                List<T> pages = new ArrayList<>(pageGroup.getPageCount());
                pages.addAll(pageGroup.getPages());
                pageList.add(pages);
            }
        }
        return pageList;
    }

    public List<T> getPageList() {
        return mPageList;
    }

    /**
     * Does not regroup; call refreshGroups for the groups to follow the new list.
     */
    public void setPageList(List<T> pageList) {
        mPageList = pageList;
    }

    public boolean isDualPageMode() {
        return mDualPageMode;
    }

    public void setDualPageMode(boolean dualPageMode) {
        mDualPageMode = dualPageMode;
        refreshGroups();
    }

    /**
     * Clearing first keeps the old groups from staying in front of the rebuilt ones.
     */
    public void refreshGroups(){
        clear();
        addAll(listToGroups(mPageList));
    }

}
