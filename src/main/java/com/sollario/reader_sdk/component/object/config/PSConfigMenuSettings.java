/*
 * Display settings for a menu: whether it exists, int colours and sizes, the originates string,
 * flags for touch handling and closing on item click, and an overflowHeader item.
 */
package com.sollario.reader_sdk.component.object.config;

public class PSConfigMenuSettings {

    public boolean exists;

    public int backgroundColor;
    public int blockTouchBackgroundColour;
    public int dividerColor;
    public int menuHeight;
    public int menuWidth;
    public String originates;

    public boolean shouldRevealBackground;
    public boolean shouldBlockOutsideTouch;
    public boolean autoCloseOnItemClick;

    public PSConfigItem overflowHeader;

}
