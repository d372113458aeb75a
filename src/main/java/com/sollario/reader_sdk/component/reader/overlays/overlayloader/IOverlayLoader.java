package com.sollario.reader_sdk.component.reader.overlays.overlayloader;

/**
 * Puts a page's overlays (its media objects) on the page a page fragment shows.
 */
public interface IOverlayLoader {
}
