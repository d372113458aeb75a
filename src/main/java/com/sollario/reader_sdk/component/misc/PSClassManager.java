/*
 * Stores each class set through IClassManager in its own field and returns it unchanged. Nothing
 * is checked, so a getter returns null until its matching setter has run. Bookmarks accessors
 * exist only on this implementation.
 */
package com.sollario.reader_sdk.component.misc;

public class PSClassManager implements IClassManager {
    /**
     * Every field starts as null, and passing null to a setter clears that field again.
     */
    private Class mPageBrowserClass, mDownloadsClass, mArchiveClass, mSearchClass, mBookmarksClass, mSavedPopupsClass, mPopupClass;

    @Override
    public Class getArchiveClass() {
        return mArchiveClass;
    }

    @Override
    public void setArchiveClass(Class archiveClass) {
        mArchiveClass = archiveClass;
    }

    /**
     * Not declared in IClassManager, so a caller needs a PSClassManager reference, not the
     * interface, to read or set the bookmarks class.
     */
    public Class getBookmarksClass() {
        return mBookmarksClass;
    }

    public void setBookmarksClass(Class bookmarksClass) {
        mBookmarksClass = bookmarksClass;
    }

    @Override
    public Class getDownloadsClass() {
        return mDownloadsClass;
    }

    @Override
    public void setDownloadsClass(Class downloadsClass) {
        mDownloadsClass = downloadsClass;
    }

    @Override
    public Class getPopupClass() {
        return mPopupClass;
    }

    @Override
    public void setPopupClass(Class popupClass) {
        mPopupClass = popupClass;
    }

    @Override
    public Class getSavedPopupsClass() {
        return mSavedPopupsClass;
    }

    @Override
    public void setSavedPopupsClass(Class savedPopupsClass) {
        mSavedPopupsClass = savedPopupsClass;
    }

    @Override
    public Class getSearchClass() {
        return mSearchClass;
    }

    @Override
    public void setSearchClass(Class searchClass) {
        mSearchClass = searchClass;
    }

    @Override
    public Class getPageBrowserClass() {
        return mPageBrowserClass;
    }

    @Override
    public void setPageBrowserClass(Class pageBrowserClass) {
        mPageBrowserClass = pageBrowserClass;
    }

}
