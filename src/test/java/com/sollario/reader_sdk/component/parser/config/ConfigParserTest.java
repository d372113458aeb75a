/*
 * Parses a reader config JSON through the parser manager that ReaderManager.init sets up, hands
 * the result to a new PSConfigManager, and checks the settings, colours, defaults and default
 * action that the reader, article and page browser screens read.
 */
package com.sollario.reader_sdk.component.parser.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.sollario.reader_sdk.ReaderManager;
import com.sollario.reader_sdk.SdkRule;
import com.sollario.reader_sdk.component.action.Action;
import com.sollario.reader_sdk.component.config.PSConfigManager;
import com.sollario.reader_sdk.component.object.config.PSConfig;
import com.sollario.reader_sdk.component.object.config.PSConfigGenericViewSettings;
import com.sollario.reader_sdk.component.object.config.PSConfigItemState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The reader config in the server's form, parsed by ConfigParser and taken in by the config
 * manager.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigParserTest {

    @Rule
    public final SdkRule mSdk = new SdkRule(false);

    /**
     * The articles block has only a uniqueId and no settings, so its settings come back null. The
     * colours are ARGB hex strings.
     */
    private static final String CONFIG = "{\"reader\":{\"settings\":{\"pubGuid\":\"pub001\",\"exists\":true,"
            + "\"backgroundColor\":\"#FF336699\",\"showPrevNextBtns\":false}},"
            + "\"articles\":{\"uniqueId\":\"pub001-articles\"},"
            + "\"pageBrowser\":{\"settings\":{\"exists\":true,\"backgroundColor\":\"#FF000000\",\"bkgCornerRadius\":8}},"
            + "\"defaults\":{\"fontSize\":14,\"action\":{\"name\":\"openArticle\",\"args\":{\"POPUP_ID\":\"e26a01\"}}}}";

    @Test
    public void configJsonParsesIntoTheReaderConfig() {
        // Makes the parser manager available through getInstance; the init result is not checked
        // here.
        ReaderManager.init(RuntimeEnvironment.getApplication());
        PSConfig config = (PSConfig) ReaderManager.getInstance().getParserManager().parse(new ConfigParser(), CONFIG, null);

        PSConfigManager configManager = new PSConfigManager();
        configManager.setConfig(config);
        // The manager's unique id is the pubGuid from the reader settings.
        assertEquals("pub001", configManager.getUniqueId());
        assertTrue(configManager.getReaderSettings().exists);
        assertFalse(configManager.getReaderSettings().showPrevNextBtns);
        // Screens read the colour through the base settings type.
        assertEquals(Color.parseColor("#FF336699"), ((PSConfigGenericViewSettings) config.getReader().getSettings()).backgroundColor);
        assertEquals("pub001-articles", config.getArticles().uniqueId);
        assertNull(config.getArticles().getSettings());

        // "#FF000000" is opaque black, so it equals Color.BLACK.
        assertEquals(Color.BLACK, config.getPageBrowser().settings.backgroundColor);
        assertEquals(8, config.getPageBrowser().settings.bkgCornerRadius);

        PSConfigItemState defaults = config.getDefaults().defaultsItemState;
        assertEquals(14, defaults.fontSize);
        // The JSON names the action "openArticle", and it maps to OPEN_POPUP with the article id
        // under POPUP_ID.
        Action action = new Action(defaults.action);
        assertEquals(Action.ActionName.OPEN_POPUP, action.getName());
        assertEquals("e26a01", action.getParam(Action.ActionParam.POPUP_ID));
        // A cloned item state keeps an equal action.
        assertEquals(defaults.action, defaults.clone().action);
    }
}
