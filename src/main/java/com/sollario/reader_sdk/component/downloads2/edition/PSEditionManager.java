/*
 * Tracks and drives edition downloads. A zip is fetched through the content manager and unzipped
 * into the edition's persistent directory. If the directory holds a manifest the edition is
 * accepted at once; otherwise its pages, articles and page images are registered with the cache
 * manager one by one before success is reported. Download states are stored as DownloadEntry rows,
 * and an observer on the edition DAO copies those rows into the in-memory mDownloads map, so a
 * state write reaches getState only after the observer runs. Removal fetches the full edition,
 * moves or keeps each page and article, and uses the shared counter mSemaphoreCount to detect the
 * last asynchronous callback before deleting the old directory and recording DELETED.
 */
package com.sollario.reader_sdk.component.downloads2.edition;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.sollario.httputils.filemanager.PS_UnZipper;
import com.sollario.reader_sdk.R;
import com.sollario.reader_sdk.ReaderManager;
import com.sollario.reader_sdk.component.action.Action;
import com.sollario.reader_sdk.component.content.ContentOptions;
import com.sollario.reader_sdk.component.content.IContentManager;
import com.sollario.reader_sdk.component.content.IPathManager;
import com.sollario.reader_sdk.component.downloads2.IEndpointManager;
import com.sollario.reader_sdk.component.downloads2.cache.CachedObject;
import com.sollario.reader_sdk.component.downloads2.cache.ICacheManager;
import com.sollario.reader_sdk.component.object.config.PSConfigItemState;
import com.sollario.reader_sdk.component.object.content.BaseReaderPage;
import com.sollario.reader_sdk.component.object.content.ContentException;
import com.sollario.reader_sdk.component.object.content.DownloadEntry;
import com.sollario.reader_sdk.component.object.content.IContent;
import com.sollario.reader_sdk.component.object.content.ReaderEdition;
import com.sollario.reader_sdk.component.object.db.EditionDatabase;
import com.sollario.reader_sdk.component.threading.PSThreadManager;
import com.sollario.reader_sdk.util.PSUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.io.FileUtils;

public class PSEditionManager implements IEditionManager
{
    /**
     * Count of asynchronous callbacks still outstanding. Both onExtractionSuccess and remove
     * replace it with a fresh counter, and their callbacks decrement it until zero or below marks
     * completion.
     */
    private volatile AtomicInteger mSemaphoreCount;
    private final ReaderManager mReaderManager;
    /**
     * Starting value of the counter during extraction, kept so onContentReceived can turn the
     * remaining count into a percentage.
     */
    private int totalSemaphoreCount=0;
    /**
     * Last file count reported by the unzipper; setCurrent skips repeated values so listeners see
     * each step once. Reset to -1 by deleteEditionZip.
     */
    private int oldProgress;
    /**
     * Total number of files in the zip, reported by the unzipper's setTotal and used as the
     * divisor for extraction progress; reset to -1 by deleteEditionZip.
     */
    private int totalFiles;

    private static final String TAG = "PS_" + PSEditionManager.class.getSimpleName();

    /**
     * Progress listeners keyed by edition GUID. The map is created in the first database emission,
     * so addDownloadListener ignores listeners registered before that.
     */
    private HashMap<String, ArrayList<IContentManager.IContentProgressListener>> mDownloadListeners;
    private final IPathManager mPathManager;

    /**
     * Latest download state per edition GUID, written only from database emissions in
     * updateDownloadsMap. It is null until the first emission, and getState returns null while it
     * is.
     */
    private HashMap<String, PSDownloadState> mDownloads;
    private EditionDatabase mEditionDatabase;
    private Application mApplication;
    private final ICacheManager mCacheManager;
    private final IEndpointManager mEndpointManager;

    /**
     * States written to the edition database. SUCCESS, DOWNLOADING and QUEUED back the
     * isDownloaded, isDownloading and isQueued checks; DELETED and CANCELLED make
     * updateDownloadsMap drop an edition it already knows.
     */
    public enum PSDownloadState
    {
        SUCCESS,
        FAILURE,
        DOWNLOADING,
        QUEUED,
        CANCELLED,
        DELETED
    }

    public PSEditionManager(Application context, IPathManager pathManager)
    {
        mApplication = context;
        mReaderManager = ReaderManager.getInstance();
        mEditionDatabase = EditionDatabase.create(context);

        // No reference to this observer is kept, so it stays registered and every change to the
        // entry table reaches updateDownloadsMap; the first emission creates both maps.
        mEditionDatabase.editionDao().getAllEntries().observeForever(editions ->
        {
            if (mDownloadListeners == null)
            {
                mDownloadListeners = new HashMap<>();
            }

            if (mDownloads == null)
            {
                mDownloads = new HashMap<>();
                updateDownloadsMap(editions);
            } else
            {
                updateDownloadsMap(editions);
            }
        });

        mPathManager = pathManager;
        mEndpointManager = mReaderManager.getEndpointManager();
        mCacheManager = mReaderManager.getCacheManager();
    }

