package com.sollario.reader_sdk.component.content;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.sollario.reader_sdk.ReaderManager;
import com.sollario.reader_sdk.component.downloads2.IDownloadsManager;
import com.sollario.reader_sdk.component.downloads2.IEndpointManager;
import com.sollario.reader_sdk.component.downloads2.cache.CachedObject;
import com.sollario.reader_sdk.component.downloads2.cache.ICacheManager;
import com.sollario.reader_sdk.component.listener.BaseListener;
import com.sollario.reader_sdk.component.livedata.DistinctLiveData;
import com.sollario.reader_sdk.component.object.config.PSConfig;
import com.sollario.reader_sdk.component.object.content.BaseContent;
import com.sollario.reader_sdk.component.object.content.BaseReaderPage;
import com.sollario.reader_sdk.component.object.content.ByteContent;
import com.sollario.reader_sdk.component.object.content.ContentException;
import com.sollario.reader_sdk.component.object.content.Feed;
import com.sollario.reader_sdk.component.object.content.IContent;
import com.sollario.reader_sdk.component.object.content.PopupContentObject;
import com.sollario.reader_sdk.component.object.content.ReaderEdition;
import com.sollario.reader_sdk.component.object.content.ReaderPage;
import com.sollario.reader_sdk.component.object.content.ReaderPublication;
import com.sollario.reader_sdk.component.object.content.SearchResult;
import com.sollario.reader_sdk.component.object.db.ContentDatabase;
import com.sollario.reader_sdk.component.object.db.dao.ContentDao;
import com.sollario.reader_sdk.component.parser.IParserManager;
import com.sollario.reader_sdk.component.parser.ListParser;
import com.sollario.reader_sdk.component.parser.config.ConfigParser;
import com.sollario.reader_sdk.component.parser.content.PopupContentParser;
import com.sollario.reader_sdk.component.parser.content.PopupParser;
import com.sollario.reader_sdk.component.parser.content.ReaderEditionParser;
import com.sollario.reader_sdk.component.parser.content.ReaderPublicationParser;
import com.sollario.reader_sdk.component.threading.PSThreadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

import org.apache.commons.io.FileUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches publications, editions, pages, popups, feeds and files through the downloads manager,
 * parses them with the parser manager and keeps editions and pages in ContentDatabase.
 * <p>
 * Database and parsing work runs on PSThreadManager's worker thread, one task after another in the
 * order submitted, so a write is seen by every read submitted after it. Listeners are always
 * called on the main thread and may be null.
 * <p>
 * Editions and their articles are fetched each time (the downloads manager answers from its cache
 * when the server has nothing newer or cannot be reached) and stored with the local state the
 * database holds for them. Page lists are read from the database first unless the options prefer
 * the network. Page ids are unique across page types, so a page id finds its page without the
 * options' page type (which defaults to "normal").
 */
public class PSContentManager implements IContentManager {

    static final String TAG = "PS_" + PSContentManager.class.getSimpleName();

    private static final String PAGE_TYPE_NORMAL = "normal";
    private static final String PAGE_TYPE_POPUP = "popup";

    private final Application mApplication;
    private final IEndpointManager mEndpointManager;
    private final IDownloadsManager mDownloadsManager;
    private final IParserManager mParserManager;
    private final IPathManager mPathManager;
    private final ContentDao mContentDao;

    public PSContentManager(Application application, IEndpointManager endpointManager, IDownloadsManager downloadsManager, IParserManager parserManager, IPathManager pathManager) {
        mApplication = application;
        mEndpointManager = endpointManager;
        mDownloadsManager = downloadsManager;
        mParserManager = parserManager;
        mPathManager = pathManager;
        mContentDao = ContentDatabase.create(application).contentDao();
    }

    //Search
    ///////////////////////////////////////////////////////////////////////

    /**
     * The endpoint has no stemming option, so enableStemming is not sent. A guid makes it a search
     * in that edition.
     */
    @Override
    public void getSearchResults(String query, String guid, boolean enableStemming, IContentListListener<List<SearchResult>> listener) {
        Uri endpoint = mEndpointManager.getSearchEndpoint(query, guid, !TextUtils.isEmpty(guid));
        getFeed(endpoint.toString(), new ContentListener<>(feed -> getSearchResults(feed.getContent(), listener), listener));
    }

    /**
     * Reads a search answer: a JSON array of hits, each with the content keys "id",
     * "displayName", "url" and "pageType" (inferred; the app never searches).
     */
    @Override
    public void getSearchResults(String result, IContentListListener<List<SearchResult>> listener) {
        submitTask(listener, () -> {
            JSONArray hits = new JSONArray(result);
            List<SearchResult> results = new ArrayList<>();
            for (int i = 0; i < hits.length(); i++) {
                JSONObject hit = hits.getJSONObject(i);
                SearchResult searchResult = new SearchResult();
                searchResult.setId(hit.optString("id"));
                searchResult.setDisplayName(hit.optString("displayName"));
                searchResult.setUrl(hit.optString("url"));
                searchResult.setPageType(hit.optString("pageType"));
                results.add(searchResult);
            }
            deliverList(listener, results);
        });
    }

    //Editions in the database
    ///////////////////////////////////////////////////////////////////////

    @Override
    public void getEditionListFromDb(IContentListListener<List<ReaderEdition>> listener) {
        getEditionListFromDb(null, null, listener);
    }

    @Override
    public void getEditionListFromDb(Boolean isDownloaded, IContentListListener<List<ReaderEdition>> listener) {
        getEditionListFromDb(null, isDownloaded, listener);
    }

    @Override
    public void getEditionListFromDb(List<String> uniqueIds, IContentListListener<List<ReaderEdition>> listener) {
        getEditionListFromDb(uniqueIds, null, listener);
    }

