package com.sollario.reader_sdk.component.object.db.dao;

import androidx.lifecycle.LiveData;

import com.sollario.reader_sdk.component.object.content.BaseReaderPage;
import com.sollario.reader_sdk.component.object.content.ReaderEdition;
import com.sollario.reader_sdk.component.object.content.ReaderPage;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes editions and pages in ContentDatabase. ContentDao_Impl holds the queries; the
 * writes made of several steps are written here, and the Impl runs each in one transaction.
 * <p>
 * Page rows are ReaderPage rows: a page of any other type is stored only if it is a ReaderPage.
 * Articles are pages of page type "popup". Blocking methods must not run on the main thread.
 * <p>
 * It carries no Room annotations, because the Impl is written by hand and Room's processor would
 * write a second one.
 */
public abstract class ContentDao {

    public static final String PAGE_TYPE_POPUP = "popup";

    //region Editions

    /**
     * INSERT OR REPLACE: a stored edition with the same id is overwritten.
     */
    public abstract void insertEdition(ReaderEdition edition);

    public abstract void updateEdition(ReaderEdition edition);

    public abstract void deleteReaderEdition(ReaderEdition edition);

    /**
     * DELETE FROM ReaderEdition WHERE id=? AND isBookmarked=?
     */
    public abstract void deleteEditionById(String editionId, boolean isBookmarked);

    /**
     * DELETE FROM ReaderEdition WHERE id=?
     */
    public abstract void deleteEditionById(String editionId);

    /**
     * @return the edition with that id, or null.
     */
    public abstract ReaderEdition getEdition(String id);

    public abstract LiveData<ReaderEdition> getLiveEdition(String id);

    public abstract List<ReaderEdition> getEditions();

    public abstract List<ReaderEdition> getEditions(List<String> ids);

    /**
     * SELECT * FROM ReaderEdition WHERE isDownloaded=?
     */
    public abstract List<ReaderEdition> getEditions(boolean isDownloaded);

    public abstract List<ReaderEdition> getEditions(List<String> ids, boolean isDownloaded);

    public abstract LiveData<List<ReaderEdition>> getLiveAllEditions();

    public abstract String getPopupListUrlForEditionGuid(String editionGuid);

    public abstract String getPubGuidForEditionGuid(String editionGuid);

    //endregion

    //region Pages

    /**
     * INSERT OR IGNORE: a stored page with the same id is kept as it is.
     *
     * @return the new row id, or -1 when the page was already stored.
     */
    protected abstract long insertReaderPage(ReaderPage page);

    protected abstract void updateReaderPage(ReaderPage page);

    public abstract void deleteReaderPage(ReaderPage page);

    public abstract LiveData<ReaderPage> getLivePage(String id);

    public abstract LiveData<ReaderPage> getLivePage(String editionGuid, String id);

    public abstract LiveData<ReaderPage> getLivePage(String editionGuid, int pageNum);

    public abstract LiveData<ReaderPage> getLivePage(String editionGuid, String pageType, String id);

    public abstract LiveData<ReaderPage> getLivePage(String editionGuid, String pageType, int pageNum);

    public abstract LiveData<List<ReaderPage>> getLivePageInList(String id);

    public abstract LiveData<List<ReaderPage>> getLivePageInList(String editionGuid, String id);

    public abstract LiveData<List<ReaderPage>> getLivePageInList(String editionGuid, int pageNum);

    public abstract LiveData<List<ReaderPage>> getLivePageInList(String editionGuid, String pageType, String id);

    public abstract LiveData<List<ReaderPage>> getLivePageInList(String editionGuid, String pageType, int pageNum);

    /**
     * The edition's pages in page order, every page type included.
     */
    public abstract LiveData<List<ReaderPage>> getLivePages(String editionGuid);

    public abstract LiveData<List<ReaderPage>> getLivePages(String editionGuid, boolean bookmarked);

    public abstract LiveData<List<ReaderPage>> getLivePages(String editionGuid, String pageType);

    public abstract LiveData<List<ReaderPage>> getLivePages(String editionGuid, String pageType, boolean bookmarked);

    public abstract LiveData<List<ReaderPage>> getLivePages(boolean isBookmarked);

    public abstract LiveData<List<ReaderPage>> getLivePagesOfType(String pageType, boolean isBookmarked);

    public abstract ReaderPage getPage(String id);

    public abstract ReaderPage getPage(String editionGuid, String id);

    public abstract ReaderPage getPage(String editionGuid, int pageNum);

