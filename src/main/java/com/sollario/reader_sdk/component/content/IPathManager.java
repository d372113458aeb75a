package com.sollario.reader_sdk.component.content;

import com.sollario.reader_sdk.component.object.content.IContent;

/**
 * Names the folders content is stored in. Every returned folder ends with "/", so a file name can
 * be appended directly.
 */
public interface IPathManager {

    /**
     * Temp folder for one kind of content, e.g. "zip", or for one id.
     */
    String getTempDirFor(String name);

    /**
     * Temp folder of an edition: its content while the edition is neither downloaded nor kept.
     */
    String getTempDirFor(String publicationId, String editionGuid);

    /**
     * Persistent folder of an edition: its unzipped download and its kept pages.
     */
    String getPersistentDirFor(String publicationId, String editionGuid);

    /**
     * Default folder of cached files that came from a zip.
     */
    String getPersistentCacheDir();

    /**
     * Default folder of every other cached file.
     */
    String getTempCacheDir();

    /**
     * Folder the content belongs in once its kept state (bookmarked or downloaded) flips: the
     * persistent folder for content not kept yet, the temp folder for content given up.
     */
    String getUpdatedPathForContent(IContent content);

    /**
     * Folder the content belongs in for its current kept state.
     */
    String getCurrentPathForContent(IContent content);
}