    /**
     * Null ids mean every edition; a null flag means downloaded or not.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends IContent> void getEditionListFromDb(List<String> uniqueIds, Boolean isDownloaded, IContentListListener<List<T>> listener) {
        submitTask(listener, () -> {
            List<ReaderEdition> editions;
            if (uniqueIds == null) {
                editions = isDownloaded == null ? mContentDao.getEditions() : mContentDao.getEditions(isDownloaded.booleanValue());
            } else {
                editions = isDownloaded == null ? mContentDao.getEditions(uniqueIds) : mContentDao.getEditions(uniqueIds, isDownloaded.booleanValue());
            }
            deliverList(listener, (List<T>) (List<?>) editions);
        });
    }

    //Publication
    ///////////////////////////////////////////////////////////////////////

    @Override
    public void getPublication(String editionGuid, IContentListener<ReaderPublication> listener) {
        getPublication(editionGuid, false, null, listener);
    }

    @Override
    public void getPublication(String editionGuid, String freePubId, IContentListener<ReaderPublication> listener) {
        getPublication(editionGuid, true, freePubId, listener);
    }

    /**
     * The publication is the stored one of editionGuid. For an edition not stored, it is freePub
     * when the fallback is allowed and given, otherwise editionGuid is taken as a publication id.
     * The publication's editions come in the order the server lists them and are not stored.
     */
    @Override
    public void getPublication(String editionGuid, boolean useFallbackPub, String freePub, IContentListener<ReaderPublication> listener) {
        submitTask(listener, () -> {
            String publicationGuid = mContentDao.getPubGuidForEditionGuid(editionGuid);
            if (TextUtils.isEmpty(publicationGuid)) {
                publicationGuid = useFallbackPub && !TextUtils.isEmpty(freePub) ? freePub : editionGuid;
            }

            final String pubGuid = publicationGuid;
            ReaderPublication publication = new ReaderPublication();
            publication.setId(pubGuid);
            String url = mEndpointManager.getEditionsForPublicationEndpoint(publication, 0, true).toString();

            PSThreadManager.getInstance().submitOnUiThread(() -> getFeed(url, new ContentOptions(), new ContentListener<>(feed -> submitTask(listener, () -> {
                Object parsed = mParserManager.parse(new ReaderPublicationParser(pubGuid), feed.getContent(), null);
                if (parsed instanceof ReaderPublication) {
                    deliver(listener, (ReaderPublication) parsed);
                } else {
                    fail(listener, new ContentException(ContentException.Reason.INVALID_EDITION, TAG));
                }
            }), listener)));
        });
    }

    //Config
    ///////////////////////////////////////////////////////////////////////

    @Override
    public void getConfig(Uri uri, IContentListener<PSConfig> listener) {
        getConfig(uri.toString(), listener);
    }

    @Override
    public void getConfig(IContentListener<PSConfig> listener) {
        getConfig(mEndpointManager.getConfigEndpoint(), listener);
    }

    /**
     * The parsed config is handed to the config manager before it is delivered. A config the
     * config manager cannot take (e.g. one without "reader") fails with CONFIG_INCOMPLETE.
     */
    @Override
    public void getConfig(String url, IContentListener<PSConfig> listener) {
        getFeed(url, new ContentListener<>(feed -> submitTask(listener, () -> {
            Object parsed = mParserManager.parse(new ConfigParser(), feed.getContent(), null);
            if (parsed instanceof PSConfig) {
                PSConfig config = (PSConfig) parsed;
                PSThreadManager.getInstance().submitOnUiThread(() -> {
                    try {
                        ReaderManager.getInstance().getConfigManager().setConfig(config);
                    } catch (Exception e) {
                        if (listener != null) {
                            listener.failed(new ContentException(ContentException.Reason.CONFIG_INCOMPLETE, TAG, e));
                        }
                        return;
                    }
                    if (listener != null) {
                        listener.deliverContent(config);
                    }
                });
            } else {
                fail(listener, new ContentException(ContentException.Reason.CONFIG_INCOMPLETE, TAG));
            }
        }), listener));
    }

    //Edition
    ///////////////////////////////////////////////////////////////////////

    @Override
    public void getEdition(String editionGuid, IContentListener<ReaderEdition> listener) {
        getEdition(editionGuid, null, null, listener);
    }

    @Override
    public void getEdition(String editionGuid, ContentOptions editionOptions, IContentListener<ReaderEdition> listener) {
        getEdition(editionGuid, null, editionOptions, listener);
    }

    @Override
    public void getEdition(String editionGuid, String freePubId, IContentListener<ReaderEdition> listener) {
        getEdition(editionGuid, freePubId, null, listener);
    }

    /**
     * Fetches the edition JSON through the downloads manager (which answers from its cache when the
     * server has nothing newer or cannot be reached). Bookmark and download flags and file
     * locations are local state the server knows nothing of, so the stored ones are kept on the
     * edition and its pages. FetchedEditionListener then applies the options' flags, adds the articles
     * and stores the edition before delivering it. freePubId is the publication of an edition whose
     * JSON names none.
     */
    @Override
    public void getEdition(String editionGuid, String freePubId, ContentOptions editionOptions, IContentListener<ReaderEdition> listener) {
        if (TextUtils.isEmpty(editionGuid)) {
            fail(listener, new ContentException(ContentException.Reason.INVALID_EDITION, TAG));
            return;
        }
        fetchEdition(editionGuid, freePubId, editionOptions, new FetchedEditionListener(this, listener, editionOptions));
    }

    /**
     * Fetches the edition's popup list (options.pageType is "popup"), keeping the stored popups'
     * local state. The list's URL comes with the edition, which may not be stored yet.
     */
    void getEditionAdditionalContent(ReaderEdition edition, ContentOptions options, IContentListListener<List<? extends BaseReaderPage>> listener) {
        fetchPopups(edition, options, listener);
    }

