package com.sollario.reader_sdk.component.object.config;

/**
 * Settings every screen has. The colour is an ARGB int, and 0 means unset.
 */
public class PSConfigGenericViewSettings {

    public boolean exists;
    public int backgroundColor;
    /**
     * In dp.
     */
    public int bkgCornerRadius;
}