    public abstract ReaderPage getPage(String editionGuid, String pageType, String id);

    public abstract ReaderPage getPage(String editionGuid, String pageType, int pageNum);

    public abstract List<ReaderPage> getPages(List<String> editionGuids, String pageType, int pageNum);

    public abstract List<ReaderPage> getPages(List<String> ids);

    public abstract List<ReaderPage> getPages(List<String> ids, String pageType);

    /**
     * The edition's pages in page order, every page type included.
     */
    public abstract List<ReaderPage> getPages(String editionGuid);

    public abstract List<ReaderPage> getPages(String editionGuid, boolean loadBookmarked);

    public abstract List<ReaderPage> getPages(String editionGuid, String pageType);

    public abstract List<ReaderPage> getPages(String editionGuid, String pageType, boolean isBookmarked);

    public abstract List<ReaderPage> getPages(boolean isBookmarked);

    public abstract List<ReaderPage> getPagesOfType(String pageType, boolean isBookmarked);

    public abstract List<ReaderPage> getDownloadedPages(boolean isDownloaded);

    public abstract List<ReaderPage> getDownloadedPages(String editionGuid, boolean isDownloaded);

    //endregion

    //region Writes and reads of several steps

    /**
     * One observable page for each of the edition's pages of that page type (all pages when
     * pageType is null), in page order, so each page can be watched on its own.
     */
    public List<LiveData<ReaderPage>> getDistinctPages(String editionId, String pageType) {
        List<LiveData<ReaderPage>> livePages = new ArrayList<>();
        List<ReaderPage> pages = pageType == null ? getPages(editionId) : getPages(editionId, pageType);
        for (ReaderPage page : pages) {
            livePages.add(getLivePage(editionId, page.getId()));
        }
        return livePages;
    }

    /**
     * The stored edition with its stored pages of that page type (all pages when pageType is
     * null), or null when the edition is not stored. Articles ("popup" pages) are set as the
     * edition's articles whatever the page type.
     */
    public ReaderEdition getEditionWithPages(String editionId, String pageType) {
        ReaderEdition edition = getEdition(editionId);
        if (edition != null) {
            edition.setPages(pageType == null ? getPages(editionId) : getPages(editionId, pageType));
            edition.setArticles(getPages(editionId, PAGE_TYPE_POPUP));
        }
        return edition;
    }

    /**
     * getEditionWithPages for each id; ids of editions not stored are skipped.
     */
    public List<ReaderEdition> getEditionsWithPages(List<String> editionIds, String pageType) {
        List<ReaderEdition> editions = new ArrayList<>();
        for (String editionId : editionIds) {
            ReaderEdition edition = getEditionWithPages(editionId, pageType);
            if (edition != null) {
                editions.add(edition);
            }
        }
        return editions;
    }

    /**
     * Stores the edition, replacing a stored one, then its pages and articles. Pages already
     * stored are kept as they are, with their bookmark and download flags.
     */
    public void insertCompleteEdition(ReaderEdition edition) {
        insertEdition(edition);
        if (edition.getPages() != null) {
            insertPages(edition.getPages());
        }
        if (edition.getArticles() != null) {
            insertPages(edition.getArticles());
        }
    }

    /**
     * Stores the pages not stored yet; stored ones are kept as they are.
     */
    public void insertPages(List<? extends BaseReaderPage> pages) {
        for (BaseReaderPage page : pages) {
            if (page instanceof ReaderPage) {
                insertReaderPage((ReaderPage) page);
            }
        }
    }

    /**
     * Stores the page, or overwrites the stored one with the same id.
     */
    public void upsertPage(BaseReaderPage page) {
        if (page instanceof ReaderPage) {
            ReaderPage readerPage = (ReaderPage) page;
            if (insertReaderPage(readerPage) == -1) {
                updateReaderPage(readerPage);
            }
        }
    }

    /**
     * Removes the edition and those of its pages that are not bookmarked. Bookmarked pages stay,
     * so they remain in the bookmarks.
     */
    public void deleteEdition(ReaderEdition edition) {
        for (ReaderPage page : getPages(edition.getId(), false)) {
            deleteReaderPage(page);
        }
        deleteReaderEdition(edition);
    }

    /**
     * Removes the stored page with the page's id.
     */
    public void deletePage(BaseReaderPage page) {
        ReaderPage storedPage = getPage(page.getId());
        if (storedPage != null) {
            deleteReaderPage(storedPage);
        }
    }

    //endregion
}
