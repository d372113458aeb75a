/*
 * Settings for a header or footer bar. isHeader starts true, so a bar counts as a header unless it
 * is set false. Corner radius starts at 0 and the shadow flag starts off.
 */
package com.sollario.reader_sdk.component.object.config;

public class PSConfigNavigationBarSettings {

    public PSConfigItem toolbarToggle;
    public int backgroundColor, bkgCornerRadius = 0;
    public boolean exists, isHeader = true, showsOnLaunch, requiresShadow = false;

    public PSConfigTabBarSettings tabBarSettings;
}
