/*
 * Declares the configuration access the reader uses: storing and returning the whole PSConfig, and
 * looking up its parts. Those parts include the reader and article sections, their settings,
 * navigation bars and floating menus, the footer and the menu items. It also exposes derived
 * values (a unique id, right-to-left layout, whether search suggestions show), a default item
 * state that can be read and replaced, and an EditionState object. Each implementation decides
 * what a lookup returns when the config or a section is missing.
 */
package com.sollario.reader_sdk.component.config;

import com.sollario.reader_sdk.component.object.config.PSConfig;
import com.sollario.reader_sdk.component.object.config.PSConfigFloatingMenu;
import com.sollario.reader_sdk.component.object.config.PSConfigGenericReader;
import com.sollario.reader_sdk.component.object.config.PSConfigGenericReaderSettings;
import com.sollario.reader_sdk.component.object.config.PSConfigItem;
import com.sollario.reader_sdk.component.object.config.PSConfigItemState;
import com.sollario.reader_sdk.component.object.config.PSConfigMenu;
import com.sollario.reader_sdk.component.object.config.PSConfigNavigationBar;
import com.sollario.reader_sdk.component.object.config.PSConfigNavigationBarItems;

import java.util.List;

public interface IConfigManager {
    PSConfig getConfig();

    void setConfig(final PSConfig payload);

    PSConfigGenericReader getReader();

    PSConfigGenericReaderSettings getReaderSettings();

    PSConfigFloatingMenu getReaderFloatingMenu();

    PSConfigNavigationBar getReaderFooter();

    String getUniqueId();

    boolean isRightToLeft();

    PSConfigNavigationBar getReaderNavBarConfig();

    PSConfigNavigationBarItems getReaderNavBarItems();

    PSConfigNavigationBar getArticleNavBarConfig();

    PSConfigNavigationBarItems getArticleNavBarItems();

    PSConfigGenericReader getArticles();

    PSConfigFloatingMenu getArticlesFloatingMenu();

    PSConfigMenu getMenu();

    List<PSConfigItem> getMenuItems();

    PSConfigNavigationBar getArticlesNavigationBar();

    PSConfigItemState getDefaultConfigItemState();

    void setDefaultConfigItemState(final PSConfigItemState defaultConfigItemState);

    EditionState getEditionState();

    boolean shouldShowSearchSuggestions();
}
