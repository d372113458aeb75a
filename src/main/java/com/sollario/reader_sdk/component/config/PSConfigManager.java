/*
 * Holds the reader's parsed configuration and answers lookups into it. When the needed part is
 * missing it returns null, or an empty list for menu items and false for flags. setConfig stores
 * the payload and then fills in unset style fields of the header, menu and floating-menu items in
 * place. For each item, the DEFAULT state is filled first from the payload's defaults and then
 * from the state set through setDefaultConfigItemState. Each other non-null state is then filled
 * from that DEFAULT state, so setDefaultConfigItemState must be called before setConfig whenever
 * items carry states. EditionState is created with the manager and shared through getEditionState.
 */
package com.sollario.reader_sdk.component.config;

import android.text.TextUtils;

import com.sollario.reader_sdk.component.object.config.PSConfig;
import com.sollario.reader_sdk.component.object.config.PSConfigDefaults;
import com.sollario.reader_sdk.component.object.config.PSConfigFloatingMenu;
import com.sollario.reader_sdk.component.object.config.PSConfigGenericReader;
import com.sollario.reader_sdk.component.object.config.PSConfigGenericReaderSettings;
import com.sollario.reader_sdk.component.object.config.PSConfigItem;
import com.sollario.reader_sdk.component.object.config.PSConfigItemState;
import com.sollario.reader_sdk.component.object.config.PSConfigMenu;
import com.sollario.reader_sdk.component.object.config.PSConfigMenuItems;
import com.sollario.reader_sdk.component.object.config.PSConfigNavigationBar;
import com.sollario.reader_sdk.component.object.config.PSConfigNavigationBarItems;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PSConfigManager implements IConfigManager {
    private static final String TAG = "PS_" + PSConfigManager.class.getSimpleName();

    /**
     * mConfig stays null until setConfig receives a non-null payload; a null payload leaves the
     * previous config in place.
     */
    private PSConfig mConfig;
    /**
     * This is the last source of style values used by tryFixStates, and it is set from outside
     * through setDefaultConfigItemState.
     */
    private PSConfigItemState mDefaultConfigItemState;
    /**
     * Created once per manager and never reassigned, so every caller of getEditionState gets the
     * same object.
     */
    private EditionState mEditionState = new EditionState();

    @Override
    public PSConfig getConfig() {
        return mConfig;
    }

    @Override
    public void setConfig(PSConfig payload) {
        if (payload != null) {
            this.mConfig = payload;

            // defaults stays null when the payload has none, and tryFixStates then skips that
            // source.
            PSConfigDefaults defaults = null;

            if (payload.defaults != null)
                defaults = payload.defaults;

            //Reader Top Bar
            if (payload.reader.header != null && payload.reader.header.items != null) {
                tryFixStates(payload.reader.header.items.left, defaults);
                tryFixStates(payload.reader.header.items.middle, defaults);
                tryFixStates(payload.reader.header.items.right, defaults);
            }

            //Reader Menu
            if (payload.reader.menu != null && payload.reader.menu.items != null && payload.reader.menu.items.items != null) {
                tryFixStates(payload.reader.menu.items.items, defaults);
            }

            //Reader Floating Menu
            if (payload.reader.floatingMenu != null && payload.reader.floatingMenu.items != null && payload.reader.floatingMenu.items.items != null) {
                tryFixStates(payload.reader.floatingMenu.items.items, defaults);
            }
        }
    }

    /**
     * Get the Reader config definition
     *
     * @return {@link PSConfigGenericReader}
     */
    @Override
    public PSConfigGenericReader getReader() {
        if (mConfig != null && mConfig.reader != null)
            return mConfig.reader;

        return null;
    }

    @Override
    public PSConfigGenericReaderSettings getReaderSettings() {
        PSConfigGenericReader reader = getReader();

        // The cast narrows reader.settings to the settings type this method returns.
        if (reader != null)
            return (PSConfigGenericReaderSettings) reader.settings;

        return null;
    }

    @Override
    public PSConfigFloatingMenu getReaderFloatingMenu() {
        PSConfigGenericReader reader = getReader();

        if (reader != null)
            return reader.getFloatingMenu();

        return null;
    }

    @Override
    public PSConfigNavigationBar getReaderFooter() {
        PSConfigGenericReader reader = getReader();

        if (reader != null)
            return reader.getFooter();

        return null;
    }

    @Override
    public String getUniqueId() {
        PSConfigGenericReader reader = getReader();

        if (reader != null) {
            // Looks first at the reader's uniqueId and then at the settings' uniqueId. An empty
            // string counts as missing, and null is returned if neither is set. Example:
            // reader.uniqueId "" and settings.uniqueId "abc" give "abc".
            String uniqueId = reader.uniqueId;

            if (!TextUtils.isEmpty(uniqueId))
                return uniqueId;

            PSConfigGenericReaderSettings settings = reader.getSettings();

            if (settings != null && !TextUtils.isEmpty(settings.uniqueId))
                return settings.uniqueId;
        }

        return null;
    }

    @Override
    public boolean isRightToLeft() {
        // Without a config the layout is taken as left-to-right.
        if (mConfig != null)
            return mConfig.isRightToLeft();

        return false;
    }

    @Override
    public PSConfigNavigationBar getReaderNavBarConfig() {
        if (mConfig != null) {
            return mConfig.reader.header;
        }

        return null;
    }

    @Override
    public PSConfigNavigationBarItems getReaderNavBarItems() {
        PSConfigNavigationBar psConfigNavigationBar = getReaderNavBarConfig();

        if (psConfigNavigationBar != null) {
            return psConfigNavigationBar.items;
        }

        return null;
    }

    @Override
    public PSConfigNavigationBar getArticleNavBarConfig() {
        PSConfigGenericReader psConfigGenericReader = getArticles();

        if (psConfigGenericReader != null) {
            return psConfigGenericReader.header;
        }

        return null;
    }

    @Override
    public PSConfigNavigationBarItems getArticleNavBarItems() {
        PSConfigNavigationBar psConfigNavigationBar = getArticleNavBarConfig();

        if (psConfigNavigationBar != null) {
            return psConfigNavigationBar.items;
        }

        return null;
    }

    @Override
    public PSConfigGenericReader getArticles() {
        if (mConfig != null) {
            return mConfig.articles;
        }

        return null;
    }

    @Override
    public PSConfigFloatingMenu getArticlesFloatingMenu() {
        PSConfigGenericReader psConfigGenericReader = getArticles();

        if (psConfigGenericReader != null) {
            return psConfigGenericReader.floatingMenu;
        }

        return null;
    }

    @Override
    public PSConfigMenu getMenu() {
        if (mConfig != null) {
            return mConfig.reader.menu;
        }

        return null;
    }

    @Override
    public List<PSConfigItem> getMenuItems() {
        PSConfigMenu psConfigMenu = getMenu();

        if (psConfigMenu != null) {
            PSConfigMenuItems menuItems = psConfigMenu.items;

            if (menuItems != null) {
                return menuItems.items;
            }
        }

        // Falls back to a new empty list rather than null when the menu or its items holder is
        // missing; anything added to that list is not kept.
        return new ArrayList<>();
    }

    @Override
    public PSConfigNavigationBar getArticlesNavigationBar() {
        if (mConfig != null) {
            PSConfigGenericReader genericReader = mConfig.getArticles();

            if (genericReader != null) {
                PSConfigNavigationBar navigationBar = genericReader.header;

                if (navigationBar != null)
                    return navigationBar;
            }
        }

        return null;
    }

    @Override
    public PSConfigItemState getDefaultConfigItemState() {
        return mDefaultConfigItemState;
    }

    @Override
    public void setDefaultConfigItemState(PSConfigItemState defaultConfigItemState) {
        this.mDefaultConfigItemState = defaultConfigItemState;
    }

    @Override
    public EditionState getEditionState() {
        return mEditionState;
    }

    @Override
    public boolean shouldShowSearchSuggestions() {
        // Each level is checked for null, and missing settings mean suggestions are off.
        if (mConfig != null &&
                mConfig.getReader() != null &&
                mConfig.getReader().getSettings() != null) {
            return mConfig.getReader().getSettings().showSearchSuggestions;
        }

        return false;
    }

    /**
     * Copies each field of fixFromState into stateToFix only where stateToFix holds its unset
     * marker. The markers are 1 for the three colors, -1 for the numeric size, style and priority
     * fields, and null for font, action and url. Fields already set are kept, so when several
     * sources are applied in turn the first to supply a value wins. Example: a stateToFix.fontSize
     * of -1 with fixFromState.fontSize 14 becomes 14, while a fontSize of 12 stays 12.
     */
    private void fixState(PSConfigItemState stateToFix, PSConfigItemState fixFromState) {
        if (stateToFix.backgroundColor == 1)
            stateToFix.backgroundColor = fixFromState.backgroundColor;

        if (stateToFix.textColor == 1)
            stateToFix.textColor = fixFromState.textColor;

        if (stateToFix.tintColor == 1)
            stateToFix.tintColor = fixFromState.tintColor;

        if (stateToFix.font == null)
            stateToFix.font = fixFromState.font;

        if (stateToFix.fontSize == -1)
            stateToFix.fontSize = fixFromState.fontSize;

        if (stateToFix.fontStyle == -1)
            stateToFix.fontStyle = fixFromState.fontStyle;

        if (stateToFix.priority == -1)
            stateToFix.priority = fixFromState.priority;

        if (stateToFix.size == -1)
            stateToFix.size = fixFromState.size;

        if (stateToFix.minWidth == -1)
            stateToFix.minWidth = fixFromState.minWidth;

        if (stateToFix.heightPercentage == -1)
            stateToFix.heightPercentage = fixFromState.heightPercentage;

        if (stateToFix.action == null)
            stateToFix.action = fixFromState.action;

        if (stateToFix.url == null)
            stateToFix.url = fixFromState.url;
    }

    /**
     * Items whose state map is null are skipped. The other keys are copied, and DEFAULT is removed
     * from the copy before any DEFAULT is inserted. As a result the later loop touches only
     * non-default states and never fills DEFAULT from itself.
     */
    private void tryFixStates(List<PSConfigItem> items, PSConfigDefaults defaults) {
        for (PSConfigItem item : items) {
            HashMap<PSConfigItemState.ITEM_STATE, PSConfigItemState> states = item.getStates();

            if (states != null) {
                PSConfigItemState.ITEM_STATE defaultStateKey = PSConfigItemState.ITEM_STATE.DEFAULT;

                ArrayList<PSConfigItemState.ITEM_STATE> otherStateKeys = new ArrayList<>(states.keySet());
                otherStateKeys.remove(defaultStateKey);

                //Extract out default state
                PSConfigItemState defaultState = states.get(defaultStateKey);

                // A missing DEFAULT state is created empty and stored in the map, so it is filled
                // entirely from the sources below and then serves the other states.
                if (defaultState == null) {
                    defaultState = new PSConfigItemState();
                    states.put(defaultStateKey, defaultState);
                }

                //Last attempt to grab defaults from defaults
                if (defaults != null && defaults.defaultsItemState != null) {
                    // Payload defaults go in before the manager's default state, so their values
                    // take precedence. Example: a DEFAULT fontSize of -1, a payload default of 14
                    // and a manager default of 16 give 14.
                    fixState(defaultState, defaults.defaultsItemState);
                }

                // Reads the manager's default state field by field, so it must have been set
                // before setConfig runs.
                fixState(defaultState, getDefaultConfigItemState());

                //Attempt to fix all other states using default state
                for (PSConfigItemState.ITEM_STATE stateKey : otherStateKeys) {
                    if (stateKey != null) {
                        PSConfigItemState state = states.get(stateKey);

                        if (state != null) {
                            fixState(state, defaultState);
                        }
                    }
                }
            }
        }
    }
}
