/*
 * A bar made of its settings and its items, which are grouped into left, middle and right.
 */
package com.sollario.reader_sdk.component.object.config;

public class PSConfigNavigationBar {

    public PSConfigNavigationBarSettings settings;
    public PSConfigNavigationBarItems items;

}
