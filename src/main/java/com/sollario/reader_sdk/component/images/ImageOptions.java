package com.sollario.reader_sdk.component.images;

/**
 * How an image is loaded: where its file goes and what shows until it arrives.
 */
public class ImageOptions {

    /**
     * Folder the downloaded image is stored in; empty leaves it to the content manager.
     */
    public String requestedPath = "";

    /**
     * Drawable shown while the image loads; 0 for none.
     */
    public int placeholderResource = 0;
}
