package com.sollario.reader_sdk.component.listener;

/**
 * Told when a view or its content has finished loading. update is true when content that was
 * already shown has been replaced.
 */
public interface LoadingCallback extends BaseListener {

    void loaded(boolean update);
}
