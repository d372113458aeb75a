package com.sollario.reader_sdk.component.object.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sollario.reader_sdk.component.downloads2.cache.CachedObject;

/**
 * Room implementation of CacheDao, written by hand in the form Room's processor writes. The body,
 * headers and options of an entry are not stored.
 */
public final class CacheDao_Impl implements CacheDao {

    private final RoomDatabase __db;
    private final EntityInsertionAdapter<CachedObject> __insertionAdapterOfCachedObject;
    private final EntityDeletionOrUpdateAdapter<CachedObject> __updateAdapterOfCachedObject;
    private final SharedSQLiteStatement __preparedStmtOfDeleteByKey;
    private final SharedSQLiteStatement __preparedStmtOfDeleteByPathAndFilename;

    public CacheDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCachedObject = new EntityInsertionAdapter<CachedObject>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `CachedObject` (`key`,`hashedUrl`,`url`,`dirPath`,`filename`,`downloadId`,`isFromZip`,`etag`,`serverDate`,`lastModified`,`ttl`,`softTtl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CachedObject value) {
                bindCachedObject(stmt, value);
            }
        };
        this.__updateAdapterOfCachedObject = new EntityDeletionOrUpdateAdapter<CachedObject>(__db) {
            @Override
            public String createQuery() {
                // 12 SET placeholders, then the key again for WHERE at position 13.
                return "UPDATE OR ABORT `CachedObject` SET `key` = ?,`hashedUrl` = ?,`url` = ?,`dirPath` = ?,`filename` = ?,`downloadId` = ?,`isFromZip` = ?,`etag` = ?,`serverDate` = ?,`lastModified` = ?,`ttl` = ?,`softTtl` = ? WHERE `key` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CachedObject value) {
                bindCachedObject(stmt, value);
                stmt.bindString(13, value.getKey());
            }
        };
        this.__preparedStmtOfDeleteByKey = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM CachedObject WHERE `key` = ?";
            }
        };
        this.__preparedStmtOfDeleteByPathAndFilename = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM CachedObject WHERE dirPath = ? AND filename = ?";
            }
        };
    }

    /**
     * Binds the 12 columns in the order of the insert's column list.
     */
    private static void bindCachedObject(SupportSQLiteStatement stmt, CachedObject value) {
        stmt.bindString(1, value.getKey());
        bindStringOrNull(stmt, 2, value.getHashedUrl());
        bindStringOrNull(stmt, 3, value.getUrl());
        bindStringOrNull(stmt, 4, value.getDirPath());
        bindStringOrNull(stmt, 5, value.getFilename());
        stmt.bindLong(6, value.getDownloadId());
        stmt.bindLong(7, value.isFromZip() ? 1 : 0);
        bindStringOrNull(stmt, 8, value.etag);
        stmt.bindLong(9, value.serverDate);
        stmt.bindLong(10, value.lastModified);
        stmt.bindLong(11, value.ttl);
        stmt.bindLong(12, value.softTtl);
    }

    private static void bindStringOrNull(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    @Override
    public void insert(final CachedObject cachedObject) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfCachedObject.insert(cachedObject);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final CachedObject cachedObject) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfCachedObject.handle(cachedObject);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public CachedObject getCachedObjectByEtag(final String etag) {
        return queryOne("SELECT * FROM CachedObject WHERE etag = ?", etag);
    }

    @Override
    public CachedObject getCachedObjectByHashedUrl(final String hashedUrl) {
        return queryOne("SELECT * FROM CachedObject WHERE hashedUrl = ? ORDER BY rowid DESC LIMIT 1", hashedUrl);
    }

    @Override
    public CachedObject getCachedObjectByKey(final String key) {
        return queryOne("SELECT * FROM CachedObject WHERE `key` = ?", key);
    }

    @Override
    public void deleteByKey(final String key) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByKey.acquire();
        bindStringOrNull(_stmt, 1, key);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByKey.release(_stmt);
        }
    }

    @Override
    public void deleteByPathAndFilename(final String dirPath, final String filename) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPathAndFilename.acquire();
        bindStringOrNull(_stmt, 1, dirPath);
        bindStringOrNull(_stmt, 2, filename);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByPathAndFilename.release(_stmt);
        }
    }

    /**
     * Runs a query with one argument and maps its first row; null when no row matches. A null
     * argument binds NULL, which matches nothing.
     */
    private CachedObject queryOne(final String _sql, final String argument) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (argument == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, argument);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfHashedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "hashedUrl");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfDirPath = CursorUtil.getColumnIndexOrThrow(_cursor, "dirPath");
            final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
            final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
            final int _cursorIndexOfIsFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip");
            final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
            final int _cursorIndexOfServerDate = CursorUtil.getColumnIndexOrThrow(_cursor, "serverDate");
            final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
            final int _cursorIndexOfTtl = CursorUtil.getColumnIndexOrThrow(_cursor, "ttl");
            final int _cursorIndexOfSoftTtl = CursorUtil.getColumnIndexOrThrow(_cursor, "softTtl");
            final CachedObject _result;
            if (_cursor.moveToFirst()) {
                _result = new CachedObject();
                _result.setKey(_cursor.getString(_cursorIndexOfKey));
                _result.setHashedUrl(_cursor.getString(_cursorIndexOfHashedUrl));
                _result.setUrl(_cursor.getString(_cursorIndexOfUrl));
                _result.setDirPath(_cursor.getString(_cursorIndexOfDirPath));
                _result.setFilename(_cursor.getString(_cursorIndexOfFilename));
                _result.setDownloadId(_cursor.getLong(_cursorIndexOfDownloadId));
                _result.setIsFromZip(_cursor.getInt(_cursorIndexOfIsFromZip) != 0);
                _result.etag = _cursor.getString(_cursorIndexOfEtag);
                _result.serverDate = _cursor.getLong(_cursorIndexOfServerDate);
                _result.lastModified = _cursor.getLong(_cursorIndexOfLastModified);
                _result.ttl = _cursor.getLong(_cursorIndexOfTtl);
                _result.softTtl = _cursor.getLong(_cursorIndexOfSoftTtl);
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
