/*
 * Holds a settable Class for each of the downloads, page browser, archive, search, saved popups
 * and popup screens.
 */
package com.sollario.reader_sdk.component.misc;

public interface IClassManager {
    Class getDownloadsClass();
    Class getPageBrowserClass();
    Class getArchiveClass();
    Class getSearchClass();
    Class getSavedPopupsClass();
    Class getPopupClass();
    void setDownloadsClass(Class downloads);
    void setPageBrowserClass(Class pageBrowser);
    void setArchiveClass(Class archiveClass);
    void setSearchClass(Class searchClass);
    void setSavedPopupsClass(Class savedPopups);
    void setPopupClass(Class popupClass);
}
