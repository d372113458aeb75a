/*
 * Adds and removes pages from two per-page lists, bookmarks and saved (downloaded) pages. It flips
 * the page's flag, moves its content through the content manager, then shows a toast and sends an
 * action through the reader's action manager. toggleBookmark chooses between addBookmark and
 * removeBookmark, and removeBookmarks repeats removeBookmark over a list. The add and remove paths
 * set the flag before the move starts and set it back in the failure callback, so the flag shows
 * the requested state while the move runs. Bookmark lookups build ContentOptions with bookmarked
 * set and query the content manager, either once or as LiveData. Opening a bookmarked page either
 * loads the reader, posts a popup action, or hands an edition GUID back to the calling activity.
 */
package com.sollario.reader_sdk.component.bookmarks;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;

import com.sollario.reader_sdk.R;
import com.sollario.reader_sdk.ReaderManager;
import com.sollario.reader_sdk.component.action.Action;
import com.sollario.reader_sdk.component.content.ContentOptions;
import com.sollario.reader_sdk.component.content.IContentManager;
import com.sollario.reader_sdk.component.content.IPathManager;
import com.sollario.reader_sdk.component.listener.ReaderLoadListener;
import com.sollario.reader_sdk.component.object.config.PSConfigItemState;
import com.sollario.reader_sdk.component.object.content.BaseReaderPage;
import com.sollario.reader_sdk.component.object.content.ContentException;
import com.sollario.reader_sdk.component.object.content.IContent;
import com.sollario.reader_sdk.component.object.content.ReaderEdition;
import com.sollario.reader_sdk.component.object.content.ReaderPage;
import com.sollario.reader_sdk.util.PSUtils;

import java.util.ArrayList;
import java.util.List;

public class PSBookmarkManager implements IBookmarkManager {
    /**
     * Used as the log tag and also as the source of each Action this class creates.
     */
    private static final String TAG = "PS_" + PSBookmarkManager.class.getSimpleName();

    /**
     * Both fields are read from the ReaderManager singleton when an instance is built, so the
     * singleton must already hold its application context. mApplication supplies the context for
     * toasts and string resources.
     */
    private final ReaderManager mReaderManager = ReaderManager.getInstance();
    private final Application mApplication = mReaderManager.getApplicationContext();

    private final IContentManager mContentManager;
    private final IPathManager mPathManager;

    public PSBookmarkManager(IContentManager contentManager, IPathManager pathManager) {
        this.mContentManager = contentManager;
        this.mPathManager = pathManager;
    }

    /**
     * Add or remove a {@link ReaderPage} to/from the saved and/or bookmark list based on state of either.
     *
     * @param readerPage    {@link ReaderPage} to be added or removed (depending on state)
     * @param isBookmark    Whether bookmarking or holding a page for later
     */
    @Override
    public void toggleBookmark(final ReaderPage readerPage,
                               final ReaderEdition readerEdition,
                               final boolean isBookmark) {
        // A null page is ignored. The flag tested depends on isBookmark: bookmarked for bookmarks,
        // downloaded for saved pages. If that flag is already set the page is removed, otherwise
        // it is added. Example: a page that is saved but not bookmarked, toggled with isBookmark
        // true, finds isBookmarked false and goes to addBookmark, which leaves its saved state
        // alone.
        if (readerPage != null) {
            if ((readerPage.isBookmarked() && isBookmark) ||
                    (readerPage.isDownloaded() && !isBookmark)) {
                removeBookmark(readerPage, readerEdition, isBookmark);
            } else {
                addBookmark(readerPage, readerEdition, isBookmark);
            }
        }
    }

