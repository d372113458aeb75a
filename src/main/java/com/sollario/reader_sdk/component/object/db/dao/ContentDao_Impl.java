package com.sollario.reader_sdk.component.object.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sollario.reader_sdk.component.object.content.BaseReaderPage;
import com.sollario.reader_sdk.component.object.content.ReaderEdition;
import com.sollario.reader_sdk.component.object.content.ReaderPage;
import com.sollario.reader_sdk.component.object.db.Converters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of ContentDao: insert, delete and update adapters for
 * editions and pages, the prepared statements, and the transactional write
 * operations that use them.
 */
public final class ContentDao_Impl extends ContentDao {

    /**
     * Every adapter and prepared statement below is bound to this database, and each write method
     * opens and ends its own transaction on it.
     */
    private final RoomDatabase __db;
    /**
     * Each adapter holds one SQL text and a bind method. The bind order must match the column
     * order in that text, or values land in the wrong columns without any error.
     */
    private final EntityInsertionAdapter<ReaderEdition> __insertionAdapterOfReaderEdition;
    private final EntityInsertionAdapter<ReaderPage> __insertionAdapterOfReaderPage;
    private final EntityDeletionOrUpdateAdapter<ReaderEdition> __deletionAdapterOfReaderEdition;
    private final EntityDeletionOrUpdateAdapter<ReaderPage> __deletionAdapterOfReaderPage;
    private final EntityDeletionOrUpdateAdapter<ReaderEdition> __updateAdapterOfReaderEdition;
    private final EntityDeletionOrUpdateAdapter<ReaderPage> __updateAdapterOfReaderPage;
    /**
     * Removes an edition row only when both id and isBookmarked match. isBookmarked must be bound
     * as 1 or 0, the values the adapters store.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteEditionById;
    /**
     * Removes an edition row by id alone, whatever its bookmark flag.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteEditionById_1;

    public ContentDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Editions are written with INSERT OR REPLACE. A clash on the key removes the old row and
        // writes a new one, so every column, including the bookmark and download flags, comes from
        // the passed object.
        this.__insertionAdapterOfReaderEdition = new EntityInsertionAdapter<ReaderEdition>(__db) {
            @Override
            public String createQuery() {
                // 23 columns and 23 placeholders. A new column needs a placeholder and a bind call
                // at the same position.
                return "INSERT OR REPLACE INTO `ReaderEdition` (`id`,`date`,`isEncrypted`,`lastModified`,`lastModifiedString`,`name`,`pageCount`,`popupListFileName`,`popupListUrl`,`publicationId`,`publicationName`,`sections`,`zipUrl`,`displayName`,`contentDir`,`contentType`,`fileName`,`isBookmarked`,`isDownloaded`,`pageType`,`url`,`key`,`isFromZip`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ReaderEdition value) {
                // Indexes are 1-based and follow the column list. A null string binds NULL instead
                // of being skipped, so every index from 1 to 23 is set on each call.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getDate() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDate());
                }
                final int _tmp;
                // SQLite has no boolean type. Flags are stored as 1 for true and 0 for false, and
                // queries must compare against those numbers.
                _tmp = value.isEncrypted() ? 1 : 0;
                stmt.bindLong(3, _tmp);
                stmt.bindLong(4, value.getLastModified());
                if (value.getLastModifiedString() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLastModifiedString());
                }
                if (value.getName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getName());
                }
                stmt.bindLong(7, value.getPageCount());
                if (value.getPopupListFileName() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getPopupListFileName());
                }
                if (value.getPopupListUrl() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getPopupListUrl());
                }
                if (value.getPublicationId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getPublicationId());
                }
                if (value.getPublicationName() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getPublicationName());
                }
                final String _tmp_1;
                // The sections list is turned into a single String for column 12. A null result is
                // stored as NULL.
                _tmp_1 = Converters.fromReaderSectionListToString(value.getSections());
                if (_tmp_1 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp_1);
                }
                if (value.getZipUrl() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getZipUrl());
                }
                if (value.getDisplayName() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getDisplayName());
                }
                if (value.getContentDir() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getContentDir());
                }
                if (value.getContentType() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getContentType());
                }
                if (value.getFileName() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getFileName());
                }
                final int _tmp_2;
                _tmp_2 = value.isBookmarked() ? 1 : 0;
                stmt.bindLong(18, _tmp_2);
                final int _tmp_3;
                _tmp_3 = value.isDownloaded() ? 1 : 0;
                stmt.bindLong(19, _tmp_3);
                if (value.getPageType() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getPageType());
                }
                if (value.getUrl() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getUrl());
                }
                if (value.getKey() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getKey());
                }
                final int _tmp_4;
                _tmp_4 = value.isFromZip() ? 1 : 0;
                stmt.bindLong(23, _tmp_4);
            }
        };
        // Pages are written with INSERT OR IGNORE, unlike editions. When a row with the same key
        // already exists, it is kept unchanged and the passed page is dropped, so bookmark and
        // download flags on it are not overwritten.
        this.__insertionAdapterOfReaderPage = new EntityInsertionAdapter<ReaderPage>(__db) {
            @Override
            public String createQuery() {
                // 30 columns and 30 placeholders, bound in the same order below.
                return "INSERT OR IGNORE INTO `ReaderPage` (`id`,`isEncrypted`,`loadedSafely`,`mediaObjects`,`mediaObjectsFileName`,`mediaObjectsUrl`,`pageFileName`,`preview`,`suggestDoublePageMode`,`thumbnailFileName`,`thumbnailUrl`,`thumbsPageId`,`viewId`,`editionGuid`,`name`,`pageCount`,`pageNum`,`parentPage`,`uniqueId`,`iosPid`,`displayName`,`contentDir`,`contentType`,`fileName`,`isBookmarked`,`isDownloaded`,`pageType`,`url`,`key`,`isFromZip`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ReaderPage value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                final int _tmp;
                _tmp = value.isEncrypted() ? 1 : 0;
                stmt.bindLong(2, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isLoadedSafely() ? 1 : 0;
                stmt.bindLong(3, _tmp_1);
                final String _tmp_2;
                // Media objects are turned into a single String for column 4. A null result is
                // stored as NULL.
                _tmp_2 = Converters.fromMediaObjectListToString(value.getMediaObjects());
                if (_tmp_2 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp_2);
                }
                if (value.getMediaObjectsFileName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getMediaObjectsFileName());
                }
                if (value.getMediaObjectsUrl() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getMediaObjectsUrl());
                }
                if (value.getPageFileName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPageFileName());
                }
                final int _tmp_3;
                _tmp_3 = value.isPreview() ? 1 : 0;
                stmt.bindLong(8, _tmp_3);
                final int _tmp_4;
                _tmp_4 = value.isSuggestDoublePageMode() ? 1 : 0;
                stmt.bindLong(9, _tmp_4);
                if (value.getThumbnailFileName() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getThumbnailFileName());
                }
                if (value.getThumbnailUrl() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getThumbnailUrl());
                }
                if (value.getThumbsPageId() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getThumbsPageId());
                }
                if (value.getViewId() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getViewId());
                }
                if (value.getEditionGuid() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getEditionGuid());
                }
                if (value.getName() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getName());
                }
                stmt.bindLong(16, value.getPageCount());
                stmt.bindLong(17, value.getPageNum());
                stmt.bindLong(18, value.getParentPage());
                // Column 19, uniqueId, is filled from getPubGuid(). The page update adapter uses
                // the same mapping, so both paths write the same value there.
                if (value.getPubGuid() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getPubGuid());
                }
                if (value.getIosPid() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getIosPid());
                }
                if (value.getDisplayName() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getDisplayName());
                }
                if (value.getContentDir() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getContentDir());
                }
                if (value.getContentType() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getContentType());
                }
                if (value.getFileName() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getFileName());
                }
                final int _tmp_5;
                _tmp_5 = value.isBookmarked() ? 1 : 0;
                stmt.bindLong(25, _tmp_5);
                final int _tmp_6;
                _tmp_6 = value.isDownloaded() ? 1 : 0;
                stmt.bindLong(26, _tmp_6);
                if (value.getPageType() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getPageType());
                }
                if (value.getUrl() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getUrl());
                }
                if (value.getKey() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getKey());
                }
                final int _tmp_7;
                _tmp_7 = value.isFromZip() ? 1 : 0;
                stmt.bindLong(30, _tmp_7);
            }
        };
        // Deletion matches on id only, and the other fields of the passed object play no part. A
        // null id binds NULL, and "id = NULL" is never true in SQL, so no row is removed.
        this.__deletionAdapterOfReaderEdition = new EntityDeletionOrUpdateAdapter<ReaderEdition>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `ReaderEdition` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ReaderEdition value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };
        // Same rule as for editions: pages are removed by id only, and a null id removes nothing.
        this.__deletionAdapterOfReaderPage = new EntityDeletionOrUpdateAdapter<ReaderPage>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `ReaderPage` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ReaderPage value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };
        // UPDATE OR REPLACE changes only a row whose id already matches. When none matches,
        // nothing is written and no row is added. A clash on another unique constraint removes the
        // clashing row instead of failing.
        this.__updateAdapterOfReaderEdition = new EntityDeletionOrUpdateAdapter<ReaderEdition>(__db) {
            @Override
            public String createQuery() {
                // 23 SET placeholders plus one in WHERE gives 24 bind positions.
                return "UPDATE OR REPLACE `ReaderEdition` SET `id` = ?,`date` = ?,`isEncrypted` = ?,`lastModified` = ?,`lastModifiedString` = ?,`name` = ?,`pageCount` = ?,`popupListFileName` = ?,`popupListUrl` = ?,`publicationId` = ?,`publicationName` = ?,`sections` = ?,`zipUrl` = ?,`displayName` = ?,`contentDir` = ?,`contentType` = ?,`fileName` = ?,`isBookmarked` = ?,`isDownloaded` = ?,`pageType` = ?,`url` = ?,`key` = ?,`isFromZip` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ReaderEdition value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getDate() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDate());
                }
                final int _tmp;
                _tmp = value.isEncrypted() ? 1 : 0;
                stmt.bindLong(3, _tmp);
                stmt.bindLong(4, value.getLastModified());
                if (value.getLastModifiedString() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLastModifiedString());
                }
                if (value.getName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getName());
                }
                stmt.bindLong(7, value.getPageCount());
                if (value.getPopupListFileName() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getPopupListFileName());
                }
                if (value.getPopupListUrl() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getPopupListUrl());
                }
                if (value.getPublicationId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getPublicationId());
                }
                if (value.getPublicationName() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getPublicationName());
                }
                final String _tmp_1;
                _tmp_1 = Converters.fromReaderSectionListToString(value.getSections());
                if (_tmp_1 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp_1);
                }
                if (value.getZipUrl() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getZipUrl());
                }
                if (value.getDisplayName() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getDisplayName());
                }
                if (value.getContentDir() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getContentDir());
                }
                if (value.getContentType() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getContentType());
                }
                if (value.getFileName() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getFileName());
                }
                final int _tmp_2;
                _tmp_2 = value.isBookmarked() ? 1 : 0;
                stmt.bindLong(18, _tmp_2);
                final int _tmp_3;
                _tmp_3 = value.isDownloaded() ? 1 : 0;
                stmt.bindLong(19, _tmp_3);
                if (value.getPageType() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getPageType());
                }
                if (value.getUrl() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getUrl());
                }
                if (value.getKey() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getKey());
                }
                final int _tmp_4;
                _tmp_4 = value.isFromZip() ? 1 : 0;
                stmt.bindLong(23, _tmp_4);
                // The id is bound twice, at 1 as the value to set and at 24 to find the row. Both
                // come from getId(), so this statement never changes a row's key.
                if (value.getId() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getId());
                }
            }
        };
        // Page update follows the edition update. 30 SET values come first, then the id again at
        // 31 for the WHERE clause.
        this.__updateAdapterOfReaderPage = new EntityDeletionOrUpdateAdapter<ReaderPage>(__db) {
            @Override
            public String createQuery() {
                // 30 SET placeholders plus one in WHERE gives 31 bind positions.
                return "UPDATE OR REPLACE `ReaderPage` SET `id` = ?,`isEncrypted` = ?,`loadedSafely` = ?,`mediaObjects` = ?,`mediaObjectsFileName` = ?,`mediaObjectsUrl` = ?,`pageFileName` = ?,`preview` = ?,`suggestDoublePageMode` = ?,`thumbnailFileName` = ?,`thumbnailUrl` = ?,`thumbsPageId` = ?,`viewId` = ?,`editionGuid` = ?,`name` = ?,`pageCount` = ?,`pageNum` = ?,`parentPage` = ?,`uniqueId` = ?,`iosPid` = ?,`displayName` = ?,`contentDir` = ?,`contentType` = ?,`fileName` = ?,`isBookmarked` = ?,`isDownloaded` = ?,`pageType` = ?,`url` = ?,`key` = ?,`isFromZip` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ReaderPage value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                final int _tmp;
                _tmp = value.isEncrypted() ? 1 : 0;
                stmt.bindLong(2, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isLoadedSafely() ? 1 : 0;
                stmt.bindLong(3, _tmp_1);
                final String _tmp_2;
                _tmp_2 = Converters.fromMediaObjectListToString(value.getMediaObjects());
                if (_tmp_2 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp_2);
                }
                if (value.getMediaObjectsFileName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getMediaObjectsFileName());
                }
                if (value.getMediaObjectsUrl() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getMediaObjectsUrl());
                }
                if (value.getPageFileName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPageFileName());
                }
                final int _tmp_3;
                _tmp_3 = value.isPreview() ? 1 : 0;
                stmt.bindLong(8, _tmp_3);
                final int _tmp_4;
                _tmp_4 = value.isSuggestDoublePageMode() ? 1 : 0;
                stmt.bindLong(9, _tmp_4);
                if (value.getThumbnailFileName() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getThumbnailFileName());
                }
                if (value.getThumbnailUrl() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getThumbnailUrl());
                }
                if (value.getThumbsPageId() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getThumbsPageId());
                }
                if (value.getViewId() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getViewId());
                }
                if (value.getEditionGuid() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getEditionGuid());
                }
                if (value.getName() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getName());
                }
                stmt.bindLong(16, value.getPageCount());
                stmt.bindLong(17, value.getPageNum());
                stmt.bindLong(18, value.getParentPage());
                if (value.getPubGuid() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getPubGuid());
                }
                if (value.getIosPid() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getIosPid());
                }
                if (value.getDisplayName() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getDisplayName());
                }
                if (value.getContentDir() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getContentDir());
                }
                if (value.getContentType() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getContentType());
                }
                if (value.getFileName() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getFileName());
                }
                final int _tmp_5;
                _tmp_5 = value.isBookmarked() ? 1 : 0;
                stmt.bindLong(25, _tmp_5);
                final int _tmp_6;
                _tmp_6 = value.isDownloaded() ? 1 : 0;
                stmt.bindLong(26, _tmp_6);
                if (value.getPageType() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getPageType());
                }
                if (value.getUrl() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getUrl());
                }
                if (value.getKey() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getKey());
                }
                final int _tmp_7;
                _tmp_7 = value.isFromZip() ? 1 : 0;
                stmt.bindLong(30, _tmp_7);
                // Index 31 must stay last and hold the same id as index 1, or the update would
                // target a different row.
                if (value.getId() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getId());
                }
            }
        };
        // Both prepared statements are compiled once and reused. Each call binds its values again
        // before running.
        this.__preparedStmtOfDeleteEditionById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM ReaderEdition WHERE id=? AND isBookmarked=?";
            }
        };
        this.__preparedStmtOfDeleteEditionById_1 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM ReaderEdition WHERE id=?";
            }
        };
    }

    @Override
    public void insertEdition(final ReaderEdition edition) {
        // Throws when called inside a suspending Room transaction, where this blocking transaction
        // must not be started.
        __db.assertNotSuspendingTransaction();
        // beginTransaction stays outside the try. If it fails, no transaction exists and
        // endTransaction must not run.
        __db.beginTransaction();
        try {
            __insertionAdapterOfReaderEdition.insert(edition);
            // Marked successful only after the insert returns. If the adapter throws,
            // endTransaction in the finally block rolls the write back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    protected long insertReaderPage(final ReaderPage page) {
        __db.assertNotSuspendingTransaction();
        // Same pattern as insertEdition. The result is read before commit, and it is returned only
        // if endTransaction does not throw.
        __db.beginTransaction();
        try {
            // Returns the new row id. A row skipped by INSERT OR IGNORE changes nothing, and
            // Android reports -1 for an insert with no change, so callers can tell a new page from
            // an existing one.
            final long _result = __insertionAdapterOfReaderPage.insertAndReturnId(page);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteReaderEdition(final ReaderEdition edition) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of rows removed. It is dropped here, so a delete that
            // matched nothing goes unreported.
            __deletionAdapterOfReaderEdition.handle(edition);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteReaderPage(final ReaderPage page) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // As with editions, a page that matches no row is not reported.
            __deletionAdapterOfReaderPage.handle(page);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateEdition(final ReaderEdition edition) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A row count of zero, meaning no edition with that id exists, is not reported. The
            // caller must insert first for the update to take effect.
            __updateAdapterOfReaderEdition.handle(edition);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    protected void updateReaderPage(final ReaderPage page) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Same as updateEdition: a page with no stored row is silently not written.
            __updateAdapterOfReaderPage.handle(page);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteEdition(final ReaderEdition edition) {
        // The base implementation runs inside one transaction, so all its steps commit together or
        // roll back together. Transactions opened by DAO methods it calls are nested into this
        // one. If any nested one ends without success, the whole delete is rolled back.
        __db.beginTransaction();
        try {
            // Any exception from the base method skips setTransactionSuccessful. The finally block
            // then rolls back every change it made.
            super.deleteEdition(edition);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deletePage(final BaseReaderPage page) {
        // Same wrapping as deleteEdition. It takes a BaseReaderPage, so whatever the base method
        // writes for that page commits or fails as one unit.
        __db.beginTransaction();
        try {
            // No assertNotSuspendingTransaction here, unlike the single-statement methods. The
            // blocking methods the base implementation calls still check it themselves.
            super.deletePage(page);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /*
     * Room DAO implementation. The superclass defaults are wrapped in transactions, and the
     * single-statement queries and deletes are implemented directly against the database.
     */
  /**
   * Collects LiveData for the distinct pages inside one transaction, so the setup queries see the
   * same database state.
   */
  @Override
  public List<LiveData<ReaderPage>> getDistinctPages(final String editionId, final String pageType) {
    // The superclass may run several queries. The transaction makes them see one consistent state
    // and commit or roll back together.
    this.__db.beginTransaction();
    try {
      final List<LiveData<ReaderPage>> _result = super.getDistinctPages(editionId, pageType);
      // This must stay the last step inside try. If the superclass throws, it is skipped, and
      // endTransaction rolls the work back. Inside an outer transaction, a failure here makes the
      // outer one fail too.
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Builds one edition with its pages in a single transaction, so the edition and its pages come
   * from the same database state.
   */
  @Override
  public ReaderEdition getEditionWithPages(final String editionId, final String pageType) {
    this.__db.beginTransaction();
    try {
      final ReaderEdition _result = super.getEditionWithPages(editionId, pageType);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Same as getEditionWithPages for several ids. The whole batch runs in one transaction, not one
   * transaction per id.
   */
  @Override
  public List<ReaderEdition> getEditionsWithPages(final List<String> editionIds, final String pageType) {
    this.__db.beginTransaction();
    try {
      final List<ReaderEdition> _result = super.getEditionsWithPages(editionIds, pageType);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Inserts an edition and its content atomically. If any step fails, nothing from this call is
   * kept.
   */
  @Override
  public void insertCompleteEdition(final ReaderEdition edition) {
    this.__db.beginTransaction();
    try {
      super.insertCompleteEdition(edition);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction. A failure on any page rolls back all pages from
   * this call.
   */
  @Override
  public void insertPages(final List<? extends BaseReaderPage> pages) {
    this.__db.beginTransaction();
    try {
      super.insertPages(pages);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Runs the superclass insert-or-update in one transaction, so a failed update does not leave a
   * partial write.
   */
  @Override
  public void upsertPage(final BaseReaderPage page) {
    this.__db.beginTransaction();
    try {
      super.upsertPage(page);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Deletes the edition row with that id and bookmark flag. The flag is passed to the statement as
   * its second argument.
   */
  @Override
  public void deleteEditionById(final String editionId, final boolean isBookmarked) {
    // Fails fast if this blocking call is made inside a suspending (coroutine) transaction, where
    // it could block the thread that owns that transaction.
    this.__db.assertNotSuspendingTransaction();
    // The shared statement is reused across calls. Exactly one caller may hold it at a time, and
    // it must be released on every path, including failure.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteEditionById.acquire();
    int _argIndex = 1;
    if (editionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, editionId);
    }
    _argIndex = 2;
    // SQLite has no boolean type, so the flag is bound as an integer: true becomes 1 and false
    // becomes 0.
    final int _tmp = isBookmarked ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    this.__db.beginTransaction();
    try {
      // The count of deleted rows is returned by this call but ignored. Deleting zero rows is not
      // an error.
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      // Released after endTransaction, in finally, so the statement returns to the shared pool
      // even when the delete throws.
      this.__preparedStmtOfDeleteEditionById.release(_stmt);
    }
  }

  @Override
  public void deleteEditionById(final String editionId) {
    this.__db.assertNotSuspendingTransaction();
    // A separate shared statement with a single argument. The two deleteEditionById overloads must
    // not swap statements, because their argument counts differ.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteEditionById_1.acquire();
    int _argIndex = 1;
    if (editionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, editionId);
    }
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteEditionById_1.release(_stmt);
    }
  }

  /**
   * Synchronous lookup of one edition by id. It must not run on the main thread, and it returns
   * null when there is no match.
   */
  @Override
  public ReaderEdition getEdition(final String id) {
    // With a null id, NULL is bound, and "id=NULL" never matches in SQL. A null id therefore
    // returns null rather than throwing.
    final String _sql = "SELECT * FROM ReaderEdition WHERE id=?";
    // Takes a pooled query object with room for one argument. It is handed back in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    this.__db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first. Rows are read straight from the open
    // cursor, which must be closed.
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. If a column is
      // renamed or removed, this throws instead of silently reading the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "isEncrypted");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
      final int _cursorIndexOfLastModifiedString = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedString");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
      final int _cursorIndexOfPopupListFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "popupListFileName");
      final int _cursorIndexOfPopupListUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "popupListUrl");
      final int _cursorIndexOfPublicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationId");
      final int _cursorIndexOfPublicationName = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationName");
      final int _cursorIndexOfSections = CursorUtil.getColumnIndexOrThrow(_cursor, "sections");
      final int _cursorIndexOfZipUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "zipUrl");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfContentDir = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDir");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfIsFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip");
      final ReaderEdition _result;
      // Only the first row is mapped. Any further rows are ignored, and no matching row gives
      // null.
      if(_cursor.moveToFirst()) {
        _result = new ReaderEdition();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _result.setDate(_tmpDate);
        final boolean _tmpIsEncrypted;
        final int _tmp;
        // Booleans are stored as integers. Any non-zero value reads as true, so 1 and 2 both map
        // to true and only 0 maps to false.
        _tmp = _cursor.getInt(_cursorIndexOfIsEncrypted);
        _tmpIsEncrypted = _tmp != 0;
        _result.setIsEncrypted(_tmpIsEncrypted);
        final long _tmpLastModified;
        // lastModified is read as a long. It must stay a long column, because getInt would
        // truncate large values.
        _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
        _result.setLastModified(_tmpLastModified);
        final String _tmpLastModifiedString;
        _tmpLastModifiedString = _cursor.getString(_cursorIndexOfLastModifiedString);
        _result.setLastModifiedString(_tmpLastModifiedString);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final int _tmpPageCount;
        _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
        _result.setPageCount(_tmpPageCount);
        final String _tmpPopupListFileName;
        _tmpPopupListFileName = _cursor.getString(_cursorIndexOfPopupListFileName);
        _result.setPopupListFileName(_tmpPopupListFileName);
        final String _tmpPopupListUrl;
        _tmpPopupListUrl = _cursor.getString(_cursorIndexOfPopupListUrl);
        _result.setPopupListUrl(_tmpPopupListUrl);
        final String _tmpPublicationId;
        _tmpPublicationId = _cursor.getString(_cursorIndexOfPublicationId);
        _result.setPublicationId(_tmpPublicationId);
        final String _tmpPublicationName;
        _tmpPublicationName = _cursor.getString(_cursorIndexOfPublicationName);
        _result.setPublicationName(_tmpPublicationName);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfSections);
        // Sections are stored as a single text column and turned back into the edition's section
        // list by the converter. Changing the stored format needs the matching converter change.
        _result.setSections(Converters.fromStringToReaderSectionList(_tmp_1));
        final String _tmpZipUrl;
        _tmpZipUrl = _cursor.getString(_cursorIndexOfZipUrl);
        _result.setZipUrl(_tmpZipUrl);
        final String _tmpDisplayName;
        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        _result.setDisplayName(_tmpDisplayName);
        final String _tmpContentDir;
        _tmpContentDir = _cursor.getString(_cursorIndexOfContentDir);
        _result.setContentDir(_tmpContentDir);
        final String _tmpContentType;
        _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        _result.setContentType(_tmpContentType);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        _result.setFileName(_tmpFileName);
        final boolean _tmpIsBookmarked;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsBookmarked);
        _tmpIsBookmarked = _tmp_2 != 0;
        _result.setIsBookmarked(_tmpIsBookmarked);
        final boolean _tmpIsDownloaded;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _tmpIsDownloaded = _tmp_3 != 0;
        _result.setIsDownloaded(_tmpIsDownloaded);
        final String _tmpPageType;
        _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
        _result.setPageType(_tmpPageType);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _result.setUrl(_tmpUrl);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _result.setKey(_tmpKey);
        final boolean _tmpIsFromZip;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsFromZip);
        _tmpIsFromZip = _tmp_4 != 0;
        _result.setIsFromZip(_tmpIsFromZip);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observable version of getEdition. The query runs on Room's background executor while the
   * LiveData is observed.
   */
  @Override
  public LiveData<ReaderEdition> getLiveEdition(final String id) {
    final String _sql = "SELECT * FROM ReaderEdition WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Returns LiveData that reruns the query whenever the ReaderEdition table is invalidated. The
    // bound statement is kept for the whole life of the LiveData and reused on every rerun, so it
    // is not released after each query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ReaderEdition"}, false, new Callable<ReaderEdition>() {
      @Override
      public ReaderEdition call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "isEncrypted");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final int _cursorIndexOfLastModifiedString = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedString");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
          final int _cursorIndexOfPopupListFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "popupListFileName");
          final int _cursorIndexOfPopupListUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "popupListUrl");
          final int _cursorIndexOfPublicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationId");
          final int _cursorIndexOfPublicationName = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationName");
          final int _cursorIndexOfSections = CursorUtil.getColumnIndexOrThrow(_cursor, "sections");
          final int _cursorIndexOfZipUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "zipUrl");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfContentDir = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDir");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
          final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
          final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfIsFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip");
          final ReaderEdition _result;
          if(_cursor.moveToFirst()) {
            _result = new ReaderEdition();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            _result.setDate(_tmpDate);
            final boolean _tmpIsEncrypted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEncrypted);
            _tmpIsEncrypted = _tmp != 0;
            _result.setIsEncrypted(_tmpIsEncrypted);
            final long _tmpLastModified;
            _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            _result.setLastModified(_tmpLastModified);
            final String _tmpLastModifiedString;
            _tmpLastModifiedString = _cursor.getString(_cursorIndexOfLastModifiedString);
            _result.setLastModifiedString(_tmpLastModifiedString);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final int _tmpPageCount;
            _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
            _result.setPageCount(_tmpPageCount);
            final String _tmpPopupListFileName;
            _tmpPopupListFileName = _cursor.getString(_cursorIndexOfPopupListFileName);
            _result.setPopupListFileName(_tmpPopupListFileName);
            final String _tmpPopupListUrl;
            _tmpPopupListUrl = _cursor.getString(_cursorIndexOfPopupListUrl);
            _result.setPopupListUrl(_tmpPopupListUrl);
            final String _tmpPublicationId;
            _tmpPublicationId = _cursor.getString(_cursorIndexOfPublicationId);
            _result.setPublicationId(_tmpPublicationId);
            final String _tmpPublicationName;
            _tmpPublicationName = _cursor.getString(_cursorIndexOfPublicationName);
            _result.setPublicationName(_tmpPublicationName);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfSections);
            _result.setSections(Converters.fromStringToReaderSectionList(_tmp_1));
            final String _tmpZipUrl;
            _tmpZipUrl = _cursor.getString(_cursorIndexOfZipUrl);
            _result.setZipUrl(_tmpZipUrl);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            _result.setDisplayName(_tmpDisplayName);
            final String _tmpContentDir;
            _tmpContentDir = _cursor.getString(_cursorIndexOfContentDir);
            _result.setContentDir(_tmpContentDir);
            final String _tmpContentType;
            _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            _result.setContentType(_tmpContentType);
            final String _tmpFileName;
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            _result.setFileName(_tmpFileName);
            final boolean _tmpIsBookmarked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsBookmarked);
            _tmpIsBookmarked = _tmp_2 != 0;
            _result.setIsBookmarked(_tmpIsBookmarked);
            final boolean _tmpIsDownloaded;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDownloaded);
            _tmpIsDownloaded = _tmp_3 != 0;
            _result.setIsDownloaded(_tmpIsDownloaded);
            final String _tmpPageType;
            _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
            _result.setPageType(_tmpPageType);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _result.setUrl(_tmpUrl);
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            _result.setKey(_tmpKey);
            final boolean _tmpIsFromZip;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsFromZip);
            _tmpIsFromZip = _tmp_4 != 0;
            _result.setIsFromZip(_tmpIsFromZip);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here. Releasing the statement here would break the next
          // rerun.
          _cursor.close();
        }
      }

      // Returns the pooled statement only when the callable is garbage collected, because it must
      // stay bound for as long as reruns can happen.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reads every edition in table order.
   */
  @Override
  public List<ReaderEdition> getEditions() {
    // Unfiltered query over every stored edition, with no bound arguments.
    final String _sql = "SELECT * FROM ReaderEdition";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "isEncrypted");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
      final int _cursorIndexOfLastModifiedString = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedString");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
      final int _cursorIndexOfPopupListFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "popupListFileName");
      final int _cursorIndexOfPopupListUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "popupListUrl");
      final int _cursorIndexOfPublicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationId");
      final int _cursorIndexOfPublicationName = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationName");
      final int _cursorIndexOfSections = CursorUtil.getColumnIndexOrThrow(_cursor, "sections");
      final int _cursorIndexOfZipUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "zipUrl");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfContentDir = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDir");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfIsFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip");
      // Presized to the row count. An empty table gives an empty list, never null.
      final List<ReaderEdition> _result = new ArrayList<ReaderEdition>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row exactly once.
      while(_cursor.moveToNext()) {
        final ReaderEdition _item;
        _item = new ReaderEdition();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final boolean _tmpIsEncrypted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEncrypted);
        _tmpIsEncrypted = _tmp != 0;
        _item.setIsEncrypted(_tmpIsEncrypted);
        final long _tmpLastModified;
        _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
        _item.setLastModified(_tmpLastModified);
        final String _tmpLastModifiedString;
        _tmpLastModifiedString = _cursor.getString(_cursorIndexOfLastModifiedString);
        _item.setLastModifiedString(_tmpLastModifiedString);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpPageCount;
        _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
        _item.setPageCount(_tmpPageCount);
        final String _tmpPopupListFileName;
        _tmpPopupListFileName = _cursor.getString(_cursorIndexOfPopupListFileName);
        _item.setPopupListFileName(_tmpPopupListFileName);
        final String _tmpPopupListUrl;
        _tmpPopupListUrl = _cursor.getString(_cursorIndexOfPopupListUrl);
        _item.setPopupListUrl(_tmpPopupListUrl);
        final String _tmpPublicationId;
        _tmpPublicationId = _cursor.getString(_cursorIndexOfPublicationId);
        _item.setPublicationId(_tmpPublicationId);
        final String _tmpPublicationName;
        _tmpPublicationName = _cursor.getString(_cursorIndexOfPublicationName);
        _item.setPublicationName(_tmpPublicationName);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfSections);
        _item.setSections(Converters.fromStringToReaderSectionList(_tmp_1));
        final String _tmpZipUrl;
        _tmpZipUrl = _cursor.getString(_cursorIndexOfZipUrl);
        _item.setZipUrl(_tmpZipUrl);
        final String _tmpDisplayName;
        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        _item.setDisplayName(_tmpDisplayName);
        final String _tmpContentDir;
        _tmpContentDir = _cursor.getString(_cursorIndexOfContentDir);
        _item.setContentDir(_tmpContentDir);
        final String _tmpContentType;
        _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        _item.setContentType(_tmpContentType);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        _item.setFileName(_tmpFileName);
        final boolean _tmpIsBookmarked;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsBookmarked);
        _tmpIsBookmarked = _tmp_2 != 0;
        _item.setIsBookmarked(_tmpIsBookmarked);
        final boolean _tmpIsDownloaded;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _tmpIsDownloaded = _tmp_3 != 0;
        _item.setIsDownloaded(_tmpIsDownloaded);
        final String _tmpPageType;
        _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
        _item.setPageType(_tmpPageType);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _item.setKey(_tmpKey);
        final boolean _tmpIsFromZip;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsFromZip);
        _tmpIsFromZip = _tmp_4 != 0;
        _item.setIsFromZip(_tmpIsFromZip);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }


    /*
     * Three of the edition-loading queries: getEditions(List of ids) returns
     * ReaderEdition rows matching any of the given ids; getEditions(boolean)
     * returns editions whose isDownloaded matches; getEditions(List,boolean) does
     * both filters together. All read the sections column through
     * Converters.fromStringToReaderSectionList.
     */
    /**
     * The database all three queries read from. Each method checks the transaction state on it
     * before querying.
     */
  @Override
  public List<ReaderEdition> getEditions(final List<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    // Each id gets its own ? placeholder inside IN, so the SQL text changes with the list size. An
    // empty list gives "id in ()", which SQLite treats as matching nothing, so the result is
    // empty. Duplicate ids still return each matching row only once. There is no ORDER BY, so rows
    // come back in whatever order SQLite yields, not in the order of the ids.
    _stringBuilder.append(" FROM ReaderEdition WHERE id in (");
    // ids must not be null; size() would throw before any SQL runs. Very long lists can exceed
    // SQLite's limit on host parameters, and then the statement fails.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Placeholder count and argument count must stay equal. There are no fixed arguments here,
    // only one per id.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indices start at 1, not 0.
    int _argIndex = 1;
    for (String _item : ids) {
      // A null element is bound as SQL NULL. "id IN (NULL)" never matches, so null entries add no
      // rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Throws if this blocking read is called inside a suspending transaction, which it must not
    // run under.
    __db.assertNotSuspendingTransaction();
    // The cursor is used directly rather than copied into memory, and no cancellation signal is
    // passed, so the query cannot be cancelled once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order of SELECT * does not matter. If any
      // listed column is missing from the table, this throws before a single row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "isEncrypted");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
      final int _cursorIndexOfLastModifiedString = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedString");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
      final int _cursorIndexOfPopupListFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "popupListFileName");
      final int _cursorIndexOfPopupListUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "popupListUrl");
      final int _cursorIndexOfPublicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationId");
      final int _cursorIndexOfPublicationName = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationName");
      final int _cursorIndexOfSections = CursorUtil.getColumnIndexOrThrow(_cursor, "sections");
      final int _cursorIndexOfZipUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "zipUrl");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfContentDir = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDir");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfIsFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip");
      // Sized from the row count so the list does not have to grow while filling.
      final List<ReaderEdition> _result = new ArrayList<ReaderEdition>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReaderEdition _item_1;
        _item_1 = new ReaderEdition();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item_1.setDate(_tmpDate);
        final boolean _tmpIsEncrypted;
        // Any nonzero stored value reads as true.
        _tmpIsEncrypted = _cursor.getInt(_cursorIndexOfIsEncrypted) != 0;
        _item_1.setIsEncrypted(_tmpIsEncrypted);
        final long _tmpLastModified;
        _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
        _item_1.setLastModified(_tmpLastModified);
        final String _tmpLastModifiedString;
        _tmpLastModifiedString = _cursor.getString(_cursorIndexOfLastModifiedString);
        _item_1.setLastModifiedString(_tmpLastModifiedString);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item_1.setName(_tmpName);
        final int _tmpPageCount;
        _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
        _item_1.setPageCount(_tmpPageCount);
        final String _tmpPopupListFileName;
        _tmpPopupListFileName = _cursor.getString(_cursorIndexOfPopupListFileName);
        _item_1.setPopupListFileName(_tmpPopupListFileName);
        final String _tmpPopupListUrl;
        _tmpPopupListUrl = _cursor.getString(_cursorIndexOfPopupListUrl);
        _item_1.setPopupListUrl(_tmpPopupListUrl);
        final String _tmpPublicationId;
        _tmpPublicationId = _cursor.getString(_cursorIndexOfPublicationId);
        _item_1.setPublicationId(_tmpPublicationId);
        final String _tmpPublicationName;
        _tmpPublicationName = _cursor.getString(_cursorIndexOfPublicationName);
        _item_1.setPublicationName(_tmpPublicationName);
        // The sections column is stored as text and goes through
        // Converters.fromStringToReaderSectionList before being set on the edition. Any change to
        // how sections are stored has to match that converter.
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSections);
        _item_1.setSections(Converters.fromStringToReaderSectionList(_tmp));
        final String _tmpZipUrl;
        _tmpZipUrl = _cursor.getString(_cursorIndexOfZipUrl);
        _item_1.setZipUrl(_tmpZipUrl);
        final String _tmpDisplayName;
        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        _item_1.setDisplayName(_tmpDisplayName);
        final String _tmpContentDir;
        _tmpContentDir = _cursor.getString(_cursorIndexOfContentDir);
        _item_1.setContentDir(_tmpContentDir);
        final String _tmpContentType;
        _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        _item_1.setContentType(_tmpContentType);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        _item_1.setFileName(_tmpFileName);
        final boolean _tmpIsBookmarked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBookmarked);
        _tmpIsBookmarked = _tmp_1 != 0;
        _item_1.setIsBookmarked(_tmpIsBookmarked);
        final boolean _tmpIsDownloaded;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _tmpIsDownloaded = _tmp_2 != 0;
        _item_1.setIsDownloaded(_tmpIsDownloaded);
        final String _tmpPageType;
        _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
        _item_1.setPageType(_tmpPageType);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item_1.setUrl(_tmpUrl);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _item_1.setKey(_tmpKey);
        final boolean _tmpIsFromZip;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsFromZip);
        _tmpIsFromZip = _tmp_3 != 0;
        _item_1.setIsFromZip(_tmpIsFromZip);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every edition whose isDownloaded column equals the given flag, in no defined order.
   * The result is an empty list, not null, when nothing matches.
   */
  @Override
  public List<ReaderEdition> getEditions(final boolean isDownloaded) {
    // The SQL is fixed with one argument, so no builder is needed here.
    final String _sql = "SELECT * FROM ReaderEdition WHERE isDownloaded=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // Booleans are stored as 0 or 1, so the filter matches only those exact values. The reading
    // side below treats any nonzero value as true.
    _tmp = isDownloaded ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "isEncrypted");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
      final int _cursorIndexOfLastModifiedString = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedString");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
      final int _cursorIndexOfPopupListFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "popupListFileName");
      final int _cursorIndexOfPopupListUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "popupListUrl");
      final int _cursorIndexOfPublicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationId");
      final int _cursorIndexOfPublicationName = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationName");
      final int _cursorIndexOfSections = CursorUtil.getColumnIndexOrThrow(_cursor, "sections");
      final int _cursorIndexOfZipUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "zipUrl");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfContentDir = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDir");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      // Same name-based lookup as the other queries; a missing column throws before any row is
      // mapped.
      final int _cursorIndexOfIsFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip");
      final List<ReaderEdition> _result = new ArrayList<ReaderEdition>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReaderEdition _item;
        _item = new ReaderEdition();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final boolean _tmpIsEncrypted;
        _tmpIsEncrypted = _cursor.getInt(_cursorIndexOfIsEncrypted) != 0;
        _item.setIsEncrypted(_tmpIsEncrypted);
        final long _tmpLastModified;
        _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
        _item.setLastModified(_tmpLastModified);
        final String _tmpLastModifiedString;
        _tmpLastModifiedString = _cursor.getString(_cursorIndexOfLastModifiedString);
        _item.setLastModifiedString(_tmpLastModifiedString);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpPageCount;
        _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
        _item.setPageCount(_tmpPageCount);
        final String _tmpPopupListFileName;
        _tmpPopupListFileName = _cursor.getString(_cursorIndexOfPopupListFileName);
        _item.setPopupListFileName(_tmpPopupListFileName);
        final String _tmpPopupListUrl;
        _tmpPopupListUrl = _cursor.getString(_cursorIndexOfPopupListUrl);
        _item.setPopupListUrl(_tmpPopupListUrl);
        final String _tmpPublicationId;
        _tmpPublicationId = _cursor.getString(_cursorIndexOfPublicationId);
        _item.setPublicationId(_tmpPublicationId);
        final String _tmpPublicationName;
        _tmpPublicationName = _cursor.getString(_cursorIndexOfPublicationName);
        _item.setPublicationName(_tmpPublicationName);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfSections);
        // sections is read as text and passed through the same converter as in the other queries.
        _item.setSections(Converters.fromStringToReaderSectionList(_tmp_1));
        final String _tmpZipUrl;
        _tmpZipUrl = _cursor.getString(_cursorIndexOfZipUrl);
        _item.setZipUrl(_tmpZipUrl);
        final String _tmpDisplayName;
        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        _item.setDisplayName(_tmpDisplayName);
        final String _tmpContentDir;
        _tmpContentDir = _cursor.getString(_cursorIndexOfContentDir);
        _item.setContentDir(_tmpContentDir);
        final String _tmpContentType;
        _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        _item.setContentType(_tmpContentType);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        _item.setFileName(_tmpFileName);
        final boolean _tmpIsBookmarked;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsBookmarked);
        _tmpIsBookmarked = _tmp_2 != 0;
        _item.setIsBookmarked(_tmpIsBookmarked);
        final boolean _tmpIsDownloaded;
        final int _tmp_3;
        // Any nonzero value reads as downloaded, even though the WHERE clause only matched the
        // bound 0 or 1.
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _tmpIsDownloaded = _tmp_3 != 0;
        _item.setIsDownloaded(_tmpIsDownloaded);
        final String _tmpPageType;
        _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
        _item.setPageType(_tmpPageType);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _item.setKey(_tmpKey);
        final boolean _tmpIsFromZip;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsFromZip);
        _tmpIsFromZip = _tmp_4 != 0;
        _item.setIsFromZip(_tmpIsFromZip);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Both filters must hold: id is in ids and isDownloaded equals the flag. Rows come back in no
   * defined order.
   */
  @Override
  public List<ReaderEdition> getEditions(final List<String> ids, final boolean isDownloaded) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM ReaderEdition WHERE id in (");
    // ids must not be null. An empty list gives "id in ()", which matches nothing, so the result
    // is empty whatever the flag is.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The flag's placeholder is appended after the IN list, so its bind index depends on
    // ids.size().
    _stringBuilder.append(") AND isDownloaded=");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // One slot per id plus one for isDownloaded. This must equal the number of ? marks in _sql, or
    // binding goes to the wrong or a missing slot.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      // A null id binds SQL NULL and never matches, because comparing with NULL is never true in
      // IN.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The flag's placeholder comes after all id placeholders, so it binds at 1 + ids.size(). For
    // example, three ids fill slots 1 to 3 and the flag goes in slot 4. Setting the index directly
    // keeps this right even if the loop above changes how it counts.
    _argIndex = 1 + _inputSize;
    final int _tmp;
    _tmp = isDownloaded ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    // Same blocking query path as the other methods: no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "isEncrypted");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
      final int _cursorIndexOfLastModifiedString = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedString");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
      final int _cursorIndexOfPopupListFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "popupListFileName");
      final int _cursorIndexOfPopupListUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "popupListUrl");
      final int _cursorIndexOfPublicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationId");
      final int _cursorIndexOfPublicationName = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationName");
      final int _cursorIndexOfSections = CursorUtil.getColumnIndexOrThrow(_cursor, "sections");
      final int _cursorIndexOfZipUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "zipUrl");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfContentDir = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDir");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfIsFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip");
      final List<ReaderEdition> _result = new ArrayList<ReaderEdition>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReaderEdition _item_1;
        _item_1 = new ReaderEdition();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item_1.setDate(_tmpDate);
        final boolean _tmpIsEncrypted;
        _tmpIsEncrypted = _cursor.getInt(_cursorIndexOfIsEncrypted) != 0;
        _item_1.setIsEncrypted(_tmpIsEncrypted);
        final long _tmpLastModified;
        _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
        _item_1.setLastModified(_tmpLastModified);
        final String _tmpLastModifiedString;
        _tmpLastModifiedString = _cursor.getString(_cursorIndexOfLastModifiedString);
        _item_1.setLastModifiedString(_tmpLastModifiedString);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item_1.setName(_tmpName);
        final int _tmpPageCount;
        _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
        _item_1.setPageCount(_tmpPageCount);
        final String _tmpPopupListFileName;
        _tmpPopupListFileName = _cursor.getString(_cursorIndexOfPopupListFileName);
        _item_1.setPopupListFileName(_tmpPopupListFileName);
        final String _tmpPopupListUrl;
        _tmpPopupListUrl = _cursor.getString(_cursorIndexOfPopupListUrl);
        _item_1.setPopupListUrl(_tmpPopupListUrl);
        final String _tmpPublicationId;
        _tmpPublicationId = _cursor.getString(_cursorIndexOfPublicationId);
        _item_1.setPublicationId(_tmpPublicationId);
        final String _tmpPublicationName;
        _tmpPublicationName = _cursor.getString(_cursorIndexOfPublicationName);
        _item_1.setPublicationName(_tmpPublicationName);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfSections);
        // sections passes through the same converter as in the other two queries.
        _item_1.setSections(Converters.fromStringToReaderSectionList(_tmp_1));
        final String _tmpZipUrl;
        _tmpZipUrl = _cursor.getString(_cursorIndexOfZipUrl);
        _item_1.setZipUrl(_tmpZipUrl);
        final String _tmpDisplayName;
        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        _item_1.setDisplayName(_tmpDisplayName);
        final String _tmpContentDir;
        _tmpContentDir = _cursor.getString(_cursorIndexOfContentDir);
        _item_1.setContentDir(_tmpContentDir);
        final String _tmpContentType;
        _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        _item_1.setContentType(_tmpContentType);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        _item_1.setFileName(_tmpFileName);
        final boolean _tmpIsBookmarked;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsBookmarked);
        _tmpIsBookmarked = _tmp_2 != 0;
        _item_1.setIsBookmarked(_tmpIsBookmarked);
        final boolean _tmpIsDownloaded;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _tmpIsDownloaded = _tmp_3 != 0;
        _item_1.setIsDownloaded(_tmpIsDownloaded);
        final String _tmpPageType;
        _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
        _item_1.setPageType(_tmpPageType);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item_1.setUrl(_tmpUrl);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _item_1.setKey(_tmpKey);
        final boolean _tmpIsFromZip;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsFromZip);
        _tmpIsFromZip = _tmp_4 != 0;
        _item_1.setIsFromZip(_tmpIsFromZip);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The finally block also runs if binding succeeded but reading a row threw, so the pooled
      // statement is always released.
      _cursor.close();
      _statement.release();
    }
  }


    /*
     * Reads ReaderEdition and ReaderPage rows into observable LiveData results. Each query maps
     * columns to entity setters one by one, so a column rename on either side must be matched here.
     */
    /*
     * Serves both the queries and the invalidation tracker, so change notifications and reads use
     * the same database.
     */
  /**
   * Emits every edition in table order, and emits again whenever the ReaderEdition table changes.
   * An empty table gives an empty list, never null.
   */
  @Override
  public LiveData<List<ReaderEdition>> getLiveAllEditions() {
    final String _sql = "SELECT * FROM ReaderEdition";
    // The statement is acquired once, outside the callable, and reused on every re-run. It has no
    // arguments, so nothing needs rebinding between runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only changes to the ReaderEdition table re-run this query. The false flag means the query is
    // not wrapped in a transaction, so the column lookups and the rows read all come from the
    // single cursor below.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ReaderEdition"}, false, new Callable<List<ReaderEdition>>() {
      @Override
      public List<ReaderEdition> call() throws Exception {
        // No cancellation signal is passed, so a query that has started runs to completion.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name rather than position, so a reordered schema still maps
          // correctly. A column missing from SELECT * throws here, before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "isEncrypted");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final int _cursorIndexOfLastModifiedString = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedString");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
          final int _cursorIndexOfPopupListFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "popupListFileName");
          final int _cursorIndexOfPopupListUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "popupListUrl");
          final int _cursorIndexOfPublicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationId");
          final int _cursorIndexOfPublicationName = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationName");
          final int _cursorIndexOfSections = CursorUtil.getColumnIndexOrThrow(_cursor, "sections");
          final int _cursorIndexOfZipUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "zipUrl");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfContentDir = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDir");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
          final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
          final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfIsFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip");
          // Sized to the row count only to avoid regrowth. The list itself holds exactly the rows
          // the loop adds.
          final List<ReaderEdition> _result = new ArrayList<ReaderEdition>(_cursor.getCount());
          // Each pass builds a fresh ReaderEdition, so no state carries over from one row to the
          // next.
          while(_cursor.moveToNext()) {
            final ReaderEdition _item;
            _item = new ReaderEdition();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            _item.setDate(_tmpDate);
            final boolean _tmpIsEncrypted;
            // Booleans are stored as integers. Any non-zero value reads as true, so 1 and 2 both
            // give true and only 0 gives false. A NULL column reads as 0 through getInt, and so
            // becomes false.
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEncrypted);
            _tmpIsEncrypted = _tmp != 0;
            _item.setIsEncrypted(_tmpIsEncrypted);
            final long _tmpLastModified;
            // Read as a long so values beyond the int range are not truncated.
            _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            _item.setLastModified(_tmpLastModified);
            final String _tmpLastModifiedString;
            _tmpLastModifiedString = _cursor.getString(_cursorIndexOfLastModifiedString);
            _item.setLastModifiedString(_tmpLastModifiedString);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final int _tmpPageCount;
            // A NULL page count comes back from getInt as 0, which cannot be told apart from a
            // stored 0.
            _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
            _item.setPageCount(_tmpPageCount);
            final String _tmpPopupListFileName;
            _tmpPopupListFileName = _cursor.getString(_cursorIndexOfPopupListFileName);
            _item.setPopupListFileName(_tmpPopupListFileName);
            final String _tmpPopupListUrl;
            _tmpPopupListUrl = _cursor.getString(_cursorIndexOfPopupListUrl);
            _item.setPopupListUrl(_tmpPopupListUrl);
            final String _tmpPublicationId;
            _tmpPublicationId = _cursor.getString(_cursorIndexOfPublicationId);
            _item.setPublicationId(_tmpPublicationId);
            final String _tmpPublicationName;
            _tmpPublicationName = _cursor.getString(_cursorIndexOfPublicationName);
            _item.setPublicationName(_tmpPublicationName);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfSections);
            _item.setSections(Converters.fromStringToReaderSectionList(_tmp_1));
            final String _tmpZipUrl;
            _tmpZipUrl = _cursor.getString(_cursorIndexOfZipUrl);
            _item.setZipUrl(_tmpZipUrl);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            _item.setDisplayName(_tmpDisplayName);
            final String _tmpContentDir;
            _tmpContentDir = _cursor.getString(_cursorIndexOfContentDir);
            _item.setContentDir(_tmpContentDir);
            final String _tmpContentType;
            _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            _item.setContentType(_tmpContentType);
            final String _tmpFileName;
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            _item.setFileName(_tmpFileName);
            final boolean _tmpIsBookmarked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsBookmarked);
            _tmpIsBookmarked = _tmp_2 != 0;
            _item.setIsBookmarked(_tmpIsBookmarked);
            final boolean _tmpIsDownloaded;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDownloaded);
            _tmpIsDownloaded = _tmp_3 != 0;
            _item.setIsDownloaded(_tmpIsDownloaded);
            final String _tmpPageType;
            _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
            _item.setPageType(_tmpPageType);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _item.setUrl(_tmpUrl);
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            _item.setKey(_tmpKey);
            final boolean _tmpIsFromZip;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsFromZip);
            _tmpIsFromZip = _tmp_4 != 0;
            _item.setIsFromZip(_tmpIsFromZip);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is released even when a column lookup or a setter
          // throws.
          _cursor.close();
        }
      }

      // The shared statement is released only when this callable is finalized. It must stay alive
      // for as long as the LiveData can re-run the query, so it cannot be released after a single
      // call.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the page with the given id, or null when no row matches, and re-runs whenever the
   * ReaderPage table changes.
   */
  @Override
  public LiveData<ReaderPage> getLivePage(final String id) {
    final String _sql = "SELECT * FROM ReaderPage WHERE id=?";
    // One placeholder, so the statement is acquired with an argument count of 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite bind indices start at 1, not 0.
    int _argIndex = 1;
    // A null id is bound as SQL NULL. Because "id = NULL" is never true in SQL, a null id matches
    // no row and the LiveData emits null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Any write to ReaderPage re-runs the query, even one that touches other pages. Observers can
    // therefore receive the same page value more than once.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ReaderPage"}, false, new Callable<ReaderPage>() {
      @Override
      public ReaderPage call() throws Exception {
        // The bound id stays on the statement across re-runs, so each invalidation queries the
        // same page.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "isEncrypted");
          final int _cursorIndexOfLoadedSafely = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedSafely");
          final int _cursorIndexOfMediaObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjects");
          final int _cursorIndexOfMediaObjectsFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsFileName");
          final int _cursorIndexOfMediaObjectsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsUrl");
          final int _cursorIndexOfPageFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageFileName");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
          final int _cursorIndexOfSuggestDoublePageMode = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestDoublePageMode");
          final int _cursorIndexOfThumbnailFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailFileName");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
          final int _cursorIndexOfThumbsPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbsPageId");
          final int _cursorIndexOfViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "viewId");
          final int _cursorIndexOfEditionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "editionGuid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
          final int _cursorIndexOfPageNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNum");
          final int _cursorIndexOfParentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPage");
          // The pubGuid property is stored under the column name "uniqueId". Renaming either the
          // property or the column without the other breaks this mapping.
          final int _cursorIndexOfPubGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
          final int _cursorIndexOfIosPid = CursorUtil.getColumnIndexOrThrow(_cursor, "iosPid");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfContentDir = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDir");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
          final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
          final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfIsFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip");
          final ReaderPage _result;
          // Only the first row is mapped. If several rows share the id, the rest are ignored, and
          // which row comes first is not fixed, because the query has no ORDER BY.
          if(_cursor.moveToFirst()) {
            _result = new ReaderPage();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final boolean _tmpIsEncrypted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEncrypted);
            _tmpIsEncrypted = _tmp != 0;
            _result.setIsEncrypted(_tmpIsEncrypted);
            final boolean _tmpLoadedSafely;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfLoadedSafely);
            _tmpLoadedSafely = _tmp_1 != 0;
            _result.setLoadedSafely(_tmpLoadedSafely);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfMediaObjects);
            // The media objects are stored as a single text column and turned back into a list by
            // the converter. Whatever it does with NULL or malformed text decides what
            // setMediaObjects receives.
            _result.setMediaObjects(Converters.fromStringToMediaObjectList(_tmp_2));
            final String _tmpMediaObjectsFileName;
            _tmpMediaObjectsFileName = _cursor.getString(_cursorIndexOfMediaObjectsFileName);
            _result.setMediaObjectsFileName(_tmpMediaObjectsFileName);
            final String _tmpMediaObjectsUrl;
            _tmpMediaObjectsUrl = _cursor.getString(_cursorIndexOfMediaObjectsUrl);
            _result.setMediaObjectsUrl(_tmpMediaObjectsUrl);
            final String _tmpPageFileName;
            _tmpPageFileName = _cursor.getString(_cursorIndexOfPageFileName);
            _result.setPageFileName(_tmpPageFileName);
            final boolean _tmpPreview;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPreview);
            _tmpPreview = _tmp_3 != 0;
            _result.setPreview(_tmpPreview);
            final boolean _tmpSuggestDoublePageMode;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSuggestDoublePageMode);
            _tmpSuggestDoublePageMode = _tmp_4 != 0;
            _result.setSuggestDoublePageMode(_tmpSuggestDoublePageMode);
            final String _tmpThumbnailFileName;
            _tmpThumbnailFileName = _cursor.getString(_cursorIndexOfThumbnailFileName);
            _result.setThumbnailFileName(_tmpThumbnailFileName);
            final String _tmpThumbnailUrl;
            _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            _result.setThumbnailUrl(_tmpThumbnailUrl);
            final String _tmpThumbsPageId;
            _tmpThumbsPageId = _cursor.getString(_cursorIndexOfThumbsPageId);
            _result.setThumbsPageId(_tmpThumbsPageId);
            final String _tmpViewId;
            _tmpViewId = _cursor.getString(_cursorIndexOfViewId);
            _result.setViewId(_tmpViewId);
            final String _tmpEditionGuid;
            _tmpEditionGuid = _cursor.getString(_cursorIndexOfEditionGuid);
            _result.setEditionGuid(_tmpEditionGuid);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final int _tmpPageCount;
            _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
            _result.setPageCount(_tmpPageCount);
            final int _tmpPageNum;
            _tmpPageNum = _cursor.getInt(_cursorIndexOfPageNum);
            _result.setPageNum(_tmpPageNum);
            final int _tmpParentPage;
            // The parent page is read as a plain int, so a NULL column arrives as 0.
            _tmpParentPage = _cursor.getInt(_cursorIndexOfParentPage);
            _result.setParentPage(_tmpParentPage);
            final String _tmpPubGuid;
            _tmpPubGuid = _cursor.getString(_cursorIndexOfPubGuid);
            _result.setPubGuid(_tmpPubGuid);
            final String _tmpIosPid;
            _tmpIosPid = _cursor.getString(_cursorIndexOfIosPid);
            _result.setIosPid(_tmpIosPid);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            _result.setDisplayName(_tmpDisplayName);
            final String _tmpContentDir;
            _tmpContentDir = _cursor.getString(_cursorIndexOfContentDir);
            _result.setContentDir(_tmpContentDir);
            final String _tmpContentType;
            _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            _result.setContentType(_tmpContentType);
            final String _tmpFileName;
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            _result.setFileName(_tmpFileName);
            final boolean _tmpIsBookmarked;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsBookmarked);
            _tmpIsBookmarked = _tmp_5 != 0;
            _result.setIsBookmarked(_tmpIsBookmarked);
            final boolean _tmpIsDownloaded;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsDownloaded);
            _tmpIsDownloaded = _tmp_6 != 0;
            _result.setIsDownloaded(_tmpIsDownloaded);
            final String _tmpPageType;
            _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
            _result.setPageType(_tmpPageType);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _result.setUrl(_tmpUrl);
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            _result.setKey(_tmpKey);
            final boolean _tmpIsFromZip;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsFromZip);
            _tmpIsFromZip = _tmp_7 != 0;
            _result.setIsFromZip(_tmpIsFromZip);
          } else {
            // No matching row is reported as a null value rather than as an exception, so
            // observers must handle null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Tied to this callable's lifetime for the same reason as the statement above. Releasing it
      // any earlier would break later re-runs.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the page matching both the edition and the id, or null when none does. Both values must
   * match, so a known id under the wrong edition gives null.
   */
  @Override
  public LiveData<ReaderPage> getLivePage(final String editionGuid, final String id) {
    final String _sql = "SELECT * FROM ReaderPage WHERE editionGuid=? AND id=?";
    // Two placeholders, so the statement is acquired with an argument count of 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Index 1 is editionGuid and index 2 is id, following the order of the "?" marks in the SQL.
    // Swapping the binds would silently search the wrong columns.
    int _argIndex = 1;
    // A null editionGuid binds as NULL and so never matches, whatever the id is.
    if (editionGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, editionGuid);
    }
    _argIndex = 2;
    // The same null rule applies to id: a null id alone is enough to make the result null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Re-runs on any change to ReaderPage. The two bound values are kept on the statement and
    // reused on every run.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ReaderPage"}, false, new Callable<ReaderPage>() {
      @Override
      public ReaderPage call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "isEncrypted");
          final int _cursorIndexOfLoadedSafely = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedSafely");
          final int _cursorIndexOfMediaObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjects");
          final int _cursorIndexOfMediaObjectsFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsFileName");
          final int _cursorIndexOfMediaObjectsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsUrl");
          final int _cursorIndexOfPageFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageFileName");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
          final int _cursorIndexOfSuggestDoublePageMode = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestDoublePageMode");
          final int _cursorIndexOfThumbnailFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailFileName");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
          final int _cursorIndexOfThumbsPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbsPageId");
          final int _cursorIndexOfViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "viewId");
          final int _cursorIndexOfEditionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "editionGuid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
          final int _cursorIndexOfPageNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNum");
          final int _cursorIndexOfParentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPage");
          // As in the single-id query, pubGuid comes from the "uniqueId" column.
          final int _cursorIndexOfPubGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
          final int _cursorIndexOfIosPid = CursorUtil.getColumnIndexOrThrow(_cursor, "iosPid");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfContentDir = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDir");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
          final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
          final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfIsFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip");
          final ReaderPage _result;
          // Only the first matching row is used. Rows beyond it are dropped, and their order is
          // undefined without ORDER BY.
          if(_cursor.moveToFirst()) {
            _result = new ReaderPage();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final boolean _tmpIsEncrypted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEncrypted);
            _tmpIsEncrypted = _tmp != 0;
            _result.setIsEncrypted(_tmpIsEncrypted);
            final boolean _tmpLoadedSafely;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfLoadedSafely);
            _tmpLoadedSafely = _tmp_1 != 0;
            _result.setLoadedSafely(_tmpLoadedSafely);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfMediaObjects);
            _result.setMediaObjects(Converters.fromStringToMediaObjectList(_tmp_2));
            final String _tmpMediaObjectsFileName;
            _tmpMediaObjectsFileName = _cursor.getString(_cursorIndexOfMediaObjectsFileName);
            _result.setMediaObjectsFileName(_tmpMediaObjectsFileName);
            final String _tmpMediaObjectsUrl;
            _tmpMediaObjectsUrl = _cursor.getString(_cursorIndexOfMediaObjectsUrl);
            _result.setMediaObjectsUrl(_tmpMediaObjectsUrl);
            final String _tmpPageFileName;
            _tmpPageFileName = _cursor.getString(_cursorIndexOfPageFileName);
            _result.setPageFileName(_tmpPageFileName);
            final boolean _tmpPreview;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPreview);
            _tmpPreview = _tmp_3 != 0;
            _result.setPreview(_tmpPreview);
            final boolean _tmpSuggestDoublePageMode;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSuggestDoublePageMode);
            _tmpSuggestDoublePageMode = _tmp_4 != 0;
            _result.setSuggestDoublePageMode(_tmpSuggestDoublePageMode);
            final String _tmpThumbnailFileName;
            _tmpThumbnailFileName = _cursor.getString(_cursorIndexOfThumbnailFileName);
            _result.setThumbnailFileName(_tmpThumbnailFileName);
            final String _tmpThumbnailUrl;
            _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            _result.setThumbnailUrl(_tmpThumbnailUrl);
            final String _tmpThumbsPageId;
            _tmpThumbsPageId = _cursor.getString(_cursorIndexOfThumbsPageId);
            _result.setThumbsPageId(_tmpThumbsPageId);
            final String _tmpViewId;
            _tmpViewId = _cursor.getString(_cursorIndexOfViewId);
            _result.setViewId(_tmpViewId);
            final String _tmpEditionGuid;
            _tmpEditionGuid = _cursor.getString(_cursorIndexOfEditionGuid);
            _result.setEditionGuid(_tmpEditionGuid);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final int _tmpPageCount;
            _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
            _result.setPageCount(_tmpPageCount);
            final int _tmpPageNum;
            _tmpPageNum = _cursor.getInt(_cursorIndexOfPageNum);
            _result.setPageNum(_tmpPageNum);
            final int _tmpParentPage;
            _tmpParentPage = _cursor.getInt(_cursorIndexOfParentPage);
            _result.setParentPage(_tmpParentPage);
            final String _tmpPubGuid;
            _tmpPubGuid = _cursor.getString(_cursorIndexOfPubGuid);
            _result.setPubGuid(_tmpPubGuid);
            final String _tmpIosPid;
            _tmpIosPid = _cursor.getString(_cursorIndexOfIosPid);
            _result.setIosPid(_tmpIosPid);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            _result.setDisplayName(_tmpDisplayName);
            final String _tmpContentDir;
            _tmpContentDir = _cursor.getString(_cursorIndexOfContentDir);
            _result.setContentDir(_tmpContentDir);
            final String _tmpContentType;
            _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            _result.setContentType(_tmpContentType);
            final String _tmpFileName;
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            _result.setFileName(_tmpFileName);
            final boolean _tmpIsBookmarked;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsBookmarked);
            _tmpIsBookmarked = _tmp_5 != 0;
            _result.setIsBookmarked(_tmpIsBookmarked);
            final boolean _tmpIsDownloaded;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsDownloaded);
            _tmpIsDownloaded = _tmp_6 != 0;
            _result.setIsDownloaded(_tmpIsDownloaded);
            final String _tmpPageType;
            _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
            _result.setPageType(_tmpPageType);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _result.setUrl(_tmpUrl);
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            _result.setKey(_tmpKey);
            final boolean _tmpIsFromZip;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsFromZip);
            _tmpIsFromZip = _tmp_7 != 0;
            _result.setIsFromZip(_tmpIsFromZip);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally so a throwing column lookup or converter does not leak the cursor.
          _cursor.close();
        }
      }

      // The two bound arguments live on this statement, so it is released only when the callable
      // itself is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

    /*
     * Room-backed implementation of ContentDao. Each query returns a LiveData that reloads a single
     * ReaderPage from the ReaderPage table.
     */
    /*
     * The database every statement runs against. Its invalidation tracker drives the LiveData
     * reloads.
     */
  /**
   * Observes the page with the given edition and page number. It emits null when no row matches,
   * including when editionGuid is null, because "editionGuid=NULL" is never true in SQL.
   */
  @Override
  public LiveData<ReaderPage> getLivePage(String editionGuid, int pageNum) {
    final String _sql = "SELECT * FROM ReaderPage WHERE editionGuid=? AND pageNum=?";
    // The statement is taken from Room's shared pool, sized for two arguments. It is handed back
    // in finalize below, not after the first query, because the same bound statement is reused on
    // every reload.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // SQLite argument indexes start at 1 and follow the order of the ? marks in the SQL.
    int _argIndex = 1;
    if (editionGuid == null) {
      // Binding NULL keeps the call from failing, but the equality test then matches no row.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, editionGuid);
    }
    _argIndex = 2;
    // pageNum is a primitive, so this key is always bound. 0 is looked up as a real page number,
    // not treated as a wildcard.
    _statement.bindLong(_argIndex, pageNum);
    // Only the table name is watched. Any write to ReaderPage, not just to this row, reruns the
    // callable and pushes a freshly built object. false means the read is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ReaderPage"}, false, new Callable<ReaderPage>() {
      @Override
      public ReaderPage call() throws Exception {
        // Room runs this off the main thread while the LiveData has active observers, and again
        // after each invalidation of the table.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Every listed column must be present in the SELECT * result. A missing or renamed
          // column throws here, and the finally block still closes the cursor.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "isEncrypted");
          final int _cursorIndexOfLoadedSafely = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedSafely");
          final int _cursorIndexOfMediaObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjects");
          final int _cursorIndexOfMediaObjectsFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsFileName");
          final int _cursorIndexOfMediaObjectsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsUrl");
          final int _cursorIndexOfPageFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageFileName");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
          final int _cursorIndexOfSuggestDoublePageMode = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestDoublePageMode");
          final int _cursorIndexOfThumbnailFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailFileName");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
          final int _cursorIndexOfThumbsPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbsPageId");
          final int _cursorIndexOfViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "viewId");
          final int _cursorIndexOfEditionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "editionGuid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
          final int _cursorIndexOfPageNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNum");
          final int _cursorIndexOfParentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPage");
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
          final int _cursorIndexOfIosPid = CursorUtil.getColumnIndexOrThrow(_cursor, "iosPid");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfContentDir = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDir");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
          final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
          final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfIsFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip");
          // _result is assigned on both branches, so every path returns either a fully populated
          // page or null.
          final ReaderPage _result;
          // Only the first row is read. If several rows share these keys, the rest are ignored,
          // and without ORDER BY it is not fixed which one comes first.
          if(_cursor.moveToFirst()) {
            _result = new ReaderPage();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final boolean _tmpIsEncrypted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEncrypted);
            // Booleans are stored as integers and any nonzero value reads as true. For example, 1
            // and 2 both give true and 0 gives false.
            _tmpIsEncrypted = _tmp != 0;
            _result.setIsEncrypted(_tmpIsEncrypted);
            final boolean _tmpLoadedSafely;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfLoadedSafely);
            _tmpLoadedSafely = _tmp_1 != 0;
            _result.setLoadedSafely(_tmpLoadedSafely);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfMediaObjects);
            // The media list is stored as one text column and rebuilt through Converters each time
            // the row is read.
            _result.setMediaObjects(Converters.fromStringToMediaObjectList(_tmp_2));
            final String _tmpMediaObjectsFileName;
            _tmpMediaObjectsFileName = _cursor.getString(_cursorIndexOfMediaObjectsFileName);
            _result.setMediaObjectsFileName(_tmpMediaObjectsFileName);
            final String _tmpMediaObjectsUrl;
            _tmpMediaObjectsUrl = _cursor.getString(_cursorIndexOfMediaObjectsUrl);
            _result.setMediaObjectsUrl(_tmpMediaObjectsUrl);
            final String _tmpPageFileName;
            _tmpPageFileName = _cursor.getString(_cursorIndexOfPageFileName);
            _result.setPageFileName(_tmpPageFileName);
            final boolean _tmpPreview;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPreview);
            _tmpPreview = _tmp_3 != 0;
            _result.setPreview(_tmpPreview);
            final boolean _tmpSuggestDoublePageMode;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSuggestDoublePageMode);
            _tmpSuggestDoublePageMode = _tmp_4 != 0;
            _result.setSuggestDoublePageMode(_tmpSuggestDoublePageMode);
            final String _tmpThumbnailFileName;
            _tmpThumbnailFileName = _cursor.getString(_cursorIndexOfThumbnailFileName);
            _result.setThumbnailFileName(_tmpThumbnailFileName);
            final String _tmpThumbnailUrl;
            _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            _result.setThumbnailUrl(_tmpThumbnailUrl);
            final String _tmpThumbsPageId;
            _tmpThumbsPageId = _cursor.getString(_cursorIndexOfThumbsPageId);
            _result.setThumbsPageId(_tmpThumbsPageId);
            final String _tmpViewId;
            _tmpViewId = _cursor.getString(_cursorIndexOfViewId);
            _result.setViewId(_tmpViewId);
            final String _tmpEditionGuid;
            _tmpEditionGuid = _cursor.getString(_cursorIndexOfEditionGuid);
            _result.setEditionGuid(_tmpEditionGuid);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final int _tmpPageCount;
            _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
            _result.setPageCount(_tmpPageCount);
            final int _tmpPageNum;
            _tmpPageNum = _cursor.getInt(_cursorIndexOfPageNum);
            _result.setPageNum(_tmpPageNum);
            final int _tmpParentPage;
            _tmpParentPage = _cursor.getInt(_cursorIndexOfParentPage);
            _result.setParentPage(_tmpParentPage);
            final String _tmpPubGuid;
            // The column "uniqueId" fills the pubGuid property. Renaming the column makes the
            // index lookup above throw, and renaming the setter breaks this line.
            _tmpPubGuid = _cursor.getString(_cursorIndexOfUniqueId);
            _result.setPubGuid(_tmpPubGuid);
            final String _tmpIosPid;
            _tmpIosPid = _cursor.getString(_cursorIndexOfIosPid);
            _result.setIosPid(_tmpIosPid);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            _result.setDisplayName(_tmpDisplayName);
            final String _tmpContentDir;
            _tmpContentDir = _cursor.getString(_cursorIndexOfContentDir);
            _result.setContentDir(_tmpContentDir);
            final String _tmpContentType;
            _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            _result.setContentType(_tmpContentType);
            final String _tmpFileName;
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            _result.setFileName(_tmpFileName);
            final boolean _tmpIsBookmarked;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsBookmarked);
            _tmpIsBookmarked = _tmp_5 != 0;
            _result.setIsBookmarked(_tmpIsBookmarked);
            final boolean _tmpIsDownloaded;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsDownloaded);
            _tmpIsDownloaded = _tmp_6 != 0;
            _result.setIsDownloaded(_tmpIsDownloaded);
            final String _tmpPageType;
            _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
            _result.setPageType(_tmpPageType);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _result.setUrl(_tmpUrl);
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            _result.setKey(_tmpKey);
            final boolean _tmpIsFromZip;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsFromZip);
            _tmpIsFromZip = _tmp_7 != 0;
            _result.setIsFromZip(_tmpIsFromZip);
          } else {
            // No matching row, so the LiveData emits null and observers must handle a missing
            // page.
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or a conversion throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same lookup keyed by edition, page type and id. A null in any of the three arguments binds
   * NULL and matches nothing, so the emitted value is null.
   */
  @Override
  public LiveData<ReaderPage> getLivePage(String editionGuid, String pageType, String id) {
    final String _sql = "SELECT * FROM ReaderPage WHERE editionGuid=? AND pageType=? AND id=?";
    // Three slots, one per ? mark. The count, the bind order and the SQL must change together.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (editionGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, editionGuid);
    }
    _argIndex = 2;
    if (pageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageType);
    }
    _argIndex = 3;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Like the page-number overload, this watches the whole ReaderPage table, so writes to
    // unrelated pages also trigger a reload of this row.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ReaderPage"}, false, new Callable<ReaderPage>() {
      @Override
      public ReaderPage call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "isEncrypted");
          final int _cursorIndexOfLoadedSafely = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedSafely");
          final int _cursorIndexOfMediaObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjects");
          final int _cursorIndexOfMediaObjectsFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsFileName");
          final int _cursorIndexOfMediaObjectsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsUrl");
          final int _cursorIndexOfPageFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageFileName");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
          final int _cursorIndexOfSuggestDoublePageMode = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestDoublePageMode");
          final int _cursorIndexOfThumbnailFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailFileName");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
          final int _cursorIndexOfThumbsPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbsPageId");
          final int _cursorIndexOfViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "viewId");
          final int _cursorIndexOfEditionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "editionGuid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
          final int _cursorIndexOfPageNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNum");
          final int _cursorIndexOfParentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPage");
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
          final int _cursorIndexOfIosPid = CursorUtil.getColumnIndexOrThrow(_cursor, "iosPid");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfContentDir = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDir");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
          final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
          final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfIsFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip");
          final ReaderPage _result;
          // If id is not unique within an edition and page type, only the first row returned is
          // used.
          if(_cursor.moveToFirst()) {
            _result = new ReaderPage();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final boolean _tmpIsEncrypted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEncrypted);
            _tmpIsEncrypted = _tmp != 0;
            _result.setIsEncrypted(_tmpIsEncrypted);
            final boolean _tmpLoadedSafely;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfLoadedSafely);
            _tmpLoadedSafely = _tmp_1 != 0;
            _result.setLoadedSafely(_tmpLoadedSafely);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfMediaObjects);
            _result.setMediaObjects(Converters.fromStringToMediaObjectList(_tmp_2));
            final String _tmpMediaObjectsFileName;
            _tmpMediaObjectsFileName = _cursor.getString(_cursorIndexOfMediaObjectsFileName);
            _result.setMediaObjectsFileName(_tmpMediaObjectsFileName);
            final String _tmpMediaObjectsUrl;
            _tmpMediaObjectsUrl = _cursor.getString(_cursorIndexOfMediaObjectsUrl);
            _result.setMediaObjectsUrl(_tmpMediaObjectsUrl);
            final String _tmpPageFileName;
            _tmpPageFileName = _cursor.getString(_cursorIndexOfPageFileName);
            _result.setPageFileName(_tmpPageFileName);
            final boolean _tmpPreview;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPreview);
            _tmpPreview = _tmp_3 != 0;
            _result.setPreview(_tmpPreview);
            final boolean _tmpSuggestDoublePageMode;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSuggestDoublePageMode);
            _tmpSuggestDoublePageMode = _tmp_4 != 0;
            _result.setSuggestDoublePageMode(_tmpSuggestDoublePageMode);
            final String _tmpThumbnailFileName;
            _tmpThumbnailFileName = _cursor.getString(_cursorIndexOfThumbnailFileName);
            _result.setThumbnailFileName(_tmpThumbnailFileName);
            final String _tmpThumbnailUrl;
            _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            _result.setThumbnailUrl(_tmpThumbnailUrl);
            final String _tmpThumbsPageId;
            _tmpThumbsPageId = _cursor.getString(_cursorIndexOfThumbsPageId);
            _result.setThumbsPageId(_tmpThumbsPageId);
            final String _tmpViewId;
            _tmpViewId = _cursor.getString(_cursorIndexOfViewId);
            _result.setViewId(_tmpViewId);
            final String _tmpEditionGuid;
            _tmpEditionGuid = _cursor.getString(_cursorIndexOfEditionGuid);
            _result.setEditionGuid(_tmpEditionGuid);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final int _tmpPageCount;
            _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
            _result.setPageCount(_tmpPageCount);
            final int _tmpPageNum;
            _tmpPageNum = _cursor.getInt(_cursorIndexOfPageNum);
            _result.setPageNum(_tmpPageNum);
            final int _tmpParentPage;
            _tmpParentPage = _cursor.getInt(_cursorIndexOfParentPage);
            _result.setParentPage(_tmpParentPage);
            final String _tmpPubGuid;
            _tmpPubGuid = _cursor.getString(_cursorIndexOfUniqueId);
            _result.setPubGuid(_tmpPubGuid);
            final String _tmpIosPid;
            _tmpIosPid = _cursor.getString(_cursorIndexOfIosPid);
            _result.setIosPid(_tmpIosPid);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            _result.setDisplayName(_tmpDisplayName);
            final String _tmpContentDir;
            _tmpContentDir = _cursor.getString(_cursorIndexOfContentDir);
            _result.setContentDir(_tmpContentDir);
            final String _tmpContentType;
            _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            _result.setContentType(_tmpContentType);
            final String _tmpFileName;
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            _result.setFileName(_tmpFileName);
            final boolean _tmpIsBookmarked;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsBookmarked);
            _tmpIsBookmarked = _tmp_5 != 0;
            _result.setIsBookmarked(_tmpIsBookmarked);
            final boolean _tmpIsDownloaded;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsDownloaded);
            _tmpIsDownloaded = _tmp_6 != 0;
            _result.setIsDownloaded(_tmpIsDownloaded);
            final String _tmpPageType;
            _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
            _result.setPageType(_tmpPageType);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _result.setUrl(_tmpUrl);
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            _result.setKey(_tmpKey);
            final boolean _tmpIsFromZip;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsFromZip);
            _tmpIsFromZip = _tmp_7 != 0;
            _result.setIsFromZip(_tmpIsFromZip);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Lookup by edition, page type and page number. It differs from the first overload only by the
   * extra pageType filter, so a page stored under another type is not found here.
   */
  @Override
  public LiveData<ReaderPage> getLivePage(String editionGuid, String pageType, int pageNum) {
    // The pageType comparison is case-sensitive text equality, so callers must pass the exact
    // stored value.
    final String _sql = "SELECT * FROM ReaderPage WHERE editionGuid=? AND pageType=? AND pageNum=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (editionGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, editionGuid);
    }
    _argIndex = 2;
    if (pageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageType);
    }
    _argIndex = 3;
    // Unlike the id overload, the last key is a primitive and is never bound as NULL. Only a null
    // editionGuid or pageType makes the query match nothing.
    _statement.bindLong(_argIndex, pageNum);
    return __db.getInvalidationTracker().createLiveData(new String[]{"ReaderPage"}, false, new Callable<ReaderPage>() {
      @Override
      public ReaderPage call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "isEncrypted");
          final int _cursorIndexOfLoadedSafely = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedSafely");
          final int _cursorIndexOfMediaObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjects");
          final int _cursorIndexOfMediaObjectsFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsFileName");
          final int _cursorIndexOfMediaObjectsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsUrl");
          final int _cursorIndexOfPageFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageFileName");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
          final int _cursorIndexOfSuggestDoublePageMode = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestDoublePageMode");
          final int _cursorIndexOfThumbnailFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailFileName");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
          final int _cursorIndexOfThumbsPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbsPageId");
          final int _cursorIndexOfViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "viewId");
          final int _cursorIndexOfEditionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "editionGuid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
          final int _cursorIndexOfPageNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNum");
          final int _cursorIndexOfParentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPage");
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
          final int _cursorIndexOfIosPid = CursorUtil.getColumnIndexOrThrow(_cursor, "iosPid");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfContentDir = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDir");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
          final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
          final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfIsFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip");
          final ReaderPage _result;
          // Pages of the same type sharing a page number collapse to whichever row SQLite returns
          // first.
          if(_cursor.moveToFirst()) {
            _result = new ReaderPage();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final boolean _tmpIsEncrypted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEncrypted);
            _tmpIsEncrypted = _tmp != 0;
            _result.setIsEncrypted(_tmpIsEncrypted);
            final boolean _tmpLoadedSafely;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfLoadedSafely);
            _tmpLoadedSafely = _tmp_1 != 0;
            _result.setLoadedSafely(_tmpLoadedSafely);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfMediaObjects);
            _result.setMediaObjects(Converters.fromStringToMediaObjectList(_tmp_2));
            final String _tmpMediaObjectsFileName;
            _tmpMediaObjectsFileName = _cursor.getString(_cursorIndexOfMediaObjectsFileName);
            _result.setMediaObjectsFileName(_tmpMediaObjectsFileName);
            final String _tmpMediaObjectsUrl;
            _tmpMediaObjectsUrl = _cursor.getString(_cursorIndexOfMediaObjectsUrl);
            _result.setMediaObjectsUrl(_tmpMediaObjectsUrl);
            final String _tmpPageFileName;
            _tmpPageFileName = _cursor.getString(_cursorIndexOfPageFileName);
            _result.setPageFileName(_tmpPageFileName);
            final boolean _tmpPreview;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPreview);
            _tmpPreview = _tmp_3 != 0;
            _result.setPreview(_tmpPreview);
            final boolean _tmpSuggestDoublePageMode;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSuggestDoublePageMode);
            _tmpSuggestDoublePageMode = _tmp_4 != 0;
            _result.setSuggestDoublePageMode(_tmpSuggestDoublePageMode);
            final String _tmpThumbnailFileName;
            _tmpThumbnailFileName = _cursor.getString(_cursorIndexOfThumbnailFileName);
            _result.setThumbnailFileName(_tmpThumbnailFileName);
            final String _tmpThumbnailUrl;
            _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            _result.setThumbnailUrl(_tmpThumbnailUrl);
            final String _tmpThumbsPageId;
            _tmpThumbsPageId = _cursor.getString(_cursorIndexOfThumbsPageId);
            _result.setThumbsPageId(_tmpThumbsPageId);
            final String _tmpViewId;
            _tmpViewId = _cursor.getString(_cursorIndexOfViewId);
            _result.setViewId(_tmpViewId);
            final String _tmpEditionGuid;
            _tmpEditionGuid = _cursor.getString(_cursorIndexOfEditionGuid);
            _result.setEditionGuid(_tmpEditionGuid);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final int _tmpPageCount;
            _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
            _result.setPageCount(_tmpPageCount);
            final int _tmpPageNum;
            _tmpPageNum = _cursor.getInt(_cursorIndexOfPageNum);
            _result.setPageNum(_tmpPageNum);
            final int _tmpParentPage;
            _tmpParentPage = _cursor.getInt(_cursorIndexOfParentPage);
            _result.setParentPage(_tmpParentPage);
            final String _tmpPubGuid;
            _tmpPubGuid = _cursor.getString(_cursorIndexOfUniqueId);
            _result.setPubGuid(_tmpPubGuid);
            final String _tmpIosPid;
            _tmpIosPid = _cursor.getString(_cursorIndexOfIosPid);
            _result.setIosPid(_tmpIosPid);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            _result.setDisplayName(_tmpDisplayName);
            final String _tmpContentDir;
            _tmpContentDir = _cursor.getString(_cursorIndexOfContentDir);
            _result.setContentDir(_tmpContentDir);
            final String _tmpContentType;
            _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            _result.setContentType(_tmpContentType);
            final String _tmpFileName;
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            _result.setFileName(_tmpFileName);
            final boolean _tmpIsBookmarked;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsBookmarked);
            _tmpIsBookmarked = _tmp_5 != 0;
            _result.setIsBookmarked(_tmpIsBookmarked);
            final boolean _tmpIsDownloaded;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsDownloaded);
            _tmpIsDownloaded = _tmp_6 != 0;
            _result.setIsDownloaded(_tmpIsDownloaded);
            final String _tmpPageType;
            _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
            _result.setPageType(_tmpPageType);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _result.setUrl(_tmpUrl);
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            _result.setKey(_tmpKey);
            final boolean _tmpIsFromZip;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsFromZip);
            _tmpIsFromZip = _tmp_7 != 0;
            _result.setIsFromZip(_tmpIsFromZip);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Runs at most once per callable. Until then the pool slot stays occupied by this
        // statement.
        _statement.release();
      }
    });
  }

    /*
     * Read access to the ReaderPage table. Every query here returns LiveData that is re-evaluated
     * after writes to that table. Each column name looked up below must exist in the table's schema,
     * or the lookup throws.
     */
  /**
   * Observes every ReaderPage row whose id equals the argument. The result is a list, empty and
   * never null when nothing matches. A null id binds SQL NULL. Since NULL = NULL is not true in
   * SQL, a null id always gives an empty list rather than the rows that have no id.
   */
  @Override
  public LiveData<List<ReaderPage>> getLivePageInList(final String id) {
    final String _sql = "SELECT * FROM ReaderPage WHERE id=?";
    // The statement is acquired with one argument slot because the SQL has one placeholder. It is
    // bound once here and reused on every re-run, so the filter is fixed when this method is
    // called; watching a different id needs a new call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite placeholders are numbered from 1, not 0.
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The table list decides what invalidates this LiveData. Any write to ReaderPage re-runs the
    // callable and emits a fresh list, even a write to rows outside the filter. A table added to
    // the query must also be listed here, or its changes are not observed. The false flag means
    // the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ReaderPage"}, false, new Callable<List<ReaderPage>>() {
      @Override
      public List<ReaderPage> call() throws Exception {
        // This runs on every re-evaluation, not once, so each evaluation opens and closes its own
        // cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once, before any row is read. A missing column therefore
          // throws even when the result has no rows, instead of the loop silently reading the
          // wrong position.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "isEncrypted");
          final int _cursorIndexOfLoadedSafely = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedSafely");
          final int _cursorIndexOfMediaObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjects");
          final int _cursorIndexOfMediaObjectsFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsFileName");
          final int _cursorIndexOfMediaObjectsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsUrl");
          final int _cursorIndexOfPageFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageFileName");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
          final int _cursorIndexOfSuggestDoublePageMode = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestDoublePageMode");
          final int _cursorIndexOfThumbnailFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailFileName");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
          final int _cursorIndexOfThumbsPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbsPageId");
          final int _cursorIndexOfViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "viewId");
          final int _cursorIndexOfEditionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "editionGuid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
          final int _cursorIndexOfPageNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNum");
          final int _cursorIndexOfParentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPage");
          // The column is named uniqueId but fills pubGuid. Renaming either the column or the
          // setter on its own breaks this pairing.
          final int _cursorIndexOfPubGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
          final int _cursorIndexOfIosPid = CursorUtil.getColumnIndexOrThrow(_cursor, "iosPid");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfContentDir = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDir");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
          final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
          final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfIsFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip");
          // Pre-sized to the cursor's row count; zero rows leave an empty list.
          final List<ReaderPage> _result = new ArrayList<ReaderPage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ReaderPage _item;
            _item = new ReaderPage();
            final String _tmpId;
            // getString returns null for a NULL column, so any string field on the returned page
            // may be null.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final boolean _tmpIsEncrypted;
            // Booleans are stored as integers: any non-zero value reads as true and 0 as false. A
            // NULL reads as 0 on Android's SQLite cursor, so it also becomes false.
            _tmpIsEncrypted = _cursor.getInt(_cursorIndexOfIsEncrypted) != 0;
            _item.setIsEncrypted(_tmpIsEncrypted);
            final boolean _tmpLoadedSafely;
            _tmpLoadedSafely = _cursor.getInt(_cursorIndexOfLoadedSafely) != 0;
            _item.setLoadedSafely(_tmpLoadedSafely);
            final String _tmp;
            // The media object list is kept in a single text column and rebuilt through
            // Converters. Whatever writes this column must use the format that converter reads.
            _tmp = _cursor.getString(_cursorIndexOfMediaObjects);
            _item.setMediaObjects(Converters.fromStringToMediaObjectList(_tmp));
            final String _tmpMediaObjectsFileName;
            _tmpMediaObjectsFileName = _cursor.getString(_cursorIndexOfMediaObjectsFileName);
            _item.setMediaObjectsFileName(_tmpMediaObjectsFileName);
            final String _tmpMediaObjectsUrl;
            _tmpMediaObjectsUrl = _cursor.getString(_cursorIndexOfMediaObjectsUrl);
            _item.setMediaObjectsUrl(_tmpMediaObjectsUrl);
            final String _tmpPageFileName;
            _tmpPageFileName = _cursor.getString(_cursorIndexOfPageFileName);
            _item.setPageFileName(_tmpPageFileName);
            final boolean _tmpPreview;
            _tmpPreview = _cursor.getInt(_cursorIndexOfPreview) != 0;
            _item.setPreview(_tmpPreview);
            final boolean _tmpSuggestDoublePageMode;
            _tmpSuggestDoublePageMode = _cursor.getInt(_cursorIndexOfSuggestDoublePageMode) != 0;
            _item.setSuggestDoublePageMode(_tmpSuggestDoublePageMode);
            final String _tmpThumbnailFileName;
            _tmpThumbnailFileName = _cursor.getString(_cursorIndexOfThumbnailFileName);
            _item.setThumbnailFileName(_tmpThumbnailFileName);
            final String _tmpThumbnailUrl;
            _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            _item.setThumbnailUrl(_tmpThumbnailUrl);
            final String _tmpThumbsPageId;
            _tmpThumbsPageId = _cursor.getString(_cursorIndexOfThumbsPageId);
            _item.setThumbsPageId(_tmpThumbsPageId);
            final String _tmpViewId;
            _tmpViewId = _cursor.getString(_cursorIndexOfViewId);
            _item.setViewId(_tmpViewId);
            final String _tmpEditionGuid;
            _tmpEditionGuid = _cursor.getString(_cursorIndexOfEditionGuid);
            _item.setEditionGuid(_tmpEditionGuid);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final int _tmpPageCount;
            // A NULL in an integer column reads as 0, so a page with no stored count cannot be
            // told apart from one whose count is zero.
            _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
            _item.setPageCount(_tmpPageCount);
            final int _tmpPageNum;
            _tmpPageNum = _cursor.getInt(_cursorIndexOfPageNum);
            _item.setPageNum(_tmpPageNum);
            final int _tmpParentPage;
            _tmpParentPage = _cursor.getInt(_cursorIndexOfParentPage);
            _item.setParentPage(_tmpParentPage);
            final String _tmpPubGuid;
            _tmpPubGuid = _cursor.getString(_cursorIndexOfPubGuid);
            _item.setPubGuid(_tmpPubGuid);
            final String _tmpIosPid;
            _tmpIosPid = _cursor.getString(_cursorIndexOfIosPid);
            _item.setIosPid(_tmpIosPid);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            _item.setDisplayName(_tmpDisplayName);
            final String _tmpContentDir;
            _tmpContentDir = _cursor.getString(_cursorIndexOfContentDir);
            _item.setContentDir(_tmpContentDir);
            final String _tmpContentType;
            _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            _item.setContentType(_tmpContentType);
            final String _tmpFileName;
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            _item.setFileName(_tmpFileName);
            final boolean _tmpIsBookmarked;
            _tmpIsBookmarked = _cursor.getInt(_cursorIndexOfIsBookmarked) != 0;
            _item.setIsBookmarked(_tmpIsBookmarked);
            final boolean _tmpIsDownloaded;
            _tmpIsDownloaded = _cursor.getInt(_cursorIndexOfIsDownloaded) != 0;
            _item.setIsDownloaded(_tmpIsDownloaded);
            final String _tmpPageType;
            _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
            _item.setPageType(_tmpPageType);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _item.setUrl(_tmpUrl);
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            _item.setKey(_tmpKey);
            final boolean _tmpIsFromZip;
            _tmpIsFromZip = _cursor.getInt(_cursorIndexOfIsFromZip) != 0;
            _item.setIsFromZip(_tmpIsFromZip);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or the converter throws.
          // The returned list holds plain objects that do not depend on the cursor.
          _cursor.close();
        }
      }

      // The statement is released only when this callable is garbage-collected, not after each
      // call, because every re-evaluation reuses it. Releasing it earlier could return the pooled
      // statement for another query while this LiveData can still run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observes rows that match both editionGuid and id. A null in either argument binds NULL, which
   * matches no row, so the list is then empty.
   */
  @Override
  public LiveData<List<ReaderPage>> getLivePageInList(final String editionGuid, final String id) {
    final String _sql = "SELECT * FROM ReaderPage WHERE editionGuid=? AND id=?";
    // Two slots for the two placeholders, bound in SQL order: editionGuid at 1 and id at 2.
    // Swapping the binds would compare each value against the other column.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (editionGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, editionGuid);
    }
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The same invalidation rule as the single-argument lookup applies: any write to ReaderPage
    // re-runs the query with the arguments bound above.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ReaderPage"}, false, new Callable<List<ReaderPage>>() {
      @Override
      public List<ReaderPage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "isEncrypted");
          final int _cursorIndexOfLoadedSafely = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedSafely");
          final int _cursorIndexOfMediaObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjects");
          final int _cursorIndexOfMediaObjectsFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsFileName");
          final int _cursorIndexOfMediaObjectsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsUrl");
          final int _cursorIndexOfPageFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageFileName");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
          final int _cursorIndexOfSuggestDoublePageMode = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestDoublePageMode");
          final int _cursorIndexOfThumbnailFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailFileName");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
          final int _cursorIndexOfThumbsPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbsPageId");
          final int _cursorIndexOfViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "viewId");
          final int _cursorIndexOfEditionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "editionGuid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
          final int _cursorIndexOfPageNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNum");
          final int _cursorIndexOfParentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPage");
          // The uniqueId column maps to pubGuid here too. All three readers must change together
          // if the column is renamed.
          final int _cursorIndexOfPubGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
          final int _cursorIndexOfIosPid = CursorUtil.getColumnIndexOrThrow(_cursor, "iosPid");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfContentDir = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDir");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
          final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
          final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfIsFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip");
          final List<ReaderPage> _result = new ArrayList<ReaderPage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ReaderPage _item;
            _item = new ReaderPage();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final boolean _tmpIsEncrypted;
            _tmpIsEncrypted = _cursor.getInt(_cursorIndexOfIsEncrypted) != 0;
            _item.setIsEncrypted(_tmpIsEncrypted);
            final boolean _tmpLoadedSafely;
            _tmpLoadedSafely = _cursor.getInt(_cursorIndexOfLoadedSafely) != 0;
            _item.setLoadedSafely(_tmpLoadedSafely);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfMediaObjects);
            // The column must hold the converter's text format for every row, because a value it
            // cannot read affects the whole list, not just one page.
            _item.setMediaObjects(Converters.fromStringToMediaObjectList(_tmp));
            final String _tmpMediaObjectsFileName;
            _tmpMediaObjectsFileName = _cursor.getString(_cursorIndexOfMediaObjectsFileName);
            _item.setMediaObjectsFileName(_tmpMediaObjectsFileName);
            final String _tmpMediaObjectsUrl;
            _tmpMediaObjectsUrl = _cursor.getString(_cursorIndexOfMediaObjectsUrl);
            _item.setMediaObjectsUrl(_tmpMediaObjectsUrl);
            final String _tmpPageFileName;
            _tmpPageFileName = _cursor.getString(_cursorIndexOfPageFileName);
            _item.setPageFileName(_tmpPageFileName);
            final boolean _tmpPreview;
            _tmpPreview = _cursor.getInt(_cursorIndexOfPreview) != 0;
            _item.setPreview(_tmpPreview);
            final boolean _tmpSuggestDoublePageMode;
            _tmpSuggestDoublePageMode = _cursor.getInt(_cursorIndexOfSuggestDoublePageMode) != 0;
            _item.setSuggestDoublePageMode(_tmpSuggestDoublePageMode);
            final String _tmpThumbnailFileName;
            _tmpThumbnailFileName = _cursor.getString(_cursorIndexOfThumbnailFileName);
            _item.setThumbnailFileName(_tmpThumbnailFileName);
            final String _tmpThumbnailUrl;
            _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            _item.setThumbnailUrl(_tmpThumbnailUrl);
            final String _tmpThumbsPageId;
            _tmpThumbsPageId = _cursor.getString(_cursorIndexOfThumbsPageId);
            _item.setThumbsPageId(_tmpThumbsPageId);
            final String _tmpViewId;
            _tmpViewId = _cursor.getString(_cursorIndexOfViewId);
            _item.setViewId(_tmpViewId);
            final String _tmpEditionGuid;
            _tmpEditionGuid = _cursor.getString(_cursorIndexOfEditionGuid);
            _item.setEditionGuid(_tmpEditionGuid);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final int _tmpPageCount;
            _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
            _item.setPageCount(_tmpPageCount);
            final int _tmpPageNum;
            _tmpPageNum = _cursor.getInt(_cursorIndexOfPageNum);
            _item.setPageNum(_tmpPageNum);
            final int _tmpParentPage;
            _tmpParentPage = _cursor.getInt(_cursorIndexOfParentPage);
            _item.setParentPage(_tmpParentPage);
            final String _tmpPubGuid;
            _tmpPubGuid = _cursor.getString(_cursorIndexOfPubGuid);
            _item.setPubGuid(_tmpPubGuid);
            final String _tmpIosPid;
            _tmpIosPid = _cursor.getString(_cursorIndexOfIosPid);
            _item.setIosPid(_tmpIosPid);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            _item.setDisplayName(_tmpDisplayName);
            final String _tmpContentDir;
            _tmpContentDir = _cursor.getString(_cursorIndexOfContentDir);
            _item.setContentDir(_tmpContentDir);
            final String _tmpContentType;
            _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            _item.setContentType(_tmpContentType);
            final String _tmpFileName;
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            _item.setFileName(_tmpFileName);
            final boolean _tmpIsBookmarked;
            _tmpIsBookmarked = _cursor.getInt(_cursorIndexOfIsBookmarked) != 0;
            _item.setIsBookmarked(_tmpIsBookmarked);
            final boolean _tmpIsDownloaded;
            _tmpIsDownloaded = _cursor.getInt(_cursorIndexOfIsDownloaded) != 0;
            _item.setIsDownloaded(_tmpIsDownloaded);
            final String _tmpPageType;
            _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
            _item.setPageType(_tmpPageType);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _item.setUrl(_tmpUrl);
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            _item.setKey(_tmpKey);
            final boolean _tmpIsFromZip;
            _tmpIsFromZip = _cursor.getInt(_cursorIndexOfIsFromZip) != 0;
            _item.setIsFromZip(_tmpIsFromZip);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on both the normal path and the exception path before the next
          // re-evaluation opens a new one.
          _cursor.close();
        }
      }

      // Released at collection only, for the same reason as in the single-argument lookup: the
      // bound statement outlives each call.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observes the rows of one edition at a given page number. pageNum is a primitive and cannot be
   * null, so only editionGuid can bind NULL, and that matches no row.
   */
  @Override
  public LiveData<List<ReaderPage>> getLivePageInList(final String editionGuid, final int pageNum) {
    final String _sql = "SELECT * FROM ReaderPage WHERE editionGuid=? AND pageNum=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (editionGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, editionGuid);
    }
    _argIndex = 2;
    // The int is widened to long for binding. SQLite integers hold 64 bits, so every int value is
    // compared exactly, including negative numbers and 0.
    _statement.bindLong(_argIndex, pageNum);
    return __db.getInvalidationTracker().createLiveData(new String[]{"ReaderPage"}, false, new Callable<List<ReaderPage>>() {
      @Override
      public List<ReaderPage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "isEncrypted");
          final int _cursorIndexOfLoadedSafely = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedSafely");
          final int _cursorIndexOfMediaObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjects");
          final int _cursorIndexOfMediaObjectsFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsFileName");
          final int _cursorIndexOfMediaObjectsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsUrl");
          final int _cursorIndexOfPageFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageFileName");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
          final int _cursorIndexOfSuggestDoublePageMode = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestDoublePageMode");
          final int _cursorIndexOfThumbnailFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailFileName");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
          final int _cursorIndexOfThumbsPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbsPageId");
          final int _cursorIndexOfViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "viewId");
          final int _cursorIndexOfEditionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "editionGuid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
          final int _cursorIndexOfPageNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNum");
          final int _cursorIndexOfParentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPage");
          final int _cursorIndexOfPubGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
          final int _cursorIndexOfIosPid = CursorUtil.getColumnIndexOrThrow(_cursor, "iosPid");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfContentDir = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDir");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
          final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
          final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfIsFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip");
          // Several rows may share an edition and page number, since the query does not restrict
          // the count; callers receive all of them in cursor order.
          final List<ReaderPage> _result = new ArrayList<ReaderPage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ReaderPage _item;
            _item = new ReaderPage();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final boolean _tmpIsEncrypted;
            _tmpIsEncrypted = _cursor.getInt(_cursorIndexOfIsEncrypted) != 0;
            _item.setIsEncrypted(_tmpIsEncrypted);
            final boolean _tmpLoadedSafely;
            _tmpLoadedSafely = _cursor.getInt(_cursorIndexOfLoadedSafely) != 0;
            _item.setLoadedSafely(_tmpLoadedSafely);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfMediaObjects);
            _item.setMediaObjects(Converters.fromStringToMediaObjectList(_tmp));
            final String _tmpMediaObjectsFileName;
            _tmpMediaObjectsFileName = _cursor.getString(_cursorIndexOfMediaObjectsFileName);
            _item.setMediaObjectsFileName(_tmpMediaObjectsFileName);
            final String _tmpMediaObjectsUrl;
            _tmpMediaObjectsUrl = _cursor.getString(_cursorIndexOfMediaObjectsUrl);
            _item.setMediaObjectsUrl(_tmpMediaObjectsUrl);
            final String _tmpPageFileName;
            _tmpPageFileName = _cursor.getString(_cursorIndexOfPageFileName);
            _item.setPageFileName(_tmpPageFileName);
            final boolean _tmpPreview;
            _tmpPreview = _cursor.getInt(_cursorIndexOfPreview) != 0;
            _item.setPreview(_tmpPreview);
            final boolean _tmpSuggestDoublePageMode;
            _tmpSuggestDoublePageMode = _cursor.getInt(_cursorIndexOfSuggestDoublePageMode) != 0;
            _item.setSuggestDoublePageMode(_tmpSuggestDoublePageMode);
            final String _tmpThumbnailFileName;
            _tmpThumbnailFileName = _cursor.getString(_cursorIndexOfThumbnailFileName);
            _item.setThumbnailFileName(_tmpThumbnailFileName);
            final String _tmpThumbnailUrl;
            _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            _item.setThumbnailUrl(_tmpThumbnailUrl);
            final String _tmpThumbsPageId;
            _tmpThumbsPageId = _cursor.getString(_cursorIndexOfThumbsPageId);
            _item.setThumbsPageId(_tmpThumbsPageId);
            final String _tmpViewId;
            _tmpViewId = _cursor.getString(_cursorIndexOfViewId);
            _item.setViewId(_tmpViewId);
            final String _tmpEditionGuid;
            _tmpEditionGuid = _cursor.getString(_cursorIndexOfEditionGuid);
            _item.setEditionGuid(_tmpEditionGuid);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final int _tmpPageCount;
            _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
            _item.setPageCount(_tmpPageCount);
            final int _tmpPageNum;
            // The page number is read back as an int, matching the int that was bound, so a row
            // found by this query carries the same pageNum it was searched with.
            _tmpPageNum = _cursor.getInt(_cursorIndexOfPageNum);
            _item.setPageNum(_tmpPageNum);
            final int _tmpParentPage;
            _tmpParentPage = _cursor.getInt(_cursorIndexOfParentPage);
            _item.setParentPage(_tmpParentPage);
            final String _tmpPubGuid;
            _tmpPubGuid = _cursor.getString(_cursorIndexOfPubGuid);
            _item.setPubGuid(_tmpPubGuid);
            final String _tmpIosPid;
            _tmpIosPid = _cursor.getString(_cursorIndexOfIosPid);
            _item.setIosPid(_tmpIosPid);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            _item.setDisplayName(_tmpDisplayName);
            final String _tmpContentDir;
            _tmpContentDir = _cursor.getString(_cursorIndexOfContentDir);
            _item.setContentDir(_tmpContentDir);
            final String _tmpContentType;
            _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            _item.setContentType(_tmpContentType);
            final String _tmpFileName;
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            _item.setFileName(_tmpFileName);
            final boolean _tmpIsBookmarked;
            _tmpIsBookmarked = _cursor.getInt(_cursorIndexOfIsBookmarked) != 0;
            _item.setIsBookmarked(_tmpIsBookmarked);
            final boolean _tmpIsDownloaded;
            _tmpIsDownloaded = _cursor.getInt(_cursorIndexOfIsDownloaded) != 0;
            _item.setIsDownloaded(_tmpIsDownloaded);
            final String _tmpPageType;
            _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
            _item.setPageType(_tmpPageType);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _item.setUrl(_tmpUrl);
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            _item.setKey(_tmpKey);
            final boolean _tmpIsFromZip;
            _tmpIsFromZip = _cursor.getInt(_cursorIndexOfIsFromZip) != 0;
            _item.setIsFromZip(_tmpIsFromZip);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returning the statement to the pool here ends the reuse started when the LiveData was
        // built; no further evaluation may follow.
        _statement.release();
      }
    });
  }


    /*
     * Room implementation of ContentDao. Every query here reads whole ReaderPage rows and builds one
     * ReaderPage per row by column name, so the column names used below must match the table exactly.
     */
    /*
     * The database every statement in this class runs against. Its invalidation tracker drives the
     * LiveData results.
     */
  /**
   * Live list of pages matching an edition, a page type and an id. In SQL an equality test never
   * matches NULL, so a null argument binds NULL and the list is always empty. It does not match
   * rows whose column is NULL.
   */
  @Override
  public LiveData<List<ReaderPage>> getLivePageInList(final String editionGuid, final String pageType,
      final String id) {
    // Placeholder order fixes the bind indexes: 1 is editionGuid, 2 is pageType, 3 is id.
    // Reordering the WHERE clause without moving the binds would filter on the wrong columns.
    final String _sql = "SELECT * FROM ReaderPage WHERE editionGuid=? AND pageType=? AND id=? ";
    // The count of 3 must equal the number of placeholders. The statement comes from Room's pool
    // here and goes back only in finalize below, because the same bound statement is re-run every
    // time the LiveData refreshes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A String argument may be null, so each one chooses between bindNull and bindString.
    if (editionGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, editionGuid);
    }
    _argIndex = 2;
    if (pageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageType);
    }
    _argIndex = 3;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Change notices are per table, not per row. Any write to ReaderPage, even for another
    // edition, re-runs call() and emits a fresh list. The false flag means the query is not
    // wrapped in a transaction. Binding happens once above, so every re-run uses the same
    // arguments.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ReaderPage"}, false, new Callable<List<ReaderPage>>() {
      @Override
      public List<ReaderPage> call() throws Exception {
        // Runs the bound statement with no cancellation signal. call() can run many times over the
        // LiveData's life, so it must not release the statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        // The finally block closes the cursor even when a column lookup or the converter throws.
        try {
          // Column indexes are looked up once per query rather than once per row. Each lookup
          // throws if the column is absent, so dropping or renaming any of these columns breaks
          // every read, not just the affected field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "isEncrypted");
          final int _cursorIndexOfLoadedSafely = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedSafely");
          final int _cursorIndexOfMediaObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjects");
          final int _cursorIndexOfMediaObjectsFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsFileName");
          final int _cursorIndexOfMediaObjectsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsUrl");
          final int _cursorIndexOfPageFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageFileName");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
          final int _cursorIndexOfSuggestDoublePageMode = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestDoublePageMode");
          final int _cursorIndexOfThumbnailFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailFileName");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
          final int _cursorIndexOfThumbsPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbsPageId");
          final int _cursorIndexOfViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "viewId");
          final int _cursorIndexOfEditionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "editionGuid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
          final int _cursorIndexOfPageNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNum");
          final int _cursorIndexOfParentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPage");
          // The stored column is uniqueId, yet its value goes into pubGuid. Keep both names as
          // they are when renaming either side.
          final int _cursorIndexOfPubGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
          final int _cursorIndexOfIosPid = CursorUtil.getColumnIndexOrThrow(_cursor, "iosPid");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfContentDir = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDir");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
          final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
          final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          // Column isFromZip feeds setIsFromZip through the fromZip index.
          final int _cursorIndexOfFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip");
          // Capacity is the row count, so the list does not grow while filling. With no matching
          // rows the result is an empty list, never null.
          final List<ReaderPage> _result = new ArrayList<ReaderPage>(_cursor.getCount());
          // The cursor starts before the first row, so this visits every row once and stops when
          // moveToNext returns false.
          while (_cursor.moveToNext()) {
            final ReaderPage _item;
            _item = new ReaderPage();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final boolean _tmpIsEncrypted;
            // Booleans are stored as integers, and any nonzero value reads as true: 1 and 2 both
            // give true, 0 gives false.
            _tmpIsEncrypted = _cursor.getInt(_cursorIndexOfIsEncrypted) != 0;
            _item.setIsEncrypted(_tmpIsEncrypted);
            final boolean _tmpLoadedSafely;
            _tmpLoadedSafely = _cursor.getInt(_cursorIndexOfLoadedSafely) != 0;
            _item.setLoadedSafely(_tmpLoadedSafely);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfMediaObjects);
            // The media objects live in one text column. Converters turns that string back into
            // the list, and its result is set unchanged.
            _item.setMediaObjects(Converters.fromStringToMediaObjectList(_tmp));
            final String _tmpMediaObjectsFileName;
            _tmpMediaObjectsFileName = _cursor.getString(_cursorIndexOfMediaObjectsFileName);
            _item.setMediaObjectsFileName(_tmpMediaObjectsFileName);
            final String _tmpMediaObjectsUrl;
            _tmpMediaObjectsUrl = _cursor.getString(_cursorIndexOfMediaObjectsUrl);
            _item.setMediaObjectsUrl(_tmpMediaObjectsUrl);
            final String _tmpPageFileName;
            _tmpPageFileName = _cursor.getString(_cursorIndexOfPageFileName);
            _item.setPageFileName(_tmpPageFileName);
            final boolean _tmpPreview;
            _tmpPreview = _cursor.getInt(_cursorIndexOfPreview) != 0;
            _item.setPreview(_tmpPreview);
            final boolean _tmpSuggestDoublePageMode;
            _tmpSuggestDoublePageMode = _cursor.getInt(_cursorIndexOfSuggestDoublePageMode) != 0;
            _item.setSuggestDoublePageMode(_tmpSuggestDoublePageMode);
            final String _tmpThumbnailFileName;
            _tmpThumbnailFileName = _cursor.getString(_cursorIndexOfThumbnailFileName);
            _item.setThumbnailFileName(_tmpThumbnailFileName);
            final String _tmpThumbnailUrl;
            _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            _item.setThumbnailUrl(_tmpThumbnailUrl);
            final String _tmpThumbsPageId;
            _tmpThumbsPageId = _cursor.getString(_cursorIndexOfThumbsPageId);
            _item.setThumbsPageId(_tmpThumbsPageId);
            final String _tmpViewId;
            _tmpViewId = _cursor.getString(_cursorIndexOfViewId);
            _item.setViewId(_tmpViewId);
            final String _tmpEditionGuid;
            _tmpEditionGuid = _cursor.getString(_cursorIndexOfEditionGuid);
            _item.setEditionGuid(_tmpEditionGuid);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final int _tmpPageCount;
            _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
            _item.setPageCount(_tmpPageCount);
            final int _tmpPageNum;
            _tmpPageNum = _cursor.getInt(_cursorIndexOfPageNum);
            _item.setPageNum(_tmpPageNum);
            final int _tmpParentPage;
            _tmpParentPage = _cursor.getInt(_cursorIndexOfParentPage);
            _item.setParentPage(_tmpParentPage);
            final String _tmpPubGuid;
            _tmpPubGuid = _cursor.getString(_cursorIndexOfPubGuid);
            _item.setPubGuid(_tmpPubGuid);
            final String _tmpIosPid;
            _tmpIosPid = _cursor.getString(_cursorIndexOfIosPid);
            _item.setIosPid(_tmpIosPid);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            _item.setDisplayName(_tmpDisplayName);
            final String _tmpContentDir;
            _tmpContentDir = _cursor.getString(_cursorIndexOfContentDir);
            _item.setContentDir(_tmpContentDir);
            final String _tmpContentType;
            _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            _item.setContentType(_tmpContentType);
            final String _tmpFileName;
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            _item.setFileName(_tmpFileName);
            final boolean _tmpIsBookmarked;
            _tmpIsBookmarked = _cursor.getInt(_cursorIndexOfIsBookmarked) != 0;
            _item.setIsBookmarked(_tmpIsBookmarked);
            final boolean _tmpIsDownloaded;
            _tmpIsDownloaded = _cursor.getInt(_cursorIndexOfIsDownloaded) != 0;
            _item.setIsDownloaded(_tmpIsDownloaded);
            final String _tmpPageType;
            _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
            _item.setPageType(_tmpPageType);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _item.setUrl(_tmpUrl);
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            _item.setKey(_tmpKey);
            final boolean _tmpFromZip;
            _tmpFromZip = _cursor.getInt(_cursorIndexOfFromZip) != 0;
            _item.setIsFromZip(_tmpFromZip);
            // Rows are added in cursor order. This query has no ORDER BY, so SQLite decides the
            // order of the returned pages.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Runs when the callable is garbage collected, after the LiveData holding it is gone. Only
      // then does the pooled statement go back to Room; releasing it earlier would break later
      // refreshes.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same as the id overload but filters on pageNum. Java picks this one when the third argument is
   * an int and the other when it is a String. Changing the type of a call's argument therefore
   * switches the filter column.
   */
  @Override
  public LiveData<List<ReaderPage>> getLivePageInList(final String editionGuid, final String pageType,
      final int pageNum) {
    // Bind indexes: 1 is editionGuid, 2 is pageType, 3 is pageNum. The acquire call below must
    // declare all 3.
    final String _sql = "SELECT * FROM ReaderPage WHERE editionGuid=? AND pageType=? AND pageNum=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (editionGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, editionGuid);
    }
    _argIndex = 2;
    if (pageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageType);
    }
    _argIndex = 3;
    // pageNum is a primitive int, so it is never null. It is widened to long for binding, e.g. 7
    // binds as 7L, and only rows whose pageNum equals it match.
    _statement.bindLong(_argIndex, pageNum);
    // Any write to ReaderPage re-runs this query with the pageNum bound once above.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ReaderPage"}, false, new Callable<List<ReaderPage>>() {
      @Override
      public List<ReaderPage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "isEncrypted");
          final int _cursorIndexOfLoadedSafely = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedSafely");
          final int _cursorIndexOfMediaObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjects");
          final int _cursorIndexOfMediaObjectsFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsFileName");
          final int _cursorIndexOfMediaObjectsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsUrl");
          final int _cursorIndexOfPageFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageFileName");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
          final int _cursorIndexOfSuggestDoublePageMode = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestDoublePageMode");
          final int _cursorIndexOfThumbnailFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailFileName");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
          final int _cursorIndexOfThumbsPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbsPageId");
          final int _cursorIndexOfViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "viewId");
          final int _cursorIndexOfEditionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "editionGuid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
          final int _cursorIndexOfPageNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNum");
          final int _cursorIndexOfParentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPage");
          final int _cursorIndexOfPubGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
          final int _cursorIndexOfIosPid = CursorUtil.getColumnIndexOrThrow(_cursor, "iosPid");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfContentDir = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDir");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
          final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
          final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip");
          // Same mapping as the id overload. The notes there on column names and boolean reading
          // apply here too.
          final List<ReaderPage> _result = new ArrayList<ReaderPage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ReaderPage _item;
            _item = new ReaderPage();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final boolean _tmpIsEncrypted;
            _tmpIsEncrypted = _cursor.getInt(_cursorIndexOfIsEncrypted) != 0;
            _item.setIsEncrypted(_tmpIsEncrypted);
            final boolean _tmpLoadedSafely;
            _tmpLoadedSafely = _cursor.getInt(_cursorIndexOfLoadedSafely) != 0;
            _item.setLoadedSafely(_tmpLoadedSafely);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfMediaObjects);
            _item.setMediaObjects(Converters.fromStringToMediaObjectList(_tmp));
            final String _tmpMediaObjectsFileName;
            _tmpMediaObjectsFileName = _cursor.getString(_cursorIndexOfMediaObjectsFileName);
            _item.setMediaObjectsFileName(_tmpMediaObjectsFileName);
            final String _tmpMediaObjectsUrl;
            _tmpMediaObjectsUrl = _cursor.getString(_cursorIndexOfMediaObjectsUrl);
            _item.setMediaObjectsUrl(_tmpMediaObjectsUrl);
            final String _tmpPageFileName;
            _tmpPageFileName = _cursor.getString(_cursorIndexOfPageFileName);
            _item.setPageFileName(_tmpPageFileName);
            final boolean _tmpPreview;
            _tmpPreview = _cursor.getInt(_cursorIndexOfPreview) != 0;
            _item.setPreview(_tmpPreview);
            final boolean _tmpSuggestDoublePageMode;
            _tmpSuggestDoublePageMode = _cursor.getInt(_cursorIndexOfSuggestDoublePageMode) != 0;
            _item.setSuggestDoublePageMode(_tmpSuggestDoublePageMode);
            final String _tmpThumbnailFileName;
            _tmpThumbnailFileName = _cursor.getString(_cursorIndexOfThumbnailFileName);
            _item.setThumbnailFileName(_tmpThumbnailFileName);
            final String _tmpThumbnailUrl;
            _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            _item.setThumbnailUrl(_tmpThumbnailUrl);
            final String _tmpThumbsPageId;
            _tmpThumbsPageId = _cursor.getString(_cursorIndexOfThumbsPageId);
            _item.setThumbsPageId(_tmpThumbsPageId);
            final String _tmpViewId;
            _tmpViewId = _cursor.getString(_cursorIndexOfViewId);
            _item.setViewId(_tmpViewId);
            final String _tmpEditionGuid;
            _tmpEditionGuid = _cursor.getString(_cursorIndexOfEditionGuid);
            _item.setEditionGuid(_tmpEditionGuid);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final int _tmpPageCount;
            _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
            _item.setPageCount(_tmpPageCount);
            final int _tmpPageNum;
            _tmpPageNum = _cursor.getInt(_cursorIndexOfPageNum);
            _item.setPageNum(_tmpPageNum);
            final int _tmpParentPage;
            _tmpParentPage = _cursor.getInt(_cursorIndexOfParentPage);
            _item.setParentPage(_tmpParentPage);
            final String _tmpPubGuid;
            _tmpPubGuid = _cursor.getString(_cursorIndexOfPubGuid);
            _item.setPubGuid(_tmpPubGuid);
            final String _tmpIosPid;
            _tmpIosPid = _cursor.getString(_cursorIndexOfIosPid);
            _item.setIosPid(_tmpIosPid);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            _item.setDisplayName(_tmpDisplayName);
            final String _tmpContentDir;
            _tmpContentDir = _cursor.getString(_cursorIndexOfContentDir);
            _item.setContentDir(_tmpContentDir);
            final String _tmpContentType;
            _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            _item.setContentType(_tmpContentType);
            final String _tmpFileName;
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            _item.setFileName(_tmpFileName);
            final boolean _tmpIsBookmarked;
            _tmpIsBookmarked = _cursor.getInt(_cursorIndexOfIsBookmarked) != 0;
            _item.setIsBookmarked(_tmpIsBookmarked);
            final boolean _tmpIsDownloaded;
            _tmpIsDownloaded = _cursor.getInt(_cursorIndexOfIsDownloaded) != 0;
            _item.setIsDownloaded(_tmpIsDownloaded);
            final String _tmpPageType;
            _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
            _item.setPageType(_tmpPageType);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _item.setUrl(_tmpUrl);
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            _item.setKey(_tmpKey);
            final boolean _tmpFromZip;
            _tmpFromZip = _cursor.getInt(_cursorIndexOfFromZip) != 0;
            _item.setIsFromZip(_tmpFromZip);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on every path, including a throw while mapping a row.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // As in the id overload, the statement is returned to the pool only when this callable is
        // collected.
        _statement.release();
      }
    });
  }

  /**
   * Live list of every page in one edition, sorted by pageNum. A null editionGuid never matches,
   * so it yields an empty list.
   */
  @Override
  public LiveData<List<ReaderPage>> getLivePages(final String editionGuid) {
    // Sorted ascending by pageNum. Rows with equal pageNum come back in no set order.
    final String _sql = "SELECT * FROM ReaderPage WHERE editionGuid=? ORDER BY pageNum";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (editionGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, editionGuid);
    }
    // This query also re-runs on writes to other editions' pages, because tracking is per table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ReaderPage"}, false, new Callable<List<ReaderPage>>() {
      @Override
      public List<ReaderPage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "isEncrypted");
          final int _cursorIndexOfLoadedSafely = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedSafely");
          final int _cursorIndexOfMediaObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjects");
          final int _cursorIndexOfMediaObjectsFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsFileName");
          final int _cursorIndexOfMediaObjectsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsUrl");
          final int _cursorIndexOfPageFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageFileName");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
          final int _cursorIndexOfSuggestDoublePageMode = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestDoublePageMode");
          final int _cursorIndexOfThumbnailFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailFileName");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
          final int _cursorIndexOfThumbsPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbsPageId");
          final int _cursorIndexOfViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "viewId");
          final int _cursorIndexOfEditionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "editionGuid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
          final int _cursorIndexOfPageNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNum");
          final int _cursorIndexOfParentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPage");
          final int _cursorIndexOfPubGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
          final int _cursorIndexOfIosPid = CursorUtil.getColumnIndexOrThrow(_cursor, "iosPid");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfContentDir = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDir");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
          final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
          final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip");
          // The row mapping matches the other two queries field for field. A new column has to be
          // added in all three.
          final List<ReaderPage> _result = new ArrayList<ReaderPage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ReaderPage _item;
            _item = new ReaderPage();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final boolean _tmpIsEncrypted;
            _tmpIsEncrypted = _cursor.getInt(_cursorIndexOfIsEncrypted) != 0;
            _item.setIsEncrypted(_tmpIsEncrypted);
            final boolean _tmpLoadedSafely;
            _tmpLoadedSafely = _cursor.getInt(_cursorIndexOfLoadedSafely) != 0;
            _item.setLoadedSafely(_tmpLoadedSafely);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfMediaObjects);
            _item.setMediaObjects(Converters.fromStringToMediaObjectList(_tmp));
            final String _tmpMediaObjectsFileName;
            _tmpMediaObjectsFileName = _cursor.getString(_cursorIndexOfMediaObjectsFileName);
            _item.setMediaObjectsFileName(_tmpMediaObjectsFileName);
            final String _tmpMediaObjectsUrl;
            _tmpMediaObjectsUrl = _cursor.getString(_cursorIndexOfMediaObjectsUrl);
            _item.setMediaObjectsUrl(_tmpMediaObjectsUrl);
            final String _tmpPageFileName;
            _tmpPageFileName = _cursor.getString(_cursorIndexOfPageFileName);
            _item.setPageFileName(_tmpPageFileName);
            final boolean _tmpPreview;
            _tmpPreview = _cursor.getInt(_cursorIndexOfPreview) != 0;
            _item.setPreview(_tmpPreview);
            final boolean _tmpSuggestDoublePageMode;
            _tmpSuggestDoublePageMode = _cursor.getInt(_cursorIndexOfSuggestDoublePageMode) != 0;
            _item.setSuggestDoublePageMode(_tmpSuggestDoublePageMode);
            final String _tmpThumbnailFileName;
            _tmpThumbnailFileName = _cursor.getString(_cursorIndexOfThumbnailFileName);
            _item.setThumbnailFileName(_tmpThumbnailFileName);
            final String _tmpThumbnailUrl;
            _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            _item.setThumbnailUrl(_tmpThumbnailUrl);
            final String _tmpThumbsPageId;
            _tmpThumbsPageId = _cursor.getString(_cursorIndexOfThumbsPageId);
            _item.setThumbsPageId(_tmpThumbsPageId);
            final String _tmpViewId;
            _tmpViewId = _cursor.getString(_cursorIndexOfViewId);
            _item.setViewId(_tmpViewId);
            final String _tmpEditionGuid;
            _tmpEditionGuid = _cursor.getString(_cursorIndexOfEditionGuid);
            _item.setEditionGuid(_tmpEditionGuid);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final int _tmpPageCount;
            _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
            _item.setPageCount(_tmpPageCount);
            final int _tmpPageNum;
            _tmpPageNum = _cursor.getInt(_cursorIndexOfPageNum);
            _item.setPageNum(_tmpPageNum);
            final int _tmpParentPage;
            _tmpParentPage = _cursor.getInt(_cursorIndexOfParentPage);
            _item.setParentPage(_tmpParentPage);
            final String _tmpPubGuid;
            _tmpPubGuid = _cursor.getString(_cursorIndexOfPubGuid);
            _item.setPubGuid(_tmpPubGuid);
            final String _tmpIosPid;
            _tmpIosPid = _cursor.getString(_cursorIndexOfIosPid);
            _item.setIosPid(_tmpIosPid);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            _item.setDisplayName(_tmpDisplayName);
            final String _tmpContentDir;
            _tmpContentDir = _cursor.getString(_cursorIndexOfContentDir);
            _item.setContentDir(_tmpContentDir);
            final String _tmpContentType;
            _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            _item.setContentType(_tmpContentType);
            final String _tmpFileName;
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            _item.setFileName(_tmpFileName);
            final boolean _tmpIsBookmarked;
            _tmpIsBookmarked = _cursor.getInt(_cursorIndexOfIsBookmarked) != 0;
            _item.setIsBookmarked(_tmpIsBookmarked);
            final boolean _tmpIsDownloaded;
            _tmpIsDownloaded = _cursor.getInt(_cursorIndexOfIsDownloaded) != 0;
            _item.setIsDownloaded(_tmpIsDownloaded);
            final String _tmpPageType;
            _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
            _item.setPageType(_tmpPageType);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _item.setUrl(_tmpUrl);
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            _item.setKey(_tmpKey);
            final boolean _tmpFromZip;
            _tmpFromZip = _cursor.getInt(_cursorIndexOfFromZip) != 0;
            _item.setIsFromZip(_tmpFromZip);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement goes back to the pool only when this callable is collected, as in the other
      // queries.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

    /*
     * Live queries that load the pages of an edition, filtered by page type and/or bookmark state,
     * and map each cursor row to a ReaderPage.
     */
    /*
     * The database this DAO queries. Its invalidation tracker decides when each returned LiveData
     * reruns its query.
     */
    /**
     * Emits the pages of one edition whose bookmark flag equals bookmarked, in pageNum order, and
     * emits again whenever ReaderPage is written. Each emission is a new list of new ReaderPage
     * objects, so changing one result never alters a later one.
     */
    @Override
    public LiveData<List<ReaderPage>> getLivePages(final String editionGuid, final boolean bookmarked) {
        // Rows that share a pageNum come back in no guaranteed order relative to each other.
        final String _sql = "SELECT * FROM ReaderPage WHERE editionGuid=? AND isBookmarked=? ORDER BY pageNum";
        // The pool hands out a statement with exactly two argument slots. This count must match
        // the ? marks in _sql, and bind positions start at 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // A null guid binds SQL NULL. Since editionGuid=NULL is never true in SQL, such a call
        // matches no rows and the LiveData emits an empty list. It does not return the pages whose
        // guid is null.
        if (editionGuid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, editionGuid);
        }
        // Booleans are stored as integers, so the flag is bound as 1 or 0. Only rows holding
        // exactly that value match.
        _statement.bindLong(2, bookmarked ? 1 : 0);
        // The table array tells the invalidation tracker which writes rerun call(). If this query
        // ever reads another table, that table must be listed here or observers will keep stale
        // data. false means call() is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[] {"ReaderPage"}, false, new Callable<List<ReaderPage>>() {
            @Override
            public List<ReaderPage> call() throws Exception {
                // Every rerun executes the same bound statement, so the filter values are fixed
                // for the life of this LiveData; new filter values need a new call. false takes
                // the cursor as returned without copying it, and null means the query has no
                // cancellation signal.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once per cursor, not once per row.
                    // Each lookup throws if the column is absent, so a renamed or dropped column
                    // fails the whole query instead of reading the wrong field.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "isEncrypted");
                    final int _cursorIndexOfLoadedSafely = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedSafely");
                    final int _cursorIndexOfMediaObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjects");
                    final int _cursorIndexOfMediaObjectsFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsFileName");
                    final int _cursorIndexOfMediaObjectsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsUrl");
                    final int _cursorIndexOfPageFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageFileName");
                    final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
                    final int _cursorIndexOfSuggestDoublePageMode = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestDoublePageMode");
                    final int _cursorIndexOfThumbnailFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailFileName");
                    final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
                    final int _cursorIndexOfThumbsPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbsPageId");
                    final int _cursorIndexOfViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "viewId");
                    final int _cursorIndexOfEditionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "editionGuid");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
                    final int _cursorIndexOfPageNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNum");
                    final int _cursorIndexOfParentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPage");
                    // The column named uniqueId is read into pubGuid. Renaming either the column
                    // or the setter breaks this pairing without any other compile error in this
                    // class.
                    final int _cursorIndexOfPubGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
                    final int _cursorIndexOfIosPid = CursorUtil.getColumnIndexOrThrow(_cursor, "iosPid");
                    final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
                    final int _cursorIndexOfContentDir = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDir");
                    final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
                    final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
                    final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfIsFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip");
                    // The list is presized to the row count, so adding rows never regrows it. No
                    // rows gives an empty list, never null.
                    final List<ReaderPage> _result = new ArrayList<ReaderPage>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ReaderPage _item;
                        _item = new ReaderPage();
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final boolean _tmpIsEncrypted;
                        // Any nonzero stored value reads back as true and zero as false. Every
                        // boolean field below follows the same rule.
                        _tmpIsEncrypted = _cursor.getInt(_cursorIndexOfIsEncrypted) != 0;
                        _item.setIsEncrypted(_tmpIsEncrypted);
                        final boolean _tmpLoadedSafely;
                        _tmpLoadedSafely = _cursor.getInt(_cursorIndexOfLoadedSafely) != 0;
                        _item.setLoadedSafely(_tmpLoadedSafely);
                        final String _tmpMediaObjects;
                        _tmpMediaObjects = _cursor.getString(_cursorIndexOfMediaObjects);
                        // The media object list is kept in a single text column and rebuilt
                        // through Converters. The page holds whatever that converter returns for
                        // the stored string.
                        _item.setMediaObjects(Converters.fromStringToMediaObjectList(_tmpMediaObjects));
                        final String _tmpMediaObjectsFileName;
                        _tmpMediaObjectsFileName = _cursor.getString(_cursorIndexOfMediaObjectsFileName);
                        _item.setMediaObjectsFileName(_tmpMediaObjectsFileName);
                        final String _tmpMediaObjectsUrl;
                        _tmpMediaObjectsUrl = _cursor.getString(_cursorIndexOfMediaObjectsUrl);
                        _item.setMediaObjectsUrl(_tmpMediaObjectsUrl);
                        final String _tmpPageFileName;
                        _tmpPageFileName = _cursor.getString(_cursorIndexOfPageFileName);
                        _item.setPageFileName(_tmpPageFileName);
                        final boolean _tmpPreview;
                        _tmpPreview = _cursor.getInt(_cursorIndexOfPreview) != 0;
                        _item.setPreview(_tmpPreview);
                        final boolean _tmpSuggestDoublePageMode;
                        _tmpSuggestDoublePageMode = _cursor.getInt(_cursorIndexOfSuggestDoublePageMode) != 0;
                        _item.setSuggestDoublePageMode(_tmpSuggestDoublePageMode);
                        final String _tmpThumbnailFileName;
                        _tmpThumbnailFileName = _cursor.getString(_cursorIndexOfThumbnailFileName);
                        _item.setThumbnailFileName(_tmpThumbnailFileName);
                        final String _tmpThumbnailUrl;
                        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
                        _item.setThumbnailUrl(_tmpThumbnailUrl);
                        final String _tmpThumbsPageId;
                        _tmpThumbsPageId = _cursor.getString(_cursorIndexOfThumbsPageId);
                        _item.setThumbsPageId(_tmpThumbsPageId);
                        final String _tmpViewId;
                        _tmpViewId = _cursor.getString(_cursorIndexOfViewId);
                        _item.setViewId(_tmpViewId);
                        final String _tmpEditionGuid;
                        _tmpEditionGuid = _cursor.getString(_cursorIndexOfEditionGuid);
                        _item.setEditionGuid(_tmpEditionGuid);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.setName(_tmpName);
                        final int _tmpPageCount;
                        _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
                        _item.setPageCount(_tmpPageCount);
                        final int _tmpPageNum;
                        _tmpPageNum = _cursor.getInt(_cursorIndexOfPageNum);
                        _item.setPageNum(_tmpPageNum);
                        final int _tmpParentPage;
                        _tmpParentPage = _cursor.getInt(_cursorIndexOfParentPage);
                        _item.setParentPage(_tmpParentPage);
                        final String _tmpPubGuid;
                        _tmpPubGuid = _cursor.getString(_cursorIndexOfPubGuid);
                        _item.setPubGuid(_tmpPubGuid);
                        final String _tmpIosPid;
                        _tmpIosPid = _cursor.getString(_cursorIndexOfIosPid);
                        _item.setIosPid(_tmpIosPid);
                        final String _tmpDisplayName;
                        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                        _item.setDisplayName(_tmpDisplayName);
                        final String _tmpContentDir;
                        _tmpContentDir = _cursor.getString(_cursorIndexOfContentDir);
                        _item.setContentDir(_tmpContentDir);
                        final String _tmpContentType;
                        _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
                        _item.setContentType(_tmpContentType);
                        final String _tmpFileName;
                        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        _item.setFileName(_tmpFileName);
                        final boolean _tmpIsBookmarked;
                        _tmpIsBookmarked = _cursor.getInt(_cursorIndexOfIsBookmarked) != 0;
                        _item.setIsBookmarked(_tmpIsBookmarked);
                        final boolean _tmpIsDownloaded;
                        _tmpIsDownloaded = _cursor.getInt(_cursorIndexOfIsDownloaded) != 0;
                        _item.setIsDownloaded(_tmpIsDownloaded);
                        final String _tmpPageType;
                        _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
                        _item.setPageType(_tmpPageType);
                        final String _tmpUrl;
                        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        _item.setUrl(_tmpUrl);
                        final String _tmpKey;
                        _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        _item.setKey(_tmpKey);
                        final boolean _tmpIsFromZip;
                        _tmpIsFromZip = _cursor.getInt(_cursorIndexOfIsFromZip) != 0;
                        _item.setIsFromZip(_tmpIsFromZip);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even if a column lookup or the converter throws, so a
                    // failed rerun does not leave a cursor open.
                    _cursor.close();
                }
            }

            // The statement cannot be released at the end of call(), because the invalidation
            // tracker may rerun call() any number of times with these same bindings. It goes back
            // to the pool only when this callable is garbage-collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Emits the pages of one edition with the given pageType, whatever their bookmark state, in
     * pageNum order. It reruns whenever ReaderPage is written.
     */
    @Override
    public LiveData<List<ReaderPage>> getLivePages(final String editionGuid, final String pageType) {
        final String _sql = "SELECT * FROM ReaderPage WHERE editionGuid=? AND pageType=? ORDER BY pageNum";
        // Two slots, matching the two ? marks. The guid goes at position 1 and pageType at
        // position 2, in the order they appear in _sql.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        if (editionGuid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, editionGuid);
        }
        // A null pageType binds SQL NULL in the same way as a null guid. Because pageType=NULL is
        // never true, the result is an empty list.
        if (pageType == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, pageType);
        }
        // Invalidation works the same as in the bookmark overload: only writes to ReaderPage cause
        // a rerun.
        return __db.getInvalidationTracker().createLiveData(new String[] {"ReaderPage"}, false, new Callable<List<ReaderPage>>() {
            @Override
            public List<ReaderPage> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // This row mapping repeats the other two overloads column for column. A field
                    // added to ReaderPage has to be read in all three, or the overload that skips
                    // it will never set it.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "isEncrypted");
                    final int _cursorIndexOfLoadedSafely = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedSafely");
                    final int _cursorIndexOfMediaObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjects");
                    final int _cursorIndexOfMediaObjectsFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsFileName");
                    final int _cursorIndexOfMediaObjectsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsUrl");
                    final int _cursorIndexOfPageFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageFileName");
                    final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
                    final int _cursorIndexOfSuggestDoublePageMode = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestDoublePageMode");
                    final int _cursorIndexOfThumbnailFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailFileName");
                    final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
                    final int _cursorIndexOfThumbsPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbsPageId");
                    final int _cursorIndexOfViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "viewId");
                    final int _cursorIndexOfEditionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "editionGuid");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
                    final int _cursorIndexOfPageNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNum");
                    final int _cursorIndexOfParentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPage");
                    // As above, the uniqueId column is read into pubGuid.
                    final int _cursorIndexOfPubGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
                    final int _cursorIndexOfIosPid = CursorUtil.getColumnIndexOrThrow(_cursor, "iosPid");
                    final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
                    final int _cursorIndexOfContentDir = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDir");
                    final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
                    final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
                    final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfIsFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip");
                    // Presized to the row count; an empty edition gives an empty list.
                    final List<ReaderPage> _result = new ArrayList<ReaderPage>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ReaderPage _item;
                        _item = new ReaderPage();
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final boolean _tmpIsEncrypted;
                        _tmpIsEncrypted = _cursor.getInt(_cursorIndexOfIsEncrypted) != 0;
                        _item.setIsEncrypted(_tmpIsEncrypted);
                        final boolean _tmpLoadedSafely;
                        _tmpLoadedSafely = _cursor.getInt(_cursorIndexOfLoadedSafely) != 0;
                        _item.setLoadedSafely(_tmpLoadedSafely);
                        final String _tmpMediaObjects;
                        _tmpMediaObjects = _cursor.getString(_cursorIndexOfMediaObjects);
                        _item.setMediaObjects(Converters.fromStringToMediaObjectList(_tmpMediaObjects));
                        final String _tmpMediaObjectsFileName;
                        _tmpMediaObjectsFileName = _cursor.getString(_cursorIndexOfMediaObjectsFileName);
                        _item.setMediaObjectsFileName(_tmpMediaObjectsFileName);
                        final String _tmpMediaObjectsUrl;
                        _tmpMediaObjectsUrl = _cursor.getString(_cursorIndexOfMediaObjectsUrl);
                        _item.setMediaObjectsUrl(_tmpMediaObjectsUrl);
                        final String _tmpPageFileName;
                        _tmpPageFileName = _cursor.getString(_cursorIndexOfPageFileName);
                        _item.setPageFileName(_tmpPageFileName);
                        final boolean _tmpPreview;
                        _tmpPreview = _cursor.getInt(_cursorIndexOfPreview) != 0;
                        _item.setPreview(_tmpPreview);
                        final boolean _tmpSuggestDoublePageMode;
                        _tmpSuggestDoublePageMode = _cursor.getInt(_cursorIndexOfSuggestDoublePageMode) != 0;
                        _item.setSuggestDoublePageMode(_tmpSuggestDoublePageMode);
                        final String _tmpThumbnailFileName;
                        _tmpThumbnailFileName = _cursor.getString(_cursorIndexOfThumbnailFileName);
                        _item.setThumbnailFileName(_tmpThumbnailFileName);
                        final String _tmpThumbnailUrl;
                        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
                        _item.setThumbnailUrl(_tmpThumbnailUrl);
                        final String _tmpThumbsPageId;
                        _tmpThumbsPageId = _cursor.getString(_cursorIndexOfThumbsPageId);
                        _item.setThumbsPageId(_tmpThumbsPageId);
                        final String _tmpViewId;
                        _tmpViewId = _cursor.getString(_cursorIndexOfViewId);
                        _item.setViewId(_tmpViewId);
                        final String _tmpEditionGuid;
                        _tmpEditionGuid = _cursor.getString(_cursorIndexOfEditionGuid);
                        _item.setEditionGuid(_tmpEditionGuid);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.setName(_tmpName);
                        final int _tmpPageCount;
                        _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
                        _item.setPageCount(_tmpPageCount);
                        final int _tmpPageNum;
                        _tmpPageNum = _cursor.getInt(_cursorIndexOfPageNum);
                        _item.setPageNum(_tmpPageNum);
                        final int _tmpParentPage;
                        _tmpParentPage = _cursor.getInt(_cursorIndexOfParentPage);
                        _item.setParentPage(_tmpParentPage);
                        final String _tmpPubGuid;
                        _tmpPubGuid = _cursor.getString(_cursorIndexOfPubGuid);
                        _item.setPubGuid(_tmpPubGuid);
                        final String _tmpIosPid;
                        _tmpIosPid = _cursor.getString(_cursorIndexOfIosPid);
                        _item.setIosPid(_tmpIosPid);
                        final String _tmpDisplayName;
                        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                        _item.setDisplayName(_tmpDisplayName);
                        final String _tmpContentDir;
                        _tmpContentDir = _cursor.getString(_cursorIndexOfContentDir);
                        _item.setContentDir(_tmpContentDir);
                        final String _tmpContentType;
                        _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
                        _item.setContentType(_tmpContentType);
                        final String _tmpFileName;
                        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        _item.setFileName(_tmpFileName);
                        final boolean _tmpIsBookmarked;
                        _tmpIsBookmarked = _cursor.getInt(_cursorIndexOfIsBookmarked) != 0;
                        _item.setIsBookmarked(_tmpIsBookmarked);
                        final boolean _tmpIsDownloaded;
                        _tmpIsDownloaded = _cursor.getInt(_cursorIndexOfIsDownloaded) != 0;
                        _item.setIsDownloaded(_tmpIsDownloaded);
                        final String _tmpPageType;
                        _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
                        _item.setPageType(_tmpPageType);
                        final String _tmpUrl;
                        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        _item.setUrl(_tmpUrl);
                        final String _tmpKey;
                        _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        _item.setKey(_tmpKey);
                        final boolean _tmpIsFromZip;
                        _tmpIsFromZip = _cursor.getInt(_cursorIndexOfIsFromZip) != 0;
                        _item.setIsFromZip(_tmpIsFromZip);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every path, including when mapping a row throws.
                    _cursor.close();
                }
            }

            // The statement stays bound for every rerun and returns to the pool only when this
            // callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * The narrowest of the three filters: edition, page type and bookmark flag must all match.
     */
    @Override
    public LiveData<List<ReaderPage>> getLivePages(final String editionGuid, final String pageType,
            final boolean bookmarked) {
        // Rows with equal pageNum have no guaranteed order among themselves.
        final String _sql = "SELECT * FROM ReaderPage WHERE editionGuid=? AND pageType=? AND isBookmarked=? ORDER BY pageNum";
        // Three slots, matching the three ? marks. Adding or removing a condition means changing
        // this count and the bind positions together.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        // A null guid or pageType binds SQL NULL, which no row can equal, so the result is an
        // empty list.
        if (editionGuid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, editionGuid);
        }
        if (pageType == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, pageType);
        }
        // The flag takes position 3, after the two string filters, in the same order as in _sql.
        _statement.bindLong(3, bookmarked ? 1 : 0);
        return __db.getInvalidationTracker().createLiveData(new String[] {"ReaderPage"}, false, new Callable<List<ReaderPage>>() {
            @Override
            public List<ReaderPage> call() throws Exception {
                // The bindings made above are reused unchanged on every rerun.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "isEncrypted");
                    final int _cursorIndexOfLoadedSafely = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedSafely");
                    final int _cursorIndexOfMediaObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjects");
                    final int _cursorIndexOfMediaObjectsFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsFileName");
                    final int _cursorIndexOfMediaObjectsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsUrl");
                    final int _cursorIndexOfPageFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageFileName");
                    final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
                    final int _cursorIndexOfSuggestDoublePageMode = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestDoublePageMode");
                    final int _cursorIndexOfThumbnailFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailFileName");
                    final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
                    final int _cursorIndexOfThumbsPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbsPageId");
                    final int _cursorIndexOfViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "viewId");
                    final int _cursorIndexOfEditionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "editionGuid");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
                    final int _cursorIndexOfPageNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNum");
                    final int _cursorIndexOfParentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPage");
                    // The uniqueId column is read into pubGuid here too.
                    final int _cursorIndexOfPubGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
                    final int _cursorIndexOfIosPid = CursorUtil.getColumnIndexOrThrow(_cursor, "iosPid");
                    final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
                    final int _cursorIndexOfContentDir = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDir");
                    final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
                    final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
                    final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfIsFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip");
                    // Presized to the row count; no matching rows gives an empty list.
                    final List<ReaderPage> _result = new ArrayList<ReaderPage>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ReaderPage _item;
                        _item = new ReaderPage();
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final boolean _tmpIsEncrypted;
                        _tmpIsEncrypted = _cursor.getInt(_cursorIndexOfIsEncrypted) != 0;
                        _item.setIsEncrypted(_tmpIsEncrypted);
                        final boolean _tmpLoadedSafely;
                        _tmpLoadedSafely = _cursor.getInt(_cursorIndexOfLoadedSafely) != 0;
                        _item.setLoadedSafely(_tmpLoadedSafely);
                        final String _tmpMediaObjects;
                        _tmpMediaObjects = _cursor.getString(_cursorIndexOfMediaObjects);
                        _item.setMediaObjects(Converters.fromStringToMediaObjectList(_tmpMediaObjects));
                        final String _tmpMediaObjectsFileName;
                        _tmpMediaObjectsFileName = _cursor.getString(_cursorIndexOfMediaObjectsFileName);
                        _item.setMediaObjectsFileName(_tmpMediaObjectsFileName);
                        final String _tmpMediaObjectsUrl;
                        _tmpMediaObjectsUrl = _cursor.getString(_cursorIndexOfMediaObjectsUrl);
                        _item.setMediaObjectsUrl(_tmpMediaObjectsUrl);
                        final String _tmpPageFileName;
                        _tmpPageFileName = _cursor.getString(_cursorIndexOfPageFileName);
                        _item.setPageFileName(_tmpPageFileName);
                        final boolean _tmpPreview;
                        _tmpPreview = _cursor.getInt(_cursorIndexOfPreview) != 0;
                        _item.setPreview(_tmpPreview);
                        final boolean _tmpSuggestDoublePageMode;
                        _tmpSuggestDoublePageMode = _cursor.getInt(_cursorIndexOfSuggestDoublePageMode) != 0;
                        _item.setSuggestDoublePageMode(_tmpSuggestDoublePageMode);
                        final String _tmpThumbnailFileName;
                        _tmpThumbnailFileName = _cursor.getString(_cursorIndexOfThumbnailFileName);
                        _item.setThumbnailFileName(_tmpThumbnailFileName);
                        final String _tmpThumbnailUrl;
                        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
                        _item.setThumbnailUrl(_tmpThumbnailUrl);
                        final String _tmpThumbsPageId;
                        _tmpThumbsPageId = _cursor.getString(_cursorIndexOfThumbsPageId);
                        _item.setThumbsPageId(_tmpThumbsPageId);
                        final String _tmpViewId;
                        _tmpViewId = _cursor.getString(_cursorIndexOfViewId);
                        _item.setViewId(_tmpViewId);
                        final String _tmpEditionGuid;
                        _tmpEditionGuid = _cursor.getString(_cursorIndexOfEditionGuid);
                        _item.setEditionGuid(_tmpEditionGuid);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.setName(_tmpName);
                        final int _tmpPageCount;
                        _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
                        _item.setPageCount(_tmpPageCount);
                        final int _tmpPageNum;
                        _tmpPageNum = _cursor.getInt(_cursorIndexOfPageNum);
                        _item.setPageNum(_tmpPageNum);
                        final int _tmpParentPage;
                        _tmpParentPage = _cursor.getInt(_cursorIndexOfParentPage);
                        _item.setParentPage(_tmpParentPage);
                        final String _tmpPubGuid;
                        _tmpPubGuid = _cursor.getString(_cursorIndexOfPubGuid);
                        _item.setPubGuid(_tmpPubGuid);
                        final String _tmpIosPid;
                        _tmpIosPid = _cursor.getString(_cursorIndexOfIosPid);
                        _item.setIosPid(_tmpIosPid);
                        final String _tmpDisplayName;
                        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                        _item.setDisplayName(_tmpDisplayName);
                        final String _tmpContentDir;
                        _tmpContentDir = _cursor.getString(_cursorIndexOfContentDir);
                        _item.setContentDir(_tmpContentDir);
                        final String _tmpContentType;
                        _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
                        _item.setContentType(_tmpContentType);
                        final String _tmpFileName;
                        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        _item.setFileName(_tmpFileName);
                        final boolean _tmpIsBookmarked;
                        _tmpIsBookmarked = _cursor.getInt(_cursorIndexOfIsBookmarked) != 0;
                        _item.setIsBookmarked(_tmpIsBookmarked);
                        final boolean _tmpIsDownloaded;
                        _tmpIsDownloaded = _cursor.getInt(_cursorIndexOfIsDownloaded) != 0;
                        _item.setIsDownloaded(_tmpIsDownloaded);
                        final String _tmpPageType;
                        _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
                        _item.setPageType(_tmpPageType);
                        final String _tmpUrl;
                        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        _item.setUrl(_tmpUrl);
                        final String _tmpKey;
                        _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        _item.setKey(_tmpKey);
                        final boolean _tmpIsFromZip;
                        _tmpIsFromZip = _cursor.getInt(_cursorIndexOfIsFromZip) != 0;
                        _item.setIsFromZip(_tmpIsFromZip);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when a lookup or the converter throws.
                    _cursor.close();
                }
            }

            // Release waits for garbage collection because call() may run again at any time.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }


    /*
     * Room implementation of ContentDao that maps full ReaderPage rows (30 columns each) into
     * ReaderPage objects. The live queries re-run whenever the table changes, while getPage reads once
     * on the calling thread.
     */
  /**
   * Returns pages whose bookmark flag equals isBookmarked, ordered by pageNum. The query runs when
   * the LiveData becomes active and again after each change to ReaderPage, on Room's query
   * executor rather than the calling thread.
   */
  @Override
  public LiveData<List<ReaderPage>> getLivePages(final boolean isBookmarked) {
    // Rows come back sorted by pageNum ascending. Rows with equal pageNum have no defined relative
    // order.
    final String _sql = "SELECT * FROM ReaderPage WHERE isBookmarked=? ORDER BY pageNum";
    // The count passed here must equal the number of ? placeholders in the SQL. Bind indexes start
    // at 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The filter binds the flag as exactly 1 or 0 and only matches those stored values. Reading a
    // row back treats any nonzero value as true.
    _statement.bindLong(_argIndex, isBookmarked ? 1 : 0);
    // Watches the whole ReaderPage table, so any write to it re-runs call() and emits a fresh
    // list, even a write to rows this filter excludes. The false argument means the query is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ReaderPage"}, false, new Callable<List<ReaderPage>>() {
      // Each run builds a new list from a new cursor. Lists emitted earlier are never updated in
      // place.
      @Override
      public List<ReaderPage> call() throws Exception {
        // The false argument means the cursor is used directly rather than copied into memory
        // first. The null means there is no cancellation signal, so a started query runs to
        // completion.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name once per query, before the loop, so the column order in
          // the table does not matter. If any of these 30 columns is missing from SELECT *, the
          // lookup throws and the query fails.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "isEncrypted");
          final int _cursorIndexOfLoadedSafely = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedSafely");
          final int _cursorIndexOfMediaObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjects");
          final int _cursorIndexOfMediaObjectsFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsFileName");
          final int _cursorIndexOfMediaObjectsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsUrl");
          final int _cursorIndexOfPageFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageFileName");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
          final int _cursorIndexOfSuggestDoublePageMode = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestDoublePageMode");
          final int _cursorIndexOfThumbnailFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailFileName");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
          final int _cursorIndexOfThumbsPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbsPageId");
          final int _cursorIndexOfViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "viewId");
          final int _cursorIndexOfEditionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "editionGuid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
          final int _cursorIndexOfPageNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNum");
          final int _cursorIndexOfParentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPage");
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
          final int _cursorIndexOfIosPid = CursorUtil.getColumnIndexOrThrow(_cursor, "iosPid");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfContentDir = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDir");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
          final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
          final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfIsFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip");
          // Sized to the row count up front. A query with no rows gives an empty list, never null.
          final List<ReaderPage> _result = new ArrayList<ReaderPage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ReaderPage _item;
            _item = new ReaderPage();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final boolean _tmpIsEncrypted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEncrypted);
            // Any nonzero integer reads as true, so 1 and 2 both give true and only 0 gives false.
            // Every boolean column below uses the same rule.
            _tmpIsEncrypted = _tmp != 0;
            _item.setIsEncrypted(_tmpIsEncrypted);
            final boolean _tmpLoadedSafely;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfLoadedSafely);
            _tmpLoadedSafely = _tmp_1 != 0;
            _item.setLoadedSafely(_tmpLoadedSafely);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfMediaObjects);
            // The column holds a serialized string that Converters turns back into the media
            // object list. Existing rows stay readable only while that converter accepts their
            // stored format.
            _item.setMediaObjects(Converters.fromStringToMediaObjectList(_tmp_2));
            final String _tmpMediaObjectsFileName;
            _tmpMediaObjectsFileName = _cursor.getString(_cursorIndexOfMediaObjectsFileName);
            _item.setMediaObjectsFileName(_tmpMediaObjectsFileName);
            final String _tmpMediaObjectsUrl;
            _tmpMediaObjectsUrl = _cursor.getString(_cursorIndexOfMediaObjectsUrl);
            _item.setMediaObjectsUrl(_tmpMediaObjectsUrl);
            final String _tmpPageFileName;
            _tmpPageFileName = _cursor.getString(_cursorIndexOfPageFileName);
            _item.setPageFileName(_tmpPageFileName);
            final boolean _tmpPreview;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPreview);
            _tmpPreview = _tmp_3 != 0;
            _item.setPreview(_tmpPreview);
            final boolean _tmpSuggestDoublePageMode;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSuggestDoublePageMode);
            _tmpSuggestDoublePageMode = _tmp_4 != 0;
            _item.setSuggestDoublePageMode(_tmpSuggestDoublePageMode);
            final String _tmpThumbnailFileName;
            _tmpThumbnailFileName = _cursor.getString(_cursorIndexOfThumbnailFileName);
            _item.setThumbnailFileName(_tmpThumbnailFileName);
            final String _tmpThumbnailUrl;
            _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            _item.setThumbnailUrl(_tmpThumbnailUrl);
            final String _tmpThumbsPageId;
            _tmpThumbsPageId = _cursor.getString(_cursorIndexOfThumbsPageId);
            _item.setThumbsPageId(_tmpThumbsPageId);
            final String _tmpViewId;
            _tmpViewId = _cursor.getString(_cursorIndexOfViewId);
            _item.setViewId(_tmpViewId);
            final String _tmpEditionGuid;
            _tmpEditionGuid = _cursor.getString(_cursorIndexOfEditionGuid);
            _item.setEditionGuid(_tmpEditionGuid);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final int _tmpPageCount;
            _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
            _item.setPageCount(_tmpPageCount);
            final int _tmpPageNum;
            // pageNum is the sort key of both live queries, so changing how it is stored changes
            // their order.
            _tmpPageNum = _cursor.getInt(_cursorIndexOfPageNum);
            _item.setPageNum(_tmpPageNum);
            final int _tmpParentPage;
            _tmpParentPage = _cursor.getInt(_cursorIndexOfParentPage);
            _item.setParentPage(_tmpParentPage);
            final String _tmpUniqueId;
            _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
            // The uniqueId column feeds setPubGuid, not a setter named after the column. A rename
            // on either side must keep this pairing, or the value is lost or the column lookup
            // above throws.
            _item.setPubGuid(_tmpUniqueId);
            final String _tmpIosPid;
            _tmpIosPid = _cursor.getString(_cursorIndexOfIosPid);
            _item.setIosPid(_tmpIosPid);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            _item.setDisplayName(_tmpDisplayName);
            final String _tmpContentDir;
            _tmpContentDir = _cursor.getString(_cursorIndexOfContentDir);
            _item.setContentDir(_tmpContentDir);
            final String _tmpContentType;
            _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            _item.setContentType(_tmpContentType);
            final String _tmpFileName;
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            _item.setFileName(_tmpFileName);
            final boolean _tmpIsBookmarked;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsBookmarked);
            _tmpIsBookmarked = _tmp_5 != 0;
            _item.setIsBookmarked(_tmpIsBookmarked);
            final boolean _tmpIsDownloaded;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsDownloaded);
            _tmpIsDownloaded = _tmp_6 != 0;
            _item.setIsDownloaded(_tmpIsDownloaded);
            final String _tmpPageType;
            _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
            _item.setPageType(_tmpPageType);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _item.setUrl(_tmpUrl);
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            _item.setKey(_tmpKey);
            final boolean _tmpIsFromZip;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsFromZip);
            _tmpIsFromZip = _tmp_7 != 0;
            _item.setIsFromZip(_tmpIsFromZip);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even when a column lookup or conversion
          // throws. The statement stays open for the next re-run.
          _cursor.close();
        }
      }

      // Released here rather than after each query because call() runs again every time the
      // ReaderPage table changes and reuses this same bound statement. The statement therefore
      // stays held until the callable itself is garbage collected, which may be well after the
      // LiveData stops being observed.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same as getLivePages, additionally limited to rows whose pageType matches exactly. The
   * comparison is case-sensitive under SQLite's default collation.
   */
  @Override
  public LiveData<List<ReaderPage>> getLivePagesOfType(final String pageType, final boolean isBookmarked) {
    final String _sql = "SELECT * FROM ReaderPage WHERE pageType=? AND isBookmarked=? ORDER BY pageNum";
    // Two placeholders, so pageType binds at index 1 and isBookmarked at index 2, matching their
    // order in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null pageType binds SQL NULL. Since pageType=NULL is never true in SQL, the list is then
    // always empty, even when rows have a NULL pageType.
    if (pageType == null)  {
      _statement.bindNull(_argIndex);
    } else  {
      _statement.bindString(_argIndex, pageType);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, isBookmarked ? 1 : 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"ReaderPage"}, false, new Callable<List<ReaderPage>>() {
      @Override
      public List<ReaderPage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "isEncrypted");
          final int _cursorIndexOfLoadedSafely = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedSafely");
          final int _cursorIndexOfMediaObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjects");
          final int _cursorIndexOfMediaObjectsFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsFileName");
          final int _cursorIndexOfMediaObjectsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsUrl");
          final int _cursorIndexOfPageFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageFileName");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
          final int _cursorIndexOfSuggestDoublePageMode = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestDoublePageMode");
          final int _cursorIndexOfThumbnailFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailFileName");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
          final int _cursorIndexOfThumbsPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbsPageId");
          final int _cursorIndexOfViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "viewId");
          final int _cursorIndexOfEditionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "editionGuid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
          final int _cursorIndexOfPageNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNum");
          final int _cursorIndexOfParentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPage");
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
          final int _cursorIndexOfIosPid = CursorUtil.getColumnIndexOrThrow(_cursor, "iosPid");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfContentDir = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDir");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
          final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
          final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfIsFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip");
          final List<ReaderPage> _result = new ArrayList<ReaderPage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ReaderPage _item;
            _item = new ReaderPage();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final boolean _tmpIsEncrypted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEncrypted);
            _tmpIsEncrypted = _tmp != 0;
            _item.setIsEncrypted(_tmpIsEncrypted);
            final boolean _tmpLoadedSafely;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfLoadedSafely);
            _tmpLoadedSafely = _tmp_1 != 0;
            _item.setLoadedSafely(_tmpLoadedSafely);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfMediaObjects);
            _item.setMediaObjects(Converters.fromStringToMediaObjectList(_tmp_2));
            final String _tmpMediaObjectsFileName;
            _tmpMediaObjectsFileName = _cursor.getString(_cursorIndexOfMediaObjectsFileName);
            _item.setMediaObjectsFileName(_tmpMediaObjectsFileName);
            final String _tmpMediaObjectsUrl;
            _tmpMediaObjectsUrl = _cursor.getString(_cursorIndexOfMediaObjectsUrl);
            _item.setMediaObjectsUrl(_tmpMediaObjectsUrl);
            final String _tmpPageFileName;
            _tmpPageFileName = _cursor.getString(_cursorIndexOfPageFileName);
            _item.setPageFileName(_tmpPageFileName);
            final boolean _tmpPreview;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPreview);
            _tmpPreview = _tmp_3 != 0;
            _item.setPreview(_tmpPreview);
            final boolean _tmpSuggestDoublePageMode;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSuggestDoublePageMode);
            _tmpSuggestDoublePageMode = _tmp_4 != 0;
            _item.setSuggestDoublePageMode(_tmpSuggestDoublePageMode);
            final String _tmpThumbnailFileName;
            _tmpThumbnailFileName = _cursor.getString(_cursorIndexOfThumbnailFileName);
            _item.setThumbnailFileName(_tmpThumbnailFileName);
            final String _tmpThumbnailUrl;
            _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            _item.setThumbnailUrl(_tmpThumbnailUrl);
            final String _tmpThumbsPageId;
            _tmpThumbsPageId = _cursor.getString(_cursorIndexOfThumbsPageId);
            _item.setThumbsPageId(_tmpThumbsPageId);
            final String _tmpViewId;
            _tmpViewId = _cursor.getString(_cursorIndexOfViewId);
            _item.setViewId(_tmpViewId);
            final String _tmpEditionGuid;
            _tmpEditionGuid = _cursor.getString(_cursorIndexOfEditionGuid);
            _item.setEditionGuid(_tmpEditionGuid);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final int _tmpPageCount;
            _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
            _item.setPageCount(_tmpPageCount);
            final int _tmpPageNum;
            _tmpPageNum = _cursor.getInt(_cursorIndexOfPageNum);
            _item.setPageNum(_tmpPageNum);
            final int _tmpParentPage;
            _tmpParentPage = _cursor.getInt(_cursorIndexOfParentPage);
            _item.setParentPage(_tmpParentPage);
            final String _tmpUniqueId;
            _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
            _item.setPubGuid(_tmpUniqueId);
            final String _tmpIosPid;
            _tmpIosPid = _cursor.getString(_cursorIndexOfIosPid);
            _item.setIosPid(_tmpIosPid);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            _item.setDisplayName(_tmpDisplayName);
            final String _tmpContentDir;
            _tmpContentDir = _cursor.getString(_cursorIndexOfContentDir);
            _item.setContentDir(_tmpContentDir);
            final String _tmpContentType;
            _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            _item.setContentType(_tmpContentType);
            final String _tmpFileName;
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            _item.setFileName(_tmpFileName);
            final boolean _tmpIsBookmarked;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsBookmarked);
            _tmpIsBookmarked = _tmp_5 != 0;
            _item.setIsBookmarked(_tmpIsBookmarked);
            final boolean _tmpIsDownloaded;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsDownloaded);
            _tmpIsDownloaded = _tmp_6 != 0;
            _item.setIsDownloaded(_tmpIsDownloaded);
            final String _tmpPageType;
            _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
            _item.setPageType(_tmpPageType);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _item.setUrl(_tmpUrl);
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            _item.setKey(_tmpKey);
            final boolean _tmpIsFromZip;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsFromZip);
            _tmpIsFromZip = _tmp_7 != 0;
            _item.setIsFromZip(_tmpIsFromZip);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in getLivePages, both bound arguments must survive every re-query, so release waits for
      // finalization instead of happening after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reads one page by id synchronously and blocks the caller until the row is mapped. Room rejects
   * such queries on the main thread unless the database allows them.
   */
  @Override
  public ReaderPage getPage(final String id) {
    final String _sql = "SELECT * FROM ReaderPage WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, which never matches, so getPage(null) always returns null.
    if (id == null)  {
      _statement.bindNull(_argIndex);
    } else  {
      _statement.bindString(_argIndex, id);
    }
    // This blocking read must not run inside a suspending transaction. The call fails fast there
    // instead of running the query.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "isEncrypted");
      final int _cursorIndexOfLoadedSafely = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedSafely");
      final int _cursorIndexOfMediaObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjects");
      final int _cursorIndexOfMediaObjectsFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsFileName");
      final int _cursorIndexOfMediaObjectsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsUrl");
      final int _cursorIndexOfPageFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageFileName");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfSuggestDoublePageMode = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestDoublePageMode");
      final int _cursorIndexOfThumbnailFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailFileName");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfThumbsPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbsPageId");
      final int _cursorIndexOfViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "viewId");
      final int _cursorIndexOfEditionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "editionGuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
      final int _cursorIndexOfPageNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNum");
      final int _cursorIndexOfParentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPage");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfIosPid = CursorUtil.getColumnIndexOrThrow(_cursor, "iosPid");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfContentDir = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDir");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfIsFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip");
      final ReaderPage _result;
      // Only the first row is mapped, and any further rows with the same id are ignored. No
      // matching row gives null, so callers must check for it.
      if(_cursor.moveToFirst()) {
        _result = new ReaderPage();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final boolean _tmpIsEncrypted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEncrypted);
        _tmpIsEncrypted = _tmp != 0;
        _result.setIsEncrypted(_tmpIsEncrypted);
        final boolean _tmpLoadedSafely;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfLoadedSafely);
        _tmpLoadedSafely = _tmp_1 != 0;
        _result.setLoadedSafely(_tmpLoadedSafely);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfMediaObjects);
        _result.setMediaObjects(Converters.fromStringToMediaObjectList(_tmp_2));
        final String _tmpMediaObjectsFileName;
        _tmpMediaObjectsFileName = _cursor.getString(_cursorIndexOfMediaObjectsFileName);
        _result.setMediaObjectsFileName(_tmpMediaObjectsFileName);
        final String _tmpMediaObjectsUrl;
        _tmpMediaObjectsUrl = _cursor.getString(_cursorIndexOfMediaObjectsUrl);
        _result.setMediaObjectsUrl(_tmpMediaObjectsUrl);
        final String _tmpPageFileName;
        _tmpPageFileName = _cursor.getString(_cursorIndexOfPageFileName);
        _result.setPageFileName(_tmpPageFileName);
        final boolean _tmpPreview;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPreview);
        _tmpPreview = _tmp_3 != 0;
        _result.setPreview(_tmpPreview);
        final boolean _tmpSuggestDoublePageMode;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfSuggestDoublePageMode);
        _tmpSuggestDoublePageMode = _tmp_4 != 0;
        _result.setSuggestDoublePageMode(_tmpSuggestDoublePageMode);
        final String _tmpThumbnailFileName;
        _tmpThumbnailFileName = _cursor.getString(_cursorIndexOfThumbnailFileName);
        _result.setThumbnailFileName(_tmpThumbnailFileName);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        _result.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpThumbsPageId;
        _tmpThumbsPageId = _cursor.getString(_cursorIndexOfThumbsPageId);
        _result.setThumbsPageId(_tmpThumbsPageId);
        final String _tmpViewId;
        _tmpViewId = _cursor.getString(_cursorIndexOfViewId);
        _result.setViewId(_tmpViewId);
        final String _tmpEditionGuid;
        _tmpEditionGuid = _cursor.getString(_cursorIndexOfEditionGuid);
        _result.setEditionGuid(_tmpEditionGuid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final int _tmpPageCount;
        _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
        _result.setPageCount(_tmpPageCount);
        final int _tmpPageNum;
        _tmpPageNum = _cursor.getInt(_cursorIndexOfPageNum);
        _result.setPageNum(_tmpPageNum);
        final int _tmpParentPage;
        _tmpParentPage = _cursor.getInt(_cursorIndexOfParentPage);
        _result.setParentPage(_tmpParentPage);
        final String _tmpUniqueId;
        _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        _result.setPubGuid(_tmpUniqueId);
        final String _tmpIosPid;
        _tmpIosPid = _cursor.getString(_cursorIndexOfIosPid);
        _result.setIosPid(_tmpIosPid);
        final String _tmpDisplayName;
        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        _result.setDisplayName(_tmpDisplayName);
        final String _tmpContentDir;
        _tmpContentDir = _cursor.getString(_cursorIndexOfContentDir);
        _result.setContentDir(_tmpContentDir);
        final String _tmpContentType;
        _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        _result.setContentType(_tmpContentType);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        _result.setFileName(_tmpFileName);
        final boolean _tmpIsBookmarked;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsBookmarked);
        _tmpIsBookmarked = _tmp_5 != 0;
        _result.setIsBookmarked(_tmpIsBookmarked);
        final boolean _tmpIsDownloaded;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _tmpIsDownloaded = _tmp_6 != 0;
        _result.setIsDownloaded(_tmpIsDownloaded);
        final String _tmpPageType;
        _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
        _result.setPageType(_tmpPageType);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _result.setUrl(_tmpUrl);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _result.setKey(_tmpKey);
        final boolean _tmpIsFromZip;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsFromZip);
        _tmpIsFromZip = _tmp_7 != 0;
        _result.setIsFromZip(_tmpIsFromZip);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor first, then statement, both in finally, so neither leaks when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }


    /*
     * Reads single ReaderPage rows for ContentDao. Every method here blocks the calling thread until
     * the query finishes, and returns null when no row matches.
     */
  /**
   * Looks up a page by edition and page id. Returns a fully populated ReaderPage, or null when
   * nothing matches or either argument is null.
   */
  @Override
  public ReaderPage getPage(String editionGuid, String id) {
    final String _sql = "SELECT * FROM ReaderPage WHERE editionGuid=? AND id=?";
    // The 2 must equal the number of ? placeholders in _sql. acquire may hand back a pooled
    // statement sized for that count.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // SQLite bind indexes start at 1 and follow the placeholders left to right: 1 is editionGuid,
    // 2 is id.
    int _argIndex = 1;
    // A null editionGuid is bound as SQL NULL. In SQLite "editionGuid = NULL" is never true, so a
    // null argument matches no row and the method returns null instead of throwing. The same holds
    // for id below.
    if (editionGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, editionGuid);
    }
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Room throws here if this runs on a thread that is inside a suspending transaction, because a
    // blocking query there could deadlock it.
    __db.assertNotSuspendingTransaction();
    // false keeps the live database cursor instead of copying all rows into memory first. null
    // means no cancellation signal, so the query cannot be cancelled midway.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, not position, so column order in the table does not matter.
      // Renaming or dropping any of these columns makes getColumnIndexOrThrow throw
      // IllegalArgumentException before any row is read, because the query selects "*".
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "isEncrypted");
      final int _cursorIndexOfLoadedSafely = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedSafely");
      final int _cursorIndexOfMediaObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjects");
      final int _cursorIndexOfMediaObjectsFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsFileName");
      final int _cursorIndexOfMediaObjectsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsUrl");
      final int _cursorIndexOfPageFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageFileName");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfSuggestDoublePageMode = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestDoublePageMode");
      final int _cursorIndexOfThumbnailFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailFileName");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfThumbsPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbsPageId");
      final int _cursorIndexOfViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "viewId");
      final int _cursorIndexOfEditionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "editionGuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
      final int _cursorIndexOfPageNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNum");
      final int _cursorIndexOfParentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPage");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfIosPid = CursorUtil.getColumnIndexOrThrow(_cursor, "iosPid");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfContentDir = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDir");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfIsFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip");
      final ReaderPage _result;
      // Only the first row is read. If several rows share this editionGuid and id, the rest are
      // ignored. With no ORDER BY, which row comes first is up to SQLite.
      if(_cursor.moveToFirst()) {
        _result = new ReaderPage();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final boolean _tmpIsEncrypted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEncrypted);
        // Booleans are stored as integers. Any nonzero value, for example 1 or 2, reads as true. A
        // NULL cell reads as 0 and so as false.
        _tmpIsEncrypted = _tmp != 0;
        _result.setIsEncrypted(_tmpIsEncrypted);
        final boolean _tmpLoadedSafely;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfLoadedSafely);
        _tmpLoadedSafely = _tmp_1 != 0;
        _result.setLoadedSafely(_tmpLoadedSafely);
        // The mediaObjects column holds a list serialized to text. Converters rebuilds the list
        // from the raw string, which may be null, so whatever writes this column must use the
        // format Converters reads.
        _result.setMediaObjects(Converters.fromStringToMediaObjectList(_cursor.getString(_cursorIndexOfMediaObjects)));
        final String _tmpMediaObjectsFileName;
        _tmpMediaObjectsFileName = _cursor.getString(_cursorIndexOfMediaObjectsFileName);
        _result.setMediaObjectsFileName(_tmpMediaObjectsFileName);
        final String _tmpMediaObjectsUrl;
        _tmpMediaObjectsUrl = _cursor.getString(_cursorIndexOfMediaObjectsUrl);
        _result.setMediaObjectsUrl(_tmpMediaObjectsUrl);
        final String _tmpPageFileName;
        _tmpPageFileName = _cursor.getString(_cursorIndexOfPageFileName);
        _result.setPageFileName(_tmpPageFileName);
        final boolean _tmpPreview;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPreview);
        _tmpPreview = _tmp_2 != 0;
        _result.setPreview(_tmpPreview);
        final boolean _tmpSuggestDoublePageMode;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSuggestDoublePageMode);
        _tmpSuggestDoublePageMode = _tmp_3 != 0;
        _result.setSuggestDoublePageMode(_tmpSuggestDoublePageMode);
        final String _tmpThumbnailFileName;
        _tmpThumbnailFileName = _cursor.getString(_cursorIndexOfThumbnailFileName);
        _result.setThumbnailFileName(_tmpThumbnailFileName);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        _result.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpThumbsPageId;
        _tmpThumbsPageId = _cursor.getString(_cursorIndexOfThumbsPageId);
        _result.setThumbsPageId(_tmpThumbsPageId);
        final String _tmpViewId;
        _tmpViewId = _cursor.getString(_cursorIndexOfViewId);
        _result.setViewId(_tmpViewId);
        final String _tmpEditionGuid;
        _tmpEditionGuid = _cursor.getString(_cursorIndexOfEditionGuid);
        _result.setEditionGuid(_tmpEditionGuid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final int _tmpPageCount;
        // A NULL integer cell reads as 0 here, which cannot be told apart from a stored 0. The
        // same applies to pageNum and parentPage.
        _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
        _result.setPageCount(_tmpPageCount);
        final int _tmpPageNum;
        _tmpPageNum = _cursor.getInt(_cursorIndexOfPageNum);
        _result.setPageNum(_tmpPageNum);
        final int _tmpParentPage;
        _tmpParentPage = _cursor.getInt(_cursorIndexOfParentPage);
        _result.setParentPage(_tmpParentPage);
        final String _tmpUniqueId;
        _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        // The uniqueId column is stored through setPubGuid. Keep this pairing if either the column
        // or the property is renamed, or the value lands in the wrong field.
        _result.setPubGuid(_tmpUniqueId);
        final String _tmpIosPid;
        _tmpIosPid = _cursor.getString(_cursorIndexOfIosPid);
        _result.setIosPid(_tmpIosPid);
        final String _tmpDisplayName;
        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        _result.setDisplayName(_tmpDisplayName);
        final String _tmpContentDir;
        _tmpContentDir = _cursor.getString(_cursorIndexOfContentDir);
        _result.setContentDir(_tmpContentDir);
        final String _tmpContentType;
        _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        _result.setContentType(_tmpContentType);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        _result.setFileName(_tmpFileName);
        final boolean _tmpIsBookmarked;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsBookmarked);
        _tmpIsBookmarked = _tmp_4 != 0;
        _result.setIsBookmarked(_tmpIsBookmarked);
        final boolean _tmpIsDownloaded;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _tmpIsDownloaded = _tmp_5 != 0;
        _result.setIsDownloaded(_tmpIsDownloaded);
        final String _tmpPageType;
        _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
        _result.setPageType(_tmpPageType);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _result.setUrl(_tmpUrl);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _result.setKey(_tmpKey);
        final boolean _tmpIsFromZip;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsFromZip);
        _tmpIsFromZip = _tmp_6 != 0;
        _result.setIsFromZip(_tmpIsFromZip);
      } else {
        // No matching row gives null, not an empty ReaderPage, so callers must check for it.
        _result = null;
      }
      // The result is computed before finally runs; the cursor is closed and the statement
      // released after the return value is fixed.
      return _result;
    } finally {
      _cursor.close();
      // Release returns the statement to Room's shared pool. Both it and close sit in finally, so
      // they run even when a column lookup, the converter or a setter throws. _statement must not
      // be used after this.
      _statement.release();
    }
  }

  /**
   * Looks up a page by edition and page number. Returns null when no row matches or editionGuid is
   * null.
   */
  @Override
  public ReaderPage getPage(String editionGuid, int pageNum) {
    final String _sql = "SELECT * FROM ReaderPage WHERE editionGuid=? AND pageNum=?";
    // Two placeholders: editionGuid, then pageNum.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (editionGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, editionGuid);
    }
    _argIndex = 2;
    // pageNum is a primitive int, so it has no null branch. It binds as a 64-bit integer and
    // matches rows whose stored pageNum equals it, for example 3 matches only 3.
    _statement.bindLong(_argIndex, pageNum);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "isEncrypted");
      final int _cursorIndexOfLoadedSafely = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedSafely");
      final int _cursorIndexOfMediaObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjects");
      final int _cursorIndexOfMediaObjectsFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsFileName");
      final int _cursorIndexOfMediaObjectsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsUrl");
      final int _cursorIndexOfPageFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageFileName");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfSuggestDoublePageMode = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestDoublePageMode");
      final int _cursorIndexOfThumbnailFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailFileName");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfThumbsPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbsPageId");
      final int _cursorIndexOfViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "viewId");
      final int _cursorIndexOfEditionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "editionGuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
      final int _cursorIndexOfPageNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNum");
      final int _cursorIndexOfParentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPage");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfIosPid = CursorUtil.getColumnIndexOrThrow(_cursor, "iosPid");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfContentDir = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDir");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfIsFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip");
      final ReaderPage _result;
      // If page numbers repeat within one edition, several rows can match. Only the first is used,
      // and without ORDER BY its choice is not fixed.
      if(_cursor.moveToFirst()) {
        _result = new ReaderPage();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        // Boolean columns follow the same rule as the other lookups: nonzero reads as true, and
        // NULL or 0 reads as false.
        final boolean _tmpIsEncrypted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEncrypted);
        _tmpIsEncrypted = _tmp != 0;
        _result.setIsEncrypted(_tmpIsEncrypted);
        final boolean _tmpLoadedSafely;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfLoadedSafely);
        _tmpLoadedSafely = _tmp_1 != 0;
        _result.setLoadedSafely(_tmpLoadedSafely);
        _result.setMediaObjects(Converters.fromStringToMediaObjectList(_cursor.getString(_cursorIndexOfMediaObjects)));
        final String _tmpMediaObjectsFileName;
        _tmpMediaObjectsFileName = _cursor.getString(_cursorIndexOfMediaObjectsFileName);
        _result.setMediaObjectsFileName(_tmpMediaObjectsFileName);
        final String _tmpMediaObjectsUrl;
        _tmpMediaObjectsUrl = _cursor.getString(_cursorIndexOfMediaObjectsUrl);
        _result.setMediaObjectsUrl(_tmpMediaObjectsUrl);
        final String _tmpPageFileName;
        _tmpPageFileName = _cursor.getString(_cursorIndexOfPageFileName);
        _result.setPageFileName(_tmpPageFileName);
        final boolean _tmpPreview;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPreview);
        _tmpPreview = _tmp_2 != 0;
        _result.setPreview(_tmpPreview);
        final boolean _tmpSuggestDoublePageMode;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSuggestDoublePageMode);
        _tmpSuggestDoublePageMode = _tmp_3 != 0;
        _result.setSuggestDoublePageMode(_tmpSuggestDoublePageMode);
        final String _tmpThumbnailFileName;
        _tmpThumbnailFileName = _cursor.getString(_cursorIndexOfThumbnailFileName);
        _result.setThumbnailFileName(_tmpThumbnailFileName);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        _result.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpThumbsPageId;
        _tmpThumbsPageId = _cursor.getString(_cursorIndexOfThumbsPageId);
        _result.setThumbsPageId(_tmpThumbsPageId);
        final String _tmpViewId;
        _tmpViewId = _cursor.getString(_cursorIndexOfViewId);
        _result.setViewId(_tmpViewId);
        final String _tmpEditionGuid;
        _tmpEditionGuid = _cursor.getString(_cursorIndexOfEditionGuid);
        _result.setEditionGuid(_tmpEditionGuid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final int _tmpPageCount;
        _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
        _result.setPageCount(_tmpPageCount);
        final int _tmpPageNum;
        _tmpPageNum = _cursor.getInt(_cursorIndexOfPageNum);
        _result.setPageNum(_tmpPageNum);
        final int _tmpParentPage;
        _tmpParentPage = _cursor.getInt(_cursorIndexOfParentPage);
        _result.setParentPage(_tmpParentPage);
        final String _tmpUniqueId;
        _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        // uniqueId again feeds setPubGuid, matching the other two lookups.
        _result.setPubGuid(_tmpUniqueId);
        final String _tmpIosPid;
        _tmpIosPid = _cursor.getString(_cursorIndexOfIosPid);
        _result.setIosPid(_tmpIosPid);
        final String _tmpDisplayName;
        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        _result.setDisplayName(_tmpDisplayName);
        final String _tmpContentDir;
        _tmpContentDir = _cursor.getString(_cursorIndexOfContentDir);
        _result.setContentDir(_tmpContentDir);
        final String _tmpContentType;
        _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        _result.setContentType(_tmpContentType);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        _result.setFileName(_tmpFileName);
        final boolean _tmpIsBookmarked;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsBookmarked);
        _tmpIsBookmarked = _tmp_4 != 0;
        _result.setIsBookmarked(_tmpIsBookmarked);
        final boolean _tmpIsDownloaded;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _tmpIsDownloaded = _tmp_5 != 0;
        _result.setIsDownloaded(_tmpIsDownloaded);
        final String _tmpPageType;
        _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
        _result.setPageType(_tmpPageType);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _result.setUrl(_tmpUrl);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _result.setKey(_tmpKey);
        final boolean _tmpIsFromZip;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsFromZip);
        _tmpIsFromZip = _tmp_6 != 0;
        _result.setIsFromZip(_tmpIsFromZip);
      } else {
        // An unknown page number gives null, not a placeholder page.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in finally so the pooled statement returns even if mapping a column fails.
      _statement.release();
    }
  }

  /**
   * Looks up a page by edition, page type and id together. All three must match, so a null in any
   * argument returns null.
   */
  @Override
  public ReaderPage getPage(String editionGuid, String pageType, String id) {
    final String _sql = "SELECT * FROM ReaderPage WHERE editionGuid=? AND pageType=? AND id=?";
    // Three placeholders, bound in order: editionGuid, pageType, id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (editionGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, editionGuid);
    }
    _argIndex = 2;
    // A null pageType binds NULL and, like the other arguments, can never satisfy "pageType=?", so
    // the result is null.
    if (pageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageType);
    }
    _argIndex = 3;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "isEncrypted");
      final int _cursorIndexOfLoadedSafely = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedSafely");
      final int _cursorIndexOfMediaObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjects");
      final int _cursorIndexOfMediaObjectsFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsFileName");
      final int _cursorIndexOfMediaObjectsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsUrl");
      final int _cursorIndexOfPageFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageFileName");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfSuggestDoublePageMode = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestDoublePageMode");
      final int _cursorIndexOfThumbnailFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailFileName");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfThumbsPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbsPageId");
      final int _cursorIndexOfViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "viewId");
      final int _cursorIndexOfEditionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "editionGuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
      final int _cursorIndexOfPageNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNum");
      final int _cursorIndexOfParentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPage");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfIosPid = CursorUtil.getColumnIndexOrThrow(_cursor, "iosPid");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfContentDir = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDir");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfIsFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip");
      final ReaderPage _result;
      // A row must match all three values. If duplicates exist, only the first row returned is
      // used.
      if(_cursor.moveToFirst()) {
        _result = new ReaderPage();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final boolean _tmpIsEncrypted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEncrypted);
        _tmpIsEncrypted = _tmp != 0;
        _result.setIsEncrypted(_tmpIsEncrypted);
        final boolean _tmpLoadedSafely;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfLoadedSafely);
        _tmpLoadedSafely = _tmp_1 != 0;
        _result.setLoadedSafely(_tmpLoadedSafely);
        _result.setMediaObjects(Converters.fromStringToMediaObjectList(_cursor.getString(_cursorIndexOfMediaObjects)));
        final String _tmpMediaObjectsFileName;
        _tmpMediaObjectsFileName = _cursor.getString(_cursorIndexOfMediaObjectsFileName);
        _result.setMediaObjectsFileName(_tmpMediaObjectsFileName);
        final String _tmpMediaObjectsUrl;
        _tmpMediaObjectsUrl = _cursor.getString(_cursorIndexOfMediaObjectsUrl);
        _result.setMediaObjectsUrl(_tmpMediaObjectsUrl);
        final String _tmpPageFileName;
        _tmpPageFileName = _cursor.getString(_cursorIndexOfPageFileName);
        _result.setPageFileName(_tmpPageFileName);
        final boolean _tmpPreview;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPreview);
        _tmpPreview = _tmp_2 != 0;
        _result.setPreview(_tmpPreview);
        final boolean _tmpSuggestDoublePageMode;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSuggestDoublePageMode);
        _tmpSuggestDoublePageMode = _tmp_3 != 0;
        _result.setSuggestDoublePageMode(_tmpSuggestDoublePageMode);
        final String _tmpThumbnailFileName;
        _tmpThumbnailFileName = _cursor.getString(_cursorIndexOfThumbnailFileName);
        _result.setThumbnailFileName(_tmpThumbnailFileName);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        _result.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpThumbsPageId;
        _tmpThumbsPageId = _cursor.getString(_cursorIndexOfThumbsPageId);
        _result.setThumbsPageId(_tmpThumbsPageId);
        final String _tmpViewId;
        _tmpViewId = _cursor.getString(_cursorIndexOfViewId);
        _result.setViewId(_tmpViewId);
        final String _tmpEditionGuid;
        _tmpEditionGuid = _cursor.getString(_cursorIndexOfEditionGuid);
        _result.setEditionGuid(_tmpEditionGuid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final int _tmpPageCount;
        _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
        _result.setPageCount(_tmpPageCount);
        final int _tmpPageNum;
        _tmpPageNum = _cursor.getInt(_cursorIndexOfPageNum);
        _result.setPageNum(_tmpPageNum);
        final int _tmpParentPage;
        _tmpParentPage = _cursor.getInt(_cursorIndexOfParentPage);
        _result.setParentPage(_tmpParentPage);
        final String _tmpUniqueId;
        _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        // uniqueId feeds setPubGuid here as well.
        _result.setPubGuid(_tmpUniqueId);
        final String _tmpIosPid;
        _tmpIosPid = _cursor.getString(_cursorIndexOfIosPid);
        _result.setIosPid(_tmpIosPid);
        final String _tmpDisplayName;
        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        _result.setDisplayName(_tmpDisplayName);
        final String _tmpContentDir;
        _tmpContentDir = _cursor.getString(_cursorIndexOfContentDir);
        _result.setContentDir(_tmpContentDir);
        final String _tmpContentType;
        _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        _result.setContentType(_tmpContentType);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        _result.setFileName(_tmpFileName);
        final boolean _tmpIsBookmarked;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsBookmarked);
        _tmpIsBookmarked = _tmp_4 != 0;
        _result.setIsBookmarked(_tmpIsBookmarked);
        final boolean _tmpIsDownloaded;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _tmpIsDownloaded = _tmp_5 != 0;
        _result.setIsDownloaded(_tmpIsDownloaded);
        final String _tmpPageType;
        _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
        _result.setPageType(_tmpPageType);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _result.setUrl(_tmpUrl);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _result.setKey(_tmpKey);
        final boolean _tmpIsFromZip;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsFromZip);
        _tmpIsFromZip = _tmp_6 != 0;
        _result.setIsFromZip(_tmpIsFromZip);
      } else {
        // No row for this combination gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Release is kept after close in finally, as in the other lookups, so no path leaks the
      // pooled statement.
      _statement.release();
    }
  }

    // Queries that read ReaderPage rows from the database and map them onto ReaderPage objects.
