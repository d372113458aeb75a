package com.sollario.reader_sdk.component.listener;

/**
 * Told when a reader, or the page it opened on, has loaded. Failures arrive through failed.
 */
public interface ReaderLoadListener extends BaseListener {

    void loaded();
}