    public void addEntry(String editionGuid, PSDownloadState state)
    {
        // Stamps the entry with the current time.
        addEntry(editionGuid, System.currentTimeMillis(), state);
    }

    public void addEntry(String editionGuid, long timestamp, PSDownloadState state)
    {
        DownloadEntry entry = new DownloadEntry();
        entry.setTimestamp(timestamp);
        entry.setEditionGuid(editionGuid);
        entry.setState(state);

        addEntry(entry);
    }

    /**
     * Inserts through PSThreadManager, so the call can return before the row exists, and getState
     * keeps the old value until the observer delivers the updated list. A null entry is ignored.
     */
    public void addEntry(DownloadEntry entry)
    {
        if (entry != null)
        {
            PSThreadManager.getInstance().submit(() ->
            {
                mEditionDatabase.editionDao().insert(entry);
            }, true);
        }
    }

    @Override
    public void deleteEditionZip(IContent content)
    {
        // Clears the extraction counters so the next unzip starts comparing from -1, then deletes
        // the downloaded zip if it is still on disk.
        this.totalFiles = -1;
        this.oldProgress =  -1;
        File editionZip = FileUtils.getFile(content.getFullPath());

        if (editionZip.exists())
        {
            editionZip.delete();
        }
    }


    /**
     * Registers the caller's listener under the edition GUID, asks the content manager for the zip
     * through a wrapping listener, and on delivery unzips into the persistent directory. Download
     * progress is reported as 0-50 and extraction progress as 50-100.
     */
    @Override
    public void download(ReaderEdition edition, IContentManager.IContentProgressListener contentListener)
    {
        PSUtils.displayToast(mApplication, mApplication.getString(R.string.downloadManager_downloadingEdition));
        addDownloadListener(edition.getEditionGuid(), contentListener);  //Add listeners in case not in edition manager yet
        IContentManager.IContentProgressListener progressListener = new IContentManager.IContentProgressListener()
        {
            @Override
            public void deliverContent(IContent content)
            {
                // Target directory for extraction. onExtractionSuccess checks the same path for
                // manifest.json and uses it as the cache source.
                final String destinationPath = mPathManager.getPersistentDirFor(edition.getPublicationId(), edition.getEditionGuid());
                PS_UnZipper.PS_UnZipListener unzipListener = new PS_UnZipper.PS_UnZipListener()
                {
                    @Override
                    public void finishedSuccessfully()
                    {
                        onExtractionSuccess(destinationPath, content, edition);
                    }

                    @Override
                    public void unZipError(Exception ex)
                    {
                        ex.printStackTrace();
                        onExtractionFailure(content, edition, ex);
                    }

                    @Override
                    public void progressBarUpdate(int progress)
                    {

                    }

                    @Override
                    public void setTotal(int totalFiles)
                    {
                        try{
                            // Stored on the manager, not on the unzip listener, so setCurrent can
                            // divide by it.
                            PSEditionManager.this.totalFiles = totalFiles;
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void setCurrent(int currentFiles)
                    {
                        try
                        {
                            // Acts only when the file count changes. This is also where the state
                            // becomes DOWNLOADING if the observer has not reported it yet.
                            if(oldProgress != currentFiles)
                            {
                                String editionGuid = edition.getEditionGuid();
                                // Because addEntry is asynchronous, several updates can arrive
                                // before the observer sets DOWNLOADING, and each of them writes
                                // another DOWNLOADING entry.
                                if (getState(editionGuid) != PSDownloadState.DOWNLOADING)
                                {
                                    addEntry(editionGuid, PSDownloadState.DOWNLOADING);
                                }

                                // Example: 30 of 120 files gives progress 25, and 50 + 25/2 gives
                                // an overall value of 62 because the integer division truncates.
                                int progress = (int) (((double)currentFiles / (double)totalFiles) * 100);
                                //Extraction is the second half of the overall progress
                                int overallProgress = 50 + progress/2;

                                ArrayList<IContentManager.IContentProgressListener> listeners = getDownloadListeners(editionGuid);

                                if (listeners != null && listeners.size() > 0)
                                {
                                    for (IContentManager.IContentProgressListener listener : listeners)
                                    {
                                        listener.progressUpdate(edition.getUrl(), overallProgress);
                                    }
                                }
                                oldProgress = currentFiles;
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void progressBarMax(int max)
                    {

                    }
                };

                // Completion, errors and file counts come back through unzipListener.
                PS_UnZipper unzipper = new PS_UnZipper("", content.getFullPath(), destinationPath, unzipListener);
                unzipper.unzip();
            }

            @Override
            public void failed(ContentException ex)
            {
                // No zip exists after a failed download, so null is passed and onDownloadFailure
                // skips the zip deletion.
                onDownloadFailure(null, edition, ex);
            }

            @Override
            public void progressUpdate(String urlIdentifier, int progress)
            {
                String editionGuid = edition.getEditionGuid();
                if (getState(editionGuid) != PSDownloadState.DOWNLOADING)
                {
                    addEntry(edition.getEditionGuid(), PSDownloadState.DOWNLOADING);
                }
                // Halves the download percentage so it fills the first half of the combined bar;
                // for example, 80 becomes 40.
                progress = progress / 2;
                ArrayList<IContentManager.IContentProgressListener> listeners = getDownloadListeners(editionGuid);

                if (listeners != null && listeners.size() > 0)
                {
                    for (IContentManager.IContentProgressListener listener : listeners)
                    {
                        listener.progressUpdate(urlIdentifier, progress);
                    }
                }
            }
        };

        mReaderManager.getContentManager().getZip(edition.getZipUrl(), progressListener);
    }

    /**
     * Works as a toggle. After the edition is refreshed from the content manager, a downloaded
     * edition is reported as ALREADY_DOWNLOADED, a downloading or queued one is cancelled and
     * marked CANCELLED, and any other is downloaded. A missing id or zip URL fails at once with
     * INVALID_EDITION or INVALID_URL; a null listener only suppresses these reports.
     */
    @Override
    public void get(ReaderEdition edition, IContentManager.IContentProgressListener contentListener)
    {
        if (edition != null && !TextUtils.isEmpty(edition.getId()))
        {
            if (!TextUtils.isEmpty(edition.getZipUrl()))
            {
                IContentManager.IContentListener updatedEditionListener = new IContentManager.IContentListener<ReaderEdition>()
                {
                    @Override
                    public void failed(ContentException ex)
                    {
                        if (contentListener != null)
                        {
                            contentListener.failed(ex);
                        }
                    }

                    @Override
                    public void deliverContent(ReaderEdition updatedEdition)
                    {
                        if (isDownloaded(updatedEdition))  //check if was already downloaded
                        {
                            if (contentListener != null)
                            {
                                contentListener.failed(new ContentException(ContentException.Reason.ALREADY_DOWNLOADED, TAG));
                            }
                        } else
                        {
                            if (isDownloading(updatedEdition))
                            {
                                // Cancellation in the downloads manager is keyed by zip URL, while
                                // the CANCELLED entry is keyed by GUID. Once the observer sees
                                // that entry for a known edition, updateDownloadsMap removes the
                                // edition from the map.
                                mReaderManager.getDownloadsManager().cancelDownload(updatedEdition.getZipUrl());
                                addEntry(updatedEdition.getEditionGuid(), PSDownloadState.CANCELLED);
                            } else if (isQueued(updatedEdition))
                            {
                                mReaderManager.getDownloadsManager().cancelDownload(updatedEdition.getZipUrl());
                                addEntry(updatedEdition.getEditionGuid(), PSDownloadState.CANCELLED);
                            } else
                            {
                                download(updatedEdition, contentListener);
                            }
                        }
                    }
                };

                ContentOptions options = new ContentOptions();
                options.requestedPath = mPathManager.getUpdatedPathForContent(edition);
                // The requested flags are the inverse of the edition's current bookmarked and
                // downloaded values.
                options.bookmarked = !edition.isBookmarked();
                options.downloaded = !edition.isDownloaded();

                mReaderManager.getContentManager().getEdition(edition.getEditionGuid(), options, updatedEditionListener);
            } else
            {
                if (contentListener != null)
                {
                    contentListener.failed(new ContentException(ContentException.Reason.INVALID_URL, TAG));
                }
            }
        } else
        {
            if (contentListener != null)
            {
                contentListener.failed(new ContentException(ContentException.Reason.INVALID_EDITION, TAG));
            }
        }
    }

    @Override
    public void get(String editionGuid, String publicationGuid, IContentManager.IContentProgressListener listener)
    {
        // Wraps the two GUIDs in a new ReaderEdition and passes it through the same checks and
        // toggle as get(ReaderEdition, ...).
        ReaderEdition edition = new ReaderEdition();
        edition.setEditionGuid(editionGuid);
        edition.setPublicationId(publicationGuid);
        get(edition, listener);
    }

    @Override
    public boolean isDownloaded(ReaderEdition edition)
    {
        // All state checks read mDownloads, so they reflect only what the database observer has
        // delivered; an unknown GUID matches no state.
        PSDownloadState state = getState(edition.getEditionGuid());
        return matchesState(state, PSDownloadState.SUCCESS);
    }

    @Override
    public boolean isDownloadedOrDownloading(ReaderEdition edition)
    {
        return isDownloaded(edition) || isDownloading(edition);
    }

    @Override
    public boolean isDownloadedOrDownloadingOrQueued(ReaderEdition edition)
    {
        return isDownloadedOrDownloading(edition) || isQueued(edition);
    }

    @Override
    public boolean isDownloading(ReaderEdition edition)
    {
        PSDownloadState state = getState(edition.getEditionGuid());
        return matchesState(state, PSDownloadState.DOWNLOADING);
    }

    @Override
    public boolean isQueued(ReaderEdition edition)
    {
        PSDownloadState state = getState(edition.getEditionGuid());
        return matchesState(state, PSDownloadState.QUEUED);
    }

    /**
     * Records FAILURE, passes the exception to every listener of the edition (ZIP_ERROR when none
     * is given), drops those listeners and announces DOWNLOAD_EDITION_FAILED. Errors in these
     * steps are only printed.
     */
    public void onDownloadFailure(IContent downloadedZip, ReaderEdition edition, ContentException ex)
    {
        try
        {
            String editionGuid = edition.getEditionGuid();
            addEntry(editionGuid, PSDownloadState.FAILURE);

            if (ex == null)
            {
                ex = new ContentException(ContentException.Reason.ZIP_ERROR, TAG);
            }

            ArrayList<IContentManager.IContentProgressListener> listeners = getDownloadListeners(editionGuid);

            if (listeners != null && listeners.size() > 0)
            {
                for (IContentManager.IContentProgressListener listener : listeners)
                {
                    listener.failed(ex);
                }
            }
            // Listeners are removed after they are notified, so a retry must register its listener
            // again through download or addDownloadListener.
            removeDownloadListener(editionGuid);
            Action action = new Action(Action.ActionName.DOWNLOAD_EDITION_FAILED, TAG);
            action.addParam(Action.ActionParam.STATE, PSConfigItemState.ITEM_STATE.DEFAULT);
            action.addParam(Action.ActionParam.EDITION_GUID, editionGuid);
            mReaderManager.getActionManager().notify(action);
        } catch (Exception ex1)
        {
            ex1.printStackTrace();
        }

        //Delete from downloads regardless
        if (downloadedZip != null)
        {
            // This step sits outside the try, so the zip is deleted even if notifying listeners
            // threw.
            deleteEditionZip(downloadedZip);
        }
    }

    /**
     * Records SUCCESS, hands the edition to every listener, removes those listeners and announces
     * DOWNLOAD_EDITION_FINISHED with the INACTIVE state.
     */
    public void onDownloadSuccess(IContent downloadedZip, ReaderEdition edition)
    {
        try
        {

            // The zip is deleted before any other step, so it is removed even if a later step
            // throws.
            deleteEditionZip(downloadedZip);

            String editionGuid = edition.getEditionGuid();
            addEntry(editionGuid, PSDownloadState.SUCCESS);

            ArrayList<IContentManager.IContentProgressListener> listeners = getDownloadListeners(editionGuid);

            if (listeners != null && listeners.size() > 0)
            {
                for (IContentManager.IContentProgressListener listener : listeners)
                {
                    listener.deliverContent(edition);
                }
            }
            //Remove from listeners as no longer needed
            removeDownloadListener(editionGuid);
            //Send action to notify
            Action action = new Action(Action.ActionName.DOWNLOAD_EDITION_FINISHED, TAG);
            action.addParam(Action.ActionParam.STATE, PSConfigItemState.ITEM_STATE.INACTIVE);
            action.addParam(Action.ActionParam.EDITION_GUID, editionGuid);

            mReaderManager.getActionManager().notify(action);

        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Accepts the extraction and calls onDownloadSuccess at once when the directory holds
     * manifest.json or does not exist. Otherwise it fetches the full edition with forceMove into
     * the destination and registers each page's content, JPG and PXML, and each article, with the
     * cache from that directory. Success is then left to onContentReceived once every page and
     * article callback has arrived.
     */
    public void onExtractionSuccess(String destinationPath, IContent downloadedZip, ReaderEdition edition)
    {
        boolean success = true;
        try
        {
            File dir = new File(destinationPath);

            if (dir.exists())
            {
                boolean hasManifestFile = false;
                try
                {
                    // The file path is built by plain concatenation, so destinationPath must end
                    // with a separator for the check to look inside dir. An IOException leaves the
                    // flag false, which selects the cache route.
                    hasManifestFile = FileUtils.directoryContains(dir, new File(destinationPath + "manifest" + ".json"));
                } catch (IOException ex)
                {
                    ex.printStackTrace();
                }

                if (!hasManifestFile)
                {
                    success = false; //Don't delete or call onSuccess
                    String editionGuid = edition.getEditionGuid();  //Fetch the full edition, and move EDITION/PAGES - if already exist
                    IContentManager.IContentListener listener = new IContentManager.IContentListener<ReaderEdition>()
                    {
                        @Override
                        public void failed(ContentException ex)
                        {
                            // A failed edition fetch is passed to the listeners without recording
                            // FAILURE or removing them.
                            String editionGuid = edition.getEditionGuid();

                            ArrayList<IContentManager.IContentProgressListener> listeners = getDownloadListeners(editionGuid);

                            if (listeners != null && listeners.size() > 0)
                            {
                                for (IContentManager.IContentProgressListener listener : listeners)
                                {
                                    listener.failed(ex);
                                }
                            }
                        }

                        @Override
                        public void deliverContent(ReaderEdition fullEdition)
                        {
                            // Shared listener for the JPG and PXML copies. It does not touch the
                            // counter and only logs misses, and only in debug builds.
                            ICacheManager.CacheDaoListener updatePageIdListener = new ICacheManager.CacheDaoListener()
                            {

                                @Override
                                public void success(CachedObject updatedDao)
                                {
                                }

                                @Override
                                public void failure(String entryid)
                                {
                                    if (PSUtils.isDebug())
                                    {
                                        if (PSUtils.isValidUrl(entryid))
                                        {
                                            entryid = "Entry for: " + entryid + " was not found in the zip";
                                        }

                                        Log.e(TAG, entryid);
                                    }
                                }
                            };

                            // Only the page-content and article callbacks decrement this counter,
                            // so it starts at pages + articles; with 4 pages and 6 articles it
                            // starts at 10.
                            mSemaphoreCount = new AtomicInteger();
                            final IContentManager contentManager = mReaderManager.getContentManager();
                            List<? extends BaseReaderPage> pages = fullEdition.getPages();
                            List<? extends BaseReaderPage> articles = fullEdition.getArticles();

                            if(pages != null)
                            {
                                mSemaphoreCount.addAndGet(pages.size());
                            }

                            if(articles != null)
                            {
                                mSemaphoreCount.addAndGet(articles.size());
                            }

                            totalSemaphoreCount = mSemaphoreCount.get();

                            if (pages != null)
                            {
                                for (BaseReaderPage page : pages)
                                {
                                    ICacheManager.CacheDaoListener movedListener = new ICacheManager.CacheDaoListener()
                                    {
                                        @Override
                                        public void success(CachedObject entry)
                                        {
                                            // Points the page at its cached copy and saves it
                                            // before this callback is counted.
                                            page.setFileName(entry.getFilename());
                                            page.setContentDir(entry.getDirPath());
                                            page.setKey(entry.getKey());
                                            contentManager.updatePage(page, null);
                                            onContentReceived(downloadedZip, fullEdition);
                                        }

                                        @Override
                                        public void failure(String entryid)
                                        {
                                            // A miss is logged like the JPG and PXML misses but
                                            // still counts, so one missing file does not stop
                                            // completion.
                                            updatePageIdListener.failure(entryid);
                                            onContentReceived(downloadedZip, fullEdition);

                                        }
                                    };

                                    String url = page.getUrl();

                                    // A page without a URL gets the PDF endpoint, which is also
                                    // stored on the page so the page and its cache key use the
                                    // same URL.
                                    if (TextUtils.isEmpty(url))
                                    {
                                        url = mEndpointManager.getPdfEndpoint(page).toString();
                                        page.setUrl(url);
                                    }
                                    mCacheManager.addToCache(destinationPath, url, movedListener);

                                    //move JPG
                                    String jpgUrl = mEndpointManager.getPageJpgEndpoint(page.getIosPid()).toString();
                                    mCacheManager.addToCache(destinationPath, jpgUrl, updatePageIdListener);
                                    //move PXML
                                    String pxmlUrl = mEndpointManager.getPXMLEndpoint(page).toString();
                                    mCacheManager.addToCache(destinationPath, pxmlUrl, updatePageIdListener);
                                }
                            }

                            if (articles != null)
                            {
                                for (BaseReaderPage article : articles)
                                {
                                    ICacheManager.CacheDaoListener movedListener = new ICacheManager.CacheDaoListener()
                                    {
                                        @Override
                                        public void success(CachedObject entry)
                                        {
                                            article.setFileName(entry.getFilename());
                                            article.setContentDir(entry.getDirPath());
                                            article.setKey(entry.getKey());
                                            contentManager.updatePage(article, null);
                                            onContentReceived(downloadedZip, fullEdition);
                                        }


                                        @Override
                                        public void failure(String entryid)
                                        {
                                            updatePageIdListener.failure(entryid);
                                            onContentReceived(downloadedZip, fullEdition);
                                        }
                                    };
                                    // Article URLs are used as given, with no fallback endpoint.
                                    mCacheManager.addToCache(destinationPath, article.getUrl(), movedListener);
                                }
                            }
                        }
                    };

                    // The fetch asks for the edition to be moved into destinationPath and flagged
                    // as bookmarked and downloaded.
                    ContentOptions options = new ContentOptions();
                    options.requestedPath = destinationPath;
                    options.forceMove = true;
                    options.bookmarked = true;
                    options.downloaded = true;

                    mReaderManager.getContentManager().getEdition(editionGuid, options, listener);

                    ArrayList<IContentManager.IContentProgressListener> listeners = getDownloadListeners(editionGuid);

                    if (listeners != null && listeners.size() > 0)
                    {
                        for (IContentManager.IContentProgressListener listener2 : listeners)
                        {
                            // A progress value of -1 is sent right after the fetch is requested,
                            // before any cache callback has been counted.
                            listener2.progressUpdate(edition.getUrl(), -1);
                        }
                    }
                }
            }
            // Reached when the manifest exists or the directory is missing. The cache route clears
            // the flag and finishes through onContentReceived instead.
            if (success)
            {
                onDownloadSuccess(downloadedZip, edition);
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Decrements the extraction counter. At zero it deletes the edition's temp directory and
     * reports success; otherwise it reports the share of finished callbacks. For example, a total
     * of 10 with 4 left gives (10 - 4) / 10 * 100 = 60, which is not remapped into the 50-100
     * range used while unzipping.
     */
    public void onContentReceived(IContent downloadedZip, ReaderEdition edition)
    {
        try
        {
            int semaphoreCount = mSemaphoreCount.decrementAndGet();
            String editionGuid = edition.getEditionGuid();

            if (semaphoreCount == 0)
            {
                final String tempDir = mPathManager.getTempDirFor(edition.getPublicationId(), editionGuid);
                mCacheManager.deleteCachedDir(tempDir,null);
                onDownloadSuccess(downloadedZip, edition);
            } else
            {
                int progress = (int) (((double) (totalSemaphoreCount  - semaphoreCount) / totalSemaphoreCount) * 100);

                ArrayList<IContentManager.IContentProgressListener> listeners = getDownloadListeners(editionGuid);

                if (listeners != null && listeners.size() > 0)
                {
                    for (IContentManager.IContentProgressListener listener : listeners)
                    {
                        listener.progressUpdate(edition.getUrl(), progress);
                    }
                }
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public void onExtractionFailure(IContent downloadedZip, ReaderEdition edition, Exception ex)
    {
        // Wraps the unzip error as ZIP_ERROR with the original cause and follows the normal
        // failure path, which also deletes the zip.
        ContentException exception = new ContentException(ContentException.Reason.ZIP_ERROR, TAG, ex);
        onDownloadFailure(downloadedZip, edition, exception);
    }

    /**
     * Resolves the GUID to the full edition, with its pages and articles, before removing it; an
     * empty GUID fails with INVALID_EDITION.
     */
    @Override
    public void remove(String editionGuid, IContentManager.IContentListener<ReaderEdition> contentListener)
    {
        if (!TextUtils.isEmpty(editionGuid))
        {
            //Fetch the full edition, and delete. Will be deleting any pages/articles that need to be deleted.
            IContentManager.IContentListener editionListener = new IContentManager.IContentListener<ReaderEdition>()
            {
                @Override
                public void failed(ContentException ex)
                {
                    if (contentListener != null)
                    {
                        contentListener.failed(ex);
                    }
                }

                @Override
                public void deliverContent(ReaderEdition edition)
                {
                    remove(edition, contentListener);
                }
            };
            mReaderManager.getContentManager().getEdition(editionGuid, editionListener);
        } else
        {
            if (contentListener != null)
            {
                contentListener.failed(new ContentException(ContentException.Reason.INVALID_EDITION, TAG));
            }
        }
    }

    /**
     * Counts the expected callbacks, then moves out content that is neither bookmarked nor
     * downloaded and keeps the rest by collecting paths to omit. onEditionContentRemoved finishes
     * once the counter drops below 1. A null edition or an empty directory returns without calling
     * the listener.
     */
    @Override
    public void remove(final ReaderEdition edition, final IContentManager.IContentListener<ReaderEdition> contentListener)
    {
        if (edition != null)
        {
            final String deletedDirectory = mPathManager.getUpdatedPathForContent(edition);

            if (!TextUtils.isEmpty(deletedDirectory))
            {
                mSemaphoreCount = new AtomicInteger();
                final List<String> pathsToOmit = new ArrayList<>();
                List<? extends BaseReaderPage> pages = edition.getPages();
                // Each page counts three times. A kept page produces one direct call plus one call
                // from each of the JPG and PXML lookups, and a moved page of type normal removes
                // two in its callback before its own decrement. Example: one kept page, one moved
                // normal page and one article start the count at 7, and 3 + 3 + 1 decrements bring
                // it to 0.
                mSemaphoreCount.addAndGet(pages.size()* 3);
                List<? extends BaseReaderPage> articles = edition.getArticles();
                mSemaphoreCount.addAndGet(articles.size());

                //Listener for cached files of pages which are not being deleted
                ICacheManager.CacheDaoListener deleteItemOmitListener = new ICacheManager.CacheDaoListener()
                {

                    @Override
                    public void success(CachedObject updatedDao)
                    {
                        // The cached file's path is kept so the directory deletion leaves that
                        // file in place.
                        pathsToOmit.add(updatedDao.getFullPath());
                        onEditionContentRemoved(edition, deletedDirectory, contentListener, pathsToOmit);
                    }

                    @Override
                    public void failure(String entryid)
                    {
                        onEditionContentRemoved(edition, deletedDirectory, contentListener, pathsToOmit);
                    }
                };

                IContentManager.IContentListener movedListener = new IContentManager.IContentListener<IContent>()
                {
	                @Override
	                public void deliverContent(IContent page)
	                {

                   // Moved pages issue no JPG or PXML lookups, so those two counts are cleared
                   // here for normal pages.
                   if(page.getPageType().equals("normal"))
                   {
                       mSemaphoreCount.addAndGet(-2);
                   }

                   onEditionContentRemoved(edition, deletedDirectory, contentListener, pathsToOmit);

	                }

                    @Override
                    public void failed(ContentException ex)
                    {
                        onEditionContentRemoved(edition, deletedDirectory, contentListener, pathsToOmit);
                    }
                };

                //Move/Delete files if not bookmarked (in same directory as edition)
                for (BaseReaderPage page : pages)
                {
                    // A page is moved only when it is neither bookmarked nor downloaded; the
                    // articles below are checked only for bookmarking.
                    if (!page.isBookmarked() && !page.isDownloaded())
                    {
                        mReaderManager.getContentManager().moveContent(page, deletedDirectory, movedListener);
                    } else
                    {
                        pathsToOmit.add(page.getFullPath());
                        onEditionContentRemoved(edition, deletedDirectory, contentListener, pathsToOmit);

                        //omit cached JPG
                        String jpgUrl = mEndpointManager.getPageJpgEndpoint(page.getIosPid()).toString();
                        mCacheManager.getCachedObject(jpgUrl, deleteItemOmitListener);
                        //omit cached PXML
                        String pxmlUrl = mEndpointManager.getPXMLEndpoint(page).toString();
                        mCacheManager.getCachedObject(pxmlUrl, deleteItemOmitListener);
                    }
                }

                for (BaseReaderPage page : articles)
                {
                    // Every article is marked as not downloaded before the bookmark check, whether
                    // or not it is moved.
                    page.setIsDownloaded(false);
                    if (!page.isBookmarked())
                    {
                        mReaderManager.getContentManager().moveContent(page, deletedDirectory, movedListener);
                    }
                    else
                    {
                        pathsToOmit.add(page.getFullPath());
                        onEditionContentRemoved(edition, deletedDirectory, contentListener, pathsToOmit);
                    }
                }
            }
        }
    }

    /**
     * Runs once per callback. When the count drops below 1, it clears the edition's flags, moves
     * the edition to the removal directory, deletes its current directory except the omitted
     * paths, writes DELETED and hands the edition to the listener.
     */
    private void onEditionContentRemoved(ReaderEdition edition, String deletedDirectory, IContentManager.IContentListener<ReaderEdition> listener, List<String> directoriesToOmit)
    {
        int newCount =  mSemaphoreCount.decrementAndGet();
        Log.d(TAG, "onEditionContentRemoved: " + newCount);
        if (newCount < 1)
        {
            edition.setIsBookmarked(false);
            edition.setIsDownloaded(false);

            mReaderManager.getContentManager().moveContent(edition, deletedDirectory, null);

            // The current path is read after the move of the edition itself has been requested.
            final String originalPagesDir = mPathManager.getCurrentPathForContent(edition);
            //Delete the old edition directory, keeping the omitted paths
            mCacheManager.deleteCachedDir(originalPagesDir,directoriesToOmit, null);

            // Once the observer sees DELETED for a known edition, updateDownloadsMap drops it from
            // the map and the database and announces DELETED_EDITION.
            addEntry(edition.getEditionGuid(), PSDownloadState.DELETED);

            if (listener != null)
            {
                listener.deliverContent(edition);
            }
        }
    }

    public void removeEntry(String editionGuid, PSDownloadState state)
    {
        // The entry is built without a timestamp and deleted on a background task, like the
        // inserts in addEntry.
        DownloadEntry entry = new DownloadEntry();
        entry.setEditionGuid(editionGuid);
        entry.setState(state);

        removeEntry(entry);
    }

    public void removeEntry(DownloadEntry entry)
    {
        if (entry != null)
        {
            PSThreadManager.getInstance().submit(() ->
            {
                mEditionDatabase.editionDao().delete(entry);
            }, true);
        }
    }

    /**
     * Applies every row of the full table in list order. An unknown GUID is added with its state;
     * a known GUID with DELETED or CANCELLED is removed from the map, its row is deleted and
     * DELETED_EDITION is announced; any other changed state replaces the old one. Because the
     * whole list arrives with each emission, a later row for the same GUID overrides an earlier
     * one.
     */
    private void updateDownloadsMap(List<DownloadEntry> entries)
    {
        if (mDownloads != null && entries != null)
        {
            for (DownloadEntry entry : entries)
            {
                String editionGuid = entry.getEditionGuid();
                PSDownloadState newState = entry.getState();
                PSDownloadState oldState = mDownloads.get(editionGuid);

                // A DELETED or CANCELLED row for a GUID seen for the first time is stored as that
                // state, because the removal branch applies only to known GUIDs.
                if (oldState == null)
                {
                    addState(editionGuid, newState);
                } else if (newState.equals(PSDownloadState.DELETED) || newState.equals(PSDownloadState.CANCELLED))
                {
                    removeState(editionGuid); //If it was deleted, remove from edition manager as download no longer exists.
                    removeEntry(entry);//Remove from db

                    Action action = new Action(Action.ActionName.DELETED_EDITION, TAG);
                    action.addParam(Action.ActionParam.STATE, PSConfigItemState.ITEM_STATE.DEFAULT);
                    action.addParam(Action.ActionParam.EDITION_GUID, editionGuid);
                    mReaderManager.getActionManager().notify(action);
                } else if (oldState != newState)
                {
                    addState(editionGuid, newState);
                }

                // This runs for every DOWNLOADING row on every emission, so
                // DOWNLOAD_EDITION_STARTED can be sent repeatedly while a download is in progress.
                if (newState.equals(PSDownloadState.DOWNLOADING))
                {
                    Action action = new Action(Action.ActionName.DOWNLOAD_EDITION_STARTED, TAG);
                    action.addParam(Action.ActionParam.STATE, PSConfigItemState.ITEM_STATE.ACTIVE);
                    action.addParam(Action.ActionParam.EDITION_GUID, editionGuid);
                    mReaderManager.getActionManager().notify(action);
                }
            }
        }
    }

    @Override
    public PSDownloadState getState(String editionGuid)
    {
        // Both a null GUID and the time before the first emission yield null.
        return (mDownloads != null && editionGuid != null) ? mDownloads.get(editionGuid) : null;
    }

    private void addState(String editionGuid, PSDownloadState state)
    {
        if (mDownloads != null && editionGuid != null && state != null)
        {
            mDownloads.put(editionGuid, state);
        }
    }

    private void removeState(String editionGuid)
    {
        if (mDownloads != null && editionGuid != null)
        {
            mDownloads.remove(editionGuid);
        }
    }

    @Override
    public HashMap<String, PSDownloadState> getDownloads()
    {
        // Returns the map field itself rather than a copy; it is null before the first database
        // emission.
        return mDownloads;
    }

    private ArrayList<IContentManager.IContentProgressListener> getDownloadListeners(String editionGuid)
    {
        return (mDownloadListeners != null && !TextUtils.isEmpty(editionGuid)) ? mDownloadListeners.get(editionGuid) : null;
    }

    @Override
    public void addDownloadListener(String editionGuid, IContentManager.IContentProgressListener listener)
    {
        // Appends, so the same listener added twice is notified twice. The call is ignored when
        // the GUID is empty or the listener map does not exist yet.
        if (mDownloadListeners != null && !TextUtils.isEmpty(editionGuid))
        {
            ArrayList<IContentManager.IContentProgressListener> listeners = mDownloadListeners.get(editionGuid);

            if (listeners == null)
            {
                listeners = new ArrayList<>();
            }

            listeners.add(listener);
            mDownloadListeners.put(editionGuid, listeners);
        }
    }

    private void removeDownloadListener(String editionGuid)
    {
        // Drops every listener of the edition at once.
        if (mDownloadListeners != null && !TextUtils.isEmpty(editionGuid))
        {
            mDownloadListeners.remove(editionGuid);
        }
    }

    public boolean matchesState(PSDownloadState state, PSDownloadState expectedState)
    {
        // A null on either side never matches.
        return expectedState != null && state != null && expectedState == state;
    }
}
