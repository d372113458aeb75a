/*
 * Builds the Room open helper for the content database. The helper creates the ReaderEdition and
 * ReaderPage tables and writes the identity hash, checks the tables of an existing file against
 * the expected columns, and passes create, open and destructive-migration events on to the
 * registered callbacks. createInvalidationTracker watches the same two tables, clearAllTables
 * empties them, and contentDao hands out a single DAO built on this database. The table and column
 * lists appear in createAllTables, in onValidateSchema and in the tracker, so a table change has
 * to be made in all three places, together with a new hash.
 */
package com.sollario.reader_sdk.component.object.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.sollario.reader_sdk.component.object.db.dao.ContentDao;
import com.sollario.reader_sdk.component.object.db.dao.ContentDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room's implementation of ContentDatabase, written by hand in the form Room's processor writes:
 * the tables ContentDao_Impl reads and writes, their check when an existing file is opened, and
 * the DAO.
 */
public final class ContentDatabase_Impl extends ContentDatabase {

    /**
     * Written into room_master_table. Room refuses to open a file whose stored hash differs, so it
     * must change whenever a table changes.
     */
    private static final String IDENTITY_HASH = "feb2fea1dcd6b003a9da69fd6aeec929";

    /**
     * volatile so that a thread seeing it non-null outside the lock also sees the fully built DAO,
     * which the unlocked first check in contentDao relies on.
     */
    private volatile ContentDao _contentDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate gets ContentDatabase.VERSION, and Room compares it with the version stored
        // in the file to decide whether to migrate. The hash is passed twice, as both the identity
        // and the legacy hash, so a file holding it matches either way.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(ContentDatabase.VERSION) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // id is the primary key and the only TEXT column declared NOT NULL. Every INTEGER
                // column is NOT NULL, so a row needs a value for each of them, while the other
                // TEXT columns may hold null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ReaderEdition` (`id` TEXT NOT NULL, `date` TEXT, `isEncrypted` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, `lastModifiedString` TEXT, `name` TEXT, `pageCount` INTEGER NOT NULL, `popupListFileName` TEXT, `popupListUrl` TEXT, `publicationId` TEXT, `publicationName` TEXT, `sections` TEXT, `zipUrl` TEXT, `displayName` TEXT, `contentDir` TEXT, `contentType` TEXT, `fileName` TEXT, `isBookmarked` INTEGER NOT NULL, `isDownloaded` INTEGER NOT NULL, `pageType` TEXT, `url` TEXT, `key` TEXT, `isFromZip` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Pages carry editionGuid as plain text with no foreign key to ReaderEdition, so
                // deleting an edition row leaves its page rows in place.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ReaderPage` (`id` TEXT NOT NULL, `isEncrypted` INTEGER NOT NULL, `loadedSafely` INTEGER NOT NULL, `mediaObjects` TEXT, `mediaObjectsFileName` TEXT, `mediaObjectsUrl` TEXT, `pageFileName` TEXT, `preview` INTEGER NOT NULL, `suggestDoublePageMode` INTEGER NOT NULL, `thumbnailFileName` TEXT, `thumbnailUrl` TEXT, `thumbsPageId` TEXT, `viewId` TEXT, `editionGuid` TEXT, `name` TEXT, `pageCount` INTEGER NOT NULL, `pageNum` INTEGER NOT NULL, `parentPage` INTEGER NOT NULL, `uniqueId` TEXT, `iosPid` TEXT, `displayName` TEXT, `contentDir` TEXT, `contentType` TEXT, `fileName` TEXT, `isBookmarked` INTEGER NOT NULL, `isDownloaded` INTEGER NOT NULL, `pageType` TEXT, `url` TEXT, `key` TEXT, `isFromZip` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Room's bookkeeping table, holding one row with id 42. INSERT OR REPLACE keeps it
                // a single row when createAllTables runs again after the tables are dropped.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[]{IDENTITY_HASH});
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops only the two content tables; room_master_table stays and is rewritten when
                // the tables are created again.
                _db.execSQL("DROP TABLE IF EXISTS `ReaderEdition`");
                _db.execSQL("DROP TABLE IF EXISTS `ReaderPage`");
                // mCallbacks may be null when no callbacks were registered on the builder, hence
                // the check before the loop.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // Runs only when the file is first created, after createAllTables has made the
                // tables.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stored before the tracker and the callbacks run, so queries issued from them
                // find the open database.
                mDatabase = _db;
                // Starts watching the tables, which LiveData queries rely on.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes Room's full-text sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            /**
             * Compares each table found in the file with the one createAllTables makes.
             */
            @Override
            protected ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected columns, built to match createAllTables. The third argument is NOT
                // NULL, and the fourth is the position in the primary key: 1 for id, 0 for every
                // other column. The map is sized for the table's 23 columns.
                final HashMap<String, TableInfo.Column> _columnsReaderEdition = new HashMap<String, TableInfo.Column>(23);
                _columnsReaderEdition.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaderEdition.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaderEdition.put("isEncrypted", new TableInfo.Column("isEncrypted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaderEdition.put("lastModified", new TableInfo.Column("lastModified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaderEdition.put("lastModifiedString", new TableInfo.Column("lastModifiedString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaderEdition.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaderEdition.put("pageCount", new TableInfo.Column("pageCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaderEdition.put("popupListFileName", new TableInfo.Column("popupListFileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaderEdition.put("popupListUrl", new TableInfo.Column("popupListUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaderEdition.put("publicationId", new TableInfo.Column("publicationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaderEdition.put("publicationName", new TableInfo.Column("publicationName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaderEdition.put("sections", new TableInfo.Column("sections", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaderEdition.put("zipUrl", new TableInfo.Column("zipUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaderEdition.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaderEdition.put("contentDir", new TableInfo.Column("contentDir", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaderEdition.put("contentType", new TableInfo.Column("contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaderEdition.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaderEdition.put("isBookmarked", new TableInfo.Column("isBookmarked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaderEdition.put("isDownloaded", new TableInfo.Column("isDownloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaderEdition.put("pageType", new TableInfo.Column("pageType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaderEdition.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaderEdition.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaderEdition.put("isFromZip", new TableInfo.Column("isFromZip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoReaderEdition = new TableInfo("ReaderEdition", _columnsReaderEdition, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                // Reads the table as it stands in the file; a table that is missing yields no
                // columns and so fails the comparison below.
                final TableInfo _existingReaderEdition = TableInfo.read(_db, "ReaderEdition");
                // Any difference in a column's name, type, NOT NULL flag or key position fails
                // validation. Room then refuses to open the database and reports the expected and
                // the found lists.
                if (!_infoReaderEdition.equals(_existingReaderEdition)) {
                    return new ValidationResult(false, "ReaderEdition(com.sollario.reader_sdk.component.object.content.ReaderEdition).\n Expected:\n" + _infoReaderEdition + "\n Found:\n" + _existingReaderEdition);
                }
                // Sized for the 30 ReaderPage columns, and built the same way as the edition map.
                final HashMap<String, TableInfo.Column> _columnsReaderPage = new HashMap<String, TableInfo.Column>(30);
                _columnsReaderPage.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaderPage.put("isEncrypted", new TableInfo.Column("isEncrypted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaderPage.put("loadedSafely", new TableInfo.Column("loadedSafely", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaderPage.put("mediaObjects", new TableInfo.Column("mediaObjects", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaderPage.put("mediaObjectsFileName", new TableInfo.Column("mediaObjectsFileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaderPage.put("mediaObjectsUrl", new TableInfo.Column("mediaObjectsUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaderPage.put("pageFileName", new TableInfo.Column("pageFileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaderPage.put("preview", new TableInfo.Column("preview", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaderPage.put("suggestDoublePageMode", new TableInfo.Column("suggestDoublePageMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaderPage.put("thumbnailFileName", new TableInfo.Column("thumbnailFileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaderPage.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaderPage.put("thumbsPageId", new TableInfo.Column("thumbsPageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaderPage.put("viewId", new TableInfo.Column("viewId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaderPage.put("editionGuid", new TableInfo.Column("editionGuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaderPage.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaderPage.put("pageCount", new TableInfo.Column("pageCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaderPage.put("pageNum", new TableInfo.Column("pageNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaderPage.put("parentPage", new TableInfo.Column("parentPage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaderPage.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaderPage.put("iosPid", new TableInfo.Column("iosPid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaderPage.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaderPage.put("contentDir", new TableInfo.Column("contentDir", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaderPage.put("contentType", new TableInfo.Column("contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaderPage.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaderPage.put("isBookmarked", new TableInfo.Column("isBookmarked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaderPage.put("isDownloaded", new TableInfo.Column("isDownloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaderPage.put("pageType", new TableInfo.Column("pageType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaderPage.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaderPage.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReaderPage.put("isFromZip", new TableInfo.Column("isFromZip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoReaderPage = new TableInfo("ReaderPage", _columnsReaderPage, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingReaderPage = TableInfo.read(_db, "ReaderPage");
                if (!_infoReaderPage.equals(_existingReaderPage)) {
                    return new ValidationResult(false, "ReaderPage(com.sollario.reader_sdk.component.object.content.ReaderPage).\n Expected:\n" + _infoReaderPage + "\n Found:\n" + _existingReaderPage);
                }
                // Reached only when both tables match what createAllTables makes.
                return new ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // Builds the SQLite helper from the file name and factory in the configuration, with the
        // Room callback above handling create, upgrade and open.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no full-text shadow tables and no views, so only
        // the two named tables are watched.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ReaderEdition","ReaderPage");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, because the deletes, checkpoint and VACUUM below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so a failure leaves both tables as they were.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `ReaderEdition`");
            _db.execSQL("DELETE FROM `ReaderPage`");
            super.setTransactionSuccessful();
        } finally {
            // The finally block ends the transaction even when a delete throws, then checkpoints
            // the write-ahead log into the main file.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so the step is skipped while a caller's
            // transaction is still open; otherwise it shrinks the file after the deletes.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Made once, on first use.
     */
    @Override
    public ContentDao contentDao() {
        // Unlocked fast path for every call after the first, made sound by the volatile field.
        if (_contentDao != null) {
            return _contentDao;
        }
        synchronized (this) {
            // Checked again under the lock, so that two threads racing on the first call build
            // only one DAO.
            if (_contentDao == null) {
                _contentDao = new ContentDao_Impl(this);
            }
            return _contentDao;
        }
    }
}
