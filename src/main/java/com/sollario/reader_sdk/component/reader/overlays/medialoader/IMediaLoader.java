package com.sollario.reader_sdk.component.reader.overlays.medialoader;

import com.sollario.reader_sdk.component.object.content.MediaObject;

/**
 * Opens what a tapped page overlay points at.
 */
public interface IMediaLoader {

    void loadMediaObject(MediaObject mediaObject);
}
