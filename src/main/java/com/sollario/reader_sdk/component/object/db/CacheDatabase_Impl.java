package com.sollario.reader_sdk.component.object.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.sollario.reader_sdk.component.object.db.dao.CacheDao;
import com.sollario.reader_sdk.component.object.db.dao.CacheDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room's implementation of CacheDatabase, written by hand in the form Room's processor writes:
 * the CachedObject table, its check when an existing file is opened, and the DAO.
 */
public final class CacheDatabase_Impl extends CacheDatabase {

    /**
     * Written into room_master_table. Room refuses to open a file whose stored hash differs, so it
     * must change whenever a table changes.
     */
    private static final String IDENTITY_HASH = "ca5cecc210dedeb38de67a3519936a22";

    private volatile CacheDao _cacheDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(CacheDatabase.VERSION) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CachedObject` (`key` TEXT NOT NULL, `hashedUrl` TEXT, `url` TEXT, `dirPath` TEXT, `filename` TEXT, `downloadId` INTEGER NOT NULL, `isFromZip` INTEGER NOT NULL, `etag` TEXT, `serverDate` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, `ttl` INTEGER NOT NULL, `softTtl` INTEGER NOT NULL, PRIMARY KEY(`key`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `CachedObject`");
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
                final HashMap<String, TableInfo.Column> _columnsCachedObject = new HashMap<String, TableInfo.Column>(12);
                _columnsCachedObject.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCachedObject.put("hashedUrl", new TableInfo.Column("hashedUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCachedObject.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCachedObject.put("dirPath", new TableInfo.Column("dirPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCachedObject.put("filename", new TableInfo.Column("filename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCachedObject.put("downloadId", new TableInfo.Column("downloadId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCachedObject.put("isFromZip", new TableInfo.Column("isFromZip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCachedObject.put("etag", new TableInfo.Column("etag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCachedObject.put("serverDate", new TableInfo.Column("serverDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCachedObject.put("lastModified", new TableInfo.Column("lastModified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCachedObject.put("ttl", new TableInfo.Column("ttl", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCachedObject.put("softTtl", new TableInfo.Column("softTtl", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoCachedObject = new TableInfo("CachedObject", _columnsCachedObject, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingCachedObject = TableInfo.read(_db, "CachedObject");
                if (!_infoCachedObject.equals(_existingCachedObject)) {
                    return new ValidationResult(false, "CachedObject(com.sollario.reader_sdk.component.downloads2.cache.CachedObject).\n Expected:\n" + _infoCachedObject + "\n Found:\n" + _existingCachedObject);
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
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CachedObject");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `CachedObject`");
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
    public CacheDao cacheDao() {
        if (_cacheDao != null) {
            return _cacheDao;
        }
        synchronized (this) {
            if (_cacheDao == null) {
                _cacheDao = new CacheDao_Impl(this);
            }
            return _cacheDao;
        }
    }
}
