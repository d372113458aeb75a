package com.sollario.reader_sdk.component.images;

import android.widget.ImageView;

import com.sollario.reader_sdk.component.content.IContentManager;

/**
 * Loads images from URLs into image views.
 */
public interface IImageManager {

    void loadImage(ImageView imageView, String url, ImageOptions options);

    /**
     * As above, and then hands the downloaded ByteContent to listener, or the failure.
     */
    void loadImage(ImageView imageView, String url, ImageOptions options, IContentManager.IContentListener listener);
}