/**
 * Looks up one page by edition, page type and page number. Returns null when no row matches. If
 * several rows match, only the first one the query returns is used and the rest are ignored.
 */
@Override
  public ReaderPage getPage(String editionGuid, String pageType, int pageNum) {
    final String _sql = "SELECT * FROM ReaderPage WHERE editionGuid=? AND pageType=? AND pageNum=?";
    // Three placeholders, bound in the order they appear in the SQL: editionGuid at 1, pageType at
    // 2 and pageNum at 3. The statement comes from a shared pool and must be released in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL. Under SQL's "=" rules NULL never equals anything, so a
    // null editionGuid or pageType matches no row and the method returns null.
    if (editionGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, editionGuid);
    }
    _argIndex = 2;
    if (pageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageType);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, pageNum);
    // Room check that this blocking query is not issued from inside a suspending transaction on
    // this thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column is resolved by name before any row is read. If a column is renamed or dropped
      // in the ReaderPage table, this throws here rather than mapping the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "isEncrypted");
      final int _cursorIndexOfLoadedSafely = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedSafely");
      final int _cursorIndexOfMediaObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjects");
      final int _cursorIndexOfMediaObjectsFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsFileName");
      final int _cursorIndexOfMediaObjectsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsUrl");
      final int _cursorIndexOfPageFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageFileName");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfSuggestDoublePageMode = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestDoublePageMode");
      final int _cursorIndexOfThumbnailFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailFileName");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfThumbsPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbsPageId");
      final int _cursorIndexOfViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "viewId");
      final int _cursorIndexOfEditionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "editionGuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
      final int _cursorIndexOfPageNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNum");
      final int _cursorIndexOfParentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPage");
      // The "uniqueId" column feeds the pubGuid property. The column name and the property name
      // differ, so a rename on either side has to be matched here.
      final int _cursorIndexOfPubGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfIosPid = CursorUtil.getColumnIndexOrThrow(_cursor, "iosPid");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfContentDir = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDir");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfIsFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip");
      final ReaderPage _result;
      // moveToFirst is false on an empty result, which is the only path that yields null.
      if (_cursor.moveToFirst()) {
        _result = new ReaderPage();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        final boolean _tmpIsEncrypted;
        // Booleans are stored as integers, and any non-zero value reads as true.
        _tmpIsEncrypted = _cursor.getInt(_cursorIndexOfIsEncrypted) != 0;
        _result.setIsEncrypted(_tmpIsEncrypted);
        final boolean _tmpLoadedSafely;
        _tmpLoadedSafely = _cursor.getInt(_cursorIndexOfLoadedSafely) != 0;
        _result.setLoadedSafely(_tmpLoadedSafely);
        // mediaObjects is stored as a single string and is turned back into a list by Converters.
        // Its format is whatever that converter reads.
        _result.setMediaObjects(Converters.fromStringToMediaObjectList(_cursor.getString(_cursorIndexOfMediaObjects)));
        _result.setMediaObjectsFileName(_cursor.getString(_cursorIndexOfMediaObjectsFileName));
        _result.setMediaObjectsUrl(_cursor.getString(_cursorIndexOfMediaObjectsUrl));
        _result.setPageFileName(_cursor.getString(_cursorIndexOfPageFileName));
        final boolean _tmpPreview;
        _tmpPreview = _cursor.getInt(_cursorIndexOfPreview) != 0;
        _result.setPreview(_tmpPreview);
        final boolean _tmpSuggestDoublePageMode;
        _tmpSuggestDoublePageMode = _cursor.getInt(_cursorIndexOfSuggestDoublePageMode) != 0;
        _result.setSuggestDoublePageMode(_tmpSuggestDoublePageMode);
        _result.setThumbnailFileName(_cursor.getString(_cursorIndexOfThumbnailFileName));
        _result.setThumbnailUrl(_cursor.getString(_cursorIndexOfThumbnailUrl));
        _result.setThumbsPageId(_cursor.getString(_cursorIndexOfThumbsPageId));
        _result.setViewId(_cursor.getString(_cursorIndexOfViewId));
        _result.setEditionGuid(_cursor.getString(_cursorIndexOfEditionGuid));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setPageCount(_cursor.getInt(_cursorIndexOfPageCount));
        _result.setPageNum(_cursor.getInt(_cursorIndexOfPageNum));
        _result.setParentPage(_cursor.getInt(_cursorIndexOfParentPage));
        _result.setPubGuid(_cursor.getString(_cursorIndexOfPubGuid));
        _result.setIosPid(_cursor.getString(_cursorIndexOfIosPid));
        _result.setDisplayName(_cursor.getString(_cursorIndexOfDisplayName));
        _result.setContentDir(_cursor.getString(_cursorIndexOfContentDir));
        _result.setContentType(_cursor.getString(_cursorIndexOfContentType));
        _result.setFileName(_cursor.getString(_cursorIndexOfFileName));
        final boolean _tmpIsBookmarked;
        _tmpIsBookmarked = _cursor.getInt(_cursorIndexOfIsBookmarked) != 0;
        _result.setIsBookmarked(_tmpIsBookmarked);
        final boolean _tmpIsDownloaded;
        _tmpIsDownloaded = _cursor.getInt(_cursorIndexOfIsDownloaded) != 0;
        _result.setIsDownloaded(_tmpIsDownloaded);
        _result.setPageType(_cursor.getString(_cursorIndexOfPageType));
        _result.setUrl(_cursor.getString(_cursorIndexOfUrl));
        _result.setKey(_cursor.getString(_cursorIndexOfKey));
        final boolean _tmpIsFromZip;
        _tmpIsFromZip = _cursor.getInt(_cursorIndexOfIsFromZip) != 0;
        _result.setIsFromZip(_tmpIsFromZip);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every page of the given type and number across a set of editions. The SQL has no ORDER
   * BY, so row order is not defined.
   */
  @Override
  public List<ReaderPage> getPages(List<String> editionGuids, String pageType, int pageNum) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM ReaderPage WHERE editionGuid IN(");
    // A null list throws NullPointerException here, before any query runs.
    final int _inputSize = editionGuids.size();
    // Adds one "?" per list element. With an empty list the clause reads "IN()", which SQLite
    // accepts and which matches nothing, so the method returns an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND pageType=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND pageNum=");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // The list placeholders come first, then pageType, then pageNum. For example, 3 guids give
    // "IN(?,?,?)", pageType at index 4, pageNum at index 5, and an argument count of 5. Each
    // placeholder counts toward SQLite's limit on bound parameters, so very long lists fail when
    // the statement is prepared.
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding walks the list in iteration order, so the list must not change between size() and
    // this loop. Otherwise the count and the bound slots disagree.
    for (String _item : editionGuids) {
      // A null guid is bound as NULL and matches nothing. Duplicate guids do not duplicate rows,
      // because IN tests membership.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Slot n+1 is reset explicitly rather than relying on where the loop left _argIndex. Both give
    // the same value only while every list element is bound exactly once.
    _argIndex = 1 + _inputSize;
    if (pageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageType);
    }
    _argIndex = 1 + _inputSize + 1;
    _statement.bindLong(_argIndex, pageNum);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "isEncrypted");
      final int _cursorIndexOfLoadedSafely = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedSafely");
      final int _cursorIndexOfMediaObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjects");
      final int _cursorIndexOfMediaObjectsFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsFileName");
      final int _cursorIndexOfMediaObjectsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsUrl");
      final int _cursorIndexOfPageFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageFileName");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfSuggestDoublePageMode = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestDoublePageMode");
      final int _cursorIndexOfThumbnailFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailFileName");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfThumbsPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbsPageId");
      final int _cursorIndexOfViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "viewId");
      final int _cursorIndexOfEditionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "editionGuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
      final int _cursorIndexOfPageNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNum");
      final int _cursorIndexOfParentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPage");
      final int _cursorIndexOfPubGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfIosPid = CursorUtil.getColumnIndexOrThrow(_cursor, "iosPid");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfContentDir = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDir");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfIsFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip");
      // The count pre-sizes the list to the number of rows. An empty result gives an empty list,
      // never null.
      final List<ReaderPage> _result = new ArrayList<ReaderPage>(_cursor.getCount());
      // Each row gets a fresh ReaderPage. No objects are shared between rows or reused across
      // calls.
      while (_cursor.moveToNext()) {
        final ReaderPage _item_1;
        _item_1 = new ReaderPage();
        _item_1.setId(_cursor.getString(_cursorIndexOfId));
        final boolean _tmpIsEncrypted;
        _tmpIsEncrypted = _cursor.getInt(_cursorIndexOfIsEncrypted) != 0;
        _item_1.setIsEncrypted(_tmpIsEncrypted);
        final boolean _tmpLoadedSafely;
        _tmpLoadedSafely = _cursor.getInt(_cursorIndexOfLoadedSafely) != 0;
        _item_1.setLoadedSafely(_tmpLoadedSafely);
        _item_1.setMediaObjects(Converters.fromStringToMediaObjectList(_cursor.getString(_cursorIndexOfMediaObjects)));
        _item_1.setMediaObjectsFileName(_cursor.getString(_cursorIndexOfMediaObjectsFileName));
        _item_1.setMediaObjectsUrl(_cursor.getString(_cursorIndexOfMediaObjectsUrl));
        _item_1.setPageFileName(_cursor.getString(_cursorIndexOfPageFileName));
        final boolean _tmpPreview;
        _tmpPreview = _cursor.getInt(_cursorIndexOfPreview) != 0;
        _item_1.setPreview(_tmpPreview);
        final boolean _tmpSuggestDoublePageMode;
        _tmpSuggestDoublePageMode = _cursor.getInt(_cursorIndexOfSuggestDoublePageMode) != 0;
        _item_1.setSuggestDoublePageMode(_tmpSuggestDoublePageMode);
        _item_1.setThumbnailFileName(_cursor.getString(_cursorIndexOfThumbnailFileName));
        _item_1.setThumbnailUrl(_cursor.getString(_cursorIndexOfThumbnailUrl));
        _item_1.setThumbsPageId(_cursor.getString(_cursorIndexOfThumbsPageId));
        _item_1.setViewId(_cursor.getString(_cursorIndexOfViewId));
        _item_1.setEditionGuid(_cursor.getString(_cursorIndexOfEditionGuid));
        _item_1.setName(_cursor.getString(_cursorIndexOfName));
        _item_1.setPageCount(_cursor.getInt(_cursorIndexOfPageCount));
        _item_1.setPageNum(_cursor.getInt(_cursorIndexOfPageNum));
        _item_1.setParentPage(_cursor.getInt(_cursorIndexOfParentPage));
        _item_1.setPubGuid(_cursor.getString(_cursorIndexOfPubGuid));
        _item_1.setIosPid(_cursor.getString(_cursorIndexOfIosPid));
        _item_1.setDisplayName(_cursor.getString(_cursorIndexOfDisplayName));
        _item_1.setContentDir(_cursor.getString(_cursorIndexOfContentDir));
        _item_1.setContentType(_cursor.getString(_cursorIndexOfContentType));
        _item_1.setFileName(_cursor.getString(_cursorIndexOfFileName));
        final boolean _tmpIsBookmarked;
        _tmpIsBookmarked = _cursor.getInt(_cursorIndexOfIsBookmarked) != 0;
        _item_1.setIsBookmarked(_tmpIsBookmarked);
        final boolean _tmpIsDownloaded;
        _tmpIsDownloaded = _cursor.getInt(_cursorIndexOfIsDownloaded) != 0;
        _item_1.setIsDownloaded(_tmpIsDownloaded);
        _item_1.setPageType(_cursor.getString(_cursorIndexOfPageType));
        _item_1.setUrl(_cursor.getString(_cursorIndexOfUrl));
        _item_1.setKey(_cursor.getString(_cursorIndexOfKey));
        final boolean _tmpIsFromZip;
        _tmpIsFromZip = _cursor.getInt(_cursorIndexOfIsFromZip) != 0;
        _item_1.setIsFromZip(_tmpIsFromZip);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the pages whose id is in the list, sorted ascending by pageNum rather than in the
   * order of the ids given. Ids with no row are skipped silently, so the result can be shorter
   * than the input.
   */
  @Override
  public List<ReaderPage> getPages(List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM ReaderPage WHERE id IN(");
    // A null list throws NullPointerException here. An empty list yields "IN()", which matches
    // nothing and returns an empty list.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Pages sharing the same pageNum come back in no defined order relative to each other.
    _stringBuilder.append(") ORDER BY pageNum");
    final String _sql = _stringBuilder.toString();
    // Only the id placeholders are bound, starting at index 1. For example, 4 ids give
    // "IN(?,?,?,?)" and an argument count of 4.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      // A null id is bound as NULL and matches no row. A repeated id returns its row once.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "isEncrypted");
      final int _cursorIndexOfLoadedSafely = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedSafely");
      final int _cursorIndexOfMediaObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjects");
      final int _cursorIndexOfMediaObjectsFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsFileName");
      final int _cursorIndexOfMediaObjectsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsUrl");
      final int _cursorIndexOfPageFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageFileName");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfSuggestDoublePageMode = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestDoublePageMode");
      final int _cursorIndexOfThumbnailFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailFileName");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfThumbsPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbsPageId");
      final int _cursorIndexOfViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "viewId");
      final int _cursorIndexOfEditionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "editionGuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
      final int _cursorIndexOfPageNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNum");
      final int _cursorIndexOfParentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPage");
      final int _cursorIndexOfPubGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfIosPid = CursorUtil.getColumnIndexOrThrow(_cursor, "iosPid");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfContentDir = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDir");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfIsFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip");
      final List<ReaderPage> _result = new ArrayList<ReaderPage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ReaderPage _item_1;
        _item_1 = new ReaderPage();
        _item_1.setId(_cursor.getString(_cursorIndexOfId));
        final boolean _tmpIsEncrypted;
        _tmpIsEncrypted = _cursor.getInt(_cursorIndexOfIsEncrypted) != 0;
        _item_1.setIsEncrypted(_tmpIsEncrypted);
        final boolean _tmpLoadedSafely;
        _tmpLoadedSafely = _cursor.getInt(_cursorIndexOfLoadedSafely) != 0;
        _item_1.setLoadedSafely(_tmpLoadedSafely);
        _item_1.setMediaObjects(Converters.fromStringToMediaObjectList(_cursor.getString(_cursorIndexOfMediaObjects)));
        _item_1.setMediaObjectsFileName(_cursor.getString(_cursorIndexOfMediaObjectsFileName));
        _item_1.setMediaObjectsUrl(_cursor.getString(_cursorIndexOfMediaObjectsUrl));
        _item_1.setPageFileName(_cursor.getString(_cursorIndexOfPageFileName));
        final boolean _tmpPreview;
        _tmpPreview = _cursor.getInt(_cursorIndexOfPreview) != 0;
        _item_1.setPreview(_tmpPreview);
        final boolean _tmpSuggestDoublePageMode;
        _tmpSuggestDoublePageMode = _cursor.getInt(_cursorIndexOfSuggestDoublePageMode) != 0;
        _item_1.setSuggestDoublePageMode(_tmpSuggestDoublePageMode);
        _item_1.setThumbnailFileName(_cursor.getString(_cursorIndexOfThumbnailFileName));
        _item_1.setThumbnailUrl(_cursor.getString(_cursorIndexOfThumbnailUrl));
        _item_1.setThumbsPageId(_cursor.getString(_cursorIndexOfThumbsPageId));
        _item_1.setViewId(_cursor.getString(_cursorIndexOfViewId));
        _item_1.setEditionGuid(_cursor.getString(_cursorIndexOfEditionGuid));
        _item_1.setName(_cursor.getString(_cursorIndexOfName));
        _item_1.setPageCount(_cursor.getInt(_cursorIndexOfPageCount));
        _item_1.setPageNum(_cursor.getInt(_cursorIndexOfPageNum));
        _item_1.setParentPage(_cursor.getInt(_cursorIndexOfParentPage));
        _item_1.setPubGuid(_cursor.getString(_cursorIndexOfPubGuid));
        _item_1.setIosPid(_cursor.getString(_cursorIndexOfIosPid));
        _item_1.setDisplayName(_cursor.getString(_cursorIndexOfDisplayName));
        _item_1.setContentDir(_cursor.getString(_cursorIndexOfContentDir));
        _item_1.setContentType(_cursor.getString(_cursorIndexOfContentType));
        _item_1.setFileName(_cursor.getString(_cursorIndexOfFileName));
        final boolean _tmpIsBookmarked;
        _tmpIsBookmarked = _cursor.getInt(_cursorIndexOfIsBookmarked) != 0;
        _item_1.setIsBookmarked(_tmpIsBookmarked);
        final boolean _tmpIsDownloaded;
        _tmpIsDownloaded = _cursor.getInt(_cursorIndexOfIsDownloaded) != 0;
        _item_1.setIsDownloaded(_tmpIsDownloaded);
        _item_1.setPageType(_cursor.getString(_cursorIndexOfPageType));
        _item_1.setUrl(_cursor.getString(_cursorIndexOfUrl));
        _item_1.setKey(_cursor.getString(_cursorIndexOfKey));
        final boolean _tmpIsFromZip;
        _tmpIsFromZip = _cursor.getInt(_cursorIndexOfIsFromZip) != 0;
        _item_1.setIsFromZip(_tmpIsFromZip);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

    @SuppressWarnings({"unchecked", "deprecation"})
  @Override
  public List<ReaderPage> getPages(List<String> ids, String pageType) {
    // The SQL is built at call time because the number of IN placeholders depends on the size of
    // ids.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM ReaderPage WHERE pageType=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND id IN(");
    final int _inputSize = ids.size();
    // Appends one "?" per id, separated by commas. For three ids the text becomes "SELECT * FROM
    // ReaderPage WHERE pageType=? AND id IN(?,?,?) ORDER BY pageNum". For an empty list it becomes
    // "IN()", which SQLite accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY pageNum");
    final String _sql = _stringBuilder.toString();
    // Bind indexes are 1-based. Index 1 is pageType and the ids start at index 2, following their
    // order in the SQL text.
    int _argIndex = 1;
    // The argument count must equal the placeholders in _sql: one for pageType plus one per id.
    // For three ids that is 4.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + _inputSize);
    if (pageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageType);
    }
    // The ids start right after pageType. With three ids they occupy indexes 2, 3 and 4, and
    // _argIndex finishes at 5.
    _argIndex = 2;
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Room rejects this blocking read while a suspending transaction is active, so callers must
    // not run it inside one.
    __db.assertNotSuspendingTransaction();
    // Passing false keeps the cursor as it is rather than copying it into memory, and null means
    // the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the column is absent from the result. A renamed or dropped column
      // therefore fails here at run time, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "isEncrypted");
      final int _cursorIndexOfLoadedSafely = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedSafely");
      final int _cursorIndexOfMediaObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjects");
      final int _cursorIndexOfMediaObjectsFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsFileName");
      final int _cursorIndexOfMediaObjectsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsUrl");
      final int _cursorIndexOfPageFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageFileName");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfSuggestDoublePageMode = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestDoublePageMode");
      final int _cursorIndexOfThumbnailFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailFileName");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfThumbsPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbsPageId");
      final int _cursorIndexOfViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "viewId");
      final int _cursorIndexOfEditionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "editionGuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
      final int _cursorIndexOfPageNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNum");
      final int _cursorIndexOfParentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPage");
      // The column named uniqueId fills the pubGuid field. The column name and the field name
      // differ, so a rename on either side must keep this pairing.
      final int _cursorIndexOfPubGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfIosPid = CursorUtil.getColumnIndexOrThrow(_cursor, "iosPid");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfContentDir = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDir");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfIsFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip");
      // The list is presized to the row count, so it grows no further while the rows are read.
      final List<ReaderPage> _result = new ArrayList<ReaderPage>(_cursor.getCount());
      // Each row produces a fresh ReaderPage. Fields with no column in this query keep whatever
      // default ReaderPage's constructor gives them.
      while(_cursor.moveToNext()) {
        final ReaderPage _item_1;
        _item_1 = new ReaderPage();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final boolean _tmpIsEncrypted;
        final int _tmp;
        // Boolean columns are stored as integers. Any nonzero value reads as true, so 1 and 2 both
        // give true and only 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfIsEncrypted);
        _tmpIsEncrypted = _tmp != 0;
        _item_1.setIsEncrypted(_tmpIsEncrypted);
        final boolean _tmpLoadedSafely;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfLoadedSafely);
        _tmpLoadedSafely = _tmp_1 != 0;
        _item_1.setLoadedSafely(_tmpLoadedSafely);
        final String _tmp_2;
        // The mediaObjects column holds the list as a single string. Converters turns it back into
        // the object list, so the format must match what the matching write conversion produces.
        _tmp_2 = _cursor.getString(_cursorIndexOfMediaObjects);
        _item_1.setMediaObjects(Converters.fromStringToMediaObjectList(_tmp_2));
        final String _tmpMediaObjectsFileName;
        _tmpMediaObjectsFileName = _cursor.getString(_cursorIndexOfMediaObjectsFileName);
        _item_1.setMediaObjectsFileName(_tmpMediaObjectsFileName);
        final String _tmpMediaObjectsUrl;
        _tmpMediaObjectsUrl = _cursor.getString(_cursorIndexOfMediaObjectsUrl);
        _item_1.setMediaObjectsUrl(_tmpMediaObjectsUrl);
        final String _tmpPageFileName;
        _tmpPageFileName = _cursor.getString(_cursorIndexOfPageFileName);
        _item_1.setPageFileName(_tmpPageFileName);
        final boolean _tmpPreview;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPreview);
        _tmpPreview = _tmp_3 != 0;
        _item_1.setPreview(_tmpPreview);
        final boolean _tmpSuggestDoublePageMode;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfSuggestDoublePageMode);
        _tmpSuggestDoublePageMode = _tmp_4 != 0;
        _item_1.setSuggestDoublePageMode(_tmpSuggestDoublePageMode);
        final String _tmpThumbnailFileName;
        _tmpThumbnailFileName = _cursor.getString(_cursorIndexOfThumbnailFileName);
        _item_1.setThumbnailFileName(_tmpThumbnailFileName);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        _item_1.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpThumbsPageId;
        _tmpThumbsPageId = _cursor.getString(_cursorIndexOfThumbsPageId);
        _item_1.setThumbsPageId(_tmpThumbsPageId);
        final String _tmpViewId;
        _tmpViewId = _cursor.getString(_cursorIndexOfViewId);
        _item_1.setViewId(_tmpViewId);
        final String _tmpEditionGuid;
        _tmpEditionGuid = _cursor.getString(_cursorIndexOfEditionGuid);
        _item_1.setEditionGuid(_tmpEditionGuid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item_1.setName(_tmpName);
        // pageCount, pageNum and parentPage are read as Java int. Values stored outside the int
        // range will not come back unchanged.
        final int _tmpPageCount;
        _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
        _item_1.setPageCount(_tmpPageCount);
        final int _tmpPageNum;
        _tmpPageNum = _cursor.getInt(_cursorIndexOfPageNum);
        _item_1.setPageNum(_tmpPageNum);
        final int _tmpParentPage;
        _tmpParentPage = _cursor.getInt(_cursorIndexOfParentPage);
        _item_1.setParentPage(_tmpParentPage);
        final String _tmpPubGuid;
        _tmpPubGuid = _cursor.getString(_cursorIndexOfPubGuid);
        _item_1.setPubGuid(_tmpPubGuid);
        final String _tmpIosPid;
        _tmpIosPid = _cursor.getString(_cursorIndexOfIosPid);
        _item_1.setIosPid(_tmpIosPid);
        final String _tmpDisplayName;
        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        _item_1.setDisplayName(_tmpDisplayName);
        final String _tmpContentDir;
        _tmpContentDir = _cursor.getString(_cursorIndexOfContentDir);
        _item_1.setContentDir(_tmpContentDir);
        final String _tmpContentType;
        _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        _item_1.setContentType(_tmpContentType);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        _item_1.setFileName(_tmpFileName);
        final boolean _tmpIsBookmarked;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsBookmarked);
        _tmpIsBookmarked = _tmp_5 != 0;
        _item_1.setIsBookmarked(_tmpIsBookmarked);
        final boolean _tmpIsDownloaded;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _tmpIsDownloaded = _tmp_6 != 0;
        _item_1.setIsDownloaded(_tmpIsDownloaded);
        final String _tmpPageType;
        _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
        _item_1.setPageType(_tmpPageType);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item_1.setUrl(_tmpUrl);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _item_1.setKey(_tmpKey);
        final boolean _tmpIsFromZip;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsFromZip);
        _tmpIsFromZip = _tmp_7 != 0;
        _item_1.setIsFromZip(_tmpIsFromZip);
        _result.add(_item_1);
      }
      // The list is returned before the finally block runs, so the cursor is already closed when
      // the caller sees it. Every value has been copied into the ReaderPage objects by then.
      return _result;
    } finally {
      // The cursor is closed even when a column lookup or a conversion throws, so no database
      // cursor stays open.
      _cursor.close();
      // Releasing hands the statement back to Room's shared pool, so it must not be bound or
      // queried after this line. It runs after the cursor is closed, which has finished reading
      // its results.
      _statement.release();
    }
  }

  @Override
  public List<ReaderPage> getPages(String editionGuid) {
    final String _sql = "SELECT * FROM ReaderPage WHERE editionGuid=? ORDER BY pageNum";
    // The statement takes exactly one argument, matching the single "?" in _sql.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (editionGuid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, editionGuid);
    }
    // Like the id-list query, this blocking read must not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same 30 columns are mapped as in the id-list query. A column added to ReaderPage must
      // be added to every method here, or it stays at its default on read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "isEncrypted");
      final int _cursorIndexOfLoadedSafely = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedSafely");
      final int _cursorIndexOfMediaObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjects");
      final int _cursorIndexOfMediaObjectsFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsFileName");
      final int _cursorIndexOfMediaObjectsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsUrl");
      final int _cursorIndexOfPageFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageFileName");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfSuggestDoublePageMode = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestDoublePageMode");
      final int _cursorIndexOfThumbnailFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailFileName");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfThumbsPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbsPageId");
      final int _cursorIndexOfViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "viewId");
      final int _cursorIndexOfEditionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "editionGuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
      final int _cursorIndexOfPageNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNum");
      final int _cursorIndexOfParentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPage");
      // uniqueId fills pubGuid here as well.
      final int _cursorIndexOfPubGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfIosPid = CursorUtil.getColumnIndexOrThrow(_cursor, "iosPid");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfContentDir = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDir");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfIsFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip");
      // Rows arrive in ascending pageNum order. Rows with equal pageNum come back in no fixed
      // order, because the query sorts on nothing else.
      final List<ReaderPage> _result = new ArrayList<ReaderPage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReaderPage _item_1;
        _item_1 = new ReaderPage();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final boolean _tmpIsEncrypted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEncrypted);
        _tmpIsEncrypted = _tmp != 0;
        _item_1.setIsEncrypted(_tmpIsEncrypted);
        final boolean _tmpLoadedSafely;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfLoadedSafely);
        _tmpLoadedSafely = _tmp_1 != 0;
        _item_1.setLoadedSafely(_tmpLoadedSafely);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfMediaObjects);
        // The same string-to-list conversion as in the id-list query applies to mediaObjects.
        _item_1.setMediaObjects(Converters.fromStringToMediaObjectList(_tmp_2));
        final String _tmpMediaObjectsFileName;
        _tmpMediaObjectsFileName = _cursor.getString(_cursorIndexOfMediaObjectsFileName);
        _item_1.setMediaObjectsFileName(_tmpMediaObjectsFileName);
        final String _tmpMediaObjectsUrl;
        _tmpMediaObjectsUrl = _cursor.getString(_cursorIndexOfMediaObjectsUrl);
        _item_1.setMediaObjectsUrl(_tmpMediaObjectsUrl);
        final String _tmpPageFileName;
        _tmpPageFileName = _cursor.getString(_cursorIndexOfPageFileName);
        _item_1.setPageFileName(_tmpPageFileName);
        final boolean _tmpPreview;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPreview);
        _tmpPreview = _tmp_3 != 0;
        _item_1.setPreview(_tmpPreview);
        final boolean _tmpSuggestDoublePageMode;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfSuggestDoublePageMode);
        _tmpSuggestDoublePageMode = _tmp_4 != 0;
        _item_1.setSuggestDoublePageMode(_tmpSuggestDoublePageMode);
        final String _tmpThumbnailFileName;
        _tmpThumbnailFileName = _cursor.getString(_cursorIndexOfThumbnailFileName);
        _item_1.setThumbnailFileName(_tmpThumbnailFileName);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        _item_1.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpThumbsPageId;
        _tmpThumbsPageId = _cursor.getString(_cursorIndexOfThumbsPageId);
        _item_1.setThumbsPageId(_tmpThumbsPageId);
        final String _tmpViewId;
        _tmpViewId = _cursor.getString(_cursorIndexOfViewId);
        _item_1.setViewId(_tmpViewId);
        final String _tmpEditionGuid;
        _tmpEditionGuid = _cursor.getString(_cursorIndexOfEditionGuid);
        _item_1.setEditionGuid(_tmpEditionGuid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item_1.setName(_tmpName);
        final int _tmpPageCount;
        _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
        _item_1.setPageCount(_tmpPageCount);
        final int _tmpPageNum;
        _tmpPageNum = _cursor.getInt(_cursorIndexOfPageNum);
        _item_1.setPageNum(_tmpPageNum);
        final int _tmpParentPage;
        _tmpParentPage = _cursor.getInt(_cursorIndexOfParentPage);
        _item_1.setParentPage(_tmpParentPage);
        final String _tmpPubGuid;
        _tmpPubGuid = _cursor.getString(_cursorIndexOfPubGuid);
        _item_1.setPubGuid(_tmpPubGuid);
        final String _tmpIosPid;
        _tmpIosPid = _cursor.getString(_cursorIndexOfIosPid);
        _item_1.setIosPid(_tmpIosPid);
        final String _tmpDisplayName;
        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        _item_1.setDisplayName(_tmpDisplayName);
        final String _tmpContentDir;
        _tmpContentDir = _cursor.getString(_cursorIndexOfContentDir);
        _item_1.setContentDir(_tmpContentDir);
        final String _tmpContentType;
        _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        _item_1.setContentType(_tmpContentType);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        _item_1.setFileName(_tmpFileName);
        final boolean _tmpIsBookmarked;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsBookmarked);
        _tmpIsBookmarked = _tmp_5 != 0;
        _item_1.setIsBookmarked(_tmpIsBookmarked);
        final boolean _tmpIsDownloaded;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _tmpIsDownloaded = _tmp_6 != 0;
        _item_1.setIsDownloaded(_tmpIsDownloaded);
        final String _tmpPageType;
        _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
        _item_1.setPageType(_tmpPageType);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item_1.setUrl(_tmpUrl);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _item_1.setKey(_tmpKey);
        final boolean _tmpIsFromZip;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsFromZip);
        _tmpIsFromZip = _tmp_7 != 0;
        _item_1.setIsFromZip(_tmpIsFromZip);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released on every path, including exceptions thrown
      // while mapping a row.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ReaderPage> getPages(String editionGuid, boolean loadBookmarked) {
    final String _sql = "SELECT * FROM ReaderPage WHERE editionGuid=? AND isBookmarked=? ORDER BY pageNum";
    // Two arguments, in this order: editionGuid, then the bookmark flag.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (editionGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, editionGuid);
    }
    _argIndex = 2;
    final int _tmp;
    // The flag is bound as 1 or 0 to compare with the integer isBookmarked column. With true, only
    // rows storing exactly 1 match, even though the read below treats any nonzero value as
    // bookmarked.
    _tmp = loadBookmarked ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // This read also must not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same 30 columns are mapped as in the other two queries. Any change to the column set
      // must be made in all three.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "isEncrypted");
      final int _cursorIndexOfLoadedSafely = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedSafely");
      final int _cursorIndexOfMediaObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjects");
      final int _cursorIndexOfMediaObjectsFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsFileName");
      final int _cursorIndexOfMediaObjectsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsUrl");
      final int _cursorIndexOfPageFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageFileName");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfSuggestDoublePageMode = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestDoublePageMode");
      final int _cursorIndexOfThumbnailFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailFileName");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfThumbsPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbsPageId");
      final int _cursorIndexOfViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "viewId");
      final int _cursorIndexOfEditionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "editionGuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
      final int _cursorIndexOfPageNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNum");
      final int _cursorIndexOfParentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPage");
      // uniqueId fills pubGuid, as in the other queries.
      final int _cursorIndexOfPubGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfIosPid = CursorUtil.getColumnIndexOrThrow(_cursor, "iosPid");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfContentDir = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDir");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfIsFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip");
      // Presized to the number of matching rows, in pageNum order.
      final List<ReaderPage> _result = new ArrayList<ReaderPage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReaderPage _item_1;
        _item_1 = new ReaderPage();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final boolean _tmpIsEncrypted;
        final int _tmp_1;
        // The temporaries are numbered from _tmp_1 here because _tmp already holds the bound
        // bookmark flag.
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsEncrypted);
        _tmpIsEncrypted = _tmp_1 != 0;
        _item_1.setIsEncrypted(_tmpIsEncrypted);
        final boolean _tmpLoadedSafely;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfLoadedSafely);
        _tmpLoadedSafely = _tmp_2 != 0;
        _item_1.setLoadedSafely(_tmpLoadedSafely);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfMediaObjects);
        _item_1.setMediaObjects(Converters.fromStringToMediaObjectList(_tmp_3));
        final String _tmpMediaObjectsFileName;
        _tmpMediaObjectsFileName = _cursor.getString(_cursorIndexOfMediaObjectsFileName);
        _item_1.setMediaObjectsFileName(_tmpMediaObjectsFileName);
        final String _tmpMediaObjectsUrl;
        _tmpMediaObjectsUrl = _cursor.getString(_cursorIndexOfMediaObjectsUrl);
        _item_1.setMediaObjectsUrl(_tmpMediaObjectsUrl);
        final String _tmpPageFileName;
        _tmpPageFileName = _cursor.getString(_cursorIndexOfPageFileName);
        _item_1.setPageFileName(_tmpPageFileName);
        final boolean _tmpPreview;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPreview);
        _tmpPreview = _tmp_4 != 0;
        _item_1.setPreview(_tmpPreview);
        final boolean _tmpSuggestDoublePageMode;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfSuggestDoublePageMode);
        _tmpSuggestDoublePageMode = _tmp_5 != 0;
        _item_1.setSuggestDoublePageMode(_tmpSuggestDoublePageMode);
        final String _tmpThumbnailFileName;
        _tmpThumbnailFileName = _cursor.getString(_cursorIndexOfThumbnailFileName);
        _item_1.setThumbnailFileName(_tmpThumbnailFileName);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        _item_1.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpThumbsPageId;
        _tmpThumbsPageId = _cursor.getString(_cursorIndexOfThumbsPageId);
        _item_1.setThumbsPageId(_tmpThumbsPageId);
        final String _tmpViewId;
        _tmpViewId = _cursor.getString(_cursorIndexOfViewId);
        _item_1.setViewId(_tmpViewId);
        final String _tmpEditionGuid;
        _tmpEditionGuid = _cursor.getString(_cursorIndexOfEditionGuid);
        _item_1.setEditionGuid(_tmpEditionGuid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item_1.setName(_tmpName);
        final int _tmpPageCount;
        _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
        _item_1.setPageCount(_tmpPageCount);
        final int _tmpPageNum;
        _tmpPageNum = _cursor.getInt(_cursorIndexOfPageNum);
        _item_1.setPageNum(_tmpPageNum);
        final int _tmpParentPage;
        _tmpParentPage = _cursor.getInt(_cursorIndexOfParentPage);
        _item_1.setParentPage(_tmpParentPage);
        final String _tmpPubGuid;
        _tmpPubGuid = _cursor.getString(_cursorIndexOfPubGuid);
        _item_1.setPubGuid(_tmpPubGuid);
        final String _tmpIosPid;
        _tmpIosPid = _cursor.getString(_cursorIndexOfIosPid);
        _item_1.setIosPid(_tmpIosPid);
        final String _tmpDisplayName;
        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        _item_1.setDisplayName(_tmpDisplayName);
        final String _tmpContentDir;
        _tmpContentDir = _cursor.getString(_cursorIndexOfContentDir);
        _item_1.setContentDir(_tmpContentDir);
        final String _tmpContentType;
        _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        _item_1.setContentType(_tmpContentType);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        _item_1.setFileName(_tmpFileName);
        final boolean _tmpIsBookmarked;
        final int _tmp_6;
        // isBookmarked is read back with the nonzero rule, so every row returned for true reads as
        // bookmarked.
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsBookmarked);
        _tmpIsBookmarked = _tmp_6 != 0;
        _item_1.setIsBookmarked(_tmpIsBookmarked);
        final boolean _tmpIsDownloaded;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _tmpIsDownloaded = _tmp_7 != 0;
        _item_1.setIsDownloaded(_tmpIsDownloaded);
        final String _tmpPageType;
        _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
        _item_1.setPageType(_tmpPageType);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item_1.setUrl(_tmpUrl);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _item_1.setKey(_tmpKey);
        final boolean _tmpIsFromZip;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsFromZip);
        _tmpIsFromZip = _tmp_8 != 0;
        _item_1.setIsFromZip(_tmpIsFromZip);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

    /*
     * Database-backed implementation of ContentDao.
     * The query methods here read ReaderPage rows, map each column onto a page, and return the list.
     */
    /*
     * The database that all three queries run against. Each call opens and closes its own cursor and
     * statement, so nothing is held between calls.
     */
  /**
   * Returns the pages of one edition that have the given page type, ordered by pageNum. Both
   * arguments must be non-null for any row to match.
   */
  @Override
  public List<ReaderPage> getPages(final String editionGuid, final String pageType) {
    // Rows with equal pageNum come back in no fixed order relative to each other. Callers that
    // need a stable order within one page number cannot rely on this query.
    final String _sql = "SELECT * FROM ReaderPage WHERE editionGuid=? AND pageType=? ORDER BY pageNum";
    // The statement comes from a shared pool and is sized for two arguments. That count must equal
    // the number of ? placeholders in _sql. The statement goes back to the pool in the finally
    // block and must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Bind positions start at 1, not 0. Position 1 is the first ? in _sql, so the binding order
    // must follow the placeholder order.
    int _argIndex = 1;
    // Binding NULL never matches a row whose editionGuid is NULL, because editionGuid=NULL is
    // never true in SQL. A null editionGuid therefore always yields an empty list.
    if (editionGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, editionGuid);
    }
    _argIndex = 2;
    // The same NULL rule holds for pageType: a null argument matches no row at all, not the rows
    // that lack a page type.
    if (pageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageType);
    }
    // This blocking query must not run inside a suspending transaction. The call throws in that
    // case instead of running outside it.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once, before the loop, and the lookup throws if the column
      // is absent. A renamed or dropped ReaderPage column fails the whole call before any page is
      // built, rather than yielding partly filled pages.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "isEncrypted");
      final int _cursorIndexOfLoadedSafely = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedSafely");
      final int _cursorIndexOfMediaObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjects");
      final int _cursorIndexOfMediaObjectsFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsFileName");
      final int _cursorIndexOfMediaObjectsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsUrl");
      final int _cursorIndexOfPageFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageFileName");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfSuggestDoublePageMode = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestDoublePageMode");
      final int _cursorIndexOfThumbnailFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailFileName");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfThumbsPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbsPageId");
      final int _cursorIndexOfViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "viewId");
      final int _cursorIndexOfEditionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "editionGuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
      final int _cursorIndexOfPageNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNum");
      final int _cursorIndexOfParentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPage");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfIosPid = CursorUtil.getColumnIndexOrThrow(_cursor, "iosPid");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfContentDir = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDir");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfIsFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip");
      // The list is presized to the row count. With no matching rows the method returns an empty
      // list, never null.
      final List<ReaderPage> _result = new ArrayList<ReaderPage>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once, in
      // pageNum order.
      while(_cursor.moveToNext()) {
        final ReaderPage _item;
        _item = new ReaderPage();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final boolean _tmpIsEncrypted;
        // Flags are stored as integers, and any nonzero value reads as true. A NULL in the column
        // reads as 0 on the platform SQLite cursor, so it comes back as false.
        _tmpIsEncrypted = _cursor.getInt(_cursorIndexOfIsEncrypted) != 0;
        _item.setIsEncrypted(_tmpIsEncrypted);
        final boolean _tmpLoadedSafely;
        _tmpLoadedSafely = _cursor.getInt(_cursorIndexOfLoadedSafely) != 0;
        _item.setLoadedSafely(_tmpLoadedSafely);
        final String _tmp;
        // mediaObjects is one text column that Converters rebuilds into a list for each row. A
        // NULL column reaches the converter as null, and what comes back then is Converters' own
        // rule.
        _tmp = _cursor.getString(_cursorIndexOfMediaObjects);
        _item.setMediaObjects(Converters.fromStringToMediaObjectList(_tmp));
        final String _tmpMediaObjectsFileName;
        _tmpMediaObjectsFileName = _cursor.getString(_cursorIndexOfMediaObjectsFileName);
        _item.setMediaObjectsFileName(_tmpMediaObjectsFileName);
        final String _tmpMediaObjectsUrl;
        _tmpMediaObjectsUrl = _cursor.getString(_cursorIndexOfMediaObjectsUrl);
        _item.setMediaObjectsUrl(_tmpMediaObjectsUrl);
        final String _tmpPageFileName;
        _tmpPageFileName = _cursor.getString(_cursorIndexOfPageFileName);
        _item.setPageFileName(_tmpPageFileName);
        final boolean _tmpPreview;
        _tmpPreview = _cursor.getInt(_cursorIndexOfPreview) != 0;
        _item.setPreview(_tmpPreview);
        final boolean _tmpSuggestDoublePageMode;
        _tmpSuggestDoublePageMode = _cursor.getInt(_cursorIndexOfSuggestDoublePageMode) != 0;
        _item.setSuggestDoublePageMode(_tmpSuggestDoublePageMode);
        final String _tmpThumbnailFileName;
        _tmpThumbnailFileName = _cursor.getString(_cursorIndexOfThumbnailFileName);
        _item.setThumbnailFileName(_tmpThumbnailFileName);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        _item.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpThumbsPageId;
        _tmpThumbsPageId = _cursor.getString(_cursorIndexOfThumbsPageId);
        _item.setThumbsPageId(_tmpThumbsPageId);
        final String _tmpViewId;
        _tmpViewId = _cursor.getString(_cursorIndexOfViewId);
        _item.setViewId(_tmpViewId);
        final String _tmpEditionGuid;
        _tmpEditionGuid = _cursor.getString(_cursorIndexOfEditionGuid);
        _item.setEditionGuid(_tmpEditionGuid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpPageCount;
        // pageCount, pageNum and parentPage land in primitive ints. A NULL in the column cannot be
        // told apart from 0 once read.
        _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
        _item.setPageCount(_tmpPageCount);
        final int _tmpPageNum;
        _tmpPageNum = _cursor.getInt(_cursorIndexOfPageNum);
        _item.setPageNum(_tmpPageNum);
        final int _tmpParentPage;
        _tmpParentPage = _cursor.getInt(_cursorIndexOfParentPage);
        _item.setParentPage(_tmpParentPage);
        final String _tmpPubGuid;
        // The uniqueId column is read into setPubGuid, not into a field of the same name. Any
        // rename on either side must keep this pairing, or every page returns with the wrong
        // pubGuid.
        _tmpPubGuid = _cursor.getString(_cursorIndexOfUniqueId);
        _item.setPubGuid(_tmpPubGuid);
        final String _tmpIosPid;
        _tmpIosPid = _cursor.getString(_cursorIndexOfIosPid);
        _item.setIosPid(_tmpIosPid);
        final String _tmpDisplayName;
        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        _item.setDisplayName(_tmpDisplayName);
        final String _tmpContentDir;
        _tmpContentDir = _cursor.getString(_cursorIndexOfContentDir);
        _item.setContentDir(_tmpContentDir);
        final String _tmpContentType;
        _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        _item.setContentType(_tmpContentType);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        _item.setFileName(_tmpFileName);
        final boolean _tmpIsBookmarked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBookmarked);
        _tmpIsBookmarked = _tmp_1 != 0;
        _item.setIsBookmarked(_tmpIsBookmarked);
        final boolean _tmpIsDownloaded;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _tmpIsDownloaded = _tmp_2 != 0;
        _item.setIsDownloaded(_tmpIsDownloaded);
        final String _tmpPageType;
        _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
        _item.setPageType(_tmpPageType);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _item.setKey(_tmpKey);
        final boolean _tmpIsFromZip;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsFromZip);
        _tmpIsFromZip = _tmp_3 != 0;
        _item.setIsFromZip(_tmpIsFromZip);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs even when building a page throws, so a bad row cannot leak the cursor or keep
      // the pooled statement checked out. The returned list stays usable because every value has
      // already been read out of the cursor.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Like the two-argument form, further narrowed to pages whose bookmark flag equals isBookmarked.
   * The sort is still pageNum within the one edition.
   */
  @Override
  public List<ReaderPage> getPages(final String editionGuid, final String pageType,
      final boolean isBookmarked) {
    final String _sql = "SELECT * FROM ReaderPage WHERE editionGuid=? AND pageType=? AND isBookmarked=? ORDER BY pageNum";
    // Sized for three placeholders; adding a condition to _sql means raising this count and
    // binding one more index.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (editionGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, editionGuid);
    }
    _argIndex = 2;
    if (pageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageType);
    }
    _argIndex = 3;
    final int _tmp;
    // Bookmarks are matched only as the integer 1 or 0. A row that stores any other nonzero value,
    // say 2, reads back as bookmarked in the loop below, yet neither true nor false finds it here.
    _tmp = isBookmarked ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // As in the first overload, a missing column throws here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "isEncrypted");
      final int _cursorIndexOfLoadedSafely = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedSafely");
      final int _cursorIndexOfMediaObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjects");
      final int _cursorIndexOfMediaObjectsFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsFileName");
      final int _cursorIndexOfMediaObjectsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsUrl");
      final int _cursorIndexOfPageFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageFileName");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfSuggestDoublePageMode = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestDoublePageMode");
      final int _cursorIndexOfThumbnailFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailFileName");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfThumbsPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbsPageId");
      final int _cursorIndexOfViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "viewId");
      final int _cursorIndexOfEditionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "editionGuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
      final int _cursorIndexOfPageNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNum");
      final int _cursorIndexOfParentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPage");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfIosPid = CursorUtil.getColumnIndexOrThrow(_cursor, "iosPid");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfContentDir = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDir");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfIsFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip");
      final List<ReaderPage> _result = new ArrayList<ReaderPage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReaderPage _item;
        _item = new ReaderPage();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final boolean _tmpIsEncrypted;
        _tmpIsEncrypted = _cursor.getInt(_cursorIndexOfIsEncrypted) != 0;
        _item.setIsEncrypted(_tmpIsEncrypted);
        final boolean _tmpLoadedSafely;
        _tmpLoadedSafely = _cursor.getInt(_cursorIndexOfLoadedSafely) != 0;
        _item.setLoadedSafely(_tmpLoadedSafely);
        final String _tmp_1;
        // The same text-to-list conversion as in the first overload; the temporary carries a
        // suffix only because _tmp already holds the bound flag.
        _tmp_1 = _cursor.getString(_cursorIndexOfMediaObjects);
        _item.setMediaObjects(Converters.fromStringToMediaObjectList(_tmp_1));
        final String _tmpMediaObjectsFileName;
        _tmpMediaObjectsFileName = _cursor.getString(_cursorIndexOfMediaObjectsFileName);
        _item.setMediaObjectsFileName(_tmpMediaObjectsFileName);
        final String _tmpMediaObjectsUrl;
        _tmpMediaObjectsUrl = _cursor.getString(_cursorIndexOfMediaObjectsUrl);
        _item.setMediaObjectsUrl(_tmpMediaObjectsUrl);
        final String _tmpPageFileName;
        _tmpPageFileName = _cursor.getString(_cursorIndexOfPageFileName);
        _item.setPageFileName(_tmpPageFileName);
        final boolean _tmpPreview;
        _tmpPreview = _cursor.getInt(_cursorIndexOfPreview) != 0;
        _item.setPreview(_tmpPreview);
        final boolean _tmpSuggestDoublePageMode;
        _tmpSuggestDoublePageMode = _cursor.getInt(_cursorIndexOfSuggestDoublePageMode) != 0;
        _item.setSuggestDoublePageMode(_tmpSuggestDoublePageMode);
        final String _tmpThumbnailFileName;
        _tmpThumbnailFileName = _cursor.getString(_cursorIndexOfThumbnailFileName);
        _item.setThumbnailFileName(_tmpThumbnailFileName);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        _item.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpThumbsPageId;
        _tmpThumbsPageId = _cursor.getString(_cursorIndexOfThumbsPageId);
        _item.setThumbsPageId(_tmpThumbsPageId);
        final String _tmpViewId;
        _tmpViewId = _cursor.getString(_cursorIndexOfViewId);
        _item.setViewId(_tmpViewId);
        final String _tmpEditionGuid;
        _tmpEditionGuid = _cursor.getString(_cursorIndexOfEditionGuid);
        _item.setEditionGuid(_tmpEditionGuid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpPageCount;
        _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
        _item.setPageCount(_tmpPageCount);
        final int _tmpPageNum;
        _tmpPageNum = _cursor.getInt(_cursorIndexOfPageNum);
        _item.setPageNum(_tmpPageNum);
        final int _tmpParentPage;
        _tmpParentPage = _cursor.getInt(_cursorIndexOfParentPage);
        _item.setParentPage(_tmpParentPage);
        final String _tmpPubGuid;
        // As in the first overload, uniqueId is read into pubGuid.
        _tmpPubGuid = _cursor.getString(_cursorIndexOfUniqueId);
        _item.setPubGuid(_tmpPubGuid);
        final String _tmpIosPid;
        _tmpIosPid = _cursor.getString(_cursorIndexOfIosPid);
        _item.setIosPid(_tmpIosPid);
        final String _tmpDisplayName;
        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        _item.setDisplayName(_tmpDisplayName);
        final String _tmpContentDir;
        _tmpContentDir = _cursor.getString(_cursorIndexOfContentDir);
        _item.setContentDir(_tmpContentDir);
        final String _tmpContentType;
        _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        _item.setContentType(_tmpContentType);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        _item.setFileName(_tmpFileName);
        final boolean _tmpIsBookmarked;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsBookmarked);
        _tmpIsBookmarked = _tmp_2 != 0;
        _item.setIsBookmarked(_tmpIsBookmarked);
        final boolean _tmpIsDownloaded;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _tmpIsDownloaded = _tmp_3 != 0;
        _item.setIsDownloaded(_tmpIsDownloaded);
        final String _tmpPageType;
        _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
        _item.setPageType(_tmpPageType);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _item.setKey(_tmpKey);
        final boolean _tmpIsFromZip;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsFromZip);
        _tmpIsFromZip = _tmp_4 != 0;
        _item.setIsFromZip(_tmpIsFromZip);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs whether mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the pages from every edition whose bookmark flag equals isBookmarked. Sorting uses
   * pageNum alone, so editions interleave: page 1 of one edition, page 1 of another, then page 2
   * of the first.
   */
  @Override
  public List<ReaderPage> getPages(final boolean isBookmarked) {
    final String _sql = "SELECT * FROM ReaderPage WHERE isBookmarked=? ORDER BY pageNum";
    // Sized for the single isBookmarked placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // The same 1-or-0 match as the three-argument form applies. A row holding 2 is returned by
    // neither getPages(true) nor getPages(false), though it reads as bookmarked.
    _tmp = isBookmarked ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // As in the other overloads, a missing column throws here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "isEncrypted");
      final int _cursorIndexOfLoadedSafely = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedSafely");
      final int _cursorIndexOfMediaObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjects");
      final int _cursorIndexOfMediaObjectsFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsFileName");
      final int _cursorIndexOfMediaObjectsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsUrl");
      final int _cursorIndexOfPageFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageFileName");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfSuggestDoublePageMode = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestDoublePageMode");
      final int _cursorIndexOfThumbnailFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailFileName");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfThumbsPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbsPageId");
      final int _cursorIndexOfViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "viewId");
      final int _cursorIndexOfEditionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "editionGuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
      final int _cursorIndexOfPageNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNum");
      final int _cursorIndexOfParentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPage");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfIosPid = CursorUtil.getColumnIndexOrThrow(_cursor, "iosPid");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfContentDir = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDir");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfIsFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip");
      final List<ReaderPage> _result = new ArrayList<ReaderPage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReaderPage _item;
        _item = new ReaderPage();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final boolean _tmpIsEncrypted;
        _tmpIsEncrypted = _cursor.getInt(_cursorIndexOfIsEncrypted) != 0;
        _item.setIsEncrypted(_tmpIsEncrypted);
        final boolean _tmpLoadedSafely;
        _tmpLoadedSafely = _cursor.getInt(_cursorIndexOfLoadedSafely) != 0;
        _item.setLoadedSafely(_tmpLoadedSafely);
        final String _tmp_1;
        // The same text-to-list conversion; _tmp here is already taken by the bound bookmark
        // value.
        _tmp_1 = _cursor.getString(_cursorIndexOfMediaObjects);
        _item.setMediaObjects(Converters.fromStringToMediaObjectList(_tmp_1));
        final String _tmpMediaObjectsFileName;
        _tmpMediaObjectsFileName = _cursor.getString(_cursorIndexOfMediaObjectsFileName);
        _item.setMediaObjectsFileName(_tmpMediaObjectsFileName);
        final String _tmpMediaObjectsUrl;
        _tmpMediaObjectsUrl = _cursor.getString(_cursorIndexOfMediaObjectsUrl);
        _item.setMediaObjectsUrl(_tmpMediaObjectsUrl);
        final String _tmpPageFileName;
        _tmpPageFileName = _cursor.getString(_cursorIndexOfPageFileName);
        _item.setPageFileName(_tmpPageFileName);
        final boolean _tmpPreview;
        _tmpPreview = _cursor.getInt(_cursorIndexOfPreview) != 0;
        _item.setPreview(_tmpPreview);
        final boolean _tmpSuggestDoublePageMode;
        _tmpSuggestDoublePageMode = _cursor.getInt(_cursorIndexOfSuggestDoublePageMode) != 0;
        _item.setSuggestDoublePageMode(_tmpSuggestDoublePageMode);
        final String _tmpThumbnailFileName;
        _tmpThumbnailFileName = _cursor.getString(_cursorIndexOfThumbnailFileName);
        _item.setThumbnailFileName(_tmpThumbnailFileName);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        _item.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpThumbsPageId;
        _tmpThumbsPageId = _cursor.getString(_cursorIndexOfThumbsPageId);
        _item.setThumbsPageId(_tmpThumbsPageId);
        final String _tmpViewId;
        _tmpViewId = _cursor.getString(_cursorIndexOfViewId);
        _item.setViewId(_tmpViewId);
        final String _tmpEditionGuid;
        _tmpEditionGuid = _cursor.getString(_cursorIndexOfEditionGuid);
        _item.setEditionGuid(_tmpEditionGuid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpPageCount;
        _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
        _item.setPageCount(_tmpPageCount);
        final int _tmpPageNum;
        _tmpPageNum = _cursor.getInt(_cursorIndexOfPageNum);
        _item.setPageNum(_tmpPageNum);
        final int _tmpParentPage;
        _tmpParentPage = _cursor.getInt(_cursorIndexOfParentPage);
        _item.setParentPage(_tmpParentPage);
        final String _tmpPubGuid;
        // As in the other overloads, uniqueId is read into pubGuid.
        _tmpPubGuid = _cursor.getString(_cursorIndexOfUniqueId);
        _item.setPubGuid(_tmpPubGuid);
        final String _tmpIosPid;
        _tmpIosPid = _cursor.getString(_cursorIndexOfIosPid);
        _item.setIosPid(_tmpIosPid);
        final String _tmpDisplayName;
        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        _item.setDisplayName(_tmpDisplayName);
        final String _tmpContentDir;
        _tmpContentDir = _cursor.getString(_cursorIndexOfContentDir);
        _item.setContentDir(_tmpContentDir);
        final String _tmpContentType;
        _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        _item.setContentType(_tmpContentType);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        _item.setFileName(_tmpFileName);
        final boolean _tmpIsBookmarked;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsBookmarked);
        _tmpIsBookmarked = _tmp_2 != 0;
        _item.setIsBookmarked(_tmpIsBookmarked);
        final boolean _tmpIsDownloaded;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _tmpIsDownloaded = _tmp_3 != 0;
        _item.setIsDownloaded(_tmpIsDownloaded);
        final String _tmpPageType;
        _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
        _item.setPageType(_tmpPageType);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _item.setKey(_tmpKey);
        final boolean _tmpIsFromZip;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsFromZip);
        _tmpIsFromZip = _tmp_4 != 0;
        _item.setIsFromZip(_tmpIsFromZip);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs whether mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }


    /**
     * DAO implementation for content queries: loads reader pages and edition-level
     * lookup values from the database.
     */
    @SuppressWarnings({"unchecked", "deprecation"})
    // All queries run against this database. Each call acquires its own statement and cursor and
    // releases both before returning.
  // Returns every page with the given download flag across all editions, ordered by pageNum. Pages
  // of different editions that share a pageNum end up next to each other in no fixed order.
  @Override
  public List<ReaderPage> getDownloadedPages(final boolean isDownloaded) {
    final String _sql = "SELECT * FROM ReaderPage WHERE isDownloaded=? ORDER BY pageNum";
    // The statement is taken from Room's pool, and the argument count given here must equal the
    // number of ? placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind positions are 1-based; position 0 is not valid.
    int _argIndex = 1;
    // The flag is bound as exactly 1 or 0. The read below treats any nonzero value as true, so a
    // row stored with another nonzero value comes back as downloaded but is matched by neither
    // call of this query.
    final int _tmp = isDownloaded ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Room guard that throws if this blocking query is issued from inside a suspending
    // transaction. It has to run before the query is opened.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means there is no
    // cancellation signal. The cursor stays live against the database until the finally block
    // closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name once per query, so the column order that SELECT * yields does
      // not matter. If a column is missing from the table, this throws before any row is read, so
      // no partly filled pages are returned.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "isEncrypted");
      final int _cursorIndexOfLoadedSafely = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedSafely");
      final int _cursorIndexOfMediaObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjects");
      final int _cursorIndexOfMediaObjectsFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsFileName");
      final int _cursorIndexOfMediaObjectsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsUrl");
      final int _cursorIndexOfPageFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageFileName");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfSuggestDoublePageMode = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestDoublePageMode");
      final int _cursorIndexOfThumbnailFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailFileName");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfThumbsPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbsPageId");
      final int _cursorIndexOfViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "viewId");
      final int _cursorIndexOfEditionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "editionGuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
      final int _cursorIndexOfPageNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNum");
      final int _cursorIndexOfParentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPage");
      // The pubGuid field is read from the column named uniqueId, not pubGuid. The field name and
      // column name differ, so renaming either side means changing this lookup too.
      final int _cursorIndexOfPubGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfIosPid = CursorUtil.getColumnIndexOrThrow(_cursor, "iosPid");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfContentDir = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDir");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfIsFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip");
      // The list is presized from the row count. When no rows match, the result is an empty list,
      // never null.
      final List<ReaderPage> _result = new ArrayList<ReaderPage>(_cursor.getCount());
      // Rows arrive in pageNum order from the SQL, and the list keeps that order.
      while(_cursor.moveToNext()) {
        final ReaderPage _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        // The id is read before the object exists. Every other field is then set through a setter
        // on the new instance.
        _item = new ReaderPage();
        _item.setId(_tmpId);
        final boolean _tmpIsEncrypted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsEncrypted);
        // Booleans are stored as integers, and any nonzero value reads as true.
        _tmpIsEncrypted = _tmp_1 != 0;
        _item.setIsEncrypted(_tmpIsEncrypted);
        final boolean _tmpLoadedSafely;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfLoadedSafely);
        _tmpLoadedSafely = _tmp_2 != 0;
        _item.setLoadedSafely(_tmpLoadedSafely);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfMediaObjects);
        // mediaObjects is stored as a single string and turned back into a list by Converters.
        // What an empty or NULL column becomes is decided by that converter.
        _item.setMediaObjects(Converters.fromStringToMediaObjectList(_tmp_3));
        final String _tmpMediaObjectsFileName;
        _tmpMediaObjectsFileName = _cursor.getString(_cursorIndexOfMediaObjectsFileName);
        _item.setMediaObjectsFileName(_tmpMediaObjectsFileName);
        final String _tmpMediaObjectsUrl;
        _tmpMediaObjectsUrl = _cursor.getString(_cursorIndexOfMediaObjectsUrl);
        _item.setMediaObjectsUrl(_tmpMediaObjectsUrl);
        final String _tmpPageFileName;
        _tmpPageFileName = _cursor.getString(_cursorIndexOfPageFileName);
        _item.setPageFileName(_tmpPageFileName);
        final boolean _tmpPreview;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPreview);
        _tmpPreview = _tmp_4 != 0;
        _item.setPreview(_tmpPreview);
        final boolean _tmpSuggestDoublePageMode;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfSuggestDoublePageMode);
        _tmpSuggestDoublePageMode = _tmp_5 != 0;
        _item.setSuggestDoublePageMode(_tmpSuggestDoublePageMode);
        final String _tmpThumbnailFileName;
        _tmpThumbnailFileName = _cursor.getString(_cursorIndexOfThumbnailFileName);
        _item.setThumbnailFileName(_tmpThumbnailFileName);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        _item.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpThumbsPageId;
        _tmpThumbsPageId = _cursor.getString(_cursorIndexOfThumbsPageId);
        _item.setThumbsPageId(_tmpThumbsPageId);
        final String _tmpViewId;
        _tmpViewId = _cursor.getString(_cursorIndexOfViewId);
        _item.setViewId(_tmpViewId);
        final String _tmpEditionGuid;
        _tmpEditionGuid = _cursor.getString(_cursorIndexOfEditionGuid);
        _item.setEditionGuid(_tmpEditionGuid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpPageCount;
        _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
        _item.setPageCount(_tmpPageCount);
        final int _tmpPageNum;
        _tmpPageNum = _cursor.getInt(_cursorIndexOfPageNum);
        _item.setPageNum(_tmpPageNum);
        final int _tmpParentPage;
        _tmpParentPage = _cursor.getInt(_cursorIndexOfParentPage);
        _item.setParentPage(_tmpParentPage);
        final String _tmpPubGuid;
        _tmpPubGuid = _cursor.getString(_cursorIndexOfPubGuid);
        _item.setPubGuid(_tmpPubGuid);
        final String _tmpIosPid;
        _tmpIosPid = _cursor.getString(_cursorIndexOfIosPid);
        _item.setIosPid(_tmpIosPid);
        final String _tmpDisplayName;
        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        _item.setDisplayName(_tmpDisplayName);
        final String _tmpContentDir;
        _tmpContentDir = _cursor.getString(_cursorIndexOfContentDir);
        _item.setContentDir(_tmpContentDir);
        final String _tmpContentType;
        _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        _item.setContentType(_tmpContentType);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        _item.setFileName(_tmpFileName);
        final boolean _tmpIsBookmarked;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsBookmarked);
        _tmpIsBookmarked = _tmp_6 != 0;
        _item.setIsBookmarked(_tmpIsBookmarked);
        final boolean _tmpIsDownloaded;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _tmpIsDownloaded = _tmp_7 != 0;
        _item.setIsDownloaded(_tmpIsDownloaded);
        final String _tmpPageType;
        _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
        _item.setPageType(_tmpPageType);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _item.setKey(_tmpKey);
        final boolean _tmpIsFromZip;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsFromZip);
        _tmpIsFromZip = _tmp_8 != 0;
        _item.setIsFromZip(_tmpIsFromZip);
        _result.add(_item);
      }
      // The list is built fresh on every call, so changing it does not touch the database.
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool. Both steps run whether
      // the loop returns or throws, and the statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  // Uses the same columns and mapping as the single-flag query, limited to one edition, so the
  // pageNum order here is the order within that edition.
  @Override
  public List<ReaderPage> getDownloadedPages(final String editionGuid, final boolean isDownloaded) {
    final String _sql = "SELECT * FROM ReaderPage WHERE editionGuid=? AND isDownloaded=? ORDER BY pageNum";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null editionGuid is bound as SQL NULL. "editionGuid = NULL" is never true in SQLite, so a
    // null argument returns an empty list, not the pages whose editionGuid is NULL.
    if (editionGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, editionGuid);
    }
    // The second placeholder is the flag. Bind positions must follow the order of the ? marks in
    // the SQL.
    _argIndex = 2;
    final int _tmp;
    _tmp = isDownloaded ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "isEncrypted");
      final int _cursorIndexOfLoadedSafely = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedSafely");
      final int _cursorIndexOfMediaObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjects");
      final int _cursorIndexOfMediaObjectsFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsFileName");
      final int _cursorIndexOfMediaObjectsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsUrl");
      final int _cursorIndexOfPageFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageFileName");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfSuggestDoublePageMode = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestDoublePageMode");
      final int _cursorIndexOfThumbnailFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailFileName");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfThumbsPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbsPageId");
      final int _cursorIndexOfViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "viewId");
      final int _cursorIndexOfEditionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "editionGuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
      final int _cursorIndexOfPageNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNum");
      final int _cursorIndexOfParentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPage");
      // As in the single-flag query, pubGuid comes from the uniqueId column.
      final int _cursorIndexOfPubGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfIosPid = CursorUtil.getColumnIndexOrThrow(_cursor, "iosPid");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfContentDir = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDir");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfIsFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip");
      final List<ReaderPage> _result = new ArrayList<ReaderPage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReaderPage _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item = new ReaderPage();
        _item.setId(_tmpId);
        final boolean _tmpIsEncrypted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsEncrypted);
        _tmpIsEncrypted = _tmp_1 != 0;
        _item.setIsEncrypted(_tmpIsEncrypted);
        final boolean _tmpLoadedSafely;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfLoadedSafely);
        _tmpLoadedSafely = _tmp_2 != 0;
        _item.setLoadedSafely(_tmpLoadedSafely);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfMediaObjects);
        _item.setMediaObjects(Converters.fromStringToMediaObjectList(_tmp_3));
        final String _tmpMediaObjectsFileName;
        _tmpMediaObjectsFileName = _cursor.getString(_cursorIndexOfMediaObjectsFileName);
        _item.setMediaObjectsFileName(_tmpMediaObjectsFileName);
        final String _tmpMediaObjectsUrl;
        _tmpMediaObjectsUrl = _cursor.getString(_cursorIndexOfMediaObjectsUrl);
        _item.setMediaObjectsUrl(_tmpMediaObjectsUrl);
        final String _tmpPageFileName;
        _tmpPageFileName = _cursor.getString(_cursorIndexOfPageFileName);
        _item.setPageFileName(_tmpPageFileName);
        final boolean _tmpPreview;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPreview);
        _tmpPreview = _tmp_4 != 0;
        _item.setPreview(_tmpPreview);
        final boolean _tmpSuggestDoublePageMode;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfSuggestDoublePageMode);
        _tmpSuggestDoublePageMode = _tmp_5 != 0;
        _item.setSuggestDoublePageMode(_tmpSuggestDoublePageMode);
        final String _tmpThumbnailFileName;
        _tmpThumbnailFileName = _cursor.getString(_cursorIndexOfThumbnailFileName);
        _item.setThumbnailFileName(_tmpThumbnailFileName);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        _item.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpThumbsPageId;
        _tmpThumbsPageId = _cursor.getString(_cursorIndexOfThumbsPageId);
        _item.setThumbsPageId(_tmpThumbsPageId);
        final String _tmpViewId;
        _tmpViewId = _cursor.getString(_cursorIndexOfViewId);
        _item.setViewId(_tmpViewId);
        final String _tmpEditionGuid;
        _tmpEditionGuid = _cursor.getString(_cursorIndexOfEditionGuid);
        _item.setEditionGuid(_tmpEditionGuid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpPageCount;
        _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
        _item.setPageCount(_tmpPageCount);
        final int _tmpPageNum;
        _tmpPageNum = _cursor.getInt(_cursorIndexOfPageNum);
        _item.setPageNum(_tmpPageNum);
        final int _tmpParentPage;
        _tmpParentPage = _cursor.getInt(_cursorIndexOfParentPage);
        _item.setParentPage(_tmpParentPage);
        final String _tmpPubGuid;
        _tmpPubGuid = _cursor.getString(_cursorIndexOfPubGuid);
        _item.setPubGuid(_tmpPubGuid);
        final String _tmpIosPid;
        _tmpIosPid = _cursor.getString(_cursorIndexOfIosPid);
        _item.setIosPid(_tmpIosPid);
        final String _tmpDisplayName;
        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        _item.setDisplayName(_tmpDisplayName);
        final String _tmpContentDir;
        _tmpContentDir = _cursor.getString(_cursorIndexOfContentDir);
        _item.setContentDir(_tmpContentDir);
        final String _tmpContentType;
        _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        _item.setContentType(_tmpContentType);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        _item.setFileName(_tmpFileName);
        final boolean _tmpIsBookmarked;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsBookmarked);
        _tmpIsBookmarked = _tmp_6 != 0;
        _item.setIsBookmarked(_tmpIsBookmarked);
        final boolean _tmpIsDownloaded;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _tmpIsDownloaded = _tmp_7 != 0;
        _item.setIsDownloaded(_tmpIsDownloaded);
        final String _tmpPageType;
        _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
        _item.setPageType(_tmpPageType);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _item.setKey(_tmpKey);
        final boolean _tmpIsFromZip;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsFromZip);
        _tmpIsFromZip = _tmp_8 != 0;
        _item.setIsFromZip(_tmpIsFromZip);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns pages of one pageType with the given bookmark flag across all editions, ordered by
  // pageNum. Ties between editions have no fixed order.
  @Override
  public List<ReaderPage> getPagesOfType(final String pageType, final boolean isBookmarked) {
    final String _sql = "SELECT * FROM ReaderPage WHERE pageType=? AND isBookmarked=? ORDER BY pageNum";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null pageType matches no rows, including rows whose pageType column is NULL, so the result
    // is an empty list.
    if (pageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageType);
    }
    _argIndex = 2;
    final int _tmp;
    // The bookmark flag is bound as 1 or 0, so a row stored with any other nonzero value is
    // matched by neither true nor false.
    _tmp = isBookmarked ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "isEncrypted");
      final int _cursorIndexOfLoadedSafely = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedSafely");
      final int _cursorIndexOfMediaObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjects");
      final int _cursorIndexOfMediaObjectsFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsFileName");
      final int _cursorIndexOfMediaObjectsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsUrl");
      final int _cursorIndexOfPageFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageFileName");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfSuggestDoublePageMode = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestDoublePageMode");
      final int _cursorIndexOfThumbnailFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailFileName");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfThumbsPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbsPageId");
      final int _cursorIndexOfViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "viewId");
      final int _cursorIndexOfEditionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "editionGuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
      final int _cursorIndexOfPageNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNum");
      final int _cursorIndexOfParentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPage");
      final int _cursorIndexOfPubGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfIosPid = CursorUtil.getColumnIndexOrThrow(_cursor, "iosPid");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfContentDir = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDir");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfIsFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip");
      final List<ReaderPage> _result = new ArrayList<ReaderPage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReaderPage _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item = new ReaderPage();
        _item.setId(_tmpId);
        final boolean _tmpIsEncrypted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsEncrypted);
        _tmpIsEncrypted = _tmp_1 != 0;
        _item.setIsEncrypted(_tmpIsEncrypted);
        final boolean _tmpLoadedSafely;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfLoadedSafely);
        _tmpLoadedSafely = _tmp_2 != 0;
        _item.setLoadedSafely(_tmpLoadedSafely);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfMediaObjects);
        _item.setMediaObjects(Converters.fromStringToMediaObjectList(_tmp_3));
        final String _tmpMediaObjectsFileName;
        _tmpMediaObjectsFileName = _cursor.getString(_cursorIndexOfMediaObjectsFileName);
        _item.setMediaObjectsFileName(_tmpMediaObjectsFileName);
        final String _tmpMediaObjectsUrl;
        _tmpMediaObjectsUrl = _cursor.getString(_cursorIndexOfMediaObjectsUrl);
        _item.setMediaObjectsUrl(_tmpMediaObjectsUrl);
        final String _tmpPageFileName;
        _tmpPageFileName = _cursor.getString(_cursorIndexOfPageFileName);
        _item.setPageFileName(_tmpPageFileName);
        final boolean _tmpPreview;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPreview);
        _tmpPreview = _tmp_4 != 0;
        _item.setPreview(_tmpPreview);
        final boolean _tmpSuggestDoublePageMode;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfSuggestDoublePageMode);
        _tmpSuggestDoublePageMode = _tmp_5 != 0;
        _item.setSuggestDoublePageMode(_tmpSuggestDoublePageMode);
        final String _tmpThumbnailFileName;
        _tmpThumbnailFileName = _cursor.getString(_cursorIndexOfThumbnailFileName);
        _item.setThumbnailFileName(_tmpThumbnailFileName);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        _item.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpThumbsPageId;
        _tmpThumbsPageId = _cursor.getString(_cursorIndexOfThumbsPageId);
        _item.setThumbsPageId(_tmpThumbsPageId);
        final String _tmpViewId;
        _tmpViewId = _cursor.getString(_cursorIndexOfViewId);
        _item.setViewId(_tmpViewId);
        final String _tmpEditionGuid;
        _tmpEditionGuid = _cursor.getString(_cursorIndexOfEditionGuid);
        _item.setEditionGuid(_tmpEditionGuid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpPageCount;
        _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
        _item.setPageCount(_tmpPageCount);
        final int _tmpPageNum;
        _tmpPageNum = _cursor.getInt(_cursorIndexOfPageNum);
        _item.setPageNum(_tmpPageNum);
        final int _tmpParentPage;
        _tmpParentPage = _cursor.getInt(_cursorIndexOfParentPage);
        _item.setParentPage(_tmpParentPage);
        final String _tmpPubGuid;
        _tmpPubGuid = _cursor.getString(_cursorIndexOfPubGuid);
        _item.setPubGuid(_tmpPubGuid);
        final String _tmpIosPid;
        _tmpIosPid = _cursor.getString(_cursorIndexOfIosPid);
        _item.setIosPid(_tmpIosPid);
        final String _tmpDisplayName;
        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        _item.setDisplayName(_tmpDisplayName);
        final String _tmpContentDir;
        _tmpContentDir = _cursor.getString(_cursorIndexOfContentDir);
        _item.setContentDir(_tmpContentDir);
        final String _tmpContentType;
        _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        _item.setContentType(_tmpContentType);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        _item.setFileName(_tmpFileName);
        final boolean _tmpIsBookmarked;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsBookmarked);
        _tmpIsBookmarked = _tmp_6 != 0;
        _item.setIsBookmarked(_tmpIsBookmarked);
        final boolean _tmpIsDownloaded;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _tmpIsDownloaded = _tmp_7 != 0;
        _item.setIsDownloaded(_tmpIsDownloaded);
        final String _tmpPageType;
        _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
        _item.setPageType(_tmpPageType);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _item.setKey(_tmpKey);
        final boolean _tmpIsFromZip;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsFromZip);
        _tmpIsFromZip = _tmp_8 != 0;
        _item.setIsFromZip(_tmpIsFromZip);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads popupListUrl from the ReaderEdition row whose id equals the given edition guid.
  @Override
  public String getPopupListUrlForEditionGuid(final String editionGuid) {
    final String _sql = "SELECT popupListUrl FROM ReaderEdition WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id matches no edition row, so the method then returns null.
    if (editionGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, editionGuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Only the first row is read. Null comes back both when no edition has this id and when its
      // popupListUrl column is NULL, and the caller cannot tell the two cases apart.
      if(_cursor.moveToFirst()) {
        // Index 0 is the only column the query selects.
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads publicationId from the ReaderEdition row whose id equals the given edition guid.
  @Override
  public String getPubGuidForEditionGuid(final String editionGuid) {
    final String _sql = "SELECT publicationId FROM ReaderEdition WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (editionGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, editionGuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Null means either no edition with this id or a NULL publicationId; only the first row is
      // used.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
