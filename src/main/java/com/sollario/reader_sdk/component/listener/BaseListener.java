package com.sollario.reader_sdk.component.listener;

import com.sollario.reader_sdk.component.object.content.ContentException;

/**
 * Base of every content and download listener: each one reports a failure the same way.
 */
public interface BaseListener {

    void failed(ContentException exception);
}
