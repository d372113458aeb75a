/*
 * Root of the reader configuration. It holds one view or reader description for each screen, plus
 * a reading-direction flag. The parts are public fields read through getters. Only the
 * right-to-left flag has a setter, so the other parts are filled by assigning the fields directly.
 */
package com.sollario.reader_sdk.component.object.config;

import com.sollario.reader_sdk.component.object.content.BaseContent;

public class PSConfig extends BaseContent {

    public PSConfigGenericView archive;
    public PSConfigGenericView bookmarks;
    public PSConfigGenericView downloads;
    public PSConfigDefaults defaults;
    public PSConfigGenericView pageBrowser;
    public PSConfigGenericReader reader;
    public PSConfigGenericView search;
    public PSConfigGenericReader articles;
    /**
     * Starts as false and changes only through setRightToLeft or a direct assignment to the field.
     */
    public boolean isRightToLeft;

    public PSConfigGenericView getArchive() {
        return archive;
    }

    public PSConfigGenericView getBookmarks() {
        return bookmarks;
    }

    public PSConfigGenericView getDownloads() {
        return downloads;
    }

    public PSConfigDefaults getDefaults() {
        return defaults;
    }

    public PSConfigGenericView getPageBrowser() {
        return pageBrowser;
    }

    public PSConfigGenericReader getReader() {
        return reader;
    }

    public PSConfigGenericView getSearch() {
        return search;
    }

    public PSConfigGenericReader getArticles() {
        return articles;
    }

    public boolean isRightToLeft() {
        return isRightToLeft;
    }

    public void setRightToLeft(boolean rightToLeft) {
        isRightToLeft = rightToLeft;
    }
}