    /**
     * Stores the edition row, and each page and article, when it is new or differs from the stored
     * one (flags included). Runs after the caller has the edition, so only a failure reaches the
     * listener.
     */
    void insertEditionIfNeeded(ReaderEdition edition, IContentListener contentListener) {
        submitTask(contentListener, () -> {
            ReaderEdition storedEdition = mContentDao.getEdition(edition.getEditionGuid());
            if (storedEdition == null || !storedEdition.equals(edition)) {
                mContentDao.insertEdition(edition);
            }
            storePages(edition.getPages());
            storePages(edition.getArticles());
        });
    }

    /**
     * Fetches and parses the edition JSON. The fetch starts on the main thread, which drives the
     * downloads manager.
     */
    private void fetchEdition(String editionGuid, String freePubId, ContentOptions editionOptions, IContentListener<ReaderEdition> listener) {
        String url = mEndpointManager.getEditionEndpoint(editionGuid).toString();
        PSThreadManager.getInstance().submitOnUiThread(() -> getFeed(url, getRequestOptions(editionOptions), new ContentListener<>(feed -> submitTask(listener, () -> {
            Object parsed = mParserManager.parse(new ReaderEditionParser(feed), feed.getContent(), null);
            if (!(parsed instanceof ReaderEdition) || TextUtils.isEmpty(((ReaderEdition) parsed).getEditionGuid())) {
                fail(listener, new ContentException(ContentException.Reason.INVALID_EDITION, TAG));
                return;
            }

            ReaderEdition edition = (ReaderEdition) parsed;
            if (TextUtils.isEmpty(edition.getPublicationId())) {
                edition.setPublicationId(freePubId);
            }
            ReaderEdition storedEdition = mContentDao.getEdition(editionGuid);
            if (storedEdition != null) {
                edition.setIsBookmarked(storedEdition.isBookmarked());
                edition.setIsDownloaded(storedEdition.isDownloaded());
            }
            keepStoredState(edition.getPages());
            deliver(listener, edition);
        }), listener)));
    }

    /**
     * Fetches and parses the edition's popup list (its URL, else the popup list endpoint).
     */
    private void fetchPopups(ReaderEdition edition, ContentOptions options, IContentListListener<List<? extends BaseReaderPage>> listener) {
        String url = TextUtils.isEmpty(edition.getPopupListUrl()) ? mEndpointManager.getPopupListEndpoint(edition).toString() : edition.getPopupListUrl();
        PSThreadManager.getInstance().submitOnUiThread(() -> getFeed(url, getRequestOptions(options), new ContentListener<>(feed -> submitTask(listener, () -> {
            ListParser popupListParser = new ListParser(new PopupParser(edition.getPublicationId(), edition.getEditionGuid()));
            Object parsed = mParserManager.parse(popupListParser, feed.getContent(), null);
            if (parsed instanceof List) {
                List<? extends BaseReaderPage> popups = (List<? extends BaseReaderPage>) parsed;
                keepStoredState(popups);
                deliverList(listener, popups);
            } else {
                fail(listener, new ContentException(ContentException.Reason.INVALID_ARTICLES, TAG));
            }
        }), listener)));
    }

    /**
     * Gives freshly parsed pages the bookmark and download flags and the file location of the
     * stored page with the same id.
     */
    private void keepStoredState(List<? extends BaseReaderPage> pages) {
        if (pages != null) {
            for (BaseReaderPage page : pages) {
                keepStoredState(page, mContentDao.getPage(page.getId()));
            }
        }
    }

    private static void keepStoredState(BaseReaderPage page, ReaderPage storedPage) {
        if (storedPage != null) {
            page.setIsBookmarked(storedPage.isBookmarked());
            page.setIsDownloaded(storedPage.isDownloaded());
            page.addContent(storedPage);
        }
    }

    /**
     * Stores each page that is new or whose server data changed. The stored local state is taken
     * again at the moment of writing, so a bookmark or move made since the page was fetched is not
     * undone.
     */
    private void storePages(List<? extends BaseReaderPage> pages) {
        if (pages != null) {
            for (BaseReaderPage page : pages) {
                ReaderPage storedPage = mContentDao.getPage(page.getId());
                keepStoredState(page, storedPage);
                if (storedPage == null || !storedPage.equals(page)) {
                    mContentDao.upsertPage(page);
                }
            }
        }
    }

    //Feeds, bytes, images and zips
    ///////////////////////////////////////////////////////////////////////

    @Override
    public void getFeed(String url, IContentListener<Feed> listener) {
        getFeed(url, null, listener);
    }

    @Override
    public void getFeed(String url, ContentOptions options, IContentListener<Feed> listener) {
        mDownloadsManager.download(mApplication, url, options != null ? options : new ContentOptions(), new FeedDownloadListener(this, new MainThreadListener(listener)));
    }

    @Override
    public void getBytesFromUrl(String url, IContentListener<ByteContent> contentListener) {
        getBytesFromUrl(url, null, contentListener);
    }

    @Override
    public void getBytesFromUrl(String url, ContentOptions options, IContentListener<ByteContent> contentListener) {
        mDownloadsManager.download(mApplication, url, options != null ? options : new ContentOptions(), new ByteContentDownloadListener(this, new MainThreadListener(contentListener)));
    }

    @Override
    public void getImage(String url, IContentListener<ByteContent> contentListener) {
        getImage(url, null, contentListener);
    }

    @Override
    public void getImage(String url, ContentOptions options, IContentListener<ByteContent> contentListener) {
        getBytesFromUrl(url, options, contentListener);
    }

    @Override
    public void getZip(String url, IContentListener contentListener) {
        getZip(url, null, contentListener);
    }

