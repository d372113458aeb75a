package com.sollario.reader_sdk.component.object.config;

/**
 * Colours of a navigation bar's tabs, as ARGB ints.
 */
public class PSConfigTabBarSettings {

    public int mHairlineColor;
    public int mSelectedTabTextColor;
    public int mTabTextColor;
}
