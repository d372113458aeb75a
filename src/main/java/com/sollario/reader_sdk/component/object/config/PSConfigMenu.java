/*
 * A menu's items and settings, plus optional header and footer bars; the fields are set and read
 * directly.
 */
package com.sollario.reader_sdk.component.object.config;

public class PSConfigMenu {

    public PSConfigMenuItems items;
    public PSConfigMenuSettings settings;

    public PSConfigNavigationBar header;
    public PSConfigNavigationBar footer;

}
