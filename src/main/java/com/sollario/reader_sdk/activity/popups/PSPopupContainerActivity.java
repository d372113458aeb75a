/*
 * Popup-screen container that takes every configurable section from the articles reader
 * configuration, not a popup-specific one, and uses the same layout resource as
 * PSReaderContainerActivity. Each getter asks the reader manager's config manager for the articles
 * config and returns one part of it: header, footer, menu, floating menu or settings. A missing
 * articles config yields null. Any exception is wrapped in a ContentException with reason
 * EXCEPTION and this class's tag, handed to onContentException, and also answered with null.
 */
package com.sollario.reader_sdk.activity.popups;

import com.sollario.reader_sdk.R;
import com.sollario.reader_sdk.component.object.config.PSConfigFloatingMenu;
import com.sollario.reader_sdk.component.object.config.PSConfigGenericReader;
import com.sollario.reader_sdk.component.object.config.PSConfigGenericReaderSettings;
import com.sollario.reader_sdk.component.object.config.PSConfigMenu;
import com.sollario.reader_sdk.component.object.config.PSConfigNavigationBar;
import com.sollario.reader_sdk.component.object.content.ContentException;

public class PSPopupContainerActivity extends PopupContainerActivity {

    /**
     * Simple class name, given as the source of every ContentException raised in this class.
     */
    private static final String TAG = PSPopupContainerActivity.class.getSimpleName();

    @Override
    public int getLayout() {
        return R.layout.psreader_container_activity;
    }

    @Override
    protected PSConfigNavigationBar getConfigNavBar() {
        try {
            PSConfigGenericReader articles = mReaderManager.getConfigManager().getArticles();
            if (articles != null){
                return articles.getHeader();
            }
        } catch (Exception e){
            // Errors are reported rather than thrown, so callers of this getter and the ones below
            // must cope with a null result.
            onContentException(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }

        return null;
    }

    @Override
    protected PSConfigNavigationBar getConfigFooterNavBar() {
        try {
            PSConfigGenericReader articles = mReaderManager.getConfigManager().getArticles();
            if (articles != null){
                return articles.getFooter();
            }
        } catch (Exception e){
            onContentException(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }

        return null;
    }

    @Override
    protected PSConfigMenu getConfigMenu() {
        try {
            PSConfigGenericReader articles = mReaderManager.getConfigManager().getArticles();
            if (articles != null){
                return articles.getMenu();
            }
        } catch (Exception e){
            onContentException(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }

        return null;
    }

    /**
     * Replaces the parent's direct lookup of the articles floating menu: it reads the menu from
     * the articles config instead and reports errors the same way.
     */
    @Override
    protected PSConfigFloatingMenu getConfigFloatingMenu() {
        try {
            PSConfigGenericReader articles = mReaderManager.getConfigManager().getArticles();
            if (articles != null){
                return articles.getFloatingMenu();
            }
        } catch (Exception e){
            onContentException(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }

        return null;
    }

    @Override
    protected PSConfigGenericReaderSettings getConfigSettings() {
        try {
            PSConfigGenericReader articles = mReaderManager.getConfigManager().getArticles();
            if (articles != null){
                return articles.getSettings();
            }
        } catch (Exception e){
            onContentException(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }

        return null;
    }
}
