/*
 * Declares the content API: fetching publications, editions, configs, feeds, page lists, popups,
 * images and raw bytes, plus database inserts, updates, deletes and existence checks. Most methods
 * take a listener and return nothing, so results come back only through the listener's
 * deliverContent or the failed method it inherits from BaseListener. The getLive methods instead
 * return LiveData for the caller to observe. Many calls have overloads that add a ContentOptions
 * or separate page type and bookmark filters.
 */
package com.sollario.reader_sdk.component.content;

import android.net.Uri;

import androidx.lifecycle.LiveData;

import com.sollario.reader_sdk.component.listener.BaseListener;
import com.sollario.reader_sdk.component.object.config.PSConfig;
import com.sollario.reader_sdk.component.object.content.BaseContent;
import com.sollario.reader_sdk.component.object.content.BaseReaderPage;
import com.sollario.reader_sdk.component.object.content.ByteContent;
import com.sollario.reader_sdk.component.object.content.Feed;
import com.sollario.reader_sdk.component.object.content.IContent;
import com.sollario.reader_sdk.component.object.content.ReaderEdition;
import com.sollario.reader_sdk.component.object.content.ReaderPage;
import com.sollario.reader_sdk.component.object.content.ReaderPublication;
import com.sollario.reader_sdk.component.object.content.SearchResult;

import java.util.List;

public interface IContentManager {

    enum ContentSource {DB, NETWORK, FILESYSTEM, ASSETS}

    /**
     * Single-result callback. failed comes from BaseListener, which is why implementations such as
     * FetchedEditionListener override it.
     */
    interface IContentListener<T extends IContent> extends BaseListener {
        void deliverContent(T content);
    }

    /**
     * A raw-typed extension that adds progress. ByteContentDownloadListener forwards download
     * progress only to listeners that implement this interface.
     */
    interface IContentProgressListener extends IContentListener {
        void progressUpdate(String url, int progress);
    }

    /**
     * Same progress method as IContentProgressListener but a separate type, so a listener
     * implementing only this one is missed by ByteContentDownloadListener's instanceof check.
     */
    interface IContentArrayProgressListener extends IContentListener {
        void progressUpdate(String url, int progress);
    }

    /**
     * Callback for list results, bounded to lists of IContent so one call carries all items at
     * once. EditionPopupPagesListener implements it for page lists.
     */
    interface IContentListListener<T extends List<? extends IContent>> extends BaseListener {
        void deliverContent(T content);
    }

    /**
     * Delivers a list of LiveData holders rather than values, so the receiver observes each entry
     * for later changes instead of reading it once.
     */
    interface IContentLiveContentsListener<T extends List<? extends LiveData<? extends IContent>>> extends BaseListener {
        void deliverContent(T content);
    }

    /**
     * Both overloads deliver the whole result list in one callback; the two-argument form takes a
     * single string in place of query, guid and stemming flag.
     */
    void getSearchResults(String query, String guid, boolean enableStemming, IContentListListener<List<SearchResult>> listener);

    void getSearchResults(String result, IContentListListener<List<SearchResult>> listener);

    /**
     * Database reads of editions, optionally filtered by a boxed isDownloaded and a list of unique
     * ids. The generic form lets the caller pick the element type of the delivered list.
     */
    void getEditionListFromDb(IContentListListener<List<ReaderEdition>> listener);
    void getEditionListFromDb(Boolean isDownloaded, IContentListListener<List<ReaderEdition>> listener);
    void getEditionListFromDb(List<String> uniqueIds, IContentListListener<List<ReaderEdition>> listener);
    <T extends IContent> void getEditionListFromDb(List<String> uniqueIds, Boolean isDownloaded, IContentListListener<List<T>> listener);

    /**
     * Publication lookups are keyed by edition guid; the other overloads add a free publication id
     * and a fallback flag.
     */
    void getPublication(String editionGuid, IContentListener<ReaderPublication> listener);

    void getPublication(String editionGuid, boolean useFallbackPub, String freePub, IContentListener<ReaderPublication> listener);

    void getPublication(String editionGuid, String freePubId, IContentListener<ReaderPublication> listener);