    /**
     * Marks a copy of the options as big, so the downloads manager fetches the zip through its
     * managed download queue. The listener gets a ByteContent naming the zip file, and progress
     * when it is an IContentProgressListener.
     */
    @Override
    public void getZip(String url, ContentOptions options, IContentListener contentListener) {
        ContentOptions zipOptions = options != null ? new ContentOptions(options) : new ContentOptions();
        zipOptions.isGonnaBeBig = true;
        mDownloadsManager.download(mApplication, url, zipOptions, new ByteContentDownloadListener(this, new MainThreadListener(contentListener)));
    }

    //Page content
    ///////////////////////////////////////////////////////////////////////

    /**
     * Delivers the page file (its URL, else its PDF endpoint) as a ByteContent. A newly fetched
     * file is saved in the page's current folder.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void getPageContent(BaseReaderPage page, IContentListener<BaseContent> contentListener) {
        String url = TextUtils.isEmpty(page.getUrl()) ? mEndpointManager.getPdfEndpoint(page).toString() : page.getUrl();
        ContentOptions options = new ContentOptions();
        options.requestedPath = mPathManager.getCurrentPathForContent(page);
        getBytesFromUrl(url, options, (IContentListener) contentListener);
    }

    /**
     * Delivers the popup's article as a PopupContentObject; an article that does not parse fails
     * with INVALID_ARTICLES.
     */
    @Override
    public void getPopupContent(BaseReaderPage popup, IContentListener<BaseContent> contentListener) {
        ContentOptions options = new ContentOptions();
        options.requestedPath = mPathManager.getCurrentPathForContent(popup);
        getFeed(popup.getUrl(), options, new ContentListener<>(feed -> submitTask(contentListener, () -> {
            Object parsed = mParserManager.parse(new PopupContentParser(feed), feed.getContent(), null);
            if (parsed instanceof PopupContentObject) {
                deliver(contentListener, (BaseContent) parsed);
            } else {
                fail(contentListener, new ContentException(ContentException.Reason.INVALID_ARTICLES, TAG));
            }
        }), contentListener));
    }

    //Page lists
    ///////////////////////////////////////////////////////////////////////

    @Override
    public void getPageList(String editionGuid, IContentListListener<List<? extends BaseReaderPage>> contentListener) {
        getPageList(editionGuid, new ContentOptions(), contentListener);
    }

    @Override
    public void getPageList(String editionGuid, String pageType, IContentListListener<List<? extends BaseReaderPage>> contentListener) {
        ContentOptions options = new ContentOptions();
        options.pageType = pageType;
        getPageList(editionGuid, options, contentListener);
    }

    /**
     * The edition's stored pages of the options' page type, or, when there are none or the options
     * prefer the network, those from the endpoint.
     */
    @Override
    public void getPageList(String editionGuid, ContentOptions editionOptions, IContentListListener<List<? extends BaseReaderPage>> contentListener) {
        submitTask(contentListener, () -> {
            List<ReaderPage> pages = prefersCache(editionOptions) ? mContentDao.getPages(editionGuid, getPageType(editionOptions)) : Collections.emptyList();
            if (!pages.isEmpty()) {
                deliverList(contentListener, pages);
            } else {
                getPageListFromEndpoint(editionGuid, editionOptions, contentListener);
            }
        });
    }

    @Override
    public void getPageListFromEndpoint(String editionGuid, String pageType, IContentListListener<List<? extends BaseReaderPage>> contentListener) {
        ContentOptions options = new ContentOptions();
        options.pageType = pageType;
        getPageListFromEndpoint(editionGuid, options, contentListener);
    }

    /**
     * Popups come from the edition's popup list, other pages from the edition JSON. The pages are
     * stored (those not stored yet) before they are delivered.
     */
    @Override
    public void getPageListFromEndpoint(String editionGuid, ContentOptions editionOptions, IContentListListener<List<? extends BaseReaderPage>> listener) {
        if (PAGE_TYPE_POPUP.equals(getPageType(editionOptions))) {
            submitTask(listener, () -> {
                ReaderEdition edition = new ReaderEdition();
                edition.setEditionGuid(editionGuid);
                edition.setPublicationId(mContentDao.getPubGuidForEditionGuid(editionGuid));
                edition.setPopupListUrl(mContentDao.getPopupListUrlForEditionGuid(editionGuid));
                fetchPopups(edition, editionOptions, new ContentListListener(popups -> submitTask(listener, () -> {
                    storePages(popups);
                    deliverList(listener, popups);
                }), listener));
            });
        } else {
            fetchEdition(editionGuid, null, editionOptions, new ContentListener<ReaderEdition>(edition -> submitTask(listener, () -> {
                if (edition.getPages() == null) {
                    fail(listener, new ContentException(ContentException.Reason.INVALID_PAGES, TAG));
                    return;
                }
                storePages(edition.getPages());
                deliverList(listener, edition.getPages());
            }), listener));
        }
    }

    /**
     * Without an edition, pages of every edition are listed by bookmark or download flag. Flags
     * left null in the options are not filtered on.
     */
    @Override
    public void getPageListFromDb(String editionId, ContentOptions options, IContentListListener<List<? extends BaseReaderPage>> pageListListener) {
        submitTask(pageListListener, () -> {
            String pageType = options != null ? options.pageType : null;
            Boolean bookmarked = options != null ? options.bookmarked : null;
            Boolean downloaded = options != null ? options.downloaded : null;
            List<ReaderPage> pages;
            if (TextUtils.isEmpty(editionId)) {
                if (bookmarked != null) {
                    pages = TextUtils.isEmpty(pageType) ? mContentDao.getPages(bookmarked.booleanValue()) : mContentDao.getPagesOfType(pageType, bookmarked);
                } else if (downloaded != null) {
                    pages = mContentDao.getDownloadedPages(downloaded.booleanValue());
                } else {
                    pages = Collections.emptyList();
                }
            } else if (bookmarked != null) {
                pages = TextUtils.isEmpty(pageType) ? mContentDao.getPages(editionId, bookmarked.booleanValue()) : mContentDao.getPages(editionId, pageType, bookmarked);
            } else if (downloaded != null) {
                pages = mContentDao.getDownloadedPages(editionId, downloaded);
            } else {
                pages = TextUtils.isEmpty(pageType) ? mContentDao.getPages(editionId) : mContentDao.getPages(editionId, pageType);
            }
            deliverList(pageListListener, pages);
        });
    }