    /**
     * Add {@link ReaderPage} to the saved list.
     *
     * @param readerPage    {@link ReaderPage} to be added
     */
    @Override
    public void addBookmark(final IContent readerPage,
                            final ReaderEdition readerEdition,
                            final boolean isBookmark) {
        // This is the default target directory for the move. Below, it is replaced by the page's
        // own content directory when the page is already held by the other list or its edition is
        // downloaded.
        String destinationDir = mPathManager.getUpdatedPathForContent(readerPage);

        // Without a non-empty path or a BaseReaderPage nothing happens: no flag changes and no
        // callback runs, so the caller gets no notice.
        if (!TextUtils.isEmpty(destinationDir) && readerPage instanceof BaseReaderPage) {
            final BaseReaderPage page = (BaseReaderPage) readerPage;

            // These are the callbacks for the move started at the end of this method; they capture
            // page and isBookmark.
            IContentManager.IContentListener<IContent> listener = new IContentManager.IContentListener<IContent>() {
                @Override
                public void failed(final ContentException error) {
                    String message;

                    // Undo the flag set before the move, for whichever list was targeted.
                    if (isBookmark) {
                        page.setIsBookmarked(false);
                        message = mApplication.getString(R.string.bookmarksManager_addBookmarkFailed);
                    } else {
                        page.setIsDownloaded(false);
                        message = mApplication.getString(R.string.bookmarksManager_savePageFailed);
                    }

                    PSUtils.displayToast(mApplication, message);
                    error.printStackTrace();
                }

                @Override
                public void deliverContent(final IContent article) {
                    String message;
                    Action.ActionName action;

                    if (isBookmark) {
                        message = mApplication.getString(R.string.bookmarksManager_addedBookmark);
                        action = Action.ActionName.BOOKMARK_ADDED;
                    } else {
                        message = mApplication.getString(R.string.bookmarksManager_savePage);
                        action = Action.ActionName.PAGE_SAVED;
                    }
                    PSUtils.displayToast(mApplication, message);

                    // The action carries state ACTIVE plus the edition and page GUIDs of the page
                    // that was added.
                    Action addedAction = new Action(action, TAG);
                    addedAction.addParam(Action.ActionParam.STATE, PSConfigItemState.ITEM_STATE.ACTIVE);
                    addedAction.addParam(Action.ActionParam.EDITION_GUID, page.getEditionGuid());
                    addedAction.addParam(Action.ActionParam.PAGE_GUID, page.getId());
                    mReaderManager.getActionManager().notify(addedAction);
                }
            };

            // The flag is set before moveContent so the page reports its new state while the move
            // runs; failed() clears it again.
            if (isBookmark) {
                page.setIsBookmarked(true);

                // If the page is already saved, or its edition is downloaded, the move targets the
                // page's getContentDir() instead of the path manager's path. Example: bookmarking
                // a page that is already saved sends it to its own content directory.
                if (page.isDownloaded() || (readerEdition != null && readerEdition.isDownloaded()))
                    destinationDir = readerPage.getContentDir();
            }
            else {
                page.setIsDownloaded(true);

                if (page.isBookmarked() || (readerEdition != null && readerEdition.isDownloaded()))
                    destinationDir = readerPage.getContentDir();
            }

            mContentManager.moveContent(page, destinationDir, listener);
        }
    }

    /**
     * Remove {@link ReaderPage} from the save list.
     *
     * @param readerPage    {@link ReaderPage} to be removed
     */
    @Override
    public void removeBookmark(final IContent readerPage,
                               final ReaderEdition readerEdition,
                               final boolean isBookmark) {
        // This mirrors addBookmark, with the same guard and the same choice of directory, but the
        // flag is cleared first and restored if the move fails.
        String destinationDir = mPathManager.getUpdatedPathForContent(readerPage);

        if (!TextUtils.isEmpty(destinationDir) && readerPage instanceof BaseReaderPage) {
            final BaseReaderPage page = (BaseReaderPage) readerPage;

            IContentManager.IContentListener<IContent> listener = new IContentManager.IContentListener<IContent>() {
                @Override
                public void failed(final ContentException error) {
                    String message;

                    // Failure puts the flag back to true, since it was cleared before the move.
                    if (isBookmark) {
                        page.setIsBookmarked(true);
                        message = mApplication.getString(R.string.bookmarksManager_removeBookmarkFailed);
                    } else {
                        page.setIsDownloaded(true);
                        message = mApplication.getString(R.string.bookmarksManager_deletePageFailed);
                    }

                    PSUtils.displayToast(mApplication, message);
                    error.printStackTrace();
                }

                @Override
                public void deliverContent(final IContent article) {
                    String message;
                    Action.ActionName action;

                    if (isBookmark) {
                        message = mApplication.getString(R.string.bookmarksManager_removedBookmark);
                        action = Action.ActionName.BOOKMARK_REMOVED;
                    } else {
                        message = mApplication.getString(R.string.bookmarksManager_deletePage);
                        action = Action.ActionName.PAGE_DELETED;
                    }

                    PSUtils.displayToast(mApplication, message);

                    Action removedAction = new Action(action, TAG);
                    // STATE DEFAULT marks the item as no longer active in the action that is sent.
                    removedAction.addParam(Action.ActionParam.STATE, PSConfigItemState.ITEM_STATE.DEFAULT);
                    removedAction.addParam(Action.ActionParam.EDITION_GUID, page.getEditionGuid());
                    removedAction.addParam(Action.ActionParam.PAGE_GUID, page.getId());
                    mReaderManager.getActionManager().notify(removedAction);
                }
            };

            if (isBookmark) {
                page.setIsBookmarked(false);

                // The move targets getContentDir() only when the page is still saved or its
                // edition is downloaded; otherwise it goes to the path manager's path. Example:
                // removing the bookmark from a page that is also saved keeps its content in its
                // own directory.
                if (page.isDownloaded() || (readerEdition != null && readerEdition.isDownloaded()))
                    destinationDir = readerPage.getContentDir();
            }
            else {
                page.setIsDownloaded(false);

                if (page.isBookmarked() || (readerEdition != null && readerEdition.isDownloaded()))
                    destinationDir = readerPage.getContentDir();
            }

            mContentManager.moveContent(page, destinationDir, listener);
        }
    }

    /**
     * Delegate to remove all listed {@link ReaderPage}s from the save list.
     *
     * @param pages    List of {@link ReaderPage}s to be removed
     */
    @Override
    public void removeBookmarks(final List<ReaderPage> pages,
                                final ReaderEdition readerEdition,
                                final boolean isBookmark) {
        // A null list does nothing. Each page goes through removeBookmark on its own, with its own
        // move, toast and action.
        if (pages != null) {
            for (ReaderPage page : pages) {
                removeBookmark(page, readerEdition, isBookmark);
            }
        }
    }

