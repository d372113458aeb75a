package com.sollario.reader_sdk.component.object.content;

/**
 * Any piece of content the SDK fetches, stores or shows: where it comes from, where its file is
 * kept, and its flags.
 */
public interface IContent {

    String getDisplayName();

    /**
     * @return the directory that holds the content's file.
     */
    String getContentDir();

    String getFileName();

    /**
     * @return the content directory joined with the file name.
     */
    String getFullPath();

    String getContentType();

    String getId();

    String getPageType();

    String getUrl();

    /**
     * @return the cache key the content is stored under.
     */
    String getKey();

    boolean isBookmarked();

    boolean isDownloaded();

    boolean isFromCache();

    boolean isFromZip();

    boolean hasContent();

    /**
     * Merges another object's content into this one.
     *
     * @return true when anything was taken over.
     */
    boolean addContent(IContent content);
}