    /**
     * Takes page ids (what every caller passes) and delivers the pages in the order of the ids,
     * so the first id of a spread gives its left page.
     */
    @Override
    public void getPageListFromDb(List<String> pageIds, ContentOptions options, IContentListListener<List<? extends BaseReaderPage>> pageListListener) {
        submitTask(pageListListener, () -> {
            String pageType = options != null ? options.pageType : null;
            List<ReaderPage> pages = new ArrayList<>(TextUtils.isEmpty(pageType) ? mContentDao.getPages(pageIds) : mContentDao.getPages(pageIds, pageType));
            Collections.sort(pages, (a, b) -> Integer.compare(pageIds.indexOf(a.getId()), pageIds.indexOf(b.getId())));
            deliverList(pageListListener, pages);
        });
    }

    //Single pages from the database; a page not stored fails with INVALID_PAGES
    ///////////////////////////////////////////////////////////////////////

    @Override
    public void getPageFromDb(String pageId, IContentListener<BaseReaderPage> listener) {
        deliverPage(listener, () -> mContentDao.getPage(pageId));
    }

    @Override
    public void getPageFromDb(String editionId, String pageId, IContentListener<BaseReaderPage> listener) {
        deliverPage(listener, () -> mContentDao.getPage(editionId, pageId));
    }

    @Override
    public void getPageFromDb(ContentOptions pageOptions, IContentListener<BaseReaderPage> listener) {
        getPageFromDb((String) null, pageOptions, listener);
    }

    @Override
    public void getPageFromDb(String editionId, int pageNum, IContentListener<BaseReaderPage> listener) {
        deliverPage(listener, () -> mContentDao.getPage(editionId, pageNum));
    }

    @Override
    public void getPageFromDb(String editionId, int pageNum, String pageType, IContentListener<BaseReaderPage> listener) {
        deliverPage(listener, () -> mContentDao.getPage(editionId, pageType, pageNum));
    }

    @Override
    public void getPageFromDb(String pageId, String pageType, String editionId, IContentListener<BaseReaderPage> pageListener) {
        deliverPage(pageListener, () -> mContentDao.getPage(editionId, pageType, pageId));
    }

    /**
     * Finds the page by options.pageId (within the edition when one is given), else by
     * options.pageNum and page type within the edition.
     */
    @Override
    public void getPageFromDb(String editionId, ContentOptions options, IContentListener<BaseReaderPage> pageListener) {
        deliverPage(pageListener, () -> {
            if (!TextUtils.isEmpty(options.pageId)) {
                return TextUtils.isEmpty(editionId) ? mContentDao.getPage(options.pageId) : mContentDao.getPage(editionId, options.pageId);
            }
            return TextUtils.isEmpty(options.pageType) ? mContentDao.getPage(editionId, options.pageNum) : mContentDao.getPage(editionId, options.pageType, options.pageNum);
        });
    }

    @Override
    public void getFirstPage(String editionId, ContentOptions options, IContentListener<BaseReaderPage> firstPageListener) {
        deliverPage(firstPageListener, () -> mContentDao.getPage(editionId, getPageType(options), 1));
    }

    @Override
    public void getFirstPageList(List<String> editionIds, ContentOptions options, IContentListListener<List<? extends BaseReaderPage>> firstPageListener) {
        submitTask(firstPageListener, () -> deliverList(firstPageListener, mContentDao.getPages(editionIds, getPageType(options), 1)));
    }

    //Database writes
    ///////////////////////////////////////////////////////////////////////

    @Override
    public void insertEdition(ReaderEdition edition, IContentListener<ReaderEdition> listener) {
        submitTask(listener, () -> {
            mContentDao.insertEdition(edition);
            deliver(listener, edition);
        });
    }

    @Override
    public void updateEdition(ReaderEdition edition, IContentListener<ReaderEdition> editionListener) {
        submitTask(editionListener, () -> {
            mContentDao.updateEdition(edition);
            deliver(editionListener, edition);
        });
    }

    @Override
    public void insertCompleteEdition(ReaderEdition edition, IContentListener<ReaderEdition> editionListener) {
        submitTask(editionListener, () -> {
            mContentDao.insertCompleteEdition(edition);
            deliver(editionListener, edition);
        });
    }

    /**
     * Stores the page, overwriting the stored one.
     */
    @Override
    public void updatePage(BaseReaderPage page, IContentListener<BaseReaderPage> pageListener) {
        submitTask(pageListener, () -> {
            mContentDao.upsertPage(page);
            deliver(pageListener, page);
        });
    }

    /**
     * Deletes the edition's unzipped download folder.
     */
    @Override
    public void deleteZipContents(ReaderEdition edition, IContentListener<ReaderEdition> listener) {
        submitTask(listener, () -> {
            FileUtils.deleteDirectory(new File(mPathManager.getPersistentDirFor(edition.getPublicationId(), edition.getEditionGuid())));
            deliver(listener, edition);
        });
    }

    /**
     * Stores the pages not stored yet; stored ones are kept as they are.
     */
    @Override
    public void insertPages(List<BaseReaderPage> pageList, IContentListListener<List<? extends BaseReaderPage>> pageListListener) {
        submitTask(pageListListener, () -> {
            mContentDao.insertPages(pageList);
            deliverList(pageListListener, pageList);
        });
    }

    /**
     * Stores the page, overwriting the stored one, so a page whose file changed is saved again.
     */
    @Override
    public void insertPage(BaseReaderPage page, IContentListener<BaseReaderPage> pageListener) {
        updatePage(page, pageListener);
    }

