package com.sollario.reader_sdk.component.listener;

/**
 * Told once a page has been drawn with its overlays.
 */
public interface RenderingFinishedListener {

    void onRenderingFinished();
}
