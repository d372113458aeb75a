package com.sollario.reader_sdk.component.object.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.sollario.reader_sdk.component.object.db.dao.EditionDao;
import com.sollario.reader_sdk.component.object.db.dao.EditionDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room's implementation of EditionDatabase, written by hand in the form Room's processor writes:
 * the DownloadEntry table, its check when an existing file is opened, and the DAO.
 */
public final class EditionDatabase_Impl extends EditionDatabase {

    /**
     * Written into room_master_table. Room refuses to open a file whose stored hash differs, so it
     * must change whenever a table changes.
     */
    private static final String IDENTITY_HASH = "32ce53630789673156883af20bf65190";

    private volatile EditionDao _editionDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(EditionDatabase.VERSION) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadEntry` (`editionGuid` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `state` TEXT, PRIMARY KEY(`editionGuid`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `DownloadEntry`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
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
                final HashMap<String, TableInfo.Column> _columnsDownloadEntry = new HashMap<String, TableInfo.Column>(3);
                _columnsDownloadEntry.put("editionGuid", new TableInfo.Column("editionGuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownloadEntry.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownloadEntry.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoDownloadEntry = new TableInfo("DownloadEntry", _columnsDownloadEntry, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingDownloadEntry = TableInfo.read(_db, "DownloadEntry");
                if (!_infoDownloadEntry.equals(_existingDownloadEntry)) {
                    return new ValidationResult(false, "DownloadEntry(com.sollario.reader_sdk.component.object.content.DownloadEntry).\n Expected:\n" + _infoDownloadEntry + "\n Found:\n" + _existingDownloadEntry);
                }
                return new ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DownloadEntry");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `DownloadEntry`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Made once, on first use.
     */
    @Override
    public EditionDao editionDao() {
        if (_editionDao != null) {
            return _editionDao;
        }
        synchronized (this) {
            if (_editionDao == null) {
                _editionDao = new EditionDao_Impl(this);
            }
            return _editionDao;
        }
    }
}