    @Override
    public void deletePage(BaseReaderPage page, IContentListener<BaseReaderPage> listener) {
        submitTask(listener, () -> {
            mContentDao.deletePage(page);
            deliver(listener, page);
        });
    }

    @Override
    public void hasEditions(List<String> editionIds, IContentListListener<List<ReaderEdition>> listener) {
        submitTask(listener, () -> deliverList(listener, mContentDao.getEditions(editionIds)));
    }

    /**
     * Delivers the stored edition, or fails with INVALID_EDITION when it is not stored.
     */
    @Override
    public void hasEdition(String editionId, IContentListener<ReaderEdition> listener) {
        submitTask(listener, () -> {
            ReaderEdition edition = mContentDao.getEdition(editionId);
            if (edition != null) {
                deliver(listener, edition);
            } else {
                fail(listener, new ContentException(ContentException.Reason.INVALID_EDITION, TAG));
            }
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public void hasPages(ReaderEdition edition, IContentListListener pageListener) {
        submitTask(pageListener, () -> deliverList(pageListener, mContentDao.getPages(edition.getEditionGuid())));
    }

    /**
     * Moves the content into newContentPath: its contentDir is set at once and stored with its
     * flags, then its files follow. A file the cache knows (the content's URL, and for a "normal"
     * page also its JPG and PXML) moves with its cache record; a file only the content knows is
     * moved directly. A file that is not there is skipped. An empty path (content that has no
     * folder yet and should stay where it is) only stores it. The listener gets the content once
     * all files are moved.
     */
    @Override
    public void moveContent(IContent content, String newContentPath, IContentListener<IContent> moveListener) {
        if (!(content instanceof BaseContent)) {
            fail(moveListener, new ContentException(ContentException.Reason.UNKNOWN, TAG));
            return;
        }

        BaseContent movedContent = (BaseContent) content;
        String folder = TextUtils.isEmpty(newContentPath) || newContentPath.endsWith("/") ? newContentPath : newContentPath + "/";
        String oldFullPath = movedContent.getFullPath();
        if (!TextUtils.isEmpty(folder)) {
            movedContent.setContentDir(folder);
        }

        submitTask(moveListener, () -> {
            if (movedContent instanceof ReaderEdition) {
                mContentDao.updateEdition((ReaderEdition) movedContent);
            } else if (movedContent instanceof BaseReaderPage) {
                mContentDao.upsertPage((BaseReaderPage) movedContent);
            }

            if (TextUtils.isEmpty(folder)) {
                deliver(moveListener, movedContent);
                return;
            }
            List<String> urls = new ArrayList<>();
            if (!TextUtils.isEmpty(movedContent.getUrl())) {
                urls.add(movedContent.getUrl());
            }
            if (movedContent instanceof BaseReaderPage && PAGE_TYPE_NORMAL.equals(movedContent.getPageType())) {
                BaseReaderPage page = (BaseReaderPage) movedContent;
                urls.add(mEndpointManager.getPageJpgEndpoint(page.getIosPid()).toString());
                urls.add(mEndpointManager.getPXMLEndpoint(page).toString());
            }
            moveCachedFiles(urls, 0, folder, oldFullPath, movedContent, moveListener);
        });
    }

    /**
     * Moves the cached file of each URL in turn; the first URL is the content's own file. The
     * cache manager answers on the worker thread, so each step starts the next.
     */
    private void moveCachedFiles(List<String> urls, int index, String folder, String oldFullPath, BaseContent content, IContentListener<IContent> moveListener) {
        if (index >= urls.size()) {
            submitTask(moveListener, () -> {
                // A file still at the old path was not known to the cache, so it is moved directly.
                if (oldFullPath != null && !oldFullPath.startsWith(folder) && new File(oldFullPath).exists()) {
                    FileUtils.moveFileToDirectory(new File(oldFullPath), new File(folder), true);
                }
                deliver(moveListener, content);
            });
            return;
        }

        ICacheManager cacheManager = ReaderManager.getInstance().getCacheManager();
        Runnable moveNext = () -> moveCachedFiles(urls, index + 1, folder, oldFullPath, content, moveListener);
        cacheManager.getCachedObjectByUrl(urls.get(index), new CacheListener(
                cachedObject -> cacheManager.updateCache(cachedObject, folder, new CacheListener(moved -> moveNext.run(), key -> moveNext.run())),
                key -> moveNext.run()));
    }

    @Override
    public void cancel(String cancelTag) {
        mDownloadsManager.cancelDownload(cancelTag);
    }

    //Direct reads, on the caller's thread (not the main thread)
    ///////////////////////////////////////////////////////////////////////

    @Override
    public String getPopupListUrlForEditionGuid(String editionGuid) {
        return mContentDao.getPopupListUrlForEditionGuid(editionGuid);
    }

    @Override
    public String getPubGuidForEditionGuid(String editionGuid) {
        return mContentDao.getPubGuidForEditionGuid(editionGuid);
    }

    //Live data
    ///////////////////////////////////////////////////////////////////////

    @Override
    public LiveData<ReaderEdition> getLiveEdition(String editionGuid, ContentOptions updatedEditionOptions) {
        return mContentDao.getLiveEdition(editionGuid);
    }

    /**
     * Like getLiveEdition, without repeating an edition equal to the last one.
     */
    @Override
    public LiveData<ReaderEdition> getDistinctLiveEdition(String editionGuid, ContentOptions updatedEditionOptions) {
        return new DistinctEditionLiveData(getLiveEdition(editionGuid, updatedEditionOptions)).asLiveData();
    }

    /**
     * The edition's pages of the options' page type, filtered by the bookmark flag when it is set.
     */
    @Override
    public LiveData<List<ReaderPage>> getLivePageList(String editionId, ContentOptions editionOptions) {
        String pageType = editionOptions != null ? editionOptions.pageType : null;
        Boolean bookmarked = editionOptions != null ? editionOptions.bookmarked : null;
        if (bookmarked != null) {
            return TextUtils.isEmpty(pageType) ? mContentDao.getLivePages(editionId, bookmarked.booleanValue()) : mContentDao.getLivePages(editionId, pageType, bookmarked);
        }
        return TextUtils.isEmpty(pageType) ? mContentDao.getLivePages(editionId) : mContentDao.getLivePages(editionId, pageType);
    }

    @Override
    public LiveData<List<ReaderPage>> getLivePageListFromDb(String editionId) {
        return mContentDao.getLivePages(editionId);
    }

    /**
     * Without an edition, the pages of every edition with the options' bookmark flag.
     */
    @Override
    public LiveData<List<ReaderPage>> getLivePageListFromDb(String editionId, ContentOptions livePageOptions) {
        if (TextUtils.isEmpty(editionId) && livePageOptions != null && livePageOptions.bookmarked != null) {
            String pageType = livePageOptions.pageType;
            return TextUtils.isEmpty(pageType) ? mContentDao.getLivePages(livePageOptions.bookmarked.booleanValue()) : mContentDao.getLivePagesOfType(pageType, livePageOptions.bookmarked);
        }
        return getLivePageList(editionId, livePageOptions);
    }

    @Override
    public LiveData<List<ReaderPage>> getLivePageListFromDb(String editionId, String pageType) {
        return mContentDao.getLivePages(editionId, pageType);
    }

    /**
     * Pages of every edition of that page type with that bookmark flag, the boolean being what
     * its callers pass (see ContentDao.getLivePagesOfType).
     */
    @Override
    public LiveData<List<ReaderPage>> getLivePageListOfTypeFromDb(String pageType, boolean isBookmarked) {
        return mContentDao.getLivePagesOfType(pageType, isBookmarked);
    }

    /**
     * Pages of every edition with that bookmark flag (the flag the database can watch).
     */
    @Override
    public LiveData<List<ReaderPage>> getLivePageListFromDb(Boolean isBookmarked) {
        return mContentDao.getLivePages(isBookmarked.booleanValue());
    }

    /**
     * The edition's pages with that bookmark flag.
     */
    @Override
    public LiveData<List<ReaderPage>> getLivePageListFromDb(String editionId, Boolean isBookmarked) {
        return mContentDao.getLivePages(editionId, isBookmarked.booleanValue());
    }

    @Override
    public LiveData<List<ReaderPage>> getLivePageListFromDb(String editionId, String pageType, Boolean isBookmarked) {
        return mContentDao.getLivePages(editionId, pageType, isBookmarked);
    }

    @Override
    public LiveData<List<ReaderPage>> getLivePageList(String editionId, String pageType) {
        return mContentDao.getLivePages(editionId, pageType);
    }

    @Override
    public LiveData<List<ReaderPage>> getLivePageList(String editionId) {
        return mContentDao.getLivePages(editionId);
    }

    @Override
    public LiveData<List<ReaderPage>> getLivePageInList(String pageId) {
        return mContentDao.getLivePageInList(pageId);
    }

    /**
     * The page, in a list that is empty while it is not stored with that page type.
     */
    @Override
    public LiveData<List<ReaderPage>> getLivePageInList(String pageId, String pageType) {
        return Transformations.map(mContentDao.getLivePageInList(pageId), pages -> {
            List<ReaderPage> pagesOfType = new ArrayList<>();
            for (ReaderPage page : pages) {
                if (Objects.equals(pageType, page.getPageType())) {
                    pagesOfType.add(page);
                }
            }
            return pagesOfType;
        });
    }

    @Override
    public LiveData<List<ReaderPage>> getLivePageInList(ContentOptions livePageOptions) {
        return mContentDao.getLivePageInList(livePageOptions.pageId);
    }

    /**
     * Finds the page by options.pageId within the edition, else by options.pageNum and page type.
     */
    @Override
    public LiveData<ReaderPage> getLivePage(String editionId, ContentOptions livePageOptions) {
        if (!TextUtils.isEmpty(livePageOptions.pageId)) {
            return TextUtils.isEmpty(editionId) ? mContentDao.getLivePage(livePageOptions.pageId) : mContentDao.getLivePage(editionId, livePageOptions.pageId);
        }
        return TextUtils.isEmpty(livePageOptions.pageType) ? mContentDao.getLivePage(editionId, livePageOptions.pageNum) : mContentDao.getLivePage(editionId, livePageOptions.pageType, livePageOptions.pageNum);
    }

    @Override
    public LiveData<ReaderPage> getLivePage(String pageId, String pageType, String editionId) {
        return mContentDao.getLivePage(editionId, pageType, pageId);
    }

    @Override
    public LiveData<ReaderPage> getLivePage(String editionId, int pageIndexId) {
        return mContentDao.getLivePage(editionId, pageIndexId);
    }

    @Override
    public LiveData<ReaderPage> getLivePage(String editionId, String pageType, int pageIndexId) {
        return mContentDao.getLivePage(editionId, pageType, pageIndexId);
    }

    /**
     * The page, or null while it is not stored with that page type.
     */
    @Override
    public LiveData<ReaderPage> getLivePage(String pageId, String pageType) {
        return Transformations.map(mContentDao.getLivePage(pageId), page -> page != null && Objects.equals(pageType, page.getPageType()) ? page : null);
    }

    @Override
    public LiveData<ReaderPage> getLivePage(String pageId) {
        return mContentDao.getLivePage(pageId);
    }

    @Override
    public LiveData<ReaderPage> getLivePage(ContentOptions livePageOptions) {
        return getLivePage((String) null, livePageOptions);
    }

    //Helpers
    ///////////////////////////////////////////////////////////////////////

    /**
     * Work for the worker thread. An exception it throws fails the listener with EXCEPTION.
     */
    private interface Task {
        void run() throws Exception;
    }

    private interface PageQuery {
        ReaderPage find() throws Exception;
    }

    private void submitTask(BaseListener listener, Task task) {
        PSThreadManager.getInstance().submit(() -> {
            try {
                task.run();
            } catch (Exception e) {
                e.printStackTrace();
                fail(listener, new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
            }
        }, true);
    }

    private void deliverPage(IContentListener<BaseReaderPage> listener, PageQuery query) {
        submitTask(listener, () -> {
            ReaderPage page = query.find();
            if (page != null) {
                deliver(listener, page);
            } else {
                fail(listener, new ContentException(ContentException.Reason.INVALID_PAGES, TAG));
            }
        });
    }

    private <T extends IContent> void deliver(IContentListener<T> listener, T content) {
        if (listener != null) {
            PSThreadManager.getInstance().submitOnUiThread(() -> listener.deliverContent(content));
        }
    }

    private <T extends List<? extends IContent>> void deliverList(IContentListListener<T> listener, T content) {
        if (listener != null) {
            PSThreadManager.getInstance().submitOnUiThread(() -> listener.deliverContent(content));
        }
    }

    private void fail(BaseListener listener, ContentException exception) {
        if (listener != null) {
            PSThreadManager.getInstance().submitOnUiThread(() -> listener.failed(exception));
        }
    }

    /**
     * Null options, a null page type and every strategy but the two network ones read the
     * database first.
     */
    private static boolean prefersCache(ContentOptions options) {
        return options == null || (options.cacheStrategy != ContentOptions.CacheStrategy.NETWORK_ONLY && options.cacheStrategy != ContentOptions.CacheStrategy.PREFER_NETWORK);
    }

    private static String getPageType(ContentOptions options) {
        return options != null && !TextUtils.isEmpty(options.pageType) ? options.pageType : PAGE_TYPE_NORMAL;
    }

    /**
     * Fresh request options carrying the caller's folder, move flag, cache strategy and timeout.
     * Options copied from null (as FetchedEditionListener does) hold Java defaults, which are not
     * usable for a request, so only values actually set are taken.
     */
    private static ContentOptions getRequestOptions(ContentOptions options) {
        ContentOptions requestOptions = new ContentOptions();
        if (options != null) {
            requestOptions.requestedPath = options.requestedPath;
            requestOptions.forceMove = options.forceMove;
            if (options.cacheStrategy != null) {
                requestOptions.cacheStrategy = options.cacheStrategy;
            }
            if (options.timeout > 0) {
                requestOptions.timeout = options.timeout;
            }
        }
        return requestOptions;
    }

    /**
     * Hands every callback of a download to the wrapped listener on the main thread. Progress is
     * passed on only to an IContentProgressListener.
     */
    private static class MainThreadListener implements IContentProgressListener {
        private final IContentListener mListener;

        MainThreadListener(IContentListener listener) {
            mListener = listener;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void deliverContent(IContent content) {
            if (mListener != null) {
                PSThreadManager.getInstance().submitOnUiThread(() -> mListener.deliverContent(content));
            }
        }

        @Override
        public void failed(ContentException exception) {
            if (mListener != null) {
                PSThreadManager.getInstance().submitOnUiThread(() -> mListener.failed(exception));
            }
        }

        @Override
        public void progressUpdate(String url, int progress) {
            if (mListener instanceof IContentProgressListener) {
                PSThreadManager.getInstance().submitOnUiThread(() -> ((IContentProgressListener) mListener).progressUpdate(url, progress));
            }
        }
    }

    /**
     * A content listener made of a delivery step and the listener its failures go to.
     */
    private static class ContentListener<T extends IContent> implements IContentListener<T> {
        private final Consumer<T> mOnContent;
        private final BaseListener mOnFailure;

        ContentListener(Consumer<T> onContent, BaseListener onFailure) {
            mOnContent = onContent;
            mOnFailure = onFailure;
        }

        @Override
        public void deliverContent(T content) {
            mOnContent.accept(content);
        }

        @Override
        public void failed(ContentException exception) {
            if (mOnFailure != null) {
                mOnFailure.failed(exception);
            }
        }
    }

    private static class ContentListListener implements IContentListListener<List<? extends BaseReaderPage>> {
        private final Consumer<List<? extends BaseReaderPage>> mOnContent;
        private final BaseListener mOnFailure;

        ContentListListener(Consumer<List<? extends BaseReaderPage>> onContent, BaseListener onFailure) {
            mOnContent = onContent;
            mOnFailure = onFailure;
        }

        @Override
        public void deliverContent(List<? extends BaseReaderPage> content) {
            mOnContent.accept(content);
        }

        @Override
        public void failed(ContentException exception) {
            if (mOnFailure != null) {
                mOnFailure.failed(exception);
            }
        }
    }

    private static class CacheListener implements ICacheManager.CacheDaoListener {
        private final Consumer<CachedObject> mOnSuccess;
        private final Consumer<String> mOnFailure;

        CacheListener(Consumer<CachedObject> onSuccess, Consumer<String> onFailure) {
            mOnSuccess = onSuccess;
            mOnFailure = onFailure;
        }

        @Override
        public void success(CachedObject object) {
            mOnSuccess.accept(object);
        }

        @Override
        public void failure(String key) {
            mOnFailure.accept(key);
        }
    }

    private static class DistinctEditionLiveData extends DistinctLiveData<ReaderEdition> {
        private final LiveData<ReaderEdition> mEdition;

        DistinctEditionLiveData(LiveData<ReaderEdition> edition) {
            mEdition = edition;
        }

        @Override
        protected boolean equals(ReaderEdition newData, ReaderEdition cachedData) {
            return Objects.equals(newData, cachedData);
        }

        @Override
        protected LiveData<ReaderEdition> load() {
            return mEdition;
        }
    }
}