    void getConfig(Uri uri, IContentListener<PSConfig> listener);

    void getConfig(IContentListener<PSConfig> listener);

    void getConfig(String url, IContentListener<PSConfig> listener);

    /**
     * Edition lookups by guid, with overloads that add a free publication id and ContentOptions.
     * FetchedEditionListener applies the options' bookmarked and downloaded overrides to a fetched
     * edition.
     */
    void getEdition(String editionGuid, IContentListener<ReaderEdition> listener);

    void getEdition(String editionGuid, ContentOptions editionOptions, IContentListener<ReaderEdition> listener);

    void getEdition(String editionGuid, String freePubId, ContentOptions editionOptions, IContentListener<ReaderEdition> listener);

    void getEdition(String editionGuid, String freePubId, IContentListener<ReaderEdition> listener);

    void getFeed(String url, IContentListener<Feed> listener);

    void getFeed(String url, ContentOptions options, IContentListener<Feed> listener);

    /**
     * Page lists arrive as lists of BaseReaderPage subtypes, selected by ContentOptions or a bare
     * page type string.
     */
    void getPageList(String editionGuid, IContentListListener<List<? extends BaseReaderPage>> contentListener);

    void getPageList(String editionGuid, ContentOptions editionOptions, IContentListListener<List<? extends BaseReaderPage>> contentListener);

    void getPageList(String editionGuid, String pageType, IContentListListener<List<? extends BaseReaderPage>> contentListener);

    void getPageListFromEndpoint(String editionGuid, ContentOptions editionOptions, IContentListListener<List<? extends BaseReaderPage>> listener);

    void getPageListFromEndpoint(String editionGuid, String pageType, IContentListListener<List<? extends BaseReaderPage>> contentListener);

    void getPopupContent(BaseReaderPage popup, IContentListener<BaseContent> contentListener);

    void getPageContent(BaseReaderPage page, IContentListener<BaseContent> contentListener);

    /**
     * Bytes and images are delivered as ByteContent; each has an overload adding ContentOptions,
     * whose cacheStrategy and timeout can be set per request.
     */
    void getBytesFromUrl(String url, IContentListener<ByteContent> contentListener);

    void getBytesFromUrl(String url, ContentOptions options, IContentListener<ByteContent> contentListener);

    void getImage(String url, IContentListener<ByteContent> contentListener);

    void getImage(String url, ContentOptions options, IContentListener<ByteContent> contentListener);

    /**
     * Takes a raw IContentListener, so the delivered content type is not checked at compile time.
     */
    void getZip(String url, IContentListener contentListener);

    void getZip(String url, ContentOptions options, IContentListener contentListener);

    /**
     * Database page queries addressed by edition id, page id, page number, page type or a
     * ContentOptions that bundles these. Single-page forms deliver one BaseReaderPage and list
     * forms deliver a list.
     */
    void getPageListFromDb(String editionId, ContentOptions options, IContentListListener<List<? extends BaseReaderPage>> pageListListener);

    void getPageListFromDb(List<String> pageIds, ContentOptions options, IContentListListener<List<? extends BaseReaderPage>> pageListListener);

    void getPageFromDb(String pageId, IContentListener<BaseReaderPage> listener);

    void getPageFromDb(String editionId, String pageId, IContentListener<BaseReaderPage> listener);

    void getPageFromDb(ContentOptions pageOptions, IContentListener<BaseReaderPage> listener);

    void getPageFromDb(String editionId, int pageNum, IContentListener<BaseReaderPage> listener);

    void getPageFromDb(String editionId, int pageNum, String pageType, IContentListener<BaseReaderPage> listener);

    void getPageFromDb(String pageId, String pageType, String editionId, IContentListener<BaseReaderPage> pageListener);

    void getPageFromDb(String editionId, ContentOptions options, IContentListener<BaseReaderPage> pageListener);

    /**
     * getFirstPageList takes several edition ids and delivers the resulting pages together in one
     * list callback.
     */
    void getFirstPage(String editionId, ContentOptions options, IContentListener<BaseReaderPage> firstPageListener);

