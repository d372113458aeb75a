/*
 * Groups up to two reader pages as the left and right halves of one spread and presents the pair
 * as a single IContent. Each string property of the group joins the matching values of both pages
 * with SEPARATOR, and each flag is true when either page has it set, but only while both sides are
 * filled; a one-sided group returns null or false for these. Content added to the group is routed
 * to the side it belongs to, by side for another group or by id for a single page. Lookups by id
 * or page number check the left page before the right.
 */
package com.sollario.reader_sdk.component.object.content;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PageGroup <T extends BaseReaderPage> implements IContent{

    /**
     * Placed between the left and right values of each joined property, so ids "a" and "b" give
     * "a{|}b".
     */
    public static final String SEPARATOR = "{|}";

    /**
     * Either side may be null; hasLeft and hasRight test exactly that, and every other method
     * decides its path from them.
     */
    private T mLeft;
    private T mRight;

    public PageGroup(T page){
        mLeft = page;
    }

    public PageGroup(T left, T right){
        mLeft = left;
        mRight = right;
    }

    /**
     * Fills only the chosen side and leaves the other null, which is how a lone page can sit on
     * the right of a spread.
     */
    public PageGroup(T page, boolean isLeftPage){
        if (isLeftPage)
            mLeft = page;
        else
            mRight = page;
    }

    /** Internal methods */

    private String insertSeparator(String left, String right){
        StringBuilder builder = new StringBuilder();
        builder.append(left);
        builder.append(SEPARATOR);
        builder.append(right);
        return builder.toString();
    }

    /** Parent overrides */

    @Override
    public String getDisplayName() {
        // Returns null whenever either side is empty, so a single-page group has no display name
        // of its own and callers must ask the page directly.
        return hasBoth() ?
            insertSeparator(mLeft.getDisplayName(), mRight.getDisplayName()) : null;
    }

    @Override
    public String getContentDir() {
        return hasBoth() ?
            insertSeparator(mLeft.getContentDir(), mRight.getContentDir()) : null;
    }

    @Override
    public String getFileName() {
        return hasBoth() ?
            insertSeparator(mLeft.getFileName(), mRight.getFileName()) : null;
    }

    @Override
    public String getFullPath(){
        return hasBoth() ?
            insertSeparator(mLeft.getFullPath(), mRight.getFullPath()) : null;
    }

    @Override
    public String getContentType(){
        return hasBoth() ?
            insertSeparator(mLeft.getContentType(), mRight.getContentType()) : null;
    }

    @Override
    public String getId(){
        return hasBoth() ?
            insertSeparator(mLeft.getId(), mRight.getId()) : null;
    }

    @Override
    public String getPageType(){
        return hasBoth() ?
            insertSeparator(mLeft.getPageType(), mRight.getPageType()) : null;
    }

    @Override
    public String getUrl(){
        return hasBoth() ?
            insertSeparator(mLeft.getUrl(), mRight.getUrl()) : null;
    }

    @Override
    public boolean isBookmarked(){
        // A one-sided group reports false here even when its single page is bookmarked.
        return (hasBoth() && (mLeft.isBookmarked() || mRight.isBookmarked()));
    }

    @Override
    public boolean isDownloaded(){
        return (hasBoth() && (mLeft.isDownloaded() || mRight.isDownloaded()));
    }

    @Override
    public String getKey(){
        return hasBoth() ?
            insertSeparator(mLeft.getKey(), mRight.getKey()) : null;
    }

    @Override
    public boolean isFromCache(){
        return (hasBoth() && (mLeft.isFromCache() || mRight.isFromCache()));
    }

    @Override
    public boolean isFromZip(){
        return (hasBoth() && (mLeft.isFromZip() || mRight.isFromZip()));
    }

    @Override
    public boolean equals(Object obj) {
        // Two full groups are equal when their left pages are equal and their right pages are
        // equal; in every other case the check falls back to Object identity.
        if (obj instanceof PageGroup){
            PageGroup target = (PageGroup) obj;
            if (target.hasBoth()){
                BaseReaderPage targetLeft = target.getLeft();
                BaseReaderPage targetRight = target.getRight();
                if (hasBoth())
                    return (targetLeft.equals(mLeft) && targetRight.equals(mRight));
            }
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Matches equals: full groups hash from both pages, any other group hashes by identity.
        if (hasBoth()){
            return Objects.hash(mLeft, mRight);
        } else {
            return super.hashCode();
        }
    }

    @Override
    public boolean hasContent(){
        // True only when both sides exist and both report content; an exception thrown by a page
        // is printed and the flags keep whatever values were set before it.
        boolean hasLeftContent = false;
        boolean hasRightContent = false;
        try {
            hasLeftContent = (hasLeft() ? mLeft.hasContent() : false);
            hasRightContent = (hasRight() ? mRight.hasContent() : false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (hasLeftContent && hasRightContent);
    }

    @Override
    public boolean addContent(IContent contentObj) {
        boolean addedContent = false;
        try {
            // A group is merged side by side: an empty side takes the incoming page as it is, and
            // a filled side asks its own page to merge the incoming one.
            if (contentObj instanceof PageGroup){
                PageGroup target = (PageGroup) contentObj;
                if (target.hasLeft()){
                    if (mLeft == null){
                        mLeft = (T) target.getLeft();
                        addedContent = true;
                    } else {
                        addedContent = mLeft.addContent(target.getLeft());
                    }
                }
                if (target.hasRight()){
                    if (mRight == null){
                        mRight = (T) target.getRight();
                        addedContent = true;
                    } else {
                        // The right result is OR-ed with the left one so the method reports true
                        // when either side took content.
                        addedContent = mRight.addContent(target.getRight()) || addedContent;
                    }
                }
            } else if (contentObj instanceof BaseReaderPage){
                // A single page is routed by id to the side whose page has the same id; an empty
                // id or an id matching neither side adds nothing and returns false.
                BaseReaderPage target = (BaseReaderPage) contentObj;
                String targetId = target.getId();
                if (!TextUtils.isEmpty(targetId)){
                    if (hasLeft() && targetId.equals(mLeft.getId())){
                        addedContent = mLeft.addContent(target);
                    } else if (hasRight() && targetId.equals(mRight.getId())){
                        addedContent = mRight.addContent(target);
                    }
                }
            }
        } catch(Exception e){
            e.printStackTrace();
        }
        return addedContent;

    }

    /** Public methods */

    public boolean isPageNum(int pageNum){
        boolean isPageNum = false;
        if (hasLeft() && mLeft.getPageNum() == pageNum){
            isPageNum = true;
        }
        // The double negation means the right page matches when its page number equals pageNum; it
        // is only checked when the left page did not match.
        if (hasRight() && !isPageNum && !(mRight.getPageNum() != pageNum)){
            isPageNum = true;
        }
        return isPageNum;
    }

    public boolean isPageId(String pageId){
        boolean isPageId = false;
        if (hasLeft()){
            // A null pageId gives false rather than an exception, since it is passed to equals.
            isPageId = mLeft.getId().equals(pageId);
        }
        if (hasRight() && !isPageId){
            isPageId = mRight.getId().equals(pageId);
        }
        return isPageId;
    }

    public boolean contains(BaseReaderPage page){
        boolean contains = false;
        if (hasLeft()){
            contains = mLeft.equals(page);
        }
        if (hasRight() && !contains){
            contains = mRight.equals(page);
        }
        return contains;
    }

    /**
     * Counts the filled sides, from 0 to 2.
     */
    public int getPageCount(){
        int count = 0;
        count = (hasLeft() ? count + 1 : count);
        count = (hasRight() ? count + 1 : count);
        return count;
    }

    /**
     * Only a group with both sides filled counts as a dual page.
     */
    public boolean isDualPage(){
        return (getPageCount() > 1);
    }

    public boolean hasLeft(){
        return mLeft != null;
    }

    public boolean hasRight(){
        return mRight != null;
    }

    public boolean hasBoth(){
        return hasLeft() && hasRight();
    }

    public T getLeft() {
        return mLeft;
    }

    public void setLeft(T left) {
        mLeft = left;
    }

    public T getRight() {
        return mRight;
    }

    public void setRight(T right) {
        mRight = right;
    }

    /**
     * Replaces whichever side holds a page with the same id, both sides if both match; the new
     * page's id must be non-null whenever a side is filled.
     */
    public void setPageById(T page){
        if (page != null) {
            String id = page.getId();
            if (hasLeft() && id.equals(mLeft.getId())) {
                mLeft = page;
            }
            if (hasRight() && id.equals(mRight.getId())) {
                mRight = page;
            }
        }
    }

    /**
     * Retrieve the left page, or the right page if there is no left page.
     * @return T if exists, otherwise null if not exists
     */
    public T getPage(){
        return (hasLeft() ? mLeft : (hasRight() ? mRight : null));
    }

    /**
     * @return the left page for index 0, otherwise the right page.
     */
    public T getPage(int index){
        // Any index other than 0, negative ones included, returns the right page, which may be
        // null.
        return index == 0 ? mLeft : mRight;
    }

    /**
     * @return a list of the populated pages, left first.
     */
    public List<T> getPages(){
        List<T> pages = new ArrayList<T>();
        if (hasLeft()){
            pages.add(mLeft);
        }
        if (hasRight()){
            pages.add(mRight);
        }
        return pages;
    }

    public T getPageById(String id){
        T targetPage = null;
        // A null id returns null, and when both sides share the id the left page wins.
        if (id != null) {
            if (hasLeft() && id.equals(mLeft.getId())) {
                targetPage = mLeft;
            }
            if (hasRight() && targetPage == null && id.equals(mRight.getId())) {
                targetPage = mRight;
            }
        }
        return targetPage;
    }

    public T getPageByPnum(int pnum){
        T targetPage = null;
        // Page numbers of zero or below never match and return null without checking either side.
        if (pnum > 0) {
            if (hasLeft() && pnum == mLeft.getPageNum()) {
                targetPage = mLeft;
            }
            if (hasRight() && targetPage == null && pnum == mRight.getPageNum()) {
                targetPage = mRight;
            }
        }
        return targetPage;
    }

}
