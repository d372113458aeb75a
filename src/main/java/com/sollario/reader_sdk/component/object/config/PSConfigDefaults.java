package com.sollario.reader_sdk.component.object.config;

/**
 * Values that fill in what an item state leaves unset.
 */
public class PSConfigDefaults {

    public PSConfigItemState defaultsItemState;
}
