/*
 * Declares how reader editions are downloaded, fetched, checked and removed, either by
 * ReaderEdition or by GUID. Progress and results are reported through IContentManager listeners.
 * The state checks separate downloaded, downloading and queued, and the combined checks widen the
 * test one state at a time.
 */
package com.sollario.reader_sdk.component.downloads2.edition;

import com.sollario.reader_sdk.component.content.IContentManager;
import com.sollario.reader_sdk.component.object.content.IContent;
import com.sollario.reader_sdk.component.object.content.ReaderEdition;

import java.util.HashMap;

public interface IEditionManager
{
    void download(ReaderEdition readerEdition, IContentManager.IContentProgressListener callback);
    void get(String editionGuid, String publicationGuid, IContentManager.IContentProgressListener callback);
    void get(ReaderEdition readerEdition, IContentManager.IContentProgressListener callback);
    boolean isDownloaded(ReaderEdition readerEdition);
    boolean isDownloading(ReaderEdition readerEdition);
    boolean isQueued(ReaderEdition readerEdition);
    boolean isDownloadedOrDownloading(ReaderEdition readerEdition);
    boolean isDownloadedOrDownloadingOrQueued(ReaderEdition readerEdition);
    void deleteEditionZip(IContent content);
    void remove(ReaderEdition readerEdition, IContentManager.IContentListener<ReaderEdition> callback);
    void remove(String editionGuid, IContentManager.IContentListener<ReaderEdition> callback);
    void addDownloadListener(String editionGuid, IContentManager.IContentProgressListener listener);
    /**
     * Returns download states as a HashMap keyed by string, and getState looks one up by edition
     * GUID.
     */
    HashMap<String, PSEditionManager.PSDownloadState> getDownloads();
    PSEditionManager.PSDownloadState getState(String editionGuid);
}