    void getFirstPageList(List<String> editionIds, ContentOptions options, IContentListListener<List<? extends BaseReaderPage>> firstPageListener);

    /**
     * Writes also return nothing and answer through a listener typed to the edition or page being
     * written.
     */
    void insertEdition(ReaderEdition edition, IContentListener<ReaderEdition> listener);

    void updateEdition(ReaderEdition edition, IContentListener<ReaderEdition> editionListener);

    void insertCompleteEdition(ReaderEdition edition, IContentListener<ReaderEdition> editionListener);

    void updatePage(BaseReaderPage page, IContentListener<BaseReaderPage> pageListener);

    void deleteZipContents(ReaderEdition edition, IContentListener<ReaderEdition> listener);

    void insertPages(List<BaseReaderPage> pageList, IContentListListener<List<? extends BaseReaderPage>> pageListListener);

    void insertPage(BaseReaderPage page, IContentListener<BaseReaderPage> pageListener);

    void deletePage(BaseReaderPage page, IContentListener<BaseReaderPage> listener);

    void hasEditions(List<String> editionIds, IContentListListener<List<ReaderEdition>> listener);

    void hasEdition(String editionId, IContentListener<ReaderEdition> listener);

    /**
     * Unlike hasEditions and hasEdition, this takes a raw list listener, so the element type of
     * the delivered list is unchecked.
     */
    void hasPages(ReaderEdition edition, IContentListListener pageListener);

    void moveContent(IContent content, String newContentPath, IContentListener<IContent> moveListener);

    void cancel(String cancelTag);

    String getPopupListUrlForEditionGuid(String editionGuid);

    String getPubGuidForEditionGuid(String editionGuid);

    /**
     * Returns LiveData at once; the caller observes it for the edition rather than waiting on a
     * listener.
     */
    LiveData<ReaderEdition> getLiveEdition(String editionGuid, ContentOptions updatedEditionOptions);

    LiveData<ReaderEdition> getDistinctLiveEdition(String editionGuid, ContentOptions updatedEditionOptions);

    LiveData<List<ReaderPage>> getLivePageList(String editionId, ContentOptions editionOptions);

    LiveData<List<ReaderPage>> getLivePageListFromDb(String editionId);

    LiveData<List<ReaderPage>> getLivePageListFromDb(String editionId, ContentOptions livePageOptions);

    LiveData<List<ReaderPage>> getLivePageListFromDb(String editionId, String pageType);

    /**
     * Takes a primitive boolean for the bookmark filter, so unlike the Boolean overloads it cannot
     * pass null.
     */
    LiveData<List<ReaderPage>> getLivePageListOfTypeFromDb(String pageType, boolean isBookmarked);

    LiveData<List<ReaderPage>> getLivePageListFromDb(Boolean isBookmarked);

    LiveData<List<ReaderPage>> getLivePageListFromDb(String editionId, Boolean isBookmarked);

    LiveData<List<ReaderPage>> getLivePageListFromDb(String editionId, String pageType, Boolean isBookmarked);

    LiveData<List<ReaderPage>> getLivePageList(String editionId, String pageType);

    LiveData<List<ReaderPage>> getLivePageList(String editionId);

    LiveData<List<ReaderPage>> getLivePageInList(String pageId);

    LiveData<List<ReaderPage>> getLivePageInList(String pageId, String pageType);

    LiveData<List<ReaderPage>> getLivePageInList(ContentOptions livePageOptions);

    /**
     * Single-page LiveData, addressed by page id, edition id with a page index, page type or a
     * ContentOptions bundle.
     */
    LiveData<ReaderPage> getLivePage(String editionId, ContentOptions livePageOptions);

    LiveData<ReaderPage> getLivePage(String pageId, String pageType, String editionId);

    LiveData<ReaderPage> getLivePage(String editionId, int pageIndexId);

    LiveData<ReaderPage> getLivePage(String editionId, String pageType, int pageIndexId);

    LiveData<ReaderPage> getLivePage(String pageId, String pageType);

    LiveData<ReaderPage> getLivePage(String pageId);

    LiveData<ReaderPage> getLivePage(ContentOptions livePageOptions);
}
