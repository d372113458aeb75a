/*
 * Describes one screen: a menu, a floating menu, view settings, and a header and footer bar. Each
 * part is a plain reference with a getter and setter. Nothing is copied or checked, so any part
 * may be null and callers test for that before use.
 */
package com.sollario.reader_sdk.component.object.config;

public class PSConfigGenericView {

    public PSConfigMenu menu;
    public PSConfigFloatingMenu floatingMenu;
    /**
     * Declared as the base settings type, so a reader subclass such as
     * PSConfigGenericReaderSettings can be stored here, and a cast is needed to reach its extra
     * fields.
     */
    public PSConfigGenericViewSettings settings;
    public PSConfigNavigationBar header;
    public PSConfigNavigationBar footer;

    public PSConfigMenu getMenu() {
        return menu;
    }

    public void setMenu(PSConfigMenu menu) {
        this.menu = menu;
    }

    public PSConfigFloatingMenu getFloatingMenu() {
        return floatingMenu;
    }

    public void setFloatingMenu(PSConfigFloatingMenu floatingMenu) {
        this.floatingMenu = floatingMenu;
    }

    public PSConfigGenericViewSettings getSettings() {
        return settings;
    }

    public void setSettings(PSConfigGenericViewSettings settings) {
        this.settings = settings;
    }

    public PSConfigNavigationBar getHeader() {
        return header;
    }

    public void setHeader(PSConfigNavigationBar header) {
        this.header = header;
    }

    public PSConfigNavigationBar getFooter() {
        return footer;
    }

    public void setFooter(PSConfigNavigationBar footer) {
        this.footer = footer;
    }
}
