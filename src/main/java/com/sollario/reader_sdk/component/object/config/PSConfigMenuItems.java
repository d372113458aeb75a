/*
 * Wraps the ordered list of items for a menu; the list stays null until it is assigned.
 */
package com.sollario.reader_sdk.component.object.config;

import java.util.List;

public class PSConfigMenuItems {

    public List<PSConfigItem> items;

}
