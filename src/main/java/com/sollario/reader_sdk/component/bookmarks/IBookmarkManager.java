package com.sollario.reader_sdk.component.bookmarks;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;

import com.sollario.reader_sdk.component.content.IContentManager;
import com.sollario.reader_sdk.component.listener.ReaderLoadListener;
import com.sollario.reader_sdk.component.object.content.BaseReaderPage;
import com.sollario.reader_sdk.component.object.content.IContent;
import com.sollario.reader_sdk.component.object.content.ReaderEdition;
import com.sollario.reader_sdk.component.object.content.ReaderPage;

import java.util.List;

/**
 * Bookmarked ("isBookmark" true) and saved ("isBookmark" false) pages: adding and removing them,
 * listing them, and opening one in the reader.
 */
public interface IBookmarkManager {

    /**
     * Adds the page if it is not bookmarked (or saved), otherwise removes it.
     */
    void toggleBookmark(ReaderPage readerPage, ReaderEdition readerEdition, boolean isBookmark);

    /**
     * The same for a page the reader holds by its base type. Reader pages are ReaderPages; any
     * other page is ignored, as a null page is.
     */
    default void toggleBookmark(BaseReaderPage page, ReaderEdition readerEdition, boolean isBookmark) {
        if (page instanceof ReaderPage) {
            toggleBookmark((ReaderPage) page, readerEdition, isBookmark);
        }
    }

    void addBookmark(IContent readerPage, ReaderEdition readerEdition, boolean isBookmark);

    void removeBookmark(IContent readerPage, ReaderEdition readerEdition, boolean isBookmark);

    void removeBookmarks(List<ReaderPage> pages, ReaderEdition readerEdition, boolean isBookmark);

    void getAllBookmarks(IContentManager.IContentListListener<List<? extends BaseReaderPage>> listener);

    void getBookmarksForEdition(ReaderEdition readerEdition, IContentManager.IContentListListener<List<? extends BaseReaderPage>> listener);

    void getBookmarksForEditionGuid(String editionGuid, IContentManager.IContentListListener<List<? extends BaseReaderPage>> listener);

    LiveData<List<ReaderPage>> getLiveBookmarks();

    LiveData<List<ReaderPage>> getLiveBookmarksForEdition(ReaderEdition edition);

    LiveData<List<ReaderPage>> getLiveBookmarksForEditionGuid(String editionGuid);

    /**
     * A normal page opens in the reader at its page number; any other page opens as a popup.
     */
    void openBookmarkedPage(AppCompatActivity triggerActivity, AppCompatActivity targetActivity, ReaderPage readerPage, ReaderEdition readerEdition, ReaderLoadListener listener);

    void openBookmarkedPage(AppCompatActivity triggerActivity, ReaderPage readerPage);

    void openBookmarkedPage(AppCompatActivity triggerActivity, String pageGuid, String editionGuid, String pageType);
}