    @Override
    public void getAllBookmarks(IContentManager.IContentListListener<List<? extends BaseReaderPage>> listener) {
        // Delegates with a null edition, which reaches getPageListFromDb as a null edition GUID.
        getBookmarksForEdition(null, listener);
    }

    @Override
    public void getBookmarksForEdition(ReaderEdition readerEdition, IContentManager.IContentListListener<List<? extends BaseReaderPage>> listener) {
        getBookmarksForEditionGuid((readerEdition != null) ? readerEdition.getEditionGuid() : null, listener);
    }

    @Override
    public void getBookmarksForEditionGuid(String editionGuid,
                                           IContentManager.IContentListListener<List<? extends BaseReaderPage>> listener) {
        // Only the bookmarked filter is set, and the content manager delivers the resulting page
        // list through the listener.
        ContentOptions options = new ContentOptions();
        options.bookmarked = true;

        mContentManager.getPageListFromDb(editionGuid, options, listener);
    }

    @Override
    public LiveData<List<ReaderPage>> getLiveBookmarks() {
        return getLiveBookmarksForEdition(null);
    }

    @Override
    public LiveData<List<ReaderPage>> getLiveBookmarksForEdition(ReaderEdition edition) {
        return getLiveBookmarksForEditionGuid((edition != null) ? edition.getEditionGuid() : null);
    }

    @Override
    public LiveData<List<ReaderPage>> getLiveBookmarksForEditionGuid(String editionGuid) {
        ContentOptions options = new ContentOptions();
        options.bookmarked = true;

        // Uses the same bookmarked filter as getBookmarksForEditionGuid, but the list comes back
        // as LiveData from the content manager.
        return mContentManager.getLivePageListFromDb(editionGuid, options);
    }

    @Override
    public void openBookmarkedPage(AppCompatActivity triggerActivity, AppCompatActivity targetActivity, final ReaderPage readerPage, final ReaderEdition readerEdition, final ReaderLoadListener listener) {
        // Both the page and the edition are required; otherwise nothing happens.
        if (readerPage != null && readerEdition != null) {
            final String pageType = readerPage.getPageType();

            final ContentOptions options = new ContentOptions();
            options.pageType = pageType;

            // A "normal" page opens in the reader at its page number, and the triggering activity
            // is finished. Any other type is shown as a popup keyed by the page id, and the
            // triggering activity stays open.
            if (pageType.equals("normal")) {
                options.pageNum = readerPage.getPageNum();
                mReaderManager.loadReader(triggerActivity, targetActivity, readerEdition, options, listener);
                triggerActivity.finish();
            }
            else {
                options.pageId = readerPage.getId();

                final Action action = new Action(Action.ActionName.OPEN_POPUP, TAG);

                // The popup action is sent only when the page has an id.
                if (!TextUtils.isEmpty(options.pageId)) {
                    action.addParam(Action.ActionParam.POPUP_ID, options.pageId);
                    action.addParam(Action.ActionParam.EDITION, readerEdition);

                    ReaderManager.getInstance().getActionManager().notify(action);
                }
            }
        }
    }

    @Override
    public void openBookmarkedPage(final AppCompatActivity triggerActivity, final ReaderPage readerPage) {
        // Forwards the page's id, edition GUID and type to the overload that takes strings.
        openBookmarkedPage(triggerActivity, readerPage.getId(), readerPage.getEditionGuid(), readerPage.getPageType());
    }

    @Override
    public void openBookmarkedPage(final AppCompatActivity triggerActivity, final String pageGuid, final String editionGuid, final String pageType) {
        // All three strings must be non-empty; otherwise the call does nothing.
        if (!TextUtils.isEmpty(pageType)
                && !TextUtils.isEmpty(pageGuid)
                && !TextUtils.isEmpty(editionGuid)) {
            ArrayList<String> pageIds = new ArrayList<>(1);
            pageIds.add(pageGuid);

            ContentOptions options = new ContentOptions();

            if (mReaderManager.getUseSingleReaderInstance()) {
                // Hand the edition back to the calling reader instead of opening a new one
                Intent returnIntent = new Intent();
                // Only the edition GUID travels back, under this extra key and with RESULT_OK; the
                // page GUID and type are not included.
                returnIntent.putExtra("arg_edition_id", editionGuid);
                triggerActivity.setResult(AppCompatActivity.RESULT_OK, returnIntent);
                triggerActivity.finish();
            }
            else {
                // Otherwise a new reader is loaded from a one-element list holding the page GUID,
                // with empty options, and its listener only logs the outcome.
                mReaderManager.loadReader(triggerActivity,
                        pageIds,
                        options,
                        new ReaderLoadListener() {
                            @Override
                            public void failed(ContentException error) {
                                Log.d(TAG, "failed: NOT SINGLE INSTANCE");
                            }

                            @Override
                            public void loaded() {
                                Log.d(TAG, "loaded: NOT SINGLE INSTANCE");
                            }
                        });
            }
        }
    }
}
