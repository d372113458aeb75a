package com.sollario.reader_sdk.component.object.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sollario.reader_sdk.component.object.content.BaseReaderPage;
import com.sollario.reader_sdk.component.object.content.ReaderEdition;
import com.sollario.reader_sdk.component.object.content.ReaderPage;
import com.sollario.reader_sdk.component.object.db.Converters;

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
    private final SharedSQLiteStatement __preparedStmtOfDeletePages;
    /**
     * Removes an edition row by id alone, whatever its bookmark flag.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeletePages_1;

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
                _tmp_1 = Converters.fromStringToReaderSectionList(value.getSections());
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
                _tmp = value.isIsEncrypted() ? 1 : 0;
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
                _tmp_1 = Converters.fromStringToReaderSectionList(value.getSections());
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
                _tmp = value.isIsEncrypted() ? 1 : 0;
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
        this.__preparedStmtOfDeletePages = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM ReaderEdition WHERE id=? AND isBookmarked=?";
            }
        };
        this.__preparedStmtOfDeletePages_1 = new SharedSQLiteStatement(__db) {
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
}
